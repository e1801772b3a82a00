package com.telrilor.kebab.level;

import android.os.AsyncTask;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.board.BoardController;
import com.telrilor.kebab.board.Controller;
import com.telrilor.kebab.board.ResultList;
import com.telrilor.kebab.board.Score;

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
		FruitKebabActivity.state.lifeMode = true;
		FruitKebabActivity.state.bonusMode = false;
		LifeLevel level = new LifeLevel();
		level.difficulty = startLevel;
		level.generator = new Controller(startLevel);
		level.score = new Score();
		level.targets = new ResultList();
		level.controller = new BoardController();
		FruitKebabActivity.state.game = level;
		level.controller.init();
		level.controller.initInput();
		level.running = true;
		FruitKebabActivity.screen.switchMode(5);
		return null;
	}
}
