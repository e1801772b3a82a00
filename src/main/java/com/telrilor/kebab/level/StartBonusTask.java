package com.telrilor.kebab.level;

import android.os.AsyncTask;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.board.BoardController;
import com.telrilor.kebab.board.Controller;
import com.telrilor.kebab.board.ResultList;
import com.telrilor.kebab.board.Score;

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
		FruitKebabActivity.state.lifeMode = false;
		FruitKebabActivity.state.bonusMode = true;
		BonusLevel level = new BonusLevel();
		level.difficulty = startLevel;
		level.generator = new Controller(startLevel);
		level.score = new Score();
		level.targets = new ResultList();
		level.controller = new BoardController();
		FruitKebabActivity.state.game = level;
		level.controller.init();
		level.controller.initInput();
		level.running = true;
		FruitKebabActivity.screen.switchMode(7);
		return null;
	}
}
