/*
 * Removes an overlay widget's view from the main layout when posted to the handler, and ignores
 * any exception the removal throws.
 */
package com.telrilor.kebab;

import com.telrilor.kebab.gl.help.ViewWidget;

class RemoveViewTask implements Runnable {

	final ScreenManager controller;
	private final ViewWidget overlay;

	RemoveViewTask(ScreenManager controller, ViewWidget overlay) {
		this.controller = controller;
		this.overlay = overlay;

	}

	@Override
	public void run() {
		try {
			controller.mainLayout.removeView(overlay.getView());
		} catch (Exception e) {
			// ignoring
		}
	}
}
