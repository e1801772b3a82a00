package com.telrilor.kebab.gl.game.events;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.behavior.SparkBurst;
import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.communication.records.HighScoreListener;

/**
 * Reacts to the three outcomes reported through HighScoreListener by updating the owning
 * SubmitScoreScreen's nameInput, spinner, status sprite and submit button.
 */
class SubmitResultListener implements HighScoreListener {
  final SubmitScoreScreen screen;

  SubmitResultListener(SubmitScoreScreen screen) {
    this.screen = screen;
  }

  @Override
  public void onSuccess() {
    // All three outcomes show the name field again, end the sending state and pulse the status
    // sprite at 1.3.
    screen.nameInput.setVisible(true);
    screen.setSending(false);
    screen.submitStatus.textureId = 109;
    screen.submitStatus.setPulse(1.3f);
    screen.submitButton.enabled = false;
    // Only a completed submission marks the game for restart and keeps the submit button disabled;
    // error and rejected re-enable it.
    FruitKebabActivity.state.game.pendingRestart = true;
    FruitKebabActivity.playSound(19);
    // The burst is placed at the status sprite's current position, so it must run after the sprite
    // is set up.
    TaskScheduler.schedule(new SparkBurst(screen.submitStatus.posX, screen.submitStatus.posY, screen.getCallback()));
  }

  @Override
  public void onError() {
    // Error and rejected differ only in the status texture, 110 versus 119, and both play sound 7
    // first, before touching the widgets.
    FruitKebabActivity.playSound(7);
    screen.nameInput.setVisible(true);
    screen.setSending(false);
    screen.submitStatus.textureId = 110;
    screen.submitStatus.setPulse(1.3f);
    screen.submitButton.enabled = true;
  }

  @Override
  public void onRejected() {
    FruitKebabActivity.playSound(7);
    screen.nameInput.setVisible(true);
    screen.setSending(false);
    screen.submitStatus.textureId = 119;
    screen.submitStatus.setPulse(1.3f);
    screen.submitButton.enabled = true;
  }
}
