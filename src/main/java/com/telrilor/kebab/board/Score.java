/*
 * Turns a skewer Result into points and keeps the level's running score. scoreFor sets a base
 * value from the result type, adds the value of wasted fruit, multiplies by bonuses plus one, adds
 * 150 per knife eaten and a combo prize, and writes points and isCombo back to the result.
 * comboType and comboCount carry a streak across calls; addScore updates the total and tells the
 * listener, and checkHighscore stores a new best for each mode.
 */
package com.telrilor.kebab.board;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.items.MixedFruitItem;

import java.util.Iterator;
import java.util.Map;

public class Score {

	public ScoreListener listener = null;

	public int comboType = -1;
	public int comboCount = 0;
	private boolean comboBonus = false;

	/**
	 * The score for the level.
	 */
	public int score = 0;

	/**
	 * Example: a type 2 result with one wasted type 3 fruit, one bonus and one knife, with no
	 * combo, gives (400 + 330) * 2 + 150 = 1610. Types outside 1 to 7 get a base of 0 and leave
	 * the streak alone.
	 */
	public int scoreFor(Result result) {

		int spikedScore = 0;
		comboBonus = false;

		if (result.type == 1) {
			spikedScore = 100;

			trackCombo(1);

		} else if (result.type == 2) {
			spikedScore = 400;

			trackCombo(2);

		} else if (result.type == 3) {
			spikedScore = 900;

			trackCombo(3);

		} else if (result.type == 4) {
			spikedScore = 1600;

			trackCombo(4);

		} else if (result.type == 5) {
			spikedScore = 7500;

			trackCombo(5);

		} else if (result.type == 6) {
			spikedScore = 15000;

			trackCombo(6);

		} else if (result.type == 7) {

			// Type 7 is assumed to be a MixedFruitItem, and any other class here throws
			// ClassCastException.
			MixedFruitItem report = (MixedFruitItem)result;

			trackCombo(7);

			if (report.hasKiwi) {
				spikedScore = 2000;
			}
			else {
				spikedScore = 4000;
			}

		}

		int comboScore = 0;
		// The third same-type result in a row earns this prize and restarts the streak, so a
		// fourth result counts from 1 again.
		if (comboBonus) {

			if (comboType == 1) {
				comboScore = 100;
			} else if (comboType == 2) {
				comboScore = 400;
			} else if (comboType == 3) {
				comboScore = 900;
			} else if (comboType == 4) {
				comboScore = 1600;
			} else if (comboType == 5) {
				comboScore = 50000;
			} else if (comboType == 6) {
				comboScore = 200000;
			} else if (comboType == 7) {
				comboScore = 5000;
			}

			comboType = -1;
			comboCount = 0;
		}

		int bonusQuantity = result.bonuses + 1;

		int score = (spikedScore + countWastedValue(result)) *

				bonusQuantity + countKnives(result) * 150 +

				comboScore;

		result.isCombo = comboBonus;
		result.points = score;

		// A special result records negative points but the positive value is returned; the
		// controller skips addScore for it.
		if (result.special) {
			result.points *= -1f;
		}

		return score;
	}

	private void trackCombo(int type) {

		if (comboType == -1) {
			comboType = type;
			comboCount = 1;

		} else if (comboType == type) {
			comboCount++;

		} else {
			comboType = type;
			comboCount = 1;
		}

		// Exactly 3, because scoreFor resets the streak when it pays out.
		if (comboCount == 3) {
			comboBonus = true;
		}
	}

	private int countKnives(Result result) {

		int count = 0;

		if (result.eaten != null) {

			Iterator it = result.eaten.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				Cell cell = (Cell) entry.getValue();
				if (cell.type == 8 || cell.type == 9) {
					count++;
				}
			}

		}

		return count;
	}

	/**
	 * Wasted fruit of types 1 to 6 are worth 110 times their type; other types add nothing.
	 */
	private int countWastedValue(Result result) {

		int score = 0;

		if (result.wasted != null) {

			Iterator it = result.wasted.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				Cell cell = (Cell) entry.getValue();

				switch (cell.type) {

					case 1:
						score += 110;
						break;

					case 2:
						score += 220;
						break;

					case 3:
						score += 330;
						break;

					case 4:
						score += 440;
						break;

					case 5:
						score += 550;
						break;

					case 6:
						score += 660;
						break;
				}
			}

		}

		return score;
	}

	public void addScore(int value) {

		setScore(getScore() + value);

		if (listener != null) {
			listener.onScoreChanged(getScore());
		}
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void resetCombo() {
		comboType = -1;
		comboCount = 0;
	}

	/**
	 * Reads the total from the current game's Score; a tie also counts as a new best and is
	 * stored.
	 */
	public boolean checkHighscore() {

		int score = FruitKebabActivity.state.game.score.score;

		if (FruitKebabActivity.state.lifeMode) {

			int v = FruitKebabActivity.preferences.getInt(10);

			if (score >= v) {
				FruitKebabActivity.preferences.putValue(10, score);
				return true;
			}

		} else {

			int v = FruitKebabActivity.preferences.getInt(11);

			if (score >= v) {
				FruitKebabActivity.preferences.putValue(11, score);
				return true;
			}

		}

		return false;
	}
}
