/*
 * Runs once the crash report has been written: a main-thread crash ends the process, otherwise the
 * screen, if any, shows the error; clearing pendingThrowable afterwards lets a later crash be
 * reported again.
 */
package com.telrilor.kebab;

import com.telrilor.kebab.communication.FinishListener;

class CrashReportCallback implements FinishListener {

	final CrashReporter reporter;

	CrashReportCallback(final CrashReporter crashReporter) {
		this.reporter = crashReporter;
	}

	@Override
	public void onDone() {
		try {
			if (CrashReporter.mainThread) {
				System.exit(0);
			} else {
				if (FruitKebabActivity.screen != null) {
					FruitKebabActivity.screen.showError(CrashReporter.pendingThrowable, this.reporter.eglError);
				}
			}
			CrashReporter.pendingThrowable = null;
		} catch (final Exception ignored) {
		}
	}
}
