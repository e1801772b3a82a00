/*
 * Polls TextureLoader.loadingDone every 100 ms on its own thread, then switches to the saved mode
 * and posts ShowGameTask to the handler.
 */
package com.telrilor.kebab;

import com.telrilor.kebab.gl.TextureLoader;

class WaitForLoadTask implements Runnable {

	final ScreenManager controller;

	WaitForLoadTask(ScreenManager controller) {
		this.controller = controller;
	}

	public void run() {
		while (!TextureLoader.loadingDone) {
			try {
				Thread.sleep(100);
			}catch (Exception e ) {

			}
		}
		controller.switchMode(FruitKebabActivity.state.mode);
		controller.handler.post(new ShowGameTask(this));
	}
}
