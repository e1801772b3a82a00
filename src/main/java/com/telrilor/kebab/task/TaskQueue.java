/*
 * Holds a static FIFO list of tasks. runNext removes and runs the oldest task, and execute calls
 * runNext again, so one call drains the queue in order while holding the class lock.
 */
package com.telrilor.kebab.task;

import java.util.Vector;

public class TaskQueue {
	private static Vector tasks = new Vector();
	public static synchronized void enqueue(BaseTask task) {
		tasks.addElement(task);
	}
	public static synchronized void runNext() {
		if (tasks.size() > 0) {
			BaseTask task = (BaseTask)tasks.get(0);
			tasks.remove(task);
			execute(task);
		}
	}
	private static synchronized void execute(BaseTask task) {
		task.run();
		runNext();
	}
}
