/*
 * Converts achievements to and from flat JSON objects, adding completed and new flags to Result's
 * fields.
 */
package com.telrilor.kebab.adapter;

import com.telrilor.kebab.board.Result;

import org.json.JSONObject;

public class Achievement extends Result {

	public boolean completed = false;
	public boolean isNew = false;

	public static JSONObject toJson(Achievement a) {
		JSONObject retVal = null;
		try {

			retVal = new JSONObject();

			// The key is spelled bonusses in both directions, so stored files must keep that
			// spelling.
			retVal.put("points", a.points);
			retVal.put("bonusses", a.bonuses);
			retVal.put("knives", a.knives);
			retVal.put("badies", a.badies);
			retVal.put("isCombo", a.isCombo);
			retVal.put("type", a.type);
			retVal.put("completed", a.completed);
			retVal.put("isNew", a.isNew);
		} catch (Exception e) {
			retVal = null;
		}
		return retVal;
	}

	/**
	 * Returns null when any key is missing or has the wrong type. special is not stored but
	 * rebuilt: it is true whenever badies is nonzero.
	 */
	public static Achievement fromJson(JSONObject o) {
		Achievement retVal = null;
		try {
			retVal = new Achievement();
			retVal.points = o.getInt("points");
			retVal.bonuses = o.getInt("bonusses");
			retVal.knives = o.getInt("knives");
			retVal.badies = o.getInt("badies");
			if (retVal.badies != 0) {
				retVal.special = true;
			}
			retVal.isCombo = o.getBoolean("isCombo");
			retVal.type = o.getInt("type");
			retVal.completed = o.getBoolean("completed");
			retVal.isNew = o.getBoolean("isNew");
		} catch (Exception e) {
			retVal = null;
		}
		return retVal;
	}
}
