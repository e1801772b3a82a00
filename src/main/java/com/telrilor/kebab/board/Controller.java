/*
 * Chooses the type code of the next piece to spawn from a weighted table of eleven codes. The
 * constructor fills the table only when FruitKebabActivity.state has life mode or bonus mode set,
 * and shifts the weights for the starting level. chooseType raises the weights when the difficulty
 * passes the stored level, then rolls a random value against the precomputed ranges. Weights are
 * always normalized before ranges are rebuilt, so the ranges tile the interval from 0 to 1.
 * Counters limit how many of the special codes 7 to 11 one Controller hands out.
 */
package com.telrilor.kebab.board;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.level.LifeLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Controller {
	public Controller(int startLevel) {
		lifeSpawned = 0;
		evilSpawned = 0;
		bonusSpawned = 0;
		flipSpawned = 0;
		level = -1;

		level = startLevel;
		// If neither mode flag is set, the list stays empty and chooseType returns -2.
		entries = new ArrayList();
		if (FruitKebabActivity.state.lifeMode)
			initLifeModeWeights(startLevel);
		else if (FruitKebabActivity.state.bonusMode)
			initBonusModeWeights(startLevel);
	}

	/**
	 * The base weights favour codes 2 and 3 (0.3 each), and codes 5 to 11 start at zero, so they
	 * only appear once the level adds to them. The base weights sum to 0.85.
	 */
	private void initLifeModeWeights(int startLevel) {
		entries.add(new WeightedType(this, 1, 0.05F));
		entries.add(new WeightedType(this, 2, 0.3F));
		entries.add(new WeightedType(this, 3, 0.3F));
		entries.add(new WeightedType(this, 4, 0.2F));
		entries.add(new WeightedType(this, 5, 0.0F));
		entries.add(new WeightedType(this, 6, 0.0F));
		entries.add(new WeightedType(this, 7, 0.0F));
		entries.add(new WeightedType(this, 8, 0.0F));
		entries.add(new WeightedType(this, 9, 0.0F));
		entries.add(new WeightedType(this, 10, 0.0F));
		entries.add(new WeightedType(this, 11, 0.0F));
		// The level is reduced by one, so level 1 adds nothing. For example, start level 11 gives
		// ten steps, and code 2 reaches 0.3 + 10 × 0.011 = 0.41 before normalizing.
		startLevel--;
		for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
			WeightedType weightedtype = (WeightedType)iterator.next();
			if (weightedtype.kind == 1)
				weightedtype.weight += 0.0F;
			else if (weightedtype.kind == 2)
				weightedtype.weight += startLevel * 0.011F;
			else if (weightedtype.kind == 3)
				weightedtype.weight += startLevel * 0.01F;
			else if (weightedtype.kind == 4)
				weightedtype.weight += startLevel * 0.008F;
			else if (weightedtype.kind == 5)
				weightedtype.weight += startLevel * 0.005F;
			else if (weightedtype.kind == 6)
				weightedtype.weight += startLevel * 0.002F;
			else if (weightedtype.kind == 7)
				weightedtype.weight += startLevel * 0.01F;
			else if (weightedtype.kind == 8)
				weightedtype.weight += startLevel * 0.0025F;
			else if (weightedtype.kind == 9)
				weightedtype.weight += startLevel * 0.005F;
			else if (weightedtype.kind == 10)
				weightedtype.weight += startLevel * 0.001F;
			else if (weightedtype.kind == 11)
				weightedtype.weight += startLevel * 1.0E-4F;
		}

		// Normalizing must come first, because computeRanges assumes the weights sum to 1.
		normalizeWeights();
		computeRanges();
	}

	/**
	 * The table and the per-level increments match the life-mode setup exactly.
	 */
	private void initBonusModeWeights(int startLevel) {
		entries.add(new WeightedType(this, 1, 0.05F));
		entries.add(new WeightedType(this, 2, 0.3F));
		entries.add(new WeightedType(this, 3, 0.3F));
		entries.add(new WeightedType(this, 4, 0.2F));
		entries.add(new WeightedType(this, 5, 0.0F));
		entries.add(new WeightedType(this, 6, 0.0F));
		entries.add(new WeightedType(this, 7, 0.0F));
		entries.add(new WeightedType(this, 8, 0.0F));
		entries.add(new WeightedType(this, 9, 0.0F));
		entries.add(new WeightedType(this, 10, 0.0F));
		entries.add(new WeightedType(this, 11, 0.0F));
		startLevel--;
		for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
			WeightedType weightedtype = (WeightedType)iterator.next();
			if (weightedtype.kind == 1)
				weightedtype.weight += 0.0F;
			else if (weightedtype.kind == 2)
				weightedtype.weight += startLevel * 0.011F;
			else if (weightedtype.kind == 3)
				weightedtype.weight += startLevel * 0.01F;
			else if (weightedtype.kind == 4)
				weightedtype.weight += startLevel * 0.008F;
			else if (weightedtype.kind == 5)
				weightedtype.weight += startLevel * 0.005F;
			else if (weightedtype.kind == 6)
				weightedtype.weight += startLevel * 0.002F;
			else if (weightedtype.kind == 7)
				weightedtype.weight += startLevel * 0.01F;
			else if (weightedtype.kind == 8)
				weightedtype.weight += startLevel * 0.0025F;
			else if (weightedtype.kind == 9)
				weightedtype.weight += startLevel * 0.005F;
			else if (weightedtype.kind == 10)
				weightedtype.weight += startLevel * 0.001F;
			else if (weightedtype.kind == 11)
				weightedtype.weight += startLevel * 1.0E-4F;
		}

		normalizeWeights();
		computeRanges();
	}

	/**
	 * Only one bump happens per raise, however large the gap: stored level 3 with difficulty 6
	 * bumps once and stores 6. With neither mode set, -2 is returned.
	 */
	public int chooseType(int difficulty) {
		int nt = -2;

		if (FruitKebabActivity.state.lifeMode) {
			if (level < difficulty) {
				level = difficulty;
				bumpWeights();
			}
			nt = pickLifeModeType();
		} else if (FruitKebabActivity.state.bonusMode) {

			if (level < difficulty) {
				level = difficulty;
				bumpWeights();
			}
			nt = pickBonusModeType();
		}

		return nt;
	}

	private int pickLifeModeType() {
		// The roll is tested against each entry's three slices in list order, and the first match
		// wins. Lower bounds are exclusive.
		float roll = RandomFloatPicker.nextValue();
		int i;
		for (i = 0; i < entries.size(); i++) {
			WeightedType weightedtype = (WeightedType)entries.get(i);
			if ((roll > weightedtype.ranges[0][0] && roll <= weightedtype.ranges[0][1])
				|| (roll > weightedtype.ranges[1][0] && roll <= weightedtype.ranges[1][1])
				|| (roll > weightedtype.ranges[2][0] && roll <= weightedtype.ranges[2][1])) {
				// Code 11 is refused when hearts already equal LifeLevel.MAX_HEARTS, or once one
				// has been given. A refusal draws again by recursing with a fresh roll.
				if (weightedtype.kind == 11) {

					if (FruitKebabActivity.state.game.controller.lifeLevel.hearts == LifeLevel.MAX_HEARTS) {
						int newKebabType = pickLifeModeType();
						return newKebabType;
					}

					if (lifeSpawned < 1) {
						FruitKebabActivity.playSound(11);
						lifeSpawned++;
						return weightedtype.kind;
					} else {
						int newKebabType = pickLifeModeType();
						return newKebabType;
					}
				}

				// Code 10 is allowed twice per Controller, and nothing here resets the counters.
				if (weightedtype.kind == 10) {
					if (evilSpawned < 2) {
						evilSpawned++;
						FruitKebabActivity.playSound(7);
						return weightedtype.kind;
					} else {
						int newKebabType = pickLifeModeType();
						return newKebabType;
					}
				}

				if (weightedtype.kind == 7) {
					if (bonusSpawned < 2) {
						bonusSpawned++;
						FruitKebabActivity.playSound(11);
						return weightedtype.kind;
					} else {
						int newKebabType = pickLifeModeType();
						return newKebabType;
					}
				}
				// Codes 8 and 9 share one counter, so at most two of them combined are handed out.
				if (weightedtype.kind == 8 || weightedtype.kind == 9) {
					if (flipSpawned < 2) {
						flipSpawned++;
						FruitKebabActivity.playSound(11);
						return weightedtype.kind;
					} else {
						int newKebabType = pickLifeModeType();
						return newKebabType;
					}
				} else {
					return weightedtype.kind;
				}

			}
		}

		// A roll that matches no slice, such as exactly 0 or a value past the last upper bound
		// after float rounding, falls back to code 2.
		i = 2;
		return i;
	}

	/**
	 * This is the same draw as the life-mode picker, except that code 11 skips the hearts check.
	 */
	private int pickBonusModeType() {
		float roll = RandomFloatPicker.nextValue();
		int i;
		for (i = 0; i < entries.size(); i++) {
			WeightedType weightedtype = (WeightedType)entries.get(i);
			if ((roll > weightedtype.ranges[0][0] && roll <= weightedtype.ranges[0][1])
				|| (roll > weightedtype.ranges[1][0] && roll <= weightedtype.ranges[1][1])
				|| (roll > weightedtype.ranges[2][0] && roll <= weightedtype.ranges[2][1])) {

				if (weightedtype.kind == 11) {
					if (lifeSpawned < 1) {
						FruitKebabActivity.playSound(11);
						lifeSpawned++;
						return weightedtype.kind;
					} else {
						int newKebabType = pickBonusModeType();
						return newKebabType;
					}
				}

				if (weightedtype.kind == 10) {
					if (evilSpawned < 2) {
						evilSpawned++;
						FruitKebabActivity.playSound(7);
						return weightedtype.kind;
					} else {
						int newKebabType = pickBonusModeType();
						return newKebabType;
					}
				}

				if (weightedtype.kind == 7) {
					if (bonusSpawned < 2) {
						bonusSpawned++;
						FruitKebabActivity.playSound(11);
						return weightedtype.kind;
					} else {
						int newKebabType = pickBonusModeType();
						return newKebabType;
					}
				}
				if (weightedtype.kind == 8 || weightedtype.kind == 9) {
					if (flipSpawned < 2) {
						flipSpawned++;
						FruitKebabActivity.playSound(11);
						return weightedtype.kind;
					} else {
						int newKebabType = pickBonusModeType();
						return newKebabType;
					}
				} else {
					return weightedtype.kind;
				}

			}
		}

		i = 2;
		return i;
	}

	/**
	 * Adds one level's increment to every weight, then renormalizes and rebuilds the ranges. The
	 * increments sum to 0.0546, and code 1 gets nothing, so its share shrinks with each bump.
	 */
	private void bumpWeights() {
		for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
			WeightedType weightedtype = (WeightedType)iterator.next();
			if (weightedtype.kind == 1)
				weightedtype.weight += 0.0F;
			else if (weightedtype.kind == 2)
				weightedtype.weight += 0.011F;
			else if (weightedtype.kind == 3)
				weightedtype.weight += 0.01F;
			else if (weightedtype.kind == 4)
				weightedtype.weight += 0.008F;
			else if (weightedtype.kind == 5)
				weightedtype.weight += 0.005F;
			else if (weightedtype.kind == 6)
				weightedtype.weight += 0.002F;
			else if (weightedtype.kind == 7)
				weightedtype.weight += 0.01F;
			else if (weightedtype.kind == 8)
				weightedtype.weight += 0.0025F;
			else if (weightedtype.kind == 9)
				weightedtype.weight += 0.005F;
			else if (weightedtype.kind == 10)
				weightedtype.weight += 0.001F;
			else if (weightedtype.kind == 11)
				weightedtype.weight += 1.0E-4F;
		}

		normalizeWeights();
		computeRanges();
	}

	/**
	 * Splits the interval from 0 to 1 into thirds and lays each entry's slice, weight/3 long, end
	 * to end inside each third in list order. Each type therefore owns three slices whose total
	 * length equals its weight. For example, at level 1 code 1 has weight 0.05/0.85 ≈ 0.0588,
	 * which gives the slices (0, 0.0196], (0.3333, 0.3529] and (0.6667, 0.6863].
	 */
	private void computeRanges() {
		float third = 1.0F / 3f;

		for (int i = 0; i < 3; i++) {
			float start = i * third;
			for (int j = 0; j < entries.size(); j++) {
				WeightedType weightedtype = (WeightedType)entries.get(j);
				weightedtype.ranges[i][0] = start;
				weightedtype.ranges[i][1] = start + weightedtype.weight * third;
				start = weightedtype.ranges[i][1];
			}

		}

	}

	/**
	 * Divides every weight by the sum of all weights, so they add up to 1. With an empty list it
	 * does nothing.
	 */
	private void normalizeWeights() {
		float total = 0.0F;
		WeightedType weightedtype;
		// The sum is taken in the loop's update clause, after each body assignment fetches the
		// next entry.
		for (Iterator iterator = entries.iterator();
				 iterator.hasNext(); total += weightedtype.weight) weightedtype = (WeightedType) iterator.next();

		WeightedType scaled;
		for (Iterator iterator = entries.iterator(); iterator.hasNext(); scaled.weight /= total)
			scaled = (WeightedType)iterator.next();

	}

	/**
	 * The highest difficulty applied to the weights so far.
	 */
	public int level;
	public List entries;
	/**
	 * Counts of special codes handed out; these are checked against the caps in the pick methods.
	 */
	public int lifeSpawned;
	public int evilSpawned;
	public int bonusSpawned;
	public int flipSpawned;
}
