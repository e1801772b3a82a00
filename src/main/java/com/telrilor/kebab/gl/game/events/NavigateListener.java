package com.telrilor.kebab.gl.game.events;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.scene.PressButton;
import com.telrilor.kebab.gl.scene.PressButtonListener;
import com.telrilor.kebab.gl.scene.Scene;

/**
 * Back button handler: exits the settings owner's scene and sends it on to scene 6.
 */
class NavigateListener implements PressButtonListener
{
	final SettingsScreen owner;
	
	NavigateListener (SettingsScreen owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(PressButton b)
	{
		// Reads owner.listener at click time, so a scene swapped in later is the one that gets
		// used.
		Scene menu = owner.listener;
		FruitKebabActivity.playSound(14);
		menu.setPendingSceneId(6);
		menu.startExit();
	}
}
