/*
 * Callbacks for the three outcomes of UploadHighScoreTask: accepted, rejected, or any error.
 */
package com.telrilor.kebab.communication.records;

public interface HighScoreListener {
	public void onError();
	public void onSuccess();
	public void onRejected();

}
