package com.telrilor.kebab.level;

import android.os.AsyncTask;

import com.telrilor.kebab.FruitKebabActivity;

/**
 * Starts a Time game at the given level and shows its screen (mode 7).
 */
public class StartBonusTask extends AsyncTask<Void, Void, Void> {
	private final int startLevel;

	public StartBonusTask(int startLevel) {
		this.startLevel = startLevel;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The flags are set before start, so Level.onAction stores the best level under key 4. The
		// level starts on the task's background thread.
		FruitKebabActivity.state.lifeMode = false;
		FruitKebabActivity.state.bonusMode = true;
		new BonusLevel().start(startLevel, 7);
		return null;
	}
}
