/*
 * Timer task that disarms one button, scheduled half a second after each press.
 */
package com.telrilor.kebab.gl.scene;

import java.util.TimerTask;

class ClickResetTask extends TimerTask
{
  final Button owner;
  
  ClickResetTask(final Button button) 
  {
    super();
    this.owner = button;
  }
  
  public void run()
  {
    this.owner.pressed = false;
  }
}
