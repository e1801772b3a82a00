/*
 * Touch callbacks for press, move and release; implementations here return whether the point lies
 * inside them.
 */
package com.telrilor.kebab.gl.scene;

public interface Touchable {

	public boolean onPress(float x, float y);
	public boolean onMove(float x, float y);
	public boolean onRelease(float x, float y);
	
}
