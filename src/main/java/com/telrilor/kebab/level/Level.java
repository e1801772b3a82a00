package com.telrilor.kebab.level;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.board.BoardController;
import com.telrilor.kebab.board.Controller;
import com.telrilor.kebab.board.ResultList;
import com.telrilor.kebab.board.Score;
import com.telrilor.kebab.gl.menu.PausableScreen;
import com.telrilor.kebab.gl.scene.MenuBackdrop;

/**
 * The running game: its board, score, results, piece generator, level number and effects.
 */
public abstract class Level {
	/** Pierced cells needed to reach the next level. */
	public static final int CELLS_PER_LEVEL = 50;

	public BoardController controller;
	public Score score;
	public ResultList targets;
	public Controller generator;
	public int difficulty;
	public Effects effects = new Effects();
	public boolean running;
	public boolean paused;
	public ScoreListener scoreListener;
	public boolean pendingRestart;
	public boolean ready;
	private int progress;

	/**
	 * Makes this the running game from the given level on, builds its board and shows the game
	 * screen of the given mode.
	 */
	void start(int startLevel, int mode) {
		difficulty = startLevel;
		generator = new Controller(startLevel);
		score = new Score();
		targets = new ResultList();
		controller = new BoardController();
		// The game is registered before the board and its input are built; running is set only
		// after both, and the screen switches last.
		FruitKebabActivity.state.game = this;
		controller.init();
		controller.initInput();
		running = true;
		FruitKebabActivity.screen.switchMode(mode);
	}

	/**
	 * Counts pierced cells; each CELLS_PER_LEVEL of them raise the level, show its banner and
	 * background and store the best level reached (prefs 1 Classic, 4 Time).
	 */
	public void onAction(int count) {
		progress += count;
		if (progress >= CELLS_PER_LEVEL) {
			// Subtracts rather than resets, so the surplus carries over: 48 + 5 raises the level
			// and leaves 3. Only one level is gained per call, so a count of 120 leaves 70 for the
			// next call.
			progress -= CELLS_PER_LEVEL;
			difficulty++;
			if (scoreListener != null) {
				scoreListener.setScore(difficulty);
			}
			MenuBackdrop.createTransitionItem();
			int key = FruitKebabActivity.state.lifeMode ? 1 : 4;
			// Only a level higher than the stored best overwrites it.
			if (difficulty > FruitKebabActivity.preferences.getInt(key)) {
				FruitKebabActivity.preferences.putValue(key, difficulty);
			}
		}
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	/**
	 * Passes the input gate to the game screen: it is locked while ready is false.
	 */
	public void update() {
		// Other screens have no input gate and are left as they are.
		if (FruitKebabActivity.screen.currentView instanceof PausableScreen) {
			((PausableScreen) FruitKebabActivity.screen.currentView).locked = !ready;
		}
	}

	/**
	 * One frame of play.
	 */
	public void tick() {
		// The gate is refreshed after the board's update, in the same frame.
		controller.update();
		update();
	}
}
