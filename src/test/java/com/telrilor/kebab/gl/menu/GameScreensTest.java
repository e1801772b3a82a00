/*
 * Drives whole games through GameHarness and checks what the screens show and which overlay
 * becomes active. Each test starts a level with play(), then reads private fields by reflection
 * through field(). It asserts on the recording GL's list of textures bound in the last frame, and
 * on the current scene's sceneId and transition. Preference 9 decides whether help opens at a
 * game's start, so play() writes it before the start task runs.
 */
package com.telrilor.kebab.gl.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.view.MotionEvent;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.GameHarness;
import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.board.Skewer;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.game.events.HelpPanel;
import com.telrilor.kebab.gl.game.events.GameOverPanel;
import com.telrilor.kebab.gl.game.events.RatePrompt;
import com.telrilor.kebab.gl.game.events.PauseMenu;
import com.telrilor.kebab.gl.game.widgets.ClassicHud;
import com.telrilor.kebab.gl.render.PieceTextures;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.level.BonusLevel;
import com.telrilor.kebab.level.Level;
import com.telrilor.kebab.level.StartBonusTask;
import com.telrilor.kebab.level.StartLevelTask;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {
	private GameHarness h;

	@Before
	public void start() throws Exception {
		h = GameHarness.start();
	}

	/**
	 * Returns the level that FruitKebabActivity.state holds once the mode has switched, after up
	 * to 100 frames waiting for it to report ready; a level that never gets ready fails the test
	 * inside frameUntil.
	 */
	private Level play(AsyncTask<Void, Void, Void> task, int mode, boolean help) throws Exception {
		FruitKebabActivity.preferences.putValue(9, help);
		task.execute();
		h.waitMode(mode);
		Level game = FruitKebabActivity.state.game;
		h.frameUntil(() -> game.ready, 100);
		return game;
	}

	@Test
	public void aTouchInAColumnLiftsTheSkewerThereAndTheFrameDrawsTheBoard() throws Exception {
		Level game = play(new StartLevelTask(1), 5, false);
		// With help off no overlay opens, so the scene id is -1 here, against 6 when help is on.
		assertEquals(-1, h.scene().sceneId);
		Skewer skewer = game.controller.cursor;

		// Seven columns span panelWidth, so x = panelWidth * 2.5 / 7 lies halfway across column 2;
		// with a panel 700 wide that is x = 250 and 250 / (700 / 7) = 2.5, the offset checked
		// below.
		h.touch(MotionEvent.ACTION_DOWN, Layout.panelWidth * 2.5f / 7, Layout.panelCenterY);
		h.frameUntil(() -> skewer.height > skewer.minHeight, 20);
		assertEquals(2.5f, skewer.offset, 0);
		// For every piece type 1 to 11, its texture must have been bound at least once per piece
		// of that type since the last glClear. The check uses >= because other draws may bind the
		// same texture id.
		for (int type = 1; type <= 11; type++) {
			int pieces = 0;
			for (Object piece : game.controller.board.pieces) {
				pieces += ((Cell) piece).type == type ? 1 : 0;
			}
			assertTrue(Collections.frequency(h.gl.boundTextures, PieceTextures.getTextureId(type)) >= pieces);
		}

		h.touch(MotionEvent.ACTION_UP, Layout.panelWidth * 2.5f / 7, Layout.panelCenterY);
		// Letting go must bring the skewer back down to minHeight and grounded within 20 frames.
		h.frameUntil(() -> skewer.grounded && skewer.height == skewer.minHeight, 20);
	}

	@Test
	public void theTimeSceneShowsTheClockText() throws Exception {
		play(new StartBonusTask(1), 7, false);
		// The clock is the char array of the hud's noteLabel; a time game at level 1 shows 01:00
		// at its start.
		Object clock = field(field(h.scene(), "hud"), "noteLabel");
		assertEquals("01:00", new String((char[]) field(clock, "chars")));
	}

	@Test
	public void thePauseButtonOpensThePauseMenu() throws Exception {
		play(new StartLevelTask(1), 5, false);
		ClassicHud hud = (ClassicHud) field(h.scene(), "hud");
		Button pause = (Button) field(hud, "label");
		// The button's centre is relative to the hud, so the hud's own position is added to get a
		// screen point.
		h.tap(hud.getX() + pause.centerX, hud.getY() + pause.centerY);
		h.frameUntil(() -> h.scene().sceneId == 2, 20);
		assertTrue(h.scene().transition instanceof PauseMenu);
	}

	@Test
	public void helpOpensAtAGamesStartWhileItsPreferenceIsOn() throws Exception {
		play(new StartLevelTask(1), 5, true);
		assertEquals(6, h.scene().sceneId);
		assertTrue(h.scene().transition instanceof HelpPanel);
	}

	@Test
	public void everyThirdGameEndShowsTheRatePromptBeforeTheGameOverPanel() throws Exception {
		BonusLevel game = (BonusLevel) play(new StartBonusTask(1), 7, false);
		// With two game ends already counted, the end forced next is the third one.
		PausableScreen.gameEndCount = 2;
		// Takes enough off the timer to end the time game on a following frame.
		game.timer.addTime(-2000);
		h.frameUntil(() -> h.scene().sceneId == 7 && h.scene().isIdle(), 100);
		assertTrue(h.scene().transition instanceof RatePrompt);

		// Back closes the rate prompt, after which the game-over panel (scene 3) must follow.
		h.activity.onBackPressed();
		h.frameUntil(() -> h.scene().sceneId == 3 && h.scene().isIdle(), 100);
		assertTrue(h.scene().transition instanceof GameOverPanel);
	}

	/**
	 * getDeclaredField searches only the owner's exact class, so a field inherited from a
	 * superclass throws NoSuchFieldException here.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
