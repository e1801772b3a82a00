/*
 * Supplies an origin that Button adds to its center for drawing and hit bounds.
 */
package com.telrilor.kebab.gl.scene;

public interface PositionProvider
{
  public float getX();
  public float getY();
}
