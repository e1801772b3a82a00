/*
 * Replaces the game screen with the error layout on the handler's thread: it sets the font, shows
 * an out-of-memory message when flagged, and wires an exit button. Nothing happens if setupViews
 * never ran, because mainLayout is then null.
 */
package com.telrilor.kebab;

import android.widget.Button;
import android.widget.TextView;

class ShowErrorTask implements Runnable {

	final ScreenManager controller;
	private final boolean isOutOfMemory;

	ShowErrorTask(ScreenManager controller, boolean isOutOfMemory) {
		this.controller = controller;
		this.isOutOfMemory = isOutOfMemory;
	}

	@Override
	public void run() {
		if (controller.mainLayout != null) {
			controller.mainLayout.removeAllViews();
			if (controller.activity != null) {
				controller.activity.setContentView(R.layout.error);
				TextView txt = (TextView) controller.activity.findViewById(R.id.textViewInfo);
				txt.setTypeface(FruitKebabActivity.state.activity.typeface);
				if (this.isOutOfMemory) {
					txt.setText("OUT OF MEMORY, TRY RESTARTING YOUR DEVICE!");
				}
				Button exit = (Button) controller.activity.findViewById(R.id.buttonExit);
				exit.setTypeface(FruitKebabActivity.state.activity.typeface);
				exit.setOnClickListener(new ExitClickListener(this));
			}
		}
	}
}
