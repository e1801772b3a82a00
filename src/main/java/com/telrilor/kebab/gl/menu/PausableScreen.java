package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.ads.AdManager;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.Scene;
import com.telrilor.kebab.level.Level;

import javax.microedition.khronos.opengles.GL10;

// Base of the game screens: pause flags, board input, one game frame per frame.
public abstract class PausableScreen extends Scene {
	public static int gameEndCount;
	public int priority;
	public boolean paused, locked;

	public PausableScreen() {
		super(1);
	}

	@Override
	public void onExitDone() {
		// When preference 9 is set and the game is not paused, scene 6 opens as soon as the
		// opening animation ends.
		if (FruitKebabActivity.preferences.getBoolean(9) && !FruitKebabActivity.state.game.paused) {
			switchScene(6);
		}
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	@Override
	public boolean onMove(float x, float y) {
		if (super.onMove(x, y)) {
			return true;
		}
		Level game = FruitKebabActivity.state.game;
		if (game.ready && game.running && game.controller.cursor.grounded) {
			// x is mapped to one of seven columns and centred with +0.5. Example: x 300 on a
			// panelWidth of 700 gives column 3 and offset 3.5.
			game.controller.cursor.setOffset((int) (x * 7 / Layout.panelWidth) + 0.5f);
			game.controller.cursor.lift();
		}
		return true;
	}

	@Override
	public boolean onPress(float x, float y) {
		if (super.onPress(x, y)) {
			return true;
		}
		// Unlike onMove, this does not check that the game is ready or running before dropping the
		// cursor.
		FruitKebabActivity.state.game.controller.cursor.drop();
		return true;
	}

	@Override
	public void switchScene(int sceneId) {
		// The game-over panel waits behind an open rate prompt.
		if (this.sceneId == 7 && sceneId == 3) {
			setPendingSceneId(3);
		} else {
			super.switchScene(sceneId);
		}
	}

	@Override
	public boolean draw(GL10 gl) {
		Level game = FruitKebabActivity.state.game;
		if (game.running && !game.paused && !paused) {
			game.tick();
			// The HUD's pause button follows the input gate (locked).
			reset();
			if (!game.running) {
				// The game ended in this frame: the interstitial, and every third time the rate prompt.
				AdManager ads = FruitKebabActivity.screen.adManager;
				if (ads.shouldShowInterstitial()) {
					ads.requestInterstitial();
				}
				if (ads.isInterstitialReady()) {
					ads.showInterstitial();
				}
				// gameEndCount is static, so the count carries over between screens. It only rises
				// while preference 12 is false.
				if (!FruitKebabActivity.preferences.getBoolean(12) && ++gameEndCount % 3 == 0) {
					switchScene(7);
				}
			}
		}
		return super.draw(gl);
	}
}
