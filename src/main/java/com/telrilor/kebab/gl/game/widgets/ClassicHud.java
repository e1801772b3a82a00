/*
 * Builds and positions the classic-mode HUD lazily. Each update registers this object as both
 * score listeners, creates any missing child once, recomputes child positions from Layout and
 * reloads the two number labels from game state. draw and the listener callbacks need at least one
 * update first, because every child is created there. The button is added to the screen's
 * children, and its enabled flag follows the screen's paused and locked flags. As
 * PositionProvider, it hands out width and height as the x and y that its child sprites and labels
 * are built against.
 */
package com.telrilor.kebab.gl.game.widgets;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.behavior.DropBanner;
import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.board.ScoreListener;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.menu.ClassicScreen;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.PositionProvider;
import com.telrilor.kebab.gl.scene.Sprite;
import com.telrilor.kebab.gl.scene.TextLabel;
import com.telrilor.kebab.gl.scene.Widget;

import javax.microedition.khronos.opengles.GL10;

/**
 * HUD panel showing the current and best values, a button forwarded to the screen, a HeartsIndicator and a
 * ComboIndicator, all placed from Layout.
 */
public class ClassicHud extends Widget implements ScoreListener, com.telrilor.kebab.level.ScoreListener, PositionProvider {
  private ClassicScreen screen;
  private Sprite leftBar;
  private Sprite midBar;
  private Sprite rightBar;
  private Button label;
  private TextLabel timeLabel;
  private TextLabel scoreLabel;
  private HeartsIndicator needle;
  private ComboIndicator dots;

  public float posX;
  public float width;
  public float height;
  public float innerWidth;
  public float innerHeight;

  public ClassicHud(ClassicScreen screen) {
    super(12);
    this.screen = screen;
  }

  @Override
  public void update() {
    // The listeners are re-registered on every update because TimeHud writes the same two fields;
    // whichever HUD updated last receives the callbacks.
    FruitKebabActivity.state.game.scoreListener = this;
    FruitKebabActivity.state.game.score.listener = this;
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
    // For example, with largeCellSize 100 and cellSize 20, midBar sits 100 * 0.4453125 / 2 + 10 ≈
    // 32.27 to the right of leftEdgeNeg.
    midBar.posX = Layout.leftEdgeNeg + midBar.width * 0.4453125f / 2f + Layout.cellSize * 0.5f;
    midBar.posY = Layout.bottomEdgeNeg + Layout.cellSize;

    if (rightBar == null) {
      rightBar = new Sprite(this);
      rightBar.textureId = 63;
      rightBar.width = Layout.largeCellSize;
      rightBar.height = Layout.cellSize;
      rightBar.alpha = posX;
    }
    // This uses midBar.width, so midBar must already exist; both bars take their width from
    // largeCellSize, so the values are equal.
    rightBar.posX = Layout.leftEdgeNeg + midBar.width * 0.4140625f / 2f + Layout.cellSize * 0.5f;
    rightBar.posY = Layout.bottomEdgeNeg + Layout.cellSize * 2.4f;

    if (label == null) {
      label = new Button(this);
      label.upTexture = 86;
      label.pressedTexture = 87;
      label.disabledTexture = 88;
      label.tint = 1.0f;
      label.hitScale = 58f / 256f;
      label.baseWidth = Layout.fourUnits * 0.8f;
      label.baseHeight = Layout.unit * 0.8f;
      label.texture = 91;
      label.soundId = 14;
      label.setListener((ButtonListener) screen);
      // This call sits inside the null check, so the button is added to the screen only once and
      // repeated updates add no duplicate children.
      screen.addChild(label, 2);
    }
    // This true is overwritten a few lines below by the paused and locked check, which decides the
    // final state.
    label.enabled = true;
    label.centerX = -Layout.leftEdgeNeg - Layout.gridHeight / 2.5f;
    label.centerY = Layout.bottomEdgeNeg + Layout.gridHeight / 2.5f;

    // The button is enabled only when the screen is neither paused nor locked; either flag
    // disables it.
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
    // timeLabel holds the score and scoreLabel holds difficulty. Both are reset here with false as
    // the second argument, whereas the listener callbacks below pass true.
    timeLabel.setNumber(FruitKebabActivity.state.game.score.getScore(), false);
    timeLabel.baseX = Layout.topEdgeNeg + Layout.cellSize * 1.0f + (midBar.width - midBar.width * 2f * 0.27734375f);
    timeLabel.baseY = Layout.rightEdgeNeg + Layout.cellSize;

    timeLabel.update();
    if (scoreLabel == null) {
      scoreLabel = new TextLabel(this);
      scoreLabel.glyphHeight = Layout.cellSize * 2f;
      scoreLabel.glyphWidth = Layout.cellSize * 2f;
      // Taking spacing from timeLabel gives the same value as scoreLabel's own glyphHeight / 3,
      // since both glyph heights are cellSize * 2.
      scoreLabel.charSpacing = timeLabel.glyphHeight / 3f;
    }
    scoreLabel.setNumber(FruitKebabActivity.state.game.difficulty, false);
    scoreLabel.baseX = Layout.topEdgeNeg + Layout.cellSize * 1.0f + (midBar.width - midBar.width * 2f * 0.27734375f);
    scoreLabel.baseY = Layout.rightEdgeNeg + Layout.cellSize * 2.4f;

    scoreLabel.update();

    if (needle == null) {
      needle = new HeartsIndicator(this);
      needle.width = Layout.screenWidth * 0.15f;
      // Example: screenWidth 800 gives width 120 and dot size 60; the ComboIndicator below is then
      // 180 by 60, so needle must be created first.
      needle.size = needle.width / 2f;
    }
    needle.posX = -Layout.leftEdgeNeg - Layout.gridHeight * 1.2f;
    needle.posY = Layout.bottomEdgeNeg + Layout.cellSize * 1.0f;
    needle.update();

    if (dots == null) {
      dots = new ComboIndicator(this);
      dots.width = needle.size * 3f;
      dots.height = needle.size;
    }
    dots.posX = -Layout.leftEdgeNeg - Layout.gridHeight * 1.4f;
    dots.posY = Layout.bottomEdgeNeg + Layout.cellSize * 2.4f;
    dots.update();
  }

  /**
   * reset zeroes the button's hit extent, refreshes it, and then applies the same paused and
   * locked rule as update. It throws if it is called before the first update, because label is
   * created there.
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
    // The bars are drawn first, so the button, labels and indicators paint over them.
    leftBar.draw(gl);
    midBar.draw(gl);
    rightBar.draw(gl);
    label.draw(gl);
    timeLabel.draw(gl);
    scoreLabel.draw(gl);
    needle.draw(gl);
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
    // Animates scoreLabel to the new value and schedules a DropBanner that carries the same value.
    scoreLabel.setNumber(value, true);
    TaskScheduler.schedule(new DropBanner(value));
  }

  // implementing ScoreListener
  @Override
  public void onScoreChanged(int value) {
    // Animates timeLabel, which shows the score, to the new value.
    timeLabel.setNumber(value, true);
  }
}
