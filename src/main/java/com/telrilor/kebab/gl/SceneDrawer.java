package com.telrilor.kebab.gl;

import android.opengl.GLSurfaceView;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.gl.scene.Scene;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Sets the GL state the widgets rely on and draws the current scene once per frame, in pixels
 * with y pointing down as touches do.
 */
public class SceneDrawer implements GLSurfaceView.Renderer {

	/**
	 * Volatile so a change made on another thread is seen by the GL thread; until it is true,
	 * frames are only cleared.
	 */
	public static volatile boolean ready = false;

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// No depth buffer: later draws simply cover earlier ones.
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Widgets fade by scaling all four colour channels, so colours are premultiplied.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		FruitKebabActivity.screen.onSurfaceCreated(gl);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Bottom is height and top is 0, so (0, 0) is the top-left pixel and (width, height) the
		// bottom-right.
		gl.glOrthof(0, width, height, 0, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	public void onDrawFrame(GL10 gl) {
		// Cleared on every frame, even before the scene is ready.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Scene scene = FruitKebabActivity.screen.getCurrentView();
		if (ready && scene != null) {
			// Queued tasks run before the scene draws, so their changes show in the same frame.
			TaskScheduler.runTasks();
			// Starts each frame from a clean modelview, so widget transforms never add up across
			// frames.
			gl.glLoadIdentity();
			scene.draw(gl);
		}
	}
}
