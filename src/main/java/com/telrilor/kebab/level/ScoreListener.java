package com.telrilor.kebab.level;

/**
 * Told the level number when the game reaches a new level.
 */
public interface ScoreListener {
	/**
	 * Receives the new level number from Level.onAction, not the points.
	 */
	public void setScore(int value);
}
