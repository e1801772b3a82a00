/*
 * FileWriteTask calls this on its own thread once the write and any upload are done.
 */
package com.telrilor.kebab.communication;

public interface FinishListener {
	public void onDone();
}
