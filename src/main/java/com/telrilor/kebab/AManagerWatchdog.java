package com.telrilor.kebab;

class AManagerWatchdog implements Runnable {

	AManagerWatchdog(final AManager aManager) {
		this.manager = aManager;
	}

	final AManager manager;

	// Exits the app if the native side has not set the loaded flag within about 200 checks.
	@Override
	public void run() {
		int counter = 0;
		// Polls every 100 ms; 200 checks is about 20 seconds before the process exits.
		while (!AManager.loaded) {

			if (++counter > 200) {
				System.exit(0);
			}

			try {
				Thread.sleep(100);
			} catch (Exception ignored) {
			}
		}
	}
}
