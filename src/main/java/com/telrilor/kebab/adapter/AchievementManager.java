/*
 * Keeps the in-memory achievement list, builds the default set on first run, and stores it as one
 * JSON line per entry in the private file achi. init must run before any save because it supplies
 * the Context. Preference flag 7 chooses between loading and generating, and flag 8 mirrors
 * hasNew. unlock flags a matching uncompleted entry as new, getByType builds display lists, and
 * saveAsync writes after a short delay. Both reading and writing lock
 * FruitKebabActivity.stateLock.
 */
package com.telrilor.kebab.adapter;

import android.content.Context;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.board.Result;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class AchievementManager {
	private ArrayList achievements;
	private Context context;
	public boolean hasNew = false;

	public AchievementManager() {
		achievements = new ArrayList();
		// flag 8: there are new achievements
		hasNew = FruitKebabActivity.preferences.getBoolean(8);
	}

	/**
	 * Uses Result.equals to find the first match. A completed match or no match returns null;
	 * otherwise the entry is flagged new and returned, but it is neither marked completed nor
	 * saved.
	 */
	public Achievement unlock(Result r) {
		Iterator i = this.achievements.iterator();
		Achievement found = null;
		while (i.hasNext()) {
			Achievement a = (Achievement) i.next();
			if (r.equals(a)) {
				if (a.completed) {
					// dont add
				} else {
					this.hasNew = true;
					FruitKebabActivity.preferences.putValue(8, true);
					a.isNew = true;
					found = a;
				}
				break;
			}
		}
		return found;
	}

	public void init(Context context) {
		this.context = context;
		// flag 7: achievements were already generated
		boolean generated = FruitKebabActivity.preferences.getBoolean(7);
		if (generated) {
			this.loadFromFile();
		} else {
			this.createDefaults();
		}
	}

	/**
	 * Reads line by line, skipping a line that is not valid JSON or lacks a field; a missing file
	 * leaves the list empty.
	 */
	private void loadFromFile() {
		// read from file
		synchronized (FruitKebabActivity.stateLock) {
			try {
				FileInputStream fin = this.context.openFileInput("achi");
				BufferedReader read = new BufferedReader(new InputStreamReader(fin));
				String line = read.readLine();
				while (line != null) {
					try {
						JSONObject o = new JSONObject(line);
						Achievement a = Achievement.fromJson(o);
						if (a != null) {
							this.achievements.add(a);
						}
					} catch (Exception e) {
						// ignore
					}
					line = read.readLine();
				}
				read.close();
			} catch (Exception e) {
				// ignore
			}
		}
	}

	private void createDefaults() {
		this.generateAll();
		this.saveToFile();
		// saved to prefs
		FruitKebabActivity.preferences.putValue(7, true);
	}

	/**
	 * Builds every combination of 3 badies values, combo or not, 7 types, 3 bonus counts and 3
	 * knife counts, so 3*2*7*3*3 = 378 entries, appended without clearing the list.
	 */
	public void generateAll() {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 2; j++) {
				for (int k = 0; k < 7; k++) {
					for (int l = 0; l < 3; l++) {
						for (int m = 0; m < 3; m++) {
							Achievement a = new Achievement();
							a.completed = false;
							a.isCombo = j == 1;
							a.type = this.typeForIndex(k);
							a.bonuses = l;
							a.knives = m;
							a.badies = i;
							a.special = i != 0;
							this.achievements.add(a);
						}
					}
				}
			}
		}
	}

	/**
	 * Maps indexes 0 to 6 to types 1 to 7, so index 4 gives 5; any other index gives -1.
	 */
	private int typeForIndex(int k) {
		int retVal = -1;
		switch (k) {
		case 0:
			retVal = 1;
			break;
		case 1:
			retVal = 2;
			break;
		case 2:
			retVal = 3;
			break;
		case 3:
			retVal = 4;
			break;
		case 4:
			retVal = 5;
			break;
		case 5:
			retVal = 6;
			break;
		case 6:
			retVal = 7;
			break;
		}

		return retVal;
	}

	/**
	 * An entry whose JSON fails is written as a blank line, which loadFromFile then skips; errors
	 * when opening or closing the file are dropped.
	 */
	final void saveToFile() {
		synchronized (FruitKebabActivity.stateLock) {
			// saves to file
			try {
				FileOutputStream fos = this.context.openFileOutput("achi", Context.MODE_PRIVATE);
				PrintWriter write = new PrintWriter(fos);
				Iterator i = this.achievements.iterator();
				while (i.hasNext()) {
					Achievement a = (Achievement) i.next();
					try {
						JSONObject o = Achievement.toJson(a);
						write.write(o.toString() + "\n");
					} catch (Exception e) {
						write.write("\n");
					}
				}
				write.close();
				fos.close();
			} catch (Exception e) {
				// ignore
			}
		}
	}

	public void saveAsync() {
		// wait a bit before activating
		new Thread(new SaveAchievementsTask(this)).start();
	}

	/**
	 * Type 23 returns every entry flagged new. Any other type lists completed entries of that type
	 * first, then uncompleted ones, keeping list order within each group.
	 */
	public ArrayList getByType(int type) {
		ArrayList result = null;
		if (type == 23) {
			result = new ArrayList();
			// copy all new ones
			Iterator i = this.achievements.iterator();
			while (i.hasNext()) {
				Achievement a = (Achievement) i.next();
				if (a.isNew) {
					result.add(a);
				}
			}
		} else {
			result = new ArrayList();

			Iterator i = this.achievements.iterator();
			while (i.hasNext()) {
				Achievement a = (Achievement) i.next();
				if (a.type == type && a.completed) {
					result.add(a);
				}
			}
			i = this.achievements.iterator();
			while (i.hasNext()) {
				Achievement a = (Achievement) i.next();
				if (a.type == type && !a.completed) {
					result.add(a);
				}
			}
		}
		return result;

	}

	/**
	 * Clears every new flag and preference flag 8, then saves in the background.
	 */
	public void reset() {
		this.hasNew = false;
		FruitKebabActivity.preferences.putValue(8, false);

		Iterator i = this.achievements.iterator();
		while (i.hasNext()) {
			Achievement a = (Achievement) i.next();
			if (a.isNew) {
				a.isNew = false;
			}
		}
		this.saveAsync();
	}

	/**
	 * Returns the percentage of completed entries; for example, 189 of 378 gives 50.
	 */
	public float getProgress() {
		float done = 0f;
		float total = 0f;

		total = this.achievements.size();

		Iterator i = this.achievements.iterator();
		while (i.hasNext()) {
			Achievement a = (Achievement) i.next();
			if (a.completed) {
				done++;
			}
		}
		return (done / total) * 100f;
	}
}
