/*
 * Exercises the overlays over a running game by tapping their buttons where they are drawn: the
 * pause menu's resume and quit, the game-over panel and its kebab list, help toggling
 * show-on-start, and the rate prompt. Each test starts a fresh game with preference 9 off and
 * PausableScreen.gameEndCount at 0. It then plays a level or a bonus game until it is ready. An
 * overlay is opened by a back press or by cutting the bonus timer, then waited for by its scene
 * id.
 */
package com.telrilor.kebab.gl.game.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.GameHarness;
import com.telrilor.kebab.R;
import com.telrilor.kebab.board.Result;
import com.telrilor.kebab.gl.help.ViewWidget;
import com.telrilor.kebab.gl.menu.PausableScreen;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.PressButton;
import com.telrilor.kebab.gl.scene.ItemGroup;
import com.telrilor.kebab.level.BonusLevel;
import com.telrilor.kebab.level.Level;
import com.telrilor.kebab.level.StartBonusTask;
import com.telrilor.kebab.level.StartLevelTask;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlaysTest {
	private GameHarness h;

	@Before
	public void start() throws Exception {
		h = GameHarness.start();
		FruitKebabActivity.preferences.putValue(9, false);
		PausableScreen.gameEndCount = 0;
	}

	/**
	 * Returns only after the game's ready flag is set, so each test acts on a started game.
	 */
	private Level play(AsyncTask<Void, Void, Void> task, int mode) throws Exception {
		task.execute();
		h.waitMode(mode);
		Level game = FruitKebabActivity.state.game;
		h.frameUntil(() -> game.ready, 100);
		return game;
	}

	/**
	 * An overlay counts as open once the scene's sceneId matches and the scene is idle; its group
	 * is then the scene's transition.
	 */
	private ItemGroup waitOverlay(int id) throws Exception {
		h.frameUntil(() -> h.scene().sceneId == id && h.scene().isIdle(), 100);
		return h.scene().transition;
	}

	private ItemGroup openPauseMenu() throws Exception {
		h.activity.onBackPressed();
		return waitOverlay(2);
	}

	/** Taps a button of an overlay where it is drawn. */
	private void tap(Object overlay, String name) throws Exception {
		// A Button is tapped at its centre, a PressButton at posX and posY.
		Object b = field(overlay, name);
		if (b instanceof Button) {
			h.tap(((Button) b).centerX, ((Button) b).centerY);
		} else {
			h.tap(((PressButton) b).posX, ((PressButton) b).posY);
		}
	}

	@Test
	public void resumeClosesThePauseMenuAndTheClockRunsOn() throws Exception {
		BonusLevel game = (BonusLevel) play(new StartBonusTask(1), 7);
		ItemGroup menu = openPauseMenu();
		String clock = game.timer.formatTime();
		// Twenty-five frames with the pause menu open must leave the formatted clock unchanged;
		// after resume the same number of frames must change it.
		h.frames(25);
		assertEquals(clock, game.timer.formatTime());

		tap(menu, "topButton");
		h.frameUntil(() -> h.scene().transition == null && h.scene().isIdle(), 100);
		assertTrue(game.running);
		clock = game.timer.formatTime();
		h.frames(25);
		assertNotEquals(clock, game.timer.formatTime());
	}

	@Test
	public void quitEndsTheGameAndReachesTheLevelPicker() throws Exception {
		Level game = play(new StartLevelTask(1), 5);
		tap(openPauseMenu(), "bottomButton");
		h.waitMode(4);
		assertFalse(game.running);
	}

	@Test
	public void gameOverShowsTotalAndBestAndItsKebabsButtonListsThisGamesKebabs() throws Exception {
		BonusLevel game = (BonusLevel) play(new StartBonusTask(1), 7);
		// The 7500-point result is the highest, and the panel's kebab panel must hold that very
		// instance as its layout data.
		Result best = result(5, 7500);
		game.targets.add(result(3, 900));
		game.targets.add(best);
		game.targets.add(result(3, 900));
		// Taking 2000 off the timer is what leads to the game-over panel, scene 3, in this test.
		game.timer.addTime(-2000);
		ItemGroup panel = waitOverlay(3);
		assertEquals("3", new String((char[]) field(field(panel, "bananaSprite"), "chars")));
		assertSame(best, field(field(panel, "kebabPanel"), "layoutData"));

		tap(panel, "leftButton");
		// Scene 4's list must be attached to mainRela and hold two rows, the first showing 7500
		// with a leading space.
		ListView list = (ListView) ((ViewWidget) field(waitOverlay(4), "eventList")).getView();
		h.idleMain();
		assertSame(h.activity.findViewById(R.id.mainRela), list.getParent());
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(" 7500", ((TextView) row.findViewById(R.id.textViewPoints)).getText().toString());
	}

	@Test
	public void helpFromThePauseMenuTurnsShowOnStartOff() throws Exception {
		play(new StartLevelTask(1), 5);
		// Preference 9 is turned on again so the help overlay's checkbox starts checked; one click
		// must turn the preference off.
		FruitKebabActivity.preferences.putValue(9, true);
		tap(openPauseMenu(), "helpButton");
		waitOverlay(6);
		h.idleMain();
		CheckBox showOnStart = (CheckBox) h.activity.findViewById(R.id.checkBoxShowOnStart);
		assertTrue(showOnStart.isChecked());
		showOnStart.performClick();
		assertFalse(FruitKebabActivity.preferences.getBoolean(9));
	}

	@Test
	public void rateSetsHasRatedAndOpensTheMarket() throws Exception {
		BonusLevel game = (BonusLevel) play(new StartBonusTask(1), 7);
		// Set to 2 before the game ends, so that this end reaches the rate overlay, scene 7.
		PausableScreen.gameEndCount = 2;
		game.timer.addTime(-2000);
		tap(waitOverlay(7), "rateButton");
		assertTrue(FruitKebabActivity.preferences.getBoolean(12));
		// The rate button must both set preference 12 and start an activity whose data is the
		// market address of the app.
		assertEquals("market://details?id=com.telrilor.kebab",
				shadowOf(h.activity).getNextStartedActivity().getDataString());
	}

	private static Result result(int type, int points) {
		Result r = new Result();
		r.type = type;
		r.points = points;
		return r;
	}

	/**
	 * getDeclaredField only sees the owner's own class, so a field inherited from a superclass is
	 * not found.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
