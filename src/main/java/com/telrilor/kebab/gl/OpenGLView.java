package com.telrilor.kebab.gl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The GL surface of R.layout.main: draws through SceneDrawer when asked, and hands each touch to
 * the GL thread.
 */
public class OpenGLView extends GLSurfaceView {

	public OpenGLView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// setRenderer has to come before setRenderMode, which needs the render thread it starts.
		setRenderer(new SceneDrawer());
		// Frames are drawn only on request or when the surface changes, not continuously.
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The framework recycles the event after dispatch, so the GL thread gets a copy; one task
		// per event, since several may wait in the queue.
		TouchEventTask task = new TouchEventTask(this);
		task.setEvent(MotionEvent.obtain(event));
		queueEvent(task);
		// Returning true claims the whole gesture, so move and up events keep arriving here.
		return true;
	}
}
