/*
 * Callback that receives the loaded State, or null when loading failed.
 */
package com.telrilor.kebab;

interface StateListener {
	void onStateReady(final State state);
}
