package com.telrilor.kebab.board;

import java.util.Random;

/**
 * The game's one source of random floats, uniform in [0, 1).
 */
public class RandomFloatPicker {
	/**
	 * One shared generator, so every caller draws from the same sequence whichever thread it runs
	 * on.
	 */
	private static final Random random = new Random();

	public static float nextValue() {
		return random.nextFloat();
	}
}
