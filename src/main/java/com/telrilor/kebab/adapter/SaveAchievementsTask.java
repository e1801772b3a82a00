/*
 * Waits 200 ms on a new thread, then saves the achievements file under the state lock.
 */
package com.telrilor.kebab.adapter;

class SaveAchievementsTask implements Runnable {

	final AchievementManager manager;

	SaveAchievementsTask(AchievementManager manager) {
		this.manager = manager;
	}

	public void run() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException ignore) {
			// ignore
		}
		manager.saveToFile();
	}
}
