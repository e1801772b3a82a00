package com.telrilor.kebab;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.SceneDrawer;
import com.telrilor.kebab.gl.TextureLoader;
import com.telrilor.kebab.gl.scene.Scene;
import com.telrilor.kebab.host.RecordingGL;
import com.telrilor.kebab.mesh.MeshLoader;
import com.telrilor.kebab.sound.SoundPlayer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game in Robolectric as the host does, behind the licence check: onCreate's steps and
 * GameStartListener's without AManager, then onStart, onResume and focus. The GL view's own thread
 * plays the GL thread (surface, frames, touches) while the calling test thread, the main thread,
 * runs the main looper.
 */
public class GameHarness {
	public final ActivityController<FruitKebabActivity> controller;
	public final FruitKebabActivity activity;
	public final RecordingGL gl = new RecordingGL();

	private GameHarness(Bundle saved) throws Exception {
		// These statics outlive one test in the same JVM; they are cleared first so each harness
		// starts fresh.
		resetStatics();
		controller = Robolectric.buildActivity(FruitKebabActivity.class);
		activity = controller.get();
		activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font/komika.ttf");
		FruitKebabActivity.preferences = new GamePreferences();
		FruitKebabActivity.preferences.init(activity);
		StateLoadTask task = new StateLoadTask(activity);
		task.setListener(state -> {
			MeshLoader.load(activity.getBaseContext());
			FruitKebabActivity.state = state;
			state.onStarted();
		});
		task.loadState(saved);
		// The lifecycle runs only after the state has loaded through the listener above.
		controller.start().resume().visible();
		activity.onWindowFocusChanged(true);
	}

	/** The game after its start, with the first scene drawn. */
	public static GameHarness start() throws Exception {
		return start(null);
	}

	/** As start(), restoring the state saved in the bundle. */
	public static GameHarness start(Bundle saved) throws Exception {
		GameHarness h = new GameHarness(saved);
		// Surface setup runs on the GL thread; the harness is returned only once the drawer is
		// ready and the first scene is idle.
		h.onGl(() -> {
			SceneDrawer drawer = new SceneDrawer();
			drawer.onSurfaceCreated(h.gl.gl, null);
			drawer.onSurfaceChanged(h.gl.gl, ScreenManager.screenWidth, ScreenManager.screenHeight);
			return null;
		});
		// If this is not reached within 500 frames, frameUntil throws and the start fails.
		h.frameUntil(() -> SceneDrawer.ready && h.scene() != null && h.scene().isIdle(), 500);
		return h;
	}

	public ScreenManager screen() {
		return FruitKebabActivity.screen;
	}

	public Scene scene() {
		return FruitKebabActivity.screen.getCurrentView();
	}

	public int mode() {
		return FruitKebabActivity.state.mode;
	}

	/** Draws n frames through SceneDrawer on the GL thread. */
	public void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			onGl(() -> {
				new SceneDrawer().onDrawFrame(gl.gl);
				return null;
			});
		}
	}

	/** Draws frames until the condition holds; fails after max frames. */
	public void frameUntil(BooleanSupplier condition, int max) throws Exception {
		for (int i = 0; i < max; i++) {
			// The main looper runs before each check, so work posted to it is seen; the 2 ms sleep
			// gives other threads time to run.
			idleMain();
			if (condition.getAsBoolean()) {
				return;
			}
			frames(1);
			Thread.sleep(2);
		}
		throw new AssertionError("condition not reached in " + max + " frames");
	}

	/** Draws frames until the current scene is idle in the given mode. */
	public void waitMode(int mode) throws Exception {
		// All three must hold: the state's mode, the scene's soundState and an idle scene.
		frameUntil(() -> mode() == mode && scene() != null && scene().soundState == mode && scene().isIdle(), 500);
	}

	/** A finger put down and lifted at (x, y), in screen pixels, through OpenGLView. */
	public void tap(float x, float y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// A frame is drawn after each event, so down and up fall in separate frames.
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void touch(int action, float x, float y) throws Exception {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.findViewById(R.id.openglarea).onTouchEvent(event);
	}

	/** Runs the task on the GL thread while this thread keeps the main looper going. */
	public <T> T onGl(Callable<T> task) throws Exception {
		FutureTask<T> result = new FutureTask<T>(task);
		((GLSurfaceView) activity.findViewById(R.id.openglarea)).queueEvent(result);
		// Polling instead of a blocking get keeps the main looper running while the task is on the
		// GL thread, so work the task posts there can still run.
		while (!result.isDone()) {
			idleMain();
			Thread.sleep(1);
		}
		// The task is already done, so get returns at once or rethrows the task's exception
		// wrapped in an ExecutionException.
		return result.get();
	}

	public void idleMain() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void resetStatics() throws Exception {
		FruitKebabActivity.state = null;
		FruitKebabActivity.screen = null;
		SoundPlayer.initialized = false;
		SceneDrawer.ready = false;
		TextureLoader.loadingDone = false;
		Layout.initialized = false;
		TaskScheduler.busy = false;
		// instance is private, so it is cleared through reflection.
		Field instance = TaskScheduler.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}
}
