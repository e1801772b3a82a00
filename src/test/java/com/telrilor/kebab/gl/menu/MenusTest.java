/*
 * Walks the menus: main menu (mode 1), the game-type choice (mode 3) and the level picker (mode
 * 4), then into a classic game (mode 5) or a time game (mode 7). press() finds a private Button on
 * whatever scene is current and taps its centre, so the same field name reaches each screen's own
 * button. The tests treat preferences 1 and 2 as the best and last classic levels, and 4 and 3 as
 * the best and last time levels. shownLevel() reads the picker's digit from the textures bound in
 * one frame.
 */
package com.telrilor.kebab.gl.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.GameHarness;
import com.telrilor.kebab.GamePreferences;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ClickableSprite;
import com.telrilor.kebab.gl.scene.MenuBackdrop;
import com.telrilor.kebab.level.BonusLevel;
import com.telrilor.kebab.level.LifeLevel;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	private GameHarness h;
	private GamePreferences prefs;

	@Before
	public void start() throws Exception {
		h = GameHarness.start();
		prefs = FruitKebabActivity.preferences;
		// Help off, so the games started here open without an overlay.
		prefs.putValue(9, false);
	}

	/** From the main menu through mode 3's button to the level picker (mode 4). */
	private void pick(String kind) throws Exception {
		press("playButton");
		h.waitMode(3);
		press(kind);
		h.waitMode(4);
	}

	private void press(String name) throws Exception {
		// The field is looked up on the current scene's class; "playButton" names one button on
		// the main menu and another on the type choice, and pick("playButton") presses both in
		// turn.
		Field field = h.scene().getClass().getDeclaredField(name);
		field.setAccessible(true);
		Button button = (Button) field.get(h.scene());
		h.tap(button.centerX, button.centerY);
	}

	/** The level number drawn by the picker: digit textures 36-45 are 0-9. */
	private int shownLevel() throws Exception {
		// One frame is drawn so the bound textures match the picker after the last press.
		h.frames(1);
		int shown = -1;
		for (int digit = 0; digit <= 9; digit++) {
			if (h.gl.boundTextures.contains(36 + digit)) {
				// Fails when two digit textures are bound, so only a one-digit level can be read;
				// -1 means none was drawn.
				assertEquals("one digit drawn", -1, shown);
				shown = digit;
			}
		}
		return shown;
	}

	@Test
	public void classicOpensThePickerAtTheLastLevelBoundedByTheBest() throws Exception {
		// Best classic 2 and last classic 2, with larger time values, so the picker opens at 2 and
		// plus cannot pass the best of 2.
		prefs.putValue(1, 2);
		prefs.putValue(2, 2);
		prefs.putValue(3, 5);
		prefs.putValue(4, 9);
		pick("playButton");
		assertTrue(FruitKebabActivity.state.lifeMode);
		assertFalse(FruitKebabActivity.state.bonusMode);
		assertEquals(2, shownLevel());
		press("incrementButton");
		assertEquals(2, shownLevel());
	}

	@Test
	public void minusAndPlusStayWithinOneAndTheBestTimeLevel() throws Exception {
		// Last time level 1 and best 2: minus at 1 stays at 1, and plus at 2 stays at 2.
		prefs.putValue(3, 1);
		prefs.putValue(4, 2);
		pick("timeButton");
		assertTrue(FruitKebabActivity.state.bonusMode);
		press("decrementButton");
		assertEquals(1, shownLevel());
		press("incrementButton");
		assertEquals(2, shownLevel());
		press("incrementButton");
		assertEquals(2, shownLevel());
		press("decrementButton");
		assertEquals(1, shownLevel());
	}

	@Test
	public void confirmStoresTheLastClassicLevelAndStartsTheGame() throws Exception {
		// Best 3 and last 1: plus moves to 2, and confirm must store 2 as the last level and start
		// a LifeLevel at difficulty 2.
		prefs.putValue(1, 3);
		prefs.putValue(2, 1);
		pick("playButton");
		press("incrementButton");
		press("confirmButton");
		h.waitMode(5);
		assertEquals(2, prefs.getInt(2));
		assertTrue(FruitKebabActivity.state.game instanceof LifeLevel);
		assertEquals(2, FruitKebabActivity.state.game.difficulty);
	}

	@Test
	public void confirmStoresTheLastTimeLevelAndStartsTheTimeGame() throws Exception {
		// Confirming without a change keeps the last time level 2 and starts a BonusLevel at
		// difficulty 2.
		prefs.putValue(3, 2);
		prefs.putValue(4, 3);
		pick("timeButton");
		press("confirmButton");
		h.waitMode(7);
		assertEquals(2, prefs.getInt(3));
		assertTrue(FruitKebabActivity.state.game instanceof BonusLevel);
		assertEquals(2, FruitKebabActivity.state.game.difficulty);
	}

	@Test
	public void backWalksFromThePickerToTheTypeChoiceToTheMainMenu() throws Exception {
		pick("playButton");
		h.activity.onBackPressed();
		h.waitMode(3);
		assertTrue(h.scene() instanceof ModeSelectScreen);
		Field field = ModeSelectScreen.class.getDeclaredField("logo");
		field.setAccessible(true);
		MenuBackdrop logo = (MenuBackdrop) field.get(h.scene());
		// A one-element array so the lambda can keep the lowest logo alpha seen over the frames.
		float[] least = {1};
		h.activity.onBackPressed();
		// After Play the shared logo keeps its alpha: it stays shown while the main menu comes in.
		h.frameUntil(() -> {
			least[0] = Math.min(least[0], logo.alpha);
			return h.mode() == 1 && h.scene() instanceof MainMenuScreen && h.scene().isIdle();
		}, 500);
		h.waitMode(1);
		// The alpha never dropped below 1 during the walk back.
		assertEquals(1f, least[0], 0f);
		assertFalse(h.activity.isFinishing());
	}

	@Test
	public void backWithNoSceneShownOutsideTheMainMenuIsIgnored() throws Exception {
		press("playButton");
		h.waitMode(3);
		// Destroying the screen leaves no scene shown; back must then neither change mode 3 nor
		// finish the activity.
		h.screen().onDestroy();
		h.activity.onBackPressed();
		assertEquals(3, h.mode());
		assertFalse(h.activity.isFinishing());
	}

	@Test
	public void theSoundToggleSilencesClicksAndMusicAndTurnedOnBringsTheMusicBack() throws Exception {
		// Music must be playing before the toggle is tapped.
		h.frameUntil(() -> h.screen().music.isPlaying(), 100);
		Field logo = MainMenuScreen.class.getDeclaredField("logo");
		logo.setAccessible(true);
		Field field = MenuBackdrop.class.getDeclaredField("soundToggle");
		field.setAccessible(true);
		// The toggle is held by the MenuBackdrop in the main menu's logo field.
		ClickableSprite toggle = (ClickableSprite) field.get(logo.get(h.scene()));
		h.tap(toggle.posX, toggle.posY);
		assertFalse(h.screen().music.isPlaying());
		// With sound off, playSound(13) gives -1.
		assertEquals(-1, FruitKebabActivity.playSound(13));
		h.tap(toggle.posX, toggle.posY);
		assertTrue(h.screen().music.isPlaying());
		// With sound on, pausing and resuming the controller also stops and restarts the music.
		h.controller.pause();
		assertFalse(h.screen().music.isPlaying());
		h.controller.resume();
		assertTrue(h.screen().music.isPlaying());
	}

	@Test
	public void exitFinishesTheActivity() throws Exception {
		press("exitButton");
		// Waits up to 1000 frames for the exit to finish the activity.
		h.frameUntil(() -> h.activity.isFinishing(), 1000);
	}
}
