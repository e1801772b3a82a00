/*
 * Completes switchMode on its own thread by updating the next scene before starting it or passing
 * it on.
 */
package com.telrilor.kebab;

class SwitchViewTask implements Runnable {

	final ScreenManager controller;

	SwitchViewTask(ScreenManager controller) {
		this.controller = controller;
	}

	public void run() {
		controller.nextView.update();
		// Only a first switch sets currentView here. A different class is handed to the previous
		// scene, and the same class is simply restarted.
		if (controller.previousView == null) {
			controller.currentView = controller.nextView;
			controller.nextView.onStart();
		} else if (controller.previousView.getClass() != controller.nextView.getClass()) {
			controller.previousView.setNextScene(controller.nextView);
		} else {
			controller.nextView.onStart();
		}
	}
}
