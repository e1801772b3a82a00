/*
 * Callback that a PressButton invokes with itself when a press lands inside its rectangle.
 */
package com.telrilor.kebab.gl.scene;

public interface PressButtonListener {

	public void onClick(PressButton button);
	
}
