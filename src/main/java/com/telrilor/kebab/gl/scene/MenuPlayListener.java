package com.telrilor.kebab.gl.scene;

import com.telrilor.kebab.FruitKebabActivity;

/**
 * Play button action: requests sound 14, then switches the navigator to scene 6.
 */
class MenuPlayListener implements PressButtonListener
{
  final MenuBackdrop owner;
  
  MenuPlayListener(final MenuBackdrop menu) 
  {
    this.owner = menu;
  }
  
  public void onClick(final PressButton button)
  {
    FruitKebabActivity.playSound(14);
    // navigator is set by MenuBackdrop.getInstance; it is null if the menu was built without it.
    this.owner.navigator.switchScene(6);
  }
}
