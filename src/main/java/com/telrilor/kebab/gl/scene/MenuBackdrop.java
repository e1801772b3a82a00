/*
 * Shared menu background: a full-screen picture that can cross-fade to one chosen by game
 * difficulty, an overlay, and, while enabled, decorative strips, a play button, a sound toggle and
 * a randomly textured tile. getInstance creates the single instance, builds its sprites through
 * update and rebinds the navigation scene on each call. draw advances the cross-fade one step per
 * frame, and touches reach the toggle and play button only while enabled.
 */
package com.telrilor.kebab.gl.scene;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.behavior.SparkBurst;
import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.board.RandomFloatPicker;
import com.telrilor.kebab.gl.Layout;

import javax.microedition.khronos.opengles.GL10;

public class MenuBackdrop extends Widget implements Touchable
{  
  Scene navigator;
  
  private ClickableSprite soundToggle;
  private PressButton playButton;
  private Sprite currentItem;
  private Sprite transitionItem;
  private Sprite backdrop;
  private Sprite randomTile;
  
  private boolean hintVisible;
  private boolean enabled;
  
  public float alpha = 1.0f;
  
    private Sprite footerItem;
    private Sprite headerItem;
    private Sprite sideItem;
    private Sprite bottomItem;
    
  private static MenuBackdrop instance; 
  /**
   * Static, so createTransitionItem restarts the fade at zero; at 0.04 per frame it reaches 1
   * after about 25 frames.
   */
  private static float fadeProgress = 0;
  private static float fadeStep = 0.04f;
    
  public MenuBackdrop()
  {
    super(666);    
  }
  
  public void setEnabled(boolean value)
  {
    this.enabled    = value;
    this.hintVisible = false;    
  }
  
  public void setHintVisible(boolean value)
  {
    this.hintVisible = value;         
  }
  
  /**
   * Each call replaces navigator, so the last scene passed receives play navigation and spark
   * effects. With no game the picture switches to 151 at once; otherwise a cross-fade starts.
   */
  public static MenuBackdrop getInstance(Scene scene)
  {
    if (instance == null)
    {
      instance = new MenuBackdrop();
      instance.update();
    }
       
    instance.navigator = scene;   
    
    if (FruitKebabActivity.state.game == null)
      instance.currentItem.textureId = 151;
    else 
      MenuBackdrop.createTransitionItem();
     
    return instance;
  }
  
  /**
   * Needs an existing instance. The picture cycles every nine levels: remainder 1 gives 151, 2 to
   * 8 give 153 to 159 and 0 gives 152, so difficulty 12 leaves 3 and picks 154. A negative
   * difficulty gives a negative remainder and lands on the default.
   */
  public static void createTransitionItem() 
  {
      if (FruitKebabActivity.state.game == null) 
        return;   
      
      fadeProgress = 0;
      
      instance.transitionItem = new Sprite();
      instance.transitionItem.textureId = 151;
      instance.transitionItem.alpha = 1;
      // Square and sized by the screen height, so it is wider than the screen whenever the height
      // exceeds the width.
      instance.transitionItem.width = Layout.screenHeight;
      instance.transitionItem.height = Layout.screenHeight;
      
      instance.transitionItem.posX = Layout.halfWidth;
      instance.transitionItem.posY = Layout.halfHeight;
            
      switch (FruitKebabActivity.state.game.difficulty % 9) 
      {
      case 1: instance.transitionItem.textureId = 151; break;
      case 2: instance.transitionItem.textureId = 153; break;
      case 3: instance.transitionItem.textureId = 154; break;
      case 4: instance.transitionItem.textureId = 155; break;
      case 5: instance.transitionItem.textureId = 156; break;
      case 6: instance.transitionItem.textureId = 157; break;
      case 7: instance.transitionItem.textureId = 158; break;
      case 8: instance.transitionItem.textureId = 159; break;
      case 0: instance.transitionItem.textureId = 152; break;
      default: instance.transitionItem.textureId = 151; break;
      }            
  }

  @Override
  public void update()
  {
    // Each sprite is built only while null, so repeated update calls keep positions taken from the
    // first Layout values.
    if (currentItem == null)
    {
      currentItem = new Sprite();
      currentItem.textureId = 151;
      currentItem.alpha = 1;
      currentItem.width = Layout.screenHeight;
      currentItem.height = Layout.screenHeight;      
      currentItem.posX = Layout.halfWidth;
      currentItem.posY = Layout.halfHeight;      
    }
    
        
    if (backdrop == null)
    {
      backdrop = new Sprite();
      backdrop.textureId = 65;
      backdrop.alpha = 1;
      backdrop.width = Layout.screenWidth;
      backdrop.height = Layout.screenHeight;      
      backdrop.posX = Layout.halfWidth;
      backdrop.posY = Layout.halfHeight;
    }
    
    if (backdrop == null)
    {
      backdrop = new Sprite();
      backdrop.textureId = 65;
      backdrop.alpha = 1;
      backdrop.width = Layout.screenWidth;
      backdrop.height = Layout.screenHeight;
      backdrop.posX = Layout.halfWidth;
      backdrop.posY = Layout.halfHeight;
    }
        
    if (headerItem == null)
    {
      headerItem = new Sprite();
      headerItem.textureId = 134;
      headerItem.alpha = 1;
      headerItem.width = Layout.screenWidth;
      headerItem.height = Layout.screenHeight * 0.9f;
      headerItem.posX = Layout.halfWidth;
      headerItem.posY = Layout.halfHeight;      
    }
    
    if (footerItem == null)
    {
      footerItem = new Sprite();
      footerItem.textureId = 135;
      footerItem.alpha = 1;
      footerItem.width = Layout.screenWidth * 1.0f;
      // Footer and side strips are half as tall as wide; the footer is placed against the
      // screen-height edge and the side strip against y = 0.
      footerItem.height = footerItem.width/2.0f;
      footerItem.posX = footerItem.width/2;
      footerItem.posY = Layout.screenHeight - footerItem.height/2;
    }
        
    if (sideItem == null)
    {
      sideItem = new Sprite();
      sideItem.textureId = 136;
      sideItem.alpha = 1;
      sideItem.width = Layout.screenWidth * 1.0f;
      sideItem.height = sideItem.width/2.0f;
      sideItem.posX = sideItem.width/2;
      sideItem.posY = sideItem.height/2;
    }

    if (bottomItem == null)
    {
      bottomItem = new Sprite();
      bottomItem.textureId = 85;
      bottomItem.alpha = 1;
      bottomItem.width = Layout.screenWidth * 1.0f;
      bottomItem.height = bottomItem.width/4.0f;
      bottomItem.posX = bottomItem.width/2;
      bottomItem.posY = bottomItem.height/2;
    }
    
    if (playButton == null)
    {
      playButton = new PressButton();
      playButton.width = Layout.unit * 2.0f;
      playButton.height = Layout.unit * 2.0f;
      // With unit 80 on a 480-wide screen, the 160-pixel play button centers at (400, 160) and the
      // sound toggle at (80, 160).
      playButton.posX = Layout.screenWidth - playButton.width * 0.5f;
      playButton.posY = playButton.width * 1.0f;
      playButton.textureId = 147;
      playButton.listener = new MenuPlayListener(this);
    }
    // Runs on every update, unlike the toggle, whose update runs only when it is created.
    playButton.update();
    
    if (soundToggle == null)
    {
      soundToggle = new ClickableSprite();
      soundToggle.width = Layout.unit * 2.0f;
      soundToggle.height = Layout.unit * 2.0f;
      soundToggle.posX = soundToggle.width * 0.5f;
      soundToggle.posY = soundToggle.width * 1.0f;
      soundToggle.onTextureId = 137;
      soundToggle.offTextureId = 138;
      
      // The toggle starts from preference flag 6, the same flag SoundToggleListener writes.
      if (FruitKebabActivity.preferences.getBoolean(6))
        soundToggle.selected = true;
      else
        soundToggle.selected = false;
      
      soundToggle.listener = new SoundToggleListener(this);
      soundToggle.update();
    }
    
    if (randomTile == null)
    {
      randomTile = new Sprite();
      randomTile.textureId = pickTileTexture();
      randomTile.alpha = 1;
      randomTile.width = Layout.unit;
      randomTile.height = Layout.unit;
      randomTile.posX = Layout.screenWidth * 0.8f;
      randomTile.posY = Layout.screenHeight - Layout.topMargin - Layout.unit;
    }
  }
  
  @Override
  public void reset()
  {
    // Copies alpha to the decoration and control sprites only; the background pictures keep their
    // own alpha, and update must already have built these sprites.
    headerItem.alpha = alpha;
    footerItem.alpha = alpha;
    sideItem.alpha = alpha;
    bottomItem.alpha = alpha;
    playButton.alpha = alpha;
    soundToggle.alpha = alpha;
    randomTile.alpha = alpha;
  }
  
  // Picks a tile texture (7..12) from a random value; the 0..1 range is split into three equal blocks of six slots
  public static int pickTileTexture()
  {
    int texture = 7;
    float roll = RandomFloatPicker.nextValue();
    
    // The first slot of each block keeps the default 7: 0.35 stays 7 while 0.5 gives 10. Values
    // from about 0.944 up, and negatives, end in the final else as 12.
    if (!(roll >= 0.0F) || !(roll < 0.05555556))
    {
      if (roll >= 0.05555556 && roll < 0.11111112)
        texture = 8;
      else if (roll >= 0.11111112 && roll < 0.16666669)
        texture = 9;
      else if (roll >= 0.16666669 && roll < 0.22222224)
        texture = 10;
      else if (roll >= 0.22222224 && roll < 0.2777778)
        texture = 11;
      else if (roll >= 0.2777778 && roll < 0.33333334)
        texture = 12;
      else if (!(roll >= 0.0F) || !(roll < 0.3888889))
      {
        if (roll >= 0.3888889 && roll < 0.44444445)
          texture = 8;
        else if (roll >= 0.44444445 && roll < 0.5)
          texture = 9;
        else if (roll >= 0.5 && roll < 0.5555556)
          texture = 10;
        else if (roll >= 0.5555556 && roll < 0.61111116)
          texture = 11;
        else if (roll >= 0.61111116 && roll < 0.66666675)
          texture = 12;
        else if (!(roll >= 0.0F) || !(roll < 0.7222223))
        {
          if (roll >= 0.7222223 && roll < 0.7777779)
            texture = 8;
          else if (roll >= 0.7777779 && roll < 0.8333335)
            texture = 9;
          else if (roll >= 0.8333335 && roll < 0.8888891)
            texture = 10;
          else if (roll >= 0.8888891 && roll < 0.94444466)
            texture = 11;
          else
            texture = 12;
        }
      }
    }
    
    return texture;
  }
  
  public void shuffleTile()
  {
    int next = pickTileTexture();
    // Redraws until the texture differs, so each shuffle visibly changes the tile.
    while (randomTile.textureId == next)
      next = pickTileTexture();
    
    randomTile.textureId = next;
    randomTile.setPulse(1.5f);
    TaskScheduler.schedule(new SparkBurst(randomTile.posX, randomTile.posY, navigator));
  }
  
  @Override
  public boolean draw(GL10 g)
  {
    if (transitionItem != null)
    {
      // At full progress the new picture replaces the old and the fade ends; before that both are
      // drawn, the new one on top at alpha equal to the progress.
      if (fadeProgress >= 1.0f)
      {
        transitionItem.alpha = 1;
        currentItem = transitionItem;
        transitionItem = null;
        currentItem.draw(g);
      }
      else
      {
        transitionItem.alpha = fadeProgress;
        fadeProgress += fadeStep;
        currentItem.draw(g);
        transitionItem.draw(g);
      }
    }
    else
      currentItem.draw(g);
    
    // The overlay is drawn after the picture, so it sits on top of it.
    backdrop.draw(g);
    
    if (enabled)
    {
      headerItem.draw(g);
      footerItem.draw(g);
      sideItem.draw(g);
      bottomItem.draw(g);
      playButton.draw(g);
      soundToggle.draw(g);
      randomTile.draw(g);
    }
    else if (hintVisible)
      footerItem.draw(g);
    
    return true;
  }
  
  @Override
  public boolean onPress(float x, float y)
  {
    // Short-circuit order means a press the toggle claims never reaches the play button; move and
    // release go only to the toggle.
    return enabled && (soundToggle.onPress(x, y) || playButton.onPress(x, y));
  }
  
  @Override
  public boolean onMove(float x, float y)
  {
    return enabled ? soundToggle.onMove(x, y) : false;
  }
  
  @Override
  public boolean onRelease(float x, float y)
  {
    return enabled ? soundToggle.onRelease(x, y) : false;
  }
}
