/*
 * One entry of Controller's spawn table: a type code, its weight, and three start/end ranges, one
 * per third of the interval from 0 to 1, filled by computeRanges.
 */
package com.telrilor.kebab.board;

import java.lang.reflect.Array;

public class WeightedType {
	final Controller owner;
	public float weight;
	public int kind;
	public float[][] ranges;
	public WeightedType(Controller owner, int kind, float weight) {
		this.owner = owner;
		this.kind = kind;
		this.weight = weight;
		int[] dimensions = new int[2];
		dimensions[0] = 3;
		dimensions[1] = 2;
		ranges = (float[][])Array.newInstance(Float.TYPE, dimensions);
	}
}
