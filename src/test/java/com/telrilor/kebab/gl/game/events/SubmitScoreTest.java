/*
 * Checks the submit-score overlay of a level: the name length decides whether the submit button is
 * enabled, and submitting stores the name. Before each test a level is started with help off and
 * the network off. Scene 5 is switched to on the GL thread, and the overlay is the scene's
 * transition once it is idle.
 */
package com.telrilor.kebab.gl.game.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.GameHarness;
import com.telrilor.kebab.gl.scene.Scene;
import com.telrilor.kebab.level.StartLevelTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubmitScoreTest {
	private GameHarness h;
	private SubmitScoreScreen submit;

	@Before
	public void openSubmit() throws Exception {
		h = GameHarness.start();
		// Nothing may reach AManager.getInstance(): the network is reported off as a second guard.
		ConnectivityManager cm = (ConnectivityManager) h.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		// No help dialog at the game's start, so the game screen has no overlay yet.
		FruitKebabActivity.preferences.putValue(9, false);
		new StartLevelTask(1).execute();
		h.waitMode(5);
		Scene game = h.scene();
		h.onGl(() -> {
			game.switchScene(5);
			return null;
		});
		h.frameUntil(game::isIdle, 100);
		submit = (SubmitScoreScreen) game.transition;
	}

	/**
	 * The main looper is run after setText so that any work posted by the change runs before the
	 * button's state is checked.
	 */
	private void typeName(String name) throws Exception {
		((EditText) submit.nameInput.getView()).setText(name);
		h.idleMain();
	}

	@Test
	public void nameOf2Or15CharactersDisablesSubmitAnd3Enables() throws Exception {
		// Two and fifteen characters must disable the button and three must enable it. The
		// accepted lengths therefore start at 3 and end below 15.
		typeName("ab");
		assertFalse(submit.submitButton.enabled);
		typeName("abcdefghijklmno");
		assertFalse(submit.submitButton.enabled);
		typeName("abc");
		assertTrue(submit.submitButton.enabled);
	}

	@Test
	public void submitStoresNameAsPref5() throws Exception {
		typeName("kebabking");
		h.tap(submit.submitButton.centerX, submit.submitButton.centerY);
		assertEquals("kebabking", FruitKebabActivity.preferences.getString(5));
		// Waits up to 200 frames for the status texture id 110; the button must then be enabled
		// again.
		h.frameUntil(() -> submit.submitStatus.textureId == 110, 200);
		assertTrue(submit.submitButton.enabled);
	}
}
