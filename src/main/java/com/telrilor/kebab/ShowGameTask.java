/*
 * Runs on the handler's thread once textures have loaded; it hides the loading screen, starts ads
 * and sets the drawer's ready flag.
 */
package com.telrilor.kebab;

import android.view.View;

import com.telrilor.kebab.gl.SceneDrawer;

class ShowGameTask implements Runnable {

	final WaitForLoadTask task;

	ShowGameTask(WaitForLoadTask task) {
		this.task = task;
	}

	public void run() {
		task.controller.loadingLayout.setVisibility(View.GONE);
		task.controller.initAds();
		SceneDrawer.ready = true;
	}
}
