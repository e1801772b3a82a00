package com.telrilor.kebab.gl.scene;

public interface ButtonListener2 {

	/**
	 * Called from onPress when the touch is inside the button.
	 */
	public void onClick(Button2 button);
	
}
