/*
 * Receives a click from Button.onPress when an armed, enabled button is released inside it.
 */
package com.telrilor.kebab.gl.scene;

public interface ButtonListener
{
    public void onClick(Button button); 
}
