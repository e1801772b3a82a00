package com.telrilor.kebab.board;

import com.telrilor.kebab.FruitKebabActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Controller {
	public Controller(int i) {
		lifeSpawned = 0;
		evilSpawned = 0;
		bonusSpawned = 0;
		flipSpawned = 0;
		level = -1;

		level = i;
		entries = new ArrayList();
		if (FruitKebabActivity.state.lifeMode)
			initOneModeWeights(i);
		else if (FruitKebabActivity.state.bonusMode)
			initOtherModeWeights(i);
	}

	private void initOneModeWeights(int i) {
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
		i--;
		for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
			WeightedType weightedtype = (WeightedType)iterator.next();
			if (weightedtype.kind == 1)
				weightedtype.weight += 0.0F;
			else if (weightedtype.kind == 2)
				weightedtype.weight += (float)i * 0.011F;
			else if (weightedtype.kind == 3)
				weightedtype.weight += (float)i * 0.01F;
			else if (weightedtype.kind == 4)
				weightedtype.weight += (float)i * 0.008F;
			else if (weightedtype.kind == 5)
				weightedtype.weight += (float)i * 0.005F;
			else if (weightedtype.kind == 6)
				weightedtype.weight += (float)i * 0.002F;
			else if (weightedtype.kind == 7)
				weightedtype.weight += (float)i * 0.01F;
			else if (weightedtype.kind == 8)
				weightedtype.weight += (float)i * 0.0025F;
			else if (weightedtype.kind == 9)
				weightedtype.weight += (float)i * 0.005F;
			else if (weightedtype.kind == 10)
				weightedtype.weight += (float)i * 0.001F;
			else if (weightedtype.kind == 11)
				weightedtype.weight += (float)i * 1.0E-4F;
		}

		normalizeWeights();
		computeRanges();
	}

	private void initOtherModeWeights(int i) {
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
		i--;
		for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
			WeightedType weightedtype = (WeightedType)iterator.next();
			if (weightedtype.kind == 1)
				weightedtype.weight += 0.0F;
			else if (weightedtype.kind == 2)
				weightedtype.weight += (float)i * 0.011F;
			else if (weightedtype.kind == 3)
				weightedtype.weight += (float)i * 0.01F;
			else if (weightedtype.kind == 4)
				weightedtype.weight += (float)i * 0.008F;
			else if (weightedtype.kind == 5)
				weightedtype.weight += (float)i * 0.005F;
			else if (weightedtype.kind == 6)
				weightedtype.weight += (float)i * 0.002F;
			else if (weightedtype.kind == 7)
				weightedtype.weight += (float)i * 0.01F;
			else if (weightedtype.kind == 8)
				weightedtype.weight += (float)i * 0.0025F;
			else if (weightedtype.kind == 9)
				weightedtype.weight += (float)i * 0.005F;
			else if (weightedtype.kind == 10)
				weightedtype.weight += (float)i * 0.001F;
			else if (weightedtype.kind == 11)
				weightedtype.weight += (float)i * 1.0E-4F;
		}

		normalizeWeights();
		computeRanges();
	}

	public int chooseType(int i) {
		int nt = -2;

		if (FruitKebabActivity.state.lifeMode) {
			if (level < i) {
				level = i;
				bumpWeights();
			}
			nt = pickTypeFull();
		} else if (FruitKebabActivity.state.bonusMode) {

			if (level < i) {
				level = i;
				bumpWeights();
			}
			nt = pickTypeSimple();
		}

		return nt;
	}

	private int pickTypeFull() {
		float f = RandomFloatPicker.nextValue();
		int i;
		for (i = 0; i < entries.size(); i++) {
			WeightedType weightedtype = (WeightedType)entries.get(i);
			if ((f > weightedtype.ranges[0][0] && f <= weightedtype.ranges[0][1])
				|| (f > weightedtype.ranges[1][0] && f <= weightedtype.ranges[1][1])
				|| (f > weightedtype.ranges[2][0] && f <= weightedtype.ranges[2][1])) {
				if (weightedtype.kind == 11) {

					if (FruitKebabActivity.state.game.controller.gameA.hearts == 2) {
						int newKebabType = pickTypeFull();
						return newKebabType;
					}

					if (lifeSpawned < 1) {
						FruitKebabActivity.getVolume(11);
						lifeSpawned++;
						return weightedtype.kind;
					} else {
						int newKebabType = pickTypeFull();
						return newKebabType;
					}
				}

				if (weightedtype.kind == 10) {
					if (evilSpawned < 2) {
						evilSpawned++;
						FruitKebabActivity.getVolume(7);
						return weightedtype.kind;
					} else {
						int newKebabType = pickTypeFull();
						return newKebabType;
					}
				}

				if (weightedtype.kind == 7) {
					if (bonusSpawned < 2) {
						bonusSpawned++;
						FruitKebabActivity.getVolume(11);
						return weightedtype.kind;
					} else {
						int newKebabType = pickTypeFull();
						return newKebabType;
					}
				}
				if (weightedtype.kind == 8 || weightedtype.kind == 9) {
					if (flipSpawned < 2) {
						flipSpawned++;
						FruitKebabActivity.getVolume(11);
						return weightedtype.kind;
					} else {
						int newKebabType = pickTypeFull();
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

	private int pickTypeSimple() {
		float f = RandomFloatPicker.nextValue();
		int i;
		for (i = 0; i < entries.size(); i++) {
			WeightedType weightedtype = (WeightedType)entries.get(i);
			if ((f > weightedtype.ranges[0][0] && f <= weightedtype.ranges[0][1])
				|| (f > weightedtype.ranges[1][0] && f <= weightedtype.ranges[1][1])
				|| (f > weightedtype.ranges[2][0] && f <= weightedtype.ranges[2][1])) {

				if (weightedtype.kind == 11) {
					if (lifeSpawned < 1) {
						FruitKebabActivity.getVolume(11);
						lifeSpawned++;
						return weightedtype.kind;
					} else {
						int newKebabType = pickTypeSimple();
						return newKebabType;
					}
				}

				if (weightedtype.kind == 10) {
					if (evilSpawned < 2) {
						evilSpawned++;
						FruitKebabActivity.getVolume(7);
						return weightedtype.kind;
					} else {
						int newKebabType = pickTypeSimple();
						return newKebabType;
					}
				}

				if (weightedtype.kind == 7) {
					if (bonusSpawned < 2) {
						bonusSpawned++;
						FruitKebabActivity.getVolume(11);
						return weightedtype.kind;
					} else {
						int newKebabType = pickTypeSimple();
						return newKebabType;
					}
				}
				if (weightedtype.kind == 8 || weightedtype.kind == 9) {
					if (flipSpawned < 2) {
						flipSpawned++;
						FruitKebabActivity.getVolume(11);
						return weightedtype.kind;
					} else {
						int newKebabType = pickTypeSimple();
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

	private void computeRanges() {
		float f = 1.0F / (float)3;

		for (int i = 0; i < 3; i++) {
			float f1 = (float)i * f;
			for (int j = 0; j < entries.size(); j++) {
				WeightedType weightedtype = (WeightedType)entries.get(j);
				weightedtype.ranges[i][0] = f1;
				weightedtype.ranges[i][1] = f1 + weightedtype.weight * f;
				f1 = weightedtype.ranges[i][1];
			}

		}

	}

	private void normalizeWeights() {
		float f = 0.0F;
		WeightedType weightedtype;
		for (Iterator iterator = entries.iterator();
				 iterator.hasNext(); f += weightedtype.weight) weightedtype = (WeightedType) iterator.next();

		WeightedType weightedtype1;
		for (Iterator iterator1 = entries.iterator(); iterator1.hasNext(); weightedtype1.weight /= f)
			weightedtype1 = (WeightedType)iterator1.next();

	}

	public int level;
	public List entries;
	public int lifeSpawned;
	public int evilSpawned;
	public int bonusSpawned;
	public int flipSpawned;
}
