/*
 * Callback that a ClickableSprite invokes with itself when a press lands inside its bounds.
 */
package com.telrilor.kebab.gl.scene;

public interface ClickableSpriteListener {

	public void onClick(ClickableSprite sprite);
	
}
