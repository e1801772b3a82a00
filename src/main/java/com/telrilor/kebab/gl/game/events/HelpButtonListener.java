package com.telrilor.kebab.gl.game.events;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.scene.PressButton;
import com.telrilor.kebab.gl.scene.PressButtonListener;
import com.telrilor.kebab.gl.scene.Scene;

/**
 * Help button handler: exits the pause menu's scene and sends it on to scene 6, the help panel.
 */
class HelpButtonListener implements PressButtonListener
{
	final PauseMenu owner;
	
	HelpButtonListener (PauseMenu owner)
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
		// Scene 6 is stored as pending before startExit runs; owner.listener must not be null
		// here, or the click throws.
		menu.setPendingSceneId(6);
		menu.startExit();
	}
}
