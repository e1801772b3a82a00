/*
 * Holds the outcome of one kebab: its fruit type, score and counters, plus the board cells it ate
 * or wasted, keyed by serial. Each cell is marked when it is added. getActive returns the eaten
 * cells not yet marked done. equals compares only the kind of kebab, so ResultList can spot
 * repeats. toString builds an uppercase name from the counters, and toJson exports the plain
 * fields.
 */
package com.telrilor.kebab.board;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Result {
	public int				type		= -1;				// fruit type, 7 for a fruit kebab
	public boolean			isCombo		= false;
	public Cell				lastPiece;
	public int				points		= 0;

	protected HashMap<String, Cell>	eaten;
	public int						bonuses;
	public int						knives;
	public int						badies;

	protected HashMap<String, Cell>	wasted;
	public boolean					special;

	/**
	 * Keyed by Cell.serial, so adding the same key twice keeps the first cell, though the new cell's
	 * state is still changed.
	 */
	public void addEaten(Cell item) {
		item.state = 3;
		// The maps are made on the first add. Until then getActive sees null and returns an empty
		// list.
		if (eaten == null) {
			eaten = new HashMap<String, Cell>();
		}
		if (!eaten.containsKey(String.valueOf(item.serial))) {
			eaten.put(String.valueOf(item.serial), item);
		}
	}

	public void addWasted(Cell item) {
		// A wasted cell is marked done at once. Eaten cells only become done elsewhere.
		item.done = true;
		item.state = 5;
		if (wasted == null) {
			wasted = new HashMap<String, Cell>();
		}
		if (!wasted.containsKey(String.valueOf(item.serial))) {
			wasted.put(String.valueOf(item.serial), item);
		}
	}

	public ArrayList<?> getActive() {
		ArrayList<Cell> result = new ArrayList<Cell>();
		if (eaten != null) {
			for (Map.Entry<String, Cell> e : eaten.entrySet()) {
				// A new list is built on each call, so changing it does not touch the map.
				if (!e.getValue().done) {
					result.add(e.getValue());
				}
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		// Points and the cell maps are left out, so two kebabs of the same kind with different
		// scores compare equal. ResultList.add relies on this to count repeats.
		if (other instanceof Result) {
			Result o = (Result) other;
			boolean eq = true;
			eq = (o.type == this.type) && eq;
			eq = (o.isCombo == this.isCombo) && eq;
			eq = (o.special == this.special) && eq;
			eq = (o.bonuses == this.bonuses) && eq;
			eq = (o.badies == this.badies) && eq;
			eq = (o.knives == this.knives) && eq;
			return eq;
		}
		return super.equals(other);
	}

	@Override
	public String toString() {
		// Example: a combo of type 2 with badies 1 and no bonuses or knives gives "SUPER SPOILED
		// CHERRY SNACK ", with a trailing space.
		ArrayList<String> typ = new ArrayList<String>();
		if (this.isCombo) {
			typ.add("SUPER");
		}
		if (this.badies == 1) {
			typ.add("SPOILED");
		}
		else if (this.badies == 2) {
			typ.add("ROTTEN");
		}
		if (this.type != 7) {
			typ.add(typeName(this.type));
		}
		else {
			typ.add("FRUIT");
			typ.add("KEBAB");
		}
		// A bonuses or knives value other than 0, 1 or 2 adds no word for that counter.
		if ((this.bonuses == 0) && (this.knives == 0)) {
			typ.add("SNACK");
		}
		else {
			if (this.bonuses == 1) {
				typ.add("SMOOTHIE");
			}
			else if (this.bonuses == 2) {
				typ.add("DOUBLE");
				typ.add("SMOOTHIE");
			}
			if (this.knives == 1) {
				typ.add("SALAD");
			}
			else if (this.knives == 2) {
				typ.add("BUFFET");
			}
		}
		String ret = "";
		for (String s : typ) {
			ret += s + " ";
		}
		return ret;
	}

	/**
	 * Any type outside 1 to 7 gives an empty name.
	 */
	private String typeName(int fruitType) {
		String res = "";
		switch (fruitType) {
			case 1:
				res = "KIWI";
				break;
			case 2:
				res = "CHERRY";
				break;
			case 3:
				res = "BANANA";
				break;
			case 4:
				res = "BLUEBERRY";
				break;
			case 5:
				res = "CARAMBOLA";
				break;
			case 6:
				res = "ORANGE";
				break;
			case 7:
				res = "FRUIT KEBAB";
				break;
		}
		return res;
	}

	public static JSONObject toJson(Result item) {
		try {
			JSONObject obj = new JSONObject();
			obj.put("points", item.points);
			// The key is written "bonusses". Readers of this JSON must use that spelling.
			obj.put("bonusses", item.bonuses);
			obj.put("knives", item.knives);
			obj.put("badies", item.badies);
			obj.put("isCombo", item.isCombo);
			obj.put("type", item.type);
			return obj;
		} catch (Exception e) {}
		return null;
	}

}
