package com.telrilor.kebab.gl.help;

/**
 * Notified once when a task this package runs has finished.
 */
public abstract interface Callback
{
  public abstract void onComplete();
}
