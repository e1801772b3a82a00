/*
 * A push button drawn as a textured quad, with touch handling split across three calls: onMove
 * inside arms it and starts a half-second timer, onPress inside fires the listener if still armed,
 * and onRelease outside disarms it. The armed state lives in pressed, which the draw code reads to
 * choose the pressed or up image and which ClickResetTask clears from a timer thread. update must
 * run before hit-testing, since it fixes the bounds that contains checks.
 */
package com.telrilor.kebab.gl.scene;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.mesh.holder.MeshHolder;

import java.util.Timer;

import javax.microedition.khronos.opengles.GL10;

public class Button extends Widget implements Touchable
{   
   
  // USER PROPERTIES
  public int texture;
  public boolean enabled = true;
  /**
   * Written by touch handlers and by the timer thread, hence volatile.
   */
  public volatile boolean pressed = false;
  public float centerX;
  public float centerY;
  public float baseWidth;
  public float baseHeight;
  /**
   * Scales only the horizontal hit area; the drawn size and the hit height are unaffected.
   */
  public float hitScale = 1.0f;
  public float rotation = 0.0f;
  public float tint = 1.0f;
  public float scale = 1.0f;
  public int soundId = -1;
  public int upTexture = 71;
  public int pressedTexture = 72;
  public int disabledTexture = 73;  
   
  // HELPER PROPERTIES
  private ButtonListener listener;
  private float halfHeight;
  private float left;  
  private float right;
  private float bottom;
  private float top; 
  private Timer releaseTimer;
  
  protected PositionProvider positionProvider;
  /**
   * Half the hit width; while it is zero, update recomputes the bounds (e.g. when baseWidth is 0).
   */
  public float hitHalfExtent;
  
  public Button()
  {
    super(1);
  }
  
  public Button(PositionProvider positionProvider)
  {
    super(2);    
    this.positionProvider = positionProvider;
  }
  
  /**
   * Claims any touch inside the bounds, even when disabled or not armed; only an armed, enabled
   * button plays its sound, notifies the listener and disarms, so a listener must be set.
   */
  public boolean onPress(float x, float y)
  {
    if (contains(x,y))
    {
      if (enabled && pressed) 
      {
        if (soundId!=-1)  
        {
          FruitKebabActivity.playSound(soundId);
        }
                
        this.listener.onClick(this); 
        
        this.pressed = false;        
      }

      return true;      
    }
    else
      return false;
  }
  
  public boolean onMove(float x, float y)
  {
    if (contains(x,y))
    {
      if (enabled && pressed == false)
      {
        pressed = true;
        startReleaseTimer();
      }
      return true;
    }
    else
      return false;    
  }
  
  /**
   * Cancelling the old timer lets only the latest press schedule a reset; each call starts a new
   * Timer.
   */
  private void startReleaseTimer()
  {
    if (releaseTimer != null) 
      releaseTimer.cancel();    
    
    releaseTimer = new Timer();    
    // After 500 ms the button disarms on its own, so a hold longer than that ends without a click.
    releaseTimer.schedule(new ClickResetTask(this), 1 * 500);        
  }
  
  public boolean onRelease(float x, float y)
  {
    // Staying inside keeps the armed state; only leaving the bounds disarms.
    if (contains(x,y)) 
      return true;
    else
    {
      if (enabled && pressed) 
        pressed = false; 
      return false;
    }
  }
    
  private boolean contains(float x, float y)
  {
    return 
        (left < x) && 
        (right > x) && 
        (bottom < y) && 
        (top > y);
  }
  
  public void update()
  {
    if (hitHalfExtent == 0)
    {
      // E.g. baseWidth 100, hitScale 1.2 and centerX 200 give a half extent of 60, left 140 and
      // right 260.
      hitHalfExtent = (baseWidth /2.0f * hitScale);
      halfHeight = baseHeight/2.0f;
      
      if (positionProvider == null)
      {
        this.left = centerX - hitHalfExtent;
        this.right = centerX + hitHalfExtent;
        this.bottom = centerY - halfHeight;
        this.top = centerY + halfHeight;              
      }
      else
      {
        // The provider position is read once here; later provider moves shift the drawing but not
        // these bounds.
        this.left = positionProvider.getX() + centerX - hitHalfExtent;
        this.right = positionProvider.getX() + centerX + hitHalfExtent;
        this.bottom = positionProvider.getY() + centerY - halfHeight;
        this.top = positionProvider.getY() + centerY + halfHeight;            
      }              
    }        
  }

  @Override
  public boolean draw(GL10 g)
  {
    if (tint!=1.0f) 
      g.glColor4f(tint,tint,tint,tint);
    
    if (enabled)
      drawState(g);
    else
      drawDisabled(g);

    // The texture field is drawn over the state image, in grey at half alpha when disabled.
    drawTexture(g);   
    
    g.glColor4f(1,1,1,1);
    
    return true;
  }
  
  public void drawTexture(GL10 g)
  {
    g.glPushMatrix();
    
    if (enabled == false)
      g.glColor4f(0.5f,0.5f,0.5f,0.5f);
    
    g.glBindTexture(GL10.GL_TEXTURE_2D, texture);

    g.glVertexPointer(3, GL10.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
    g.glTexCoordPointer(2, GL10.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);
    
    if (this.positionProvider == null)
      g.glTranslatef(centerX, centerY, 0);
    else
      g.glTranslatef(this.positionProvider.getX() + centerX, this.positionProvider.getY() + centerY, 0);
    
    // Rotation is applied to the unit mesh before this stretch to baseWidth by baseHeight, and the
    // zero z scale flattens it.
    g.glScalef(scale * baseWidth,scale * baseHeight, 0);

    if (rotation!=0) 
      g.glRotatef(rotation,0,0,1f);
    
    g.glDrawArrays(GL10.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);    
    
    g.glColor4f(1,1,1,1);
    g.glPopMatrix();
  }

  protected void drawDisabled(GL10 g)
  {
    g.glPushMatrix();
    g.glBindTexture(GL10.GL_TEXTURE_2D, disabledTexture);
    g.glVertexPointer(3, GL10.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
    g.glTexCoordPointer(2, GL10.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);
    
    if (this.positionProvider == null)
      g.glTranslatef(centerX, centerY, 0);
    else
      g.glTranslatef(this.positionProvider.getX() + centerX, this.positionProvider.getY() + centerY, 0);
    
    g.glScalef(scale * baseWidth,scale * baseHeight, 0);
    if (rotation!=0) g.glRotatef(rotation,0,0,1f);
    g.glDrawArrays(GL10.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
    g.glPopMatrix();
  }

  protected void drawState(GL10 g)
  {
    if (pressed)
      drawPressed(g);
    else
      drawNormal(g);
  }

  protected void drawPressed(GL10 g)
  {
    g.glPushMatrix();
    g.glBindTexture(GL10.GL_TEXTURE_2D, pressedTexture);
    g.glVertexPointer(3, GL10.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
    g.glTexCoordPointer(2, GL10.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);
    
    if (this.positionProvider == null)
      g.glTranslatef(centerX, centerY, 0);
    else
      g.glTranslatef(this.positionProvider.getX() + centerX, this.positionProvider.getY() + centerY, 0);
    
    g.glScalef(scale * baseWidth,scale * baseHeight, 0);
    if (rotation!=0) g.glRotatef(rotation,0,0,1f);
    g.glDrawArrays(GL10.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
    g.glPopMatrix();
  }

  protected void drawNormal(GL10 g)
  {
    g.glPushMatrix();
    g.glBindTexture(GL10.GL_TEXTURE_2D, this.upTexture);
    g.glVertexPointer(3, GL10.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
    g.glTexCoordPointer(2, GL10.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);
    
    if (this.positionProvider == null)
      g.glTranslatef(centerX, centerY, 0);
    else
      g.glTranslatef(this.positionProvider.getX() + centerX, this.positionProvider.getY() + centerY, 0);
    
    g.glScalef(scale * baseWidth,scale * baseHeight, 0);
    
    if (rotation!=0)
      g.glRotatef(rotation,0,0,1f);
    
    g.glDrawArrays(GL10.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
    g.glPopMatrix();
  }

  public void setListener(ButtonListener listener)
  {
    this.listener = listener;
  }
}
