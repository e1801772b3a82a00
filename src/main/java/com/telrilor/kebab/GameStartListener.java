/*
 * Once the state has loaded, it loads meshes, publishes the state in the static field that onStart
 * polls, and then builds AManager on a new thread.
 */
package com.telrilor.kebab;

import com.telrilor.kebab.mesh.MeshLoader;

class GameStartListener implements StateListener {

	GameStartListener(final FruitKebabActivity activity) {
		this.activity = activity;
	}

	final FruitKebabActivity activity;

	@Override
	public void onStateReady(final State state) {
		MeshLoader.load(this.activity.getBaseContext());
		FruitKebabActivity.state = state;
		FruitKebabActivity.state.onStarted();
		new Thread(new AManagerStarter(this)).start();
	}
}
