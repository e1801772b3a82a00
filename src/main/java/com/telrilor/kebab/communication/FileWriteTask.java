/*
 * FileWriteJob.run starts this Runnable on a new thread. It writes the content to a private file
 * and, if the write worked while FruitKebabActivity.loaded is false, uploads that file. The
 * listener is called afterwards whether or not the write succeeded.
 */
package com.telrilor.kebab.communication;

import com.telrilor.kebab.FruitKebabActivity;

class FileWriteTask implements Runnable {
	final FileWriteJob owner;
	
	FileWriteTask(FileWriteJob owner) {
		this.owner = owner;
	}

	
	@Override
	public void run() {
		if (owner.writeFile(owner.fileName, owner.content)) {
			if (!FruitKebabActivity.loaded) {
				Uploader.uploadFile(owner.activity, owner.fileName);
			}
		}

		owner.listener.onDone();
	}


}
