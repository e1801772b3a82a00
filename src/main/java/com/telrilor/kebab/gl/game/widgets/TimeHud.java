/*
 * Builds the time-mode HUD in the same lazy way as ClassicHud. Each update registers this object
 * as both score listeners and as the bonus level's message listener, creates any missing child,
 * repositions the children from Layout and reloads their values from game state. A third
 * TextLabel, noteLabel, receives notes and clock text through MessageListener. update resets it to
 * "00:00" every time, so text set by a callback lasts only until the next update. draw, reset and
 * the callbacks all need a prior update.
 */
package com.telrilor.kebab.gl.game.widgets;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.behavior.DropBanner;
import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.board.ScoreListener;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.menu.TimeScreen;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.PositionProvider;
import com.telrilor.kebab.gl.scene.Sprite;
import com.telrilor.kebab.gl.scene.TextLabel;
import com.telrilor.kebab.gl.scene.Widget;
import com.telrilor.kebab.level.MessageListener;

import javax.microedition.khronos.opengles.GL10;

/**
 * Same layout as ClassicHud, with a text label in place of the hearts; it also receives clock
 * messages.
 */
public class TimeHud extends Widget implements ScoreListener, com.telrilor.kebab.level.ScoreListener, MessageListener, PositionProvider {

  private TimeScreen screen;
  private Sprite leftBar;
  private Sprite midBar;
  private Sprite rightBar;
  private Button label;
  private TextLabel timeLabel;
  private TextLabel scoreLabel;
  private TextLabel noteLabel;
  private ComboIndicator dots;

  public float posX;
  public float width;
  public float height;
  public float innerWidth;
  public float innerHeight;

  public TimeHud(TimeScreen screen) {
    super(12);
    this.screen = screen;
  }

  @Override
  public void update() {
    FruitKebabActivity.state.game.scoreListener = this;
    FruitKebabActivity.state.game.score.listener = this;
    // Only this HUD claims bonusLevel.listener, which routes setNote and setTimeText calls here.
    FruitKebabActivity.state.game.controller.bonusLevel.listener = this;
    if (leftBar == null) {
      leftBar = new Sprite(this);
      leftBar.textureId = 64;
      leftBar.width = innerWidth;
      leftBar.height = innerHeight;
      leftBar.alpha = posX;
    }
    if (midBar == null) {
      midBar = new Sprite(this);
      midBar.textureId = 62;
      midBar.width = Layout.largeCellSize;
      midBar.height = Layout.cellSize;
      midBar.alpha = posX;
    }
    // The bar geometry matches ClassicHud exactly. For example, largeCellSize 100 and cellSize 20
    // put midBar about 32.27 right of leftEdgeNeg.
    midBar.posX = Layout.leftEdgeNeg + midBar.width * 0.4453125f / 2f + Layout.cellSize * 0.5f;
    midBar.posY = Layout.bottomEdgeNeg + Layout.cellSize;

    if (rightBar == null) {
      rightBar = new Sprite(this);
      rightBar.textureId = 63;
      rightBar.width = Layout.largeCellSize;
      rightBar.height = Layout.cellSize;
      rightBar.alpha = posX;
    }
    rightBar.posX = Layout.leftEdgeNeg + midBar.width * 0.4140625f / 2f + Layout.cellSize * 0.5f;
    rightBar.posY = Layout.bottomEdgeNeg + Layout.cellSize * 2.4f;

    if (label == null) {
      label = new Button(this);
      label.upTexture = 86;
      label.pressedTexture = 87;
      label.disabledTexture = 88;
      label.tint = 1.0f;
      // The hit scale is 58 / 256 ≈ 0.2266 of the button's size.
      label.hitScale = 58f / 256f;
      label.baseWidth = Layout.fourUnits * 0.8f;
      label.baseHeight = Layout.unit * 0.8f;
      label.texture = 91;
      label.soundId = 14;
      // The TimeScreen must implement ButtonListener or this cast throws.
      label.setListener((ButtonListener) screen);
      // The button is added to the screen only on creation, so repeated updates add no duplicates.
      screen.addChild(label, 2);
    }
    // The paused and locked check below overrides this true; the button ends up enabled only when
    // the screen is neither paused nor locked.
    label.enabled = true;
    label.centerX = -Layout.leftEdgeNeg - Layout.gridHeight / 2.5f;
    label.centerY = Layout.bottomEdgeNeg + Layout.gridHeight / 2.5f;

    if (!screen.paused && !screen.locked) {
      label.enabled = true;
    } else {
      label.enabled = false;
    }
    label.update();

    if (timeLabel == null) {
      timeLabel = new TextLabel(this);
      timeLabel.glyphHeight = Layout.cellSize * 2f;
      timeLabel.glyphWidth = Layout.cellSize * 2f;
      timeLabel.charSpacing = timeLabel.glyphHeight / 3f;
    }
    // timeLabel holds the score and scoreLabel holds difficulty. Both are reset with false here,
    // whereas the listener callbacks pass true.
    timeLabel.setNumber(FruitKebabActivity.state.game.score.getScore(), false);
    timeLabel.baseX = Layout.topEdgeNeg + Layout.cellSize * 1.0f + (midBar.width - midBar.width * 2f * 0.27734375f);
    timeLabel.baseY = Layout.rightEdgeNeg + Layout.cellSize;

    timeLabel.update();
    if (scoreLabel == null) {
      scoreLabel = new TextLabel(this);
      scoreLabel.glyphHeight = Layout.cellSize * 2f;
      scoreLabel.glyphWidth = Layout.cellSize * 2f;
      scoreLabel.charSpacing = timeLabel.glyphHeight / 3f;
    }
    scoreLabel.setNumber(FruitKebabActivity.state.game.difficulty, false);
    scoreLabel.baseX = Layout.topEdgeNeg + Layout.cellSize * 1.0f + (midBar.width - midBar.width * 2f * 0.27734375f);
    scoreLabel.baseY = Layout.rightEdgeNeg + Layout.cellSize * 2.4f;

    scoreLabel.update();

    if (noteLabel == null) {
      noteLabel = new TextLabel(this);
      noteLabel.glyphHeight = Layout.cellSize * 2f;
      noteLabel.glyphWidth = Layout.cellSize * 2f;
      noteLabel.charSpacing = noteLabel.glyphHeight / 3f;
    }
    // This overwrites any note or clock text on every update.
    noteLabel.setText("00:00", false);
    // Example: cellSize 20 gives glyphHeight 40 and spacing about 13.33, so the label starts about
    // 133.3 left of edgeOffset.
    noteLabel.baseX = Layout.edgeOffset - (10f * noteLabel.charSpacing);
    noteLabel.baseY = Layout.rightEdgeNeg + Layout.cellSize;
    noteLabel.update();

    if (dots == null) {
      dots = new ComboIndicator(this);
      // The size comes from Layout.unit instead of a hearts indicator. For example, unit 80 gives
      // width 20 and height 40, and ComboIndicator uses height for its square sprites.
      dots.width = Layout.unit / 4f;
      dots.height = dots.width * 2f;
    }
    dots.posX = -Layout.leftEdgeNeg - Layout.gridHeight * 1.4f;
    dots.posY = Layout.bottomEdgeNeg + Layout.cellSize * 2.4f;
    dots.update();
  }

  /**
   * reset applies the same hit-extent reset and paused/locked rule as ClassicHud; it throws if it
   * is called before the first update.
   */
  @Override
  public void reset() {
    label.hitHalfExtent = 0f;
    label.update();
    if (!screen.paused && !screen.locked) {
      label.enabled = true;
    } else {
      label.enabled = false;
    }
  }

  @Override
  public boolean draw(GL10 gl) {
    // The bars are drawn first, so every label and the indicator paint over them.
    leftBar.draw(gl);
    midBar.draw(gl);
    rightBar.draw(gl);
    label.draw(gl);
    timeLabel.draw(gl);
    scoreLabel.draw(gl);
    noteLabel.draw(gl);
    dots.draw(gl);
    return true;
  }

  @Override
  public float getX() {
    return width;
  }

  @Override
  public float getY() {
    return height;
  }

  // implementing ScoreListener
  @Override
  public void setScore(int value) {
    scoreLabel.setNumber(value, true);
    TaskScheduler.schedule(new DropBanner(value));
  }

  // implementing ScoreListener
  @Override
  public void onScoreChanged(int value) {
    timeLabel.setNumber(value, true);
  }

  @Override
  public void setNote(String value) {
    // A null note is ignored, and the previous text stays. Notes pass false as the second
    // argument, while clock text passes true.
    if (value != null) {
      noteLabel.setText(value, false);
    }
  }

  @Override
  public void setTimeText(String text) {
    noteLabel.setText(text, true);
  }
}
