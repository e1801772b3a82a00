/*
 * Default uncaught-exception handler that reports only the first crash. It flags runtime
 * exceptions whose message mentions EGL_SUCCESS and records whether the crash came from outside
 * the main looper. It then builds a plain-text report of build, device, last loaded resource,
 * screen data and stack trace, and passes it to a FileWriteJob through the task queue. The static
 * pendingThrowable acts as a gate: while it is set, later crashes are not reported, until
 * CrashReportCallback clears it after the write.
 */
package com.telrilor.kebab;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;

import com.telrilor.kebab.communication.FileWriteJob;
import com.telrilor.kebab.task.TaskQueue;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

	public static FruitKebabActivity activity;
	public static Throwable pendingThrowable = null;
	public static boolean mainThread = true;
	public static String lastResource = "none";

	/**
	 * Set only for a RuntimeException whose message contains EGL_SUCCESS; the callback passes it
	 * on to showError.
	 */
	boolean eglError = false;

	public CrashReporter(final FruitKebabActivity activity) {
		CrashReporter.activity = activity;
	}

	@Override
	public void uncaughtException(final Thread thread, final Throwable throwable) {
		if (throwable instanceof RuntimeException) {
			final RuntimeException exception = (RuntimeException) throwable;
			if (exception.getMessage() != null && exception.getMessage().contains("EGL_SUCCESS")) {
				this.eglError = true;
			}
		}

		// Recorded before the report is built, because the callback reads this flag to choose
		// between exiting and showing the error on screen.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			mainThread = false;
		} else {
			mainThread = true;
		}
		try {
			// Gate: a second crash that arrives before the callback clears pendingThrowable
			// produces no report.
			if (pendingThrowable == null) {

				pendingThrowable = throwable;

				String report = "BUILD VERSION: " + FruitKebabActivity.buildVersion + "\n";
				report += ("GAME: FRUIT KEBAB\n\n");
				// If preferences has not been created yet, this throws, and the catch below ends
				// the process.
				report += ("GENERATED DEVICE ID: " + FruitKebabActivity.preferences.deviceId + "\n\n");
				report += ("CODENAME: " + Build.VERSION.CODENAME + "\n");
				report += ("INCREMENTAL: " + Build.VERSION.INCREMENTAL + "\n");
				report += ("RELEASE: " + Build.VERSION.RELEASE + "\n");
				report += ("SDK_INT: " + Build.VERSION.SDK_INT + "\n");
				report += ("MANUFACTURER: " + Build.MANUFACTURER + "\n");
				report += ("DEVICE: " + Build.DEVICE + "\n");
				report += ("BRAND: " + Build.BRAND + "\n");
				report += ("DISPLAY: " + Build.DISPLAY + "\n");
				report += ("PRODUCT: " + Build.PRODUCT + "\n");

				report += ("LAST RESOURCE LOADED: " + lastResource + "\n");

				report += ("DISPLAY_TYPE: " + this.displayType() + "\n");
				report += ("DISPLAY_DIM: " + ScreenManager.screenWidth + "x" + ScreenManager.screenHeight + "\n");

				report += ("MAIN THREAD: " + mainThread + "\n");

				report += "\nEXCEPTION:\n" + CrashReporter.stackTraceOf(throwable);


				final FileWriteJob writeToFile = new FileWriteJob();
				final String filename = "tuber.txt";
				writeToFile.setup(CrashReporter.activity, filename, report, new CrashReportCallback(this));

				// The task queue starts the job, which writes the report on a thread of its own.
				TaskQueue.enqueue(writeToFile);
				TaskQueue.runNext();

			}
		} catch (final Throwable exception) {
			// Any failure while building or queuing the report ends the process with status 0.
			System.exit(0);
		}
	}

	/**
	 * Masks screenLayout with SCREENLAYOUT_SIZE_MASK and compares the result with four size
	 * constants; an undefined size, for example, yields "NOT MATCHED".
	 */
	private String displayType() {
		return (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE ? "SCREENLAYOUT_SIZE_LARGE"
				: (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE ? "SCREENLAYOUT_SIZE_XLARGE"
				: (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL ? "SCREENLAYOUT_SIZE_NORMAL"
				: (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL ? "SCREENLAYOUT_SIZE_SMALL"
				: "NOT MATCHED";
	}

	/**
	 * printStackTrace writes into a StringWriter so the whole trace, including causes, becomes one
	 * string for the report.
	 */
	private static String stackTraceOf(final Throwable throwable) {
		final StringWriter writer = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(writer);
		throwable.printStackTrace(printWriter);
		return writer.toString();
	}

}
