package com.telrilor.kebab.gl.game.events;

import com.telrilor.kebab.communication.records.ResultListener;
import com.telrilor.kebab.remote.RemoteService;

class DelayedAction implements Runnable {
  final SubmitScoreScreen owner;
  private final ResultListener listener;

  DelayedAction(SubmitScoreScreen owner, ResultListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void run() {
    RemoteService.submit(listener);
    RemoteService.cancel();
  }
}
