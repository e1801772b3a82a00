/*
 * Checks that an exception thrown on a worker thread and caught by CrashReporter writes a report
 * to tuber.txt and brings up the error screen, with the network reported off. The test installs
 * the reporter as the default handler, lets the worker throw, then runs the main looper until the
 * exit button appears. The report must hold the device id, a main-thread flag of false and the
 * exception with its stack.
 */
package com.telrilor.kebab;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
	@Test
	public void aWorkerThreadsUncaughtExceptionWritesTuberTxtAndShowsTheErrorScreen() throws Exception {
		GameHarness h = GameHarness.start();
		// The network is reported off, so the report is not uploaded.
		ConnectivityManager cm = (ConnectivityManager) h.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// As onCreate installs it.
		Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(h.activity));
		try {
			Thread worker = new Thread(() -> {
				throw new IllegalStateException("worker broke");
			});
			worker.start();
			worker.join();
			// Waits at most 500 rounds of 10 ms, about five seconds; the error screen only appears
			// while the main looper is run here.
			for (int i = 0; i < 500 && h.activity.findViewById(R.id.buttonExit) == null; i++) {
				h.idleMain();
				Thread.sleep(10);
			}
		} finally {
			// Restored in finally so that a failed wait does not leave the reporter installed for
			// later tests in the same process.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		assertNotNull(h.activity.findViewById(R.id.textViewInfo));
		String report = new String(Files.readAllBytes(h.activity.getFileStreamPath("tuber.txt").toPath()));
		assertTrue(report.contains("GENERATED DEVICE ID: " + FruitKebabActivity.preferences.deviceId + "\n"));
		assertTrue(report.contains("MAIN THREAD: false\n"));
		assertTrue(report.contains("java.lang.IllegalStateException: worker broke\n\tat "));
	}
}
