/*
 * Checks that pausing the controller marks the shared game loop paused, and that it runs again
 * after resume and a regained window focus.
 */
package com.telrilor.kebab.loop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.GameHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameLoopTest {
	@Test
	public void pausingStopsTheLoopAndRegainingFocusResumesIt() throws Exception {
		GameHarness game = GameHarness.start();
		assertFalse(FruitKebabActivity.gameLoop.paused);
		game.controller.pause();
		assertTrue(FruitKebabActivity.gameLoop.paused);
		game.controller.resume();
		// paused is checked only after focus returns, so resume alone is not required to clear it.
		game.activity.onWindowFocusChanged(true);
		assertFalse(FruitKebabActivity.gameLoop.paused);
	}
}
