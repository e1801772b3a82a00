/*
 * Drives the start chain. After GameHarness.start the game is in mode 1 on MainMenuScreen, and a
 * tap on its play button leads to mode 3 and ModeSelectScreen. A back press in the main menu
 * finishes the activity.
 */
package com.telrilor.kebab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrilor.kebab.gl.menu.ModeSelectScreen;
import com.telrilor.kebab.gl.menu.MainMenuScreen;
import com.telrilor.kebab.gl.scene.Button;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
	@Test
	public void framesDrawTheMainMenuAndATouchOnPlaySwitchesMode() throws Exception {
		GameHarness game = GameHarness.start();
		assertEquals(1, game.mode());
		assertTrue(game.scene() instanceof MainMenuScreen);
		game.frames(1);
		assertTrue(game.gl.boundTextures.contains(79));

		Button play = button(game.scene(), "playButton");
		game.tap(play.centerX, play.centerY);
		game.waitMode(3);
		assertTrue(game.scene() instanceof ModeSelectScreen);
	}

	@Test
	public void backInTheMainMenuFinishesTheActivity() throws Exception {
		GameHarness game = GameHarness.start();
		assertFalse(game.activity.isFinishing());
		game.activity.onBackPressed();
		assertTrue(game.activity.isFinishing());
	}

	/**
	 * Reads a private field by name through reflection. getDeclaredField looks only at the scene's
	 * own class, so a button declared in a superclass raises NoSuchFieldException.
	 */
	static Button button(Object scene, String name) throws Exception {
		Field field = scene.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (Button) field.get(scene);
	}
}
