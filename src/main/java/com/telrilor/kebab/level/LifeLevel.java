package com.telrilor.kebab.level;

/**
 * Classic game: two hearts; the game ends when both are lost.
 */
public class LifeLevel extends Level {
	public static final int MAX_HEARTS = 2;

	public int hearts = MAX_HEARTS;

	/**
	 * Does not stop at zero; each call lowers hearts by one more.
	 */
	public void loseHeart() {
		hearts--;
	}
}
