package com.telrilor.kebab.board;

/**
 * A callback used for listening to score events from Score.
 */
public interface ScoreListener {
	/**
	 * Called after every addScore, with the new total.
	 */
	public void onScoreChanged(int score);
}
