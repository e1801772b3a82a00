package com.telrilor.kebab.gl.game.events;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.scene.Button2;
import com.telrilor.kebab.gl.scene.ButtonListener2;
import com.telrilor.kebab.gl.scene.Scene;

/**
 * Back button handler: exits the settings owner's scene and sends it on to scene 6.
 */
class NavigateListener implements ButtonListener2
{
	final SettingsScreen owner;
	
	NavigateListener (SettingsScreen owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(Button2 b)
	{
		// Reads owner.listener at click time, so a scene swapped in later is the one that gets
		// used.
		Scene menu = owner.listener;
		FruitKebabActivity.playSound(14);
		menu.setPendingSceneId(6);
		menu.startExit();
	}
}
