package com.telrilor.kebab.gl.game.events;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.scene.ClickableSprite;
import com.telrilor.kebab.gl.scene.ClickableSpriteListener;

/**
 * Flips the sound toggle, saves the new state to preference 6 and starts or stops the music.
 */
class SoundToggleListener implements ClickableSpriteListener
{
	final PauseMenu owner;

	SoundToggleListener(PauseMenu owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(ClickableSprite toggle)
	{
		// The state is flipped before it is tested, so the branch acts on the new value.
		toggle.selected = !toggle.selected;
		if (toggle.selected)
		{
			FruitKebabActivity.preferences.putValue(6, true);
			// playSound(14) runs only when the toggle turns on; the same id is used as the button
			// sounds.
			FruitKebabActivity.playSound(14);
			FruitKebabActivity.screen.playMusic();
		}
		else
		{
			FruitKebabActivity.preferences.putValue(6, false);
			FruitKebabActivity.screen.stopMusic();
		}
	}

}
