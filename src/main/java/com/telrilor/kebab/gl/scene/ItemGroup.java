/*
 * Base for a touchable panel built from two animated sprites plus three widget layers. update
 * builds a title sprite grown by scale and a full-screen icon sprite faded by alpha, and sets the
 * per-step increment that the show, hide and step methods apply to those two values. draw paints
 * both sprites, then the back, middle and front layers, and removes any child whose draw returns
 * false. Touch calls go to the touchables in order and stop at the first that claims the event.
 */
package com.telrilor.kebab.gl.scene;

import com.telrilor.kebab.gl.Layout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public abstract class ItemGroup extends Widget implements Touchable
{
  public float startX;
  public float startY;
  public Sprite titleItem;
  public Sprite iconItem;
  public float stepX;
  public float stepY;
  public int fadeInSteps = 6;
  public int fadeOutSteps = 6;
  /**
   * Read from Layout when the object is built, so Layout must be initialized first; a later change
   * here does not reach a title sprite that already exists.
   */
  public float itemWidth = Layout.screenWidth * 0.8f;
  public float itemHeight = Layout.screenHeight * 0.6f;
  private List pendingChildren = new ArrayList();

  public ItemGroup(int type)
  {
    super(type);
  }

  public void update()
  {
    // Both steps use fadeInSteps, so the default of 6 gives 1/7 per step. Seven fade steps go from 0
    // to 1, but nothing clamps them.
    stepX = 1.0f / (fadeInSteps + 1);
    stepY = 1.0f / (fadeInSteps + 1);

    startX = Layout.halfPanelWidth;
    startY = Layout.screenHeight * 0.45f;

    // Sprites are made only on the first update; later calls refresh the steps and start point but
    // do not move existing sprites.
    if (titleItem == null)
    {
      titleItem = new Sprite();
      titleItem.textureId = 98;
      titleItem.posX = startX;
      titleItem.posY = startY;
      titleItem.width = itemWidth;
      titleItem.height = itemHeight;
      titleItem.scale = 0;
      titleItem.alpha = 1;
    }

    if (iconItem == null)
    {
      iconItem = new Sprite();
      iconItem.textureId = 99;
      iconItem.posX = Layout.halfWidth;
      iconItem.posY = Layout.halfHeight;
      iconItem.width = Layout.screenWidth;
      iconItem.height = Layout.screenHeight;
      iconItem.alpha = 0;
    }

  }

  public boolean draw(GL10 g)
  {
    this.iconItem.draw(g);
    this.titleItem.draw(g);

    Iterator iterator = this.backLayer.iterator();

    Widget widget;
    while (iterator.hasNext())
    {
      widget = (Widget) iterator.next();
      // Children to drop are collected and removed only after all layers are walked, so no layer
      // list changes while it is being iterated.
      if (!widget.draw(g))
        pendingChildren.add(widget);
    }

    iterator = this.midLayer.iterator();

    while (iterator.hasNext())
    {
      widget = (Widget) iterator.next();
      if (!widget.draw(g))
        pendingChildren.add(widget);
    }

    iterator = this.frontLayer.iterator();

    while (iterator.hasNext())
    {
      widget = (Widget) iterator.next();
      if (!widget.draw(g))
        pendingChildren.add(widget);
    }

    iterator = pendingChildren.iterator();
    while (iterator.hasNext())
    {
      widget = (Widget) iterator.next();
      removeChild(widget);
    }

    pendingChildren.clear();

    return true;
  }

  public void onOpen() {}

  public void showAll()
  {
    this.iconItem.alpha = 1;
    this.titleItem.scale = 1;
  }

  public void stepFadeIn()
  {
    this.iconItem.alpha += stepX;
    this.titleItem.scale += stepY;
  }

  public void hideAll()
  {
    this.iconItem.alpha = 0;
    this.titleItem.scale = 0;
  }

  public void stepFadeOut()
  {
    this.iconItem.alpha -= stepX;
    this.titleItem.scale -= stepY;
  }

  /**
   * The first touchable that returns true consumes the event and later ones are not called, so
   * list order sets priority.
   */
  public boolean onPress(float x, float y)
  {
    Iterator iterator = this.touchables.iterator();
    while (iterator.hasNext())
    {
      Touchable touchable = (Touchable) iterator.next();
      if (touchable.onPress(x, y))
        return true;
    }
    return false;
  }

  public boolean onMove(float x, float y)
  {
    Iterator iterator = this.touchables.iterator();
    while (iterator.hasNext())
    {
      Touchable touchable = (Touchable) iterator.next();
      if (touchable.onMove(x, y))
        return true;
    }
    return false;
  }

  public boolean onRelease(float x, float y)
  {
    Iterator iterator = this.touchables.iterator();
    while (iterator.hasNext())
    {
      Touchable touchable = (Touchable) iterator.next();
      if (touchable.onRelease(x, y))
        return true;
    }
    return false;
  }
  
  public static float padRatio = 0.6f;
}
