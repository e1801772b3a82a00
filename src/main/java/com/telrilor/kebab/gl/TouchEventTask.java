/*
 * Hands one stored MotionEvent to the current scene: up goes to onPress, down to onMove and move
 * to onRelease, matching Button, where down arms a button and up clicks it. setEvent must come
 * before run, and any exception is swallowed.
 */
package com.telrilor.kebab.gl;

import android.view.MotionEvent;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.scene.Scene;

class TouchEventTask implements Runnable
{
  private MotionEvent e;
  
  final OpenGLView view;
  
  TouchEventTask(final OpenGLView view) 
  {
    this.view = view;
  }
  
  public void setEvent(MotionEvent e)
  {
    this.e = e;
  }
  
  public void run()
  {
    try
    {
      Scene scene = FruitKebabActivity.screen.getCurrentView();
      if (scene != null)
        if(e.getAction()==MotionEvent.ACTION_UP) 
          scene.onPress(e.getX(),e.getY());
        else if(e.getAction()==MotionEvent.ACTION_DOWN)
          scene.onMove(e.getX(),e.getY());
        else if(e.getAction()==MotionEvent.ACTION_MOVE)
          scene.onRelease(e.getX(),e.getY());
    }
    catch (Exception ex)
    {
    } 
    
  }
}
