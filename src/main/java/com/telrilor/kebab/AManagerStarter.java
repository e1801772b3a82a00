/*
 * Builds the AManager singleton on whichever thread runs it, so loading the library and the
 * handshake delay stay off the caller's thread.
 */
package com.telrilor.kebab;

class AManagerStarter implements Runnable {

	AManagerStarter(final GameStartListener gameStartListener) {
		this.listener = gameStartListener;
	}

	final GameStartListener listener;

	@Override
	public void run() {
		AManager.getInstance();
	}
}
