/*
 * Builds and animates an in-game pause overlay for a scene. Each update sizes the group from the
 * screen, creates the children on the first call only, and leaves every control at scale 0. Each
 * fade-in step grows each control and slides it from the group centre toward its resting offset,
 * showAll snaps everything to full size, and fade-out and hideAll reverse this. Clicks on the
 * three stacked buttons come back through onClick, which exits the owning scene and may start a
 * level, a bonus round or a mode switch. The help button's listener reaches back into this menu's
 * scene to choose the next scene.
 */
package com.telrilor.kebab.gl.game.events;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.behavior.SparkBurst;
import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.PressButton;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.ClickableSprite;
import com.telrilor.kebab.gl.scene.ItemGroup;
import com.telrilor.kebab.gl.scene.MenuBackdrop;
import com.telrilor.kebab.gl.scene.Scene;
import com.telrilor.kebab.gl.scene.Sprite;
import com.telrilor.kebab.level.StartBonusTask;
import com.telrilor.kebab.level.StartLevelTask;

/**
 * Pause menu with three stacked buttons, a help button, a sound toggle and an icon in the
 * corner; the top and bottom buttons spread outward from the middle one as the panel fades in.
 */
public class PauseMenu extends ItemGroup implements ButtonListener
{
	/**
	 * Spacing factor for the button stack: the top and bottom buttons rest 0.8 of a layout unit
	 * above and below the middle one, so a unit of 100 puts them at startY - 80 and startY + 80.
	 */
	float scale = 0.8f;
	private Button topButton;
	/**
	 * Scene that owns the overlay; it is package-visible because the help button's listener reads
	 * it to set the pending scene and start the exit.
	 */
	Scene listener;
	private Button middleButton;
	private Button bottomButton;

	private ClickableSprite soundToggle;

	private PressButton helpButton;
	private Sprite icon;

	private float iconX;
	private float iconY;
	private float helpX;
	private float helpY;
	private float soundToggleX;
	private float soundToggleY;

	public PauseMenu(Scene listener)
	{
		super(1);
		this.listener = listener;
	}
	
	@Override
	public void update()
	{
		// The size is set before super.update() so that the base class works out startX and startY
		// from these dimensions.
		itemWidth = Layout.screenWidth * 0.6f;
		itemHeight = Layout.screenHeight * 0.4f;
        super.update();

		// Each button is created on the first update only, but its centre is recomputed on every
		// call from the current startX and startY.
		if (topButton == null)
		{
			topButton = new Button();
			topButton.texture = 100;
			topButton.baseWidth = Layout.fourUnits * padRatio;
			topButton.baseHeight = Layout.unit * padRatio;
			topButton.soundId = 14;
			topButton.enabled = true;
			topButton.setListener(this);
			addChild(topButton, 3);
		}
		topButton.centerX = startX;
		topButton.centerY = startY - Layout.unit * scale;
		topButton.update();

		if (middleButton == null)
		{
			middleButton = new Button();
			middleButton.texture = 101;
			middleButton.baseWidth = Layout.fourUnits * padRatio;
			middleButton.baseHeight = Layout.unit * padRatio;
			middleButton.soundId = 14;
			middleButton.enabled = true;
			middleButton.setListener(this);
			addChild(middleButton, 3);
		}
		middleButton.centerX = startX;
		middleButton.centerY = startY;
		middleButton.update();

		if (bottomButton == null)
		{
			bottomButton = new Button();
			bottomButton.texture = 77;
			bottomButton.baseWidth = Layout.fourUnits * padRatio;
			bottomButton.baseHeight = Layout.unit * padRatio;
			bottomButton.soundId = 14;
			bottomButton.enabled = true;
			bottomButton.setListener(this);
			addChild(bottomButton, 3);
		}
		bottomButton.centerX = startX;
		bottomButton.centerY = startY + Layout.unit * scale;
		bottomButton.update();
		
		if (helpButton == null)
		{
			helpButton = new PressButton();
			helpButton.height = Layout.unit * 1.0f;
			helpButton.width = Layout.unit * 1.0f;
			
			// Help button in the top-right corner, inset by half its own size.
			helpX = (itemWidth)/2 - helpButton.height * 0.5f;
			// With a 1000x500 screen and a unit of 100, itemWidth is 600 and itemHeight is 200, so
			// helpX = 300 - 50 = 250 and helpY = -100 + 50 = -50, which puts the button's centre
			// half its size inside the corner.
			helpY = -itemHeight/2 + helpButton.height * 0.5f;
			
			// Help button and sound toggle get their positions only when first created; after
			// that, showAll and the fade steps move them.
			helpButton.posX = startX + helpX;
			helpButton.posY = startY + helpY;
			helpButton.textureId = 147;
			helpButton.listener = new HelpButtonListener(this);
			addChild(helpButton, 3);
		}
		helpButton.update();
		
		if (soundToggle == null)
		{
			soundToggle = new ClickableSprite();
			soundToggle.width = Layout.unit * 1.0f;
			soundToggle.height = Layout.unit * 1.0f;
			
			soundToggleX = 0;
			// The toggle is centred horizontally and inset from the top edge by half its width,
			// the same inset the help button uses.
			soundToggleY = -itemHeight/2 + soundToggle.width * 0.5f;
			
			soundToggle.posX = startX + soundToggleX;
			soundToggle.posY = startY + soundToggleY;
			soundToggle.onTextureId = 137;
			soundToggle.offTextureId = 138;
			
			// The toggle's first state mirrors saved boolean preference 6, the key
			// SoundToggleListener writes when the toggle is clicked.
			if (FruitKebabActivity.preferences.getBoolean(6))
			{
				soundToggle.selected = true;
			}
			else
			{
				soundToggle.selected = false;
			}
			
			soundToggle.listener = new SoundToggleListener(this);
			addChild(soundToggle, 3);
		}
		soundToggle.update();
		
		
		if (icon == null)
		{
			icon = new Sprite();
			// The icon takes its texture from MenuBackdrop and starts fully transparent in the
			// top-left corner, using the same half-size inset. It takes no part in the scale fade;
			// only showAll makes it visible.
			icon.textureId = MenuBackdrop.pickTileTexture();
			icon.alpha = 1;
			icon.width = Layout.unit;
			icon.height = Layout.unit;
			icon.alpha = 0;

			iconX = -itemWidth/2 + icon.width * 0.5f;
			iconY = -itemHeight/2 + icon.width * 0.5f;

			icon.posX = startX + iconX;
			icon.posY = startY + iconY;
			addChild(icon, 3);
		}
		
		// Every control ends each update at scale 0, so the menu stays collapsed until a fade-in
		// or showAll follows.
		topButton.scale = 0;
		middleButton.scale = 0;
		bottomButton.scale = 0;
		helpButton.scale = 0;
		soundToggle.scale = 0;
	}
	
	@Override
	public void reset(){

	}

	@Override
	public void showAll() {
		super.showAll();
		topButton.scale = 1f;
		middleButton.scale = 1f;
		bottomButton.scale = 1f;
		helpButton.scale = 1f;
		soundToggle.scale = 1;
		
		// The icon appears only here, at full opacity with a pulse, and a spark burst is scheduled
		// at its position.
		icon.alpha = 1;
		icon.setPulse(1.5f);
		TaskScheduler.schedule(new SparkBurst(icon.posX, icon.posY, this));
		
		// Offsets are set to their full values rather than scaled, so the layout is final whatever
		// scale the fade had reached.
		topButton.centerY = startY - Layout.unit * scale;
		bottomButton.centerY = startY + Layout.unit * scale;
		helpButton.posX = startX + helpX;
		helpButton.posY = startY + helpY;
		soundToggle.posX = startX + soundToggleX;
		soundToggle.posY = startY + soundToggleY;		
	}
	
	public void stepFadeIn() {
		super.stepFadeIn();
		
		// Each step grows every control by the base class's stepY and multiplies its offset from
		// the centre by its new scale, so the controls slide outward as they grow. With a unit of
		// 100 and the top button at scale 0.5, its centre is startY - 40.
		topButton.scale += this.stepY;
		middleButton.scale += this.stepY;
		bottomButton.scale += this.stepY;
		helpButton.scale += this.stepY;
		soundToggle.scale += this.stepY;
		
		topButton.centerY = startY - Layout.unit * scale * topButton.scale;
		middleButton.centerY = startY;
		bottomButton.centerY = startY + Layout.unit * scale * bottomButton.scale;	
		
		helpButton.posX = startX + helpX * helpButton.scale;
		helpButton.posY = startY + helpY * helpButton.scale;
		soundToggle.posX = startX + soundToggleX * soundToggle.scale;
		soundToggle.posY = startY + soundToggleY * soundToggle.scale;		
	}
	
	public void stepFadeOut() {
		super.stepFadeOut();
		// The icon has no fade of its own and vanishes on the first fade-out step, while the other
		// controls shrink back toward the centre by stepY each step.
		icon.alpha = 0;
		topButton.scale -= this.stepY;
		middleButton.scale -= this.stepY;
		bottomButton.scale -= this.stepY;
		helpButton.scale -= this.stepY;
		soundToggle.scale -= this.stepY;
		
		topButton.centerY = startY - Layout.unit * scale * topButton.scale;
		middleButton.centerY = startY;
		bottomButton.centerY = startY + Layout.unit * scale * bottomButton.scale;	
		
		helpButton.posX = startX + helpX * helpButton.scale;
		helpButton.posY = startY + helpY * helpButton.scale;
		soundToggle.posX = startX + soundToggleX * soundToggle.scale;
		soundToggle.posY = startY + soundToggleY * soundToggle.scale;		
	}
	
	public void hideAll() {
		super.hideAll();
		topButton.scale = 0;
		middleButton.scale = 0;
		bottomButton.scale = 0;
		helpButton.scale = 0;
		soundToggle.scale = 0;
		
		topButton.centerY = startY - Layout.unit * scale * topButton.scale;
		middleButton.centerY = startY;
		bottomButton.centerY = startY + Layout.unit * scale * bottomButton.scale;	
		
		// Help and sound controls collapse onto the group centre at scale 0, the point the fade-in
		// starts from.
		helpButton.posX = startX;
		helpButton.posY = startY;
		soundToggle.posX = startX;
		soundToggle.posY = startY;
	}

	@Override
	public void onClick(Button button)
	{
		// The three checks are separate ifs, but a button object matches at most one of them. The
		// top button only exits the owning scene and starts nothing else.
		if (button == topButton)
		{
			listener.startExit();
		}
		
		if (button == middleButton)
		{
			listener.startExit();
			// The middle button exits and then starts a task again. When state.lifeMode is set it
			// starts a level from saved int preference 2; otherwise it starts a bonus round from
			// preference 3.
			if (FruitKebabActivity.state.lifeMode)
			{
				new StartLevelTask(FruitKebabActivity.preferences.getInt(2))
		        .execute();
			}
			else
			{
				new StartBonusTask(FruitKebabActivity.preferences.getInt(3))
		        .execute();
			}
		}
		
		if (button == bottomButton)
		{
			// The bottom button clears game.running before the exit and then switches the screen
			// to mode 4.
			FruitKebabActivity.state.game.running = false;
			listener.startExit();
			FruitKebabActivity.screen.switchMode(4);
			
		}
	}
}
