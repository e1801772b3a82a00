package com.telrilor.kebab.board;

import java.lang.reflect.Array;

public class WeightedType {
	final Controller owner;
	public float weight;
	public int kind;
	public float[][] ranges;
	public WeightedType(Controller controller1, int i, float f) {
		this.owner = controller1;
		this.kind = i;
		this.weight = f;
		int[] i2 = new int[2];
		i2[0] = 3;
		i2[1] = 2;
		ranges = (float[][])Array.newInstance(Float.TYPE, i2);
	}
}
