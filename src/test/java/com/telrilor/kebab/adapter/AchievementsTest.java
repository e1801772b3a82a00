/*
 * Checks the achievements kept in the private file "achi", one JSON object per line. A first run
 * writes every achievement, none completed or new, and sets preference 7. A kebab result given to
 * a running level unlocks the matching achievement and marks it new, in tracker.hasNew and
 * preference 8. After the file is rewritten, a fresh AchievementManager loads that achievement
 * back as the only new one.
 */
package com.telrilor.kebab.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.GameHarness;
import com.telrilor.kebab.board.Result;
import com.telrilor.kebab.level.StartLevelTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
	private GameHarness h;

	@Before
	public void start() throws Exception {
		h = GameHarness.start();
	}

	private List<String> achiLines() throws Exception {
		List<String> lines = new ArrayList<String>();
		BufferedReader in = new BufferedReader(new InputStreamReader(h.activity.openFileInput("achi")));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			lines.add(line);
		}
		in.close();
		return lines;
	}

	/** Gives the kebab to the running game as the skewer does, on the GL thread. */
	private void kebab(Result result) throws Exception {
		// Starts level 1 and waits for mode 5 so that state.game has a controller and a board. The
		// first board piece becomes lastPiece, so the result refers to a piece of the running
		// board.
		new StartLevelTask(1).execute();
		h.waitMode(5);
		result.lastPiece = FruitKebabActivity.state.game.controller.board.pieces.get(0);
		h.onGl(() -> {
			FruitKebabActivity.state.game.controller.onResult(result);
			return null;
		});
	}

	private static Result result(int type, int bonuses, int badies) {
		Result r = new Result();
		r.type = type;
		r.bonuses = bonuses;
		r.badies = badies;
		r.special = badies != 0;
		return r;
	}

	@Test
	public void aFirstRunWritesEveryAchievementToTheAchiFile() throws Exception {
		List<String> lines = achiLines();
		HashSet<String> kinds = new HashSet<String>();
		for (String line : lines) {
			Achievement a = Achievement.fromJson(new JSONObject(line));
			assertTrue(!a.completed && !a.isNew);
			kinds.add(a.type + " " + a.isCombo + " " + a.bonuses + " " + a.knives + " " + a.badies);
		}
		// The product is 378. Together with the equal line count, this means each line holds a
		// distinct combination and none is written twice.
		assertEquals(3 * 2 * 7 * 3 * 3, kinds.size());
		assertEquals(kinds.size(), lines.size());
		assertTrue(FruitKebabActivity.preferences.getBoolean(7));
	}

	@Test
	public void aKebabUnlocksItsAchievementMarkedNewAndAReloadKeepsIt() throws Exception {
		Result banana = result(3, 1, 0);
		kebab(banana);
		assertTrue(FruitKebabActivity.state.tracker.hasNew);
		assertTrue(FruitKebabActivity.preferences.getBoolean(8));
		// Polls for a completed entry for up to 500 rounds of 10 ms, since the file may be
		// rewritten after onResult returns. Reloading earlier could read the old file.
		for (int i = 0; i < 500 && !String.join("", achiLines()).contains("\"completed\":true"); i++) {
			Thread.sleep(10);
		}

		AchievementManager reloaded = new AchievementManager();
		reloaded.init(h.activity);
		assertTrue(reloaded.hasNew);
		// getByType(23) is used here and in the collection test as the list of new achievements.
		// The unlocked entry must be the same instance as the first entry of its own type 3.
		List<?> news = reloaded.getByType(23);
		assertEquals(1, news.size());
		Achievement unlocked = (Achievement) news.get(0);
		assertTrue(unlocked.completed && unlocked.equals(banana));
		assertSame(unlocked, reloaded.getByType(3).get(0));
	}

	@Test
	public void aKebabWithABaddieUnlocksInTheSessionThatCreatedTheFile() throws Exception {
		Result spoiled = result(2, 0, 1);
		kebab(spoiled);
		List<?> news = FruitKebabActivity.state.tracker.getByType(23);
		assertEquals(1, news.size());
		assertTrue(((Achievement) news.get(0)).completed && news.get(0).equals(spoiled));
	}
}
