/*
 * Draws zero, one or two copies of texture 21, following the classic life level's heart count, and
 * animates them with one shared sine wave. update creates both sprites once, at positions fixed
 * from posX, posY and size. draw applies the scales from the previous frame, draws, and then
 * advances the phase, so the animation speed follows the frame rate.
 */
package com.telrilor.kebab.gl.game.widgets;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.scene.PositionProvider;
import com.telrilor.kebab.gl.scene.Sprite;
import com.telrilor.kebab.gl.scene.Widget;

import javax.microedition.khronos.opengles.GL10;

/**
 * Two dots, one per Classic heart, scaled in opposite directions by a sine wave.
 */
public class HeartsIndicator extends Widget {
  private PositionProvider context;
  public float posX;
  public float posY;
  public float width;
  public float size;
  private float leftScale = 1.0f;
  private float rightScale = 1.0f;
  private Sprite leftDot;
  private Sprite rightDot;
  private float phase;
  private float wave;

  public HeartsIndicator(PositionProvider context) {
    super(13);
    this.context = context;
  }

  @Override
  public void update() {
    if (leftDot == null) {
      leftDot = new Sprite(context);
      leftDot.textureId = 21;
      leftDot.width = size;
      leftDot.height = size;
      // leftDot sits to the right of posX and rightDot to the left, each offset by size / 2.3; for
      // example, size 60 gives about ±26.09.
      leftDot.posX = posX + size / 2.3f;
      leftDot.posY = posY;
    }
    if (rightDot == null) {
      rightDot = new Sprite(context);
      rightDot.textureId = 21;
      rightDot.width = size;
      rightDot.height = size;
      rightDot.posX = posX - size / 2.3f;
      rightDot.posY = posY;
    }
  }

  @Override
  public boolean draw(GL10 gl) {
    // The scales lag one frame, because they come from the wave computed at the end of the
    // previous draw; the first frame uses 1.0.
    leftDot.scale = leftScale;
    rightDot.scale = rightScale;
    // A heart count other than 1 or 2 draws nothing, but the animation below still advances.
    if (FruitKebabActivity.state.game.controller.lifeLevel.hearts == 1) {
      leftDot.draw(gl);
    } else if (FruitKebabActivity.state.game.controller.lifeLevel.hearts == 2) {
      leftDot.draw(gl);
      rightDot.draw(gl);
    }
    // The wrap check runs before the increment, so phase can reach about 2π + 0.153 before it
    // drops back to 0. At 0.153 per draw, one cycle takes about 41 to 42 draws.
    if (phase > 6.2831855f) {
      phase = 0f;
    }
    phase += 0.153f;
    // wave stays in [-0.1, 0.1], so the scales swing between 0.9 and 1.1 with the two dots always
    // in opposite phase.
    wave = 0.1f * (float) Math.sin(phase);
    leftScale = 1.0f + wave;
    rightScale = 1.0f - wave;
    return true;
  }
}
