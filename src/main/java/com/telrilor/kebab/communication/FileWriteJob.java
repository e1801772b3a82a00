package com.telrilor.kebab.communication;

import android.content.Context;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.task.BaseTask;

import java.io.FileOutputStream;

public class FileWriteJob extends BaseTask {
	String fileName;
	FinishListener listener;
	
	FruitKebabActivity activity;
	
	String content;
	
	/**
	 * Must be called before run; the listener is invoked on the writer thread.
	 */
	public void setup(FruitKebabActivity activity, String fileName, String content, FinishListener listener) {
		this.fileName = fileName;
		this.listener = listener;
		
		this.activity = activity;
		this.content = content;
	}
	
	@Override
	public void run() {
		new Thread(new FileWriteTask(this)).start();

	}
	
	/**
	 * Returns false on any failure and closes the stream either way; MODE_PRIVATE replaces any
	 * existing file.
	 */
	final boolean writeFile(String fileName, String content) {
		boolean success = false;

		try (FileOutputStream fos = activity.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			fos.write(content.getBytes());
			fos.flush();

			success = true;
		} catch (Exception e) {

		}

		return success;

	}

	

}
