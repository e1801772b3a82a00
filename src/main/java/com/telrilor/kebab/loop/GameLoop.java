package com.telrilor.kebab.loop;

import com.telrilor.kebab.ScreenManager;

/**
 * Paces the game at 25 frames a second by asking the host for a frame; one thread for the
 * process.
 */
public class GameLoop implements Runnable {

	private static final long FRAME_MILLIS = 40;

	private volatile ScreenManager host;
	volatile boolean paused = false;

	public void startLoop() {
		Thread thread = new Thread(this);
		// As a daemon, the thread does not keep the process alive.
		thread.setDaemon(true);
		thread.start();
	}

	public void pauseLoop() {
		paused = true;
	}

	public void resumeLoop() {
		paused = false;
	}

	public void setHost(ScreenManager host) {
		this.host = host;
	}

	public void run() {
		while (true) {
			// Read once, so a setHost(null) from another thread cannot clear it between the check
			// and the call.
			ScreenManager current = host;
			if (!paused && current != null) {
				current.requestRender();
			}
			try {
				Thread.sleep(FRAME_MILLIS);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
