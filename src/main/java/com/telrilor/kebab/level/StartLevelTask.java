package com.telrilor.kebab.level;

import android.os.AsyncTask;

import com.telrilor.kebab.FruitKebabActivity;

/**
 * Starts a Classic game at the given level and shows its screen (mode 5).
 */
public class StartLevelTask extends AsyncTask<Void, Void, Void> {
	private final int startLevel;

	public StartLevelTask(int startLevel) {
		this.startLevel = startLevel;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The flags are set before start, so Level.onAction stores the best level under key 1. The
		// level starts on the task's background thread.
		FruitKebabActivity.state.lifeMode = true;
		FruitKebabActivity.state.bonusMode = false;
		new LifeLevel().start(startLevel, 5);
		return null;
	}
}
