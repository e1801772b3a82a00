package com.telrilor.kebab.gl.scene;

import com.telrilor.kebab.FruitKebabActivity;

class SoundToggleListener implements ClickableSpriteListener
{
  final MenuBackdrop owner;
  
  SoundToggleListener(final MenuBackdrop menu) 
  {
    this.owner = menu;
  }
  
  /**
   * Flips the toggle, stores it in preference flag 6 and starts or stops the music. Sound 14 is
   * requested only when the toggle is turned on.
   */
  public void onClick(final ClickableSprite toggle)
  {
    toggle.selected = !toggle.selected;
    
    if (toggle.selected)
    {
      FruitKebabActivity.preferences.putValue(6, Boolean.valueOf(true));
      FruitKebabActivity.playSound(14);            
      FruitKebabActivity.screen.playMusic();
    }
    else
    {
      FruitKebabActivity.preferences.putValue(6, Boolean.valueOf(false));      
      FruitKebabActivity.screen.stopMusic();
    }
  }
}
