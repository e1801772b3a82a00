/*
 * A unit of work run by TaskQueue; subclasses supply run.
 */
package com.telrilor.kebab.task;

public abstract class BaseTask {
	public abstract void run();
}
