/*
 * Receives each kebab a Skewer forms, and a call when its seven slots stay full.
 */
package com.telrilor.kebab.board;

interface SkewerListener {
		public abstract void onResult(Result result);

		public abstract void onReset();
	}
