package com.telrilor.kebab.gl.help;

/**
 * Told each time the text of a TextInputWidget changes.
 */
public abstract interface TextInputListener
{
  /**
   * Receives no text or widget, so implementers read the current text themselves.
   */
  public abstract void onTextEdited();
}
