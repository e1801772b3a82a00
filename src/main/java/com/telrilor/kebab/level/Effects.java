package com.telrilor.kebab.level;

import com.telrilor.kebab.FruitKebabActivity;

/**
 * The effects a chain reaction fires: a heart (Classic), extra time (Time), and the reaction itself.
 */
public class Effects {
	/** Clock ticks a LIFE eaten in a Time game gives. */
	public static final int LIFE_BONUS_TICKS = 250;

	public LifeEffect lifeEffect = new LifeEffect();
	public BonusEffect bonusEffect = new BonusEffect();
	public SpikeEffect spikeEffect = new SpikeEffect();

	public static class LifeEffect {
		public void start() {
			// The cast fails unless the current game is a LifeLevel.
			LifeLevel level = (LifeLevel) FruitKebabActivity.state.game;
			if (level.hearts < LifeLevel.MAX_HEARTS) {
				level.hearts++;
			}
			// The sound plays even when hearts are already full.
			FruitKebabActivity.playSound(5);
		}
	}

	public static class BonusEffect {
		/**
		 * Needs a BonusLevel game; 250 ticks is 10 seconds at 25 a second.
		 */
		public void trigger() {
			((BonusLevel) FruitKebabActivity.state.game).timer.addTime(LIFE_BONUS_TICKS);
			FruitKebabActivity.playSound(17);
		}
	}

	// A chain reaction has no effect beyond the tasks that show it.
	public static class SpikeEffect {
		public void start() {
		}
	}
}
