/*
 * Checks the ad banner's visibility. It is hidden on the main menu and shown once a level's game
 * screen is up. It is hidden while the submit overlay (scene 5) is open. On back from that overlay
 * it is shown and then hidden again as scene 3 follows. The network is reported off before the
 * game starts.
 */
package com.telrilor.kebab.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.ads.AdView;
import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.GameHarness;
import com.telrilor.kebab.gl.scene.Scene;
import com.telrilor.kebab.level.StartLevelTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	@Test
	public void theBannerShowsWithTheGameScreenAndHidesWhileTheSubmitOverlayIsOpen() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		GameHarness h = GameHarness.start();
		AdManager ads = h.screen().adManager;
		assertEquals(View.GONE, ads.adView.getVisibility());
		// Records every change, since closing the submit overlay shows the banner and the game-over
		// panel that follows hides it again within one frame.
		List<Integer> seen = new ArrayList<Integer>();
		ads.adView = new AdView(h.activity, null) {
			@Override
			public void setVisibility(int visibility) {
				super.setVisibility(visibility);
				seen.add(visibility);
			}
		};

		// No help dialog at the game's start, so the game screen has no overlay yet.
		FruitKebabActivity.preferences.putValue(9, false);
		new StartLevelTask(1).execute();
		h.waitMode(5);
		// The main looper is run once more before reading, so any visibility change posted during
		// the last frame has taken effect.
		h.idleMain();
		assertEquals(View.VISIBLE, ads.adView.getVisibility());

		Scene game = h.scene();
		h.onGl(() -> {
			game.switchScene(5);
			return null;
		});
		// switchScene was run on the GL thread; the frames continue until the game scene reports
		// idle with the overlay in place.
		h.frameUntil(game::isIdle, 100);
		h.idleMain();
		assertEquals(View.GONE, ads.adView.getVisibility());

		// Cleared so that only the changes caused by this back press are compared.
		seen.clear();
		h.activity.onBackPressed();
		h.frameUntil(() -> game.sceneId == 3 && game.isIdle(), 100);
		h.idleMain();
		assertEquals(Arrays.asList(View.VISIBLE, View.GONE), seen);
	}
}
