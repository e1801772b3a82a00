/*
 * Adds an overlay widget's view to the main layout when posted to the handler, and swallows any
 * exception the add throws.
 */
package com.telrilor.kebab;

import com.telrilor.kebab.gl.help.ViewWidget;

class AddViewTask implements Runnable {

	final ScreenManager controller;
	private final ViewWidget overlay;

	AddViewTask(ScreenManager controller, ViewWidget overlay) {
		this.controller = controller;
		this.overlay = overlay;
	}

	@Override
	public void run() {
		try {
			controller.mainLayout.addView(overlay.getView(), overlay.getLayoutParams());
		} catch (Exception e) {
			// ignoring
		}
	}
}
