/*
 * Ends the whole process with exit status 8 when the error screen's button is clicked.
 */
package com.telrilor.kebab;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

	final ShowErrorTask task;

	ExitClickListener(ShowErrorTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		System.exit(8);
	}
}
