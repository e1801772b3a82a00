/*
 * Runnable that, when run, adds the held UploadHighScoreTask to TaskQueue and then immediately
 * tells the queue to run its next entry.
 */
package com.telrilor.kebab.gl.game.events;

import com.telrilor.kebab.communication.records.UploadHighScoreTask;
import com.telrilor.kebab.task.TaskQueue;

class SubmitRequestTask implements Runnable {
  final SubmitScoreScreen owner;
  private final UploadHighScoreTask listener;

  SubmitRequestTask(SubmitScoreScreen owner, UploadHighScoreTask listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void run() {
    TaskQueue.enqueue(listener);
    TaskQueue.runNext();
  }
}
