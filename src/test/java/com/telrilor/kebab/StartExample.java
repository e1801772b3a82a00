package com.telrilor.kebab;

import com.telrilor.kebab.gl.SceneDrawer;
import com.telrilor.kebab.host.RecordingGL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import android.os.Looper;

/**
 * The start, as the host does it: Robolectric creates, starts and resumes FruitKebabActivity, and
 * a thread of this example plays the GL thread. It runs until the licence check (AManager) ends
 * the process, which with no native library here comes right after the state has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() throws Exception {
		FruitKebabActivity activity = Robolectric.buildActivity(FruitKebabActivity.class).setup().get();
		activity.onWindowFocusChanged(true);
		RecordingGL gl = new RecordingGL();
		SceneDrawer drawer = new SceneDrawer();
		Thread glThread = new Thread(() -> {
			drawer.onSurfaceCreated(gl.gl, null);
			drawer.onSurfaceChanged(gl.gl, ScreenManager.screenWidth, ScreenManager.screenHeight);
			// Draws a frame every 40 ms and prints the mode and the textures bound so far.
			while (true) {
				drawer.onDrawFrame(gl.gl);
				System.out.println("mode " + FruitKebabActivity.state.mode + ", textures drawn " + gl.boundTextures);
				try {
					Thread.sleep(40);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		glThread.start();
		// Never returns; the run ends only when the licence check ends the process.
		while (true) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}
}
