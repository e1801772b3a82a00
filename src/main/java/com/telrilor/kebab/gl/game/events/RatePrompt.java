/*
 * Shows a prompt overlay for a scene that collapses to the group centre on every update and opens
 * by scaling each child from 0 to 1 while moving it along its offset from the centre. Update
 * creates the panel, the close and rate buttons and the mascot once, fixes their offsets from the
 * centre, and leaves both buttons disabled. Only showAll enables the buttons, and onOpen disables
 * them again, so they can be pressed only once the prompt is fully shown. A click on either button
 * starts the owning scene's exit.
 */
package com.telrilor.kebab.gl.game.events;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.behavior.SparkBurst;
import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.menu.PausableScreen;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.ItemGroup;
import com.telrilor.kebab.gl.scene.Scene;
import com.telrilor.kebab.gl.scene.Sprite;

/**
 * Rate prompt with a panel, a mascot and close and rate buttons that grow out of the group's
 * centre as it fades in and shrink back into it on fade out.
 */
public class RatePrompt extends ItemGroup implements ButtonListener
{
	private Button closeButton;
	private Button rateButton;
	private Sprite panel;
	private Sprite mascot;

	private float closeX;
	private float closeY;
	private float panelX;
	private float panelY;
	private float mascotX;
	private float mascotY;
	private float rateX;
	private float rateY;
	
	/**
	 * Scene whose exit the buttons start; setListener lets the prompt point at a different scene
	 * after construction.
	 */
	private Scene listener;

	public RatePrompt(Scene listener)
	{
		super(35);
		this.listener = listener;
	}
	
	public void setListener(Scene listener) {
		this.listener = listener;
	}

	@Override
	public void update()
	{
		super.update();

		// Half a grid cell, the unit for the insets below.
		float unit2 = Layout.cellSize / 2;
		
		// Children are created once; later update calls only reset their position and scale, so
		// addChild never runs twice for the same sprite.
		if (panel == null)
		{
			panel = new Sprite();
			panel.textureId = 162;
			panel.width = itemWidth * 1.0f;
			panel.height = panel.width / 2;
			this.addChild(panel, 3);
			
			panelX = 0;
			// The panel spans the group's width at a 2:1 ratio, and its top edge sits seven
			// half-cells below the group's top. With itemHeight 400, cellSize 40 and a panel
			// height of 150, panelY = -200 + 140 + 75 = 15.
			panelY = -itemHeight/2 + unit2 * 7 + panel.height/2;
		}
		
		panel.posX = startX + panelX;
		panel.posY = startY + panelY;
		panel.scale = 0;
		
		if (closeButton == null)
		{
			closeButton = new Button();
			closeButton.upTexture = 86;
			closeButton.pressedTexture = 87;
			closeButton.disabledTexture = 88;
			closeButton.tint = 1f;
			closeButton.hitScale = 0.2265625f;
			closeButton.baseWidth = Layout.fourUnits * 0.8f;
			closeButton.baseHeight = Layout.unit * 0.8f;
			closeButton.texture = 89;
			closeButton.soundId = 14;
			closeButton.setListener(this);
			addChild(closeButton, 3);
			
			// The close button is inset from the right and top edges by gridHeight / 2.2 plus half
			// a cell, which places it in the top-right corner.
			closeX = itemWidth/2 - Layout.gridHeight / 2.2f - unit2;
			closeY = -itemHeight/2 + Layout.gridHeight / 2.2f + unit2;
		}
		
		// Every update leaves both buttons disabled and every child at scale 0 at its offset; they
		// stay unclickable until showAll.
		closeButton.enabled = false;
		closeButton.centerX = startX + closeX;
		closeButton.centerY = startY + closeY;
		closeButton.scale = 0;
		closeButton.update();
		
		if (rateButton == null)
		{
			rateButton = new Button();
			rateButton.baseWidth = Layout.fourUnits;
			rateButton.baseHeight = Layout.unit;
			rateButton.soundId = 14;
			rateButton.texture = 163;
			rateButton.setListener(this);
			addChild(rateButton, 3);
			
			rateX = 0;
			// The rate button's bottom edge sits two cells above the group's bottom edge. With
			// itemHeight 400, baseHeight 50 and cellSize 40, rateY = 200 - 25 - 80 = 95.
			rateY = itemHeight/2 - rateButton.baseHeight/2 - unit2 * 4;
		}
		
		rateButton.scale = 0;
		rateButton.centerX = startX + rateX;
		rateButton.centerY = startY + rateY;
		rateButton.enabled = false;
		rateButton.update();
		
		if (mascot == null)
		{
			mascot = new Sprite();
			mascot.textureId = 21;
			mascot.width = Layout.unit;
			mascot.height = Layout.unit;
			this.addChild(mascot, 3);
			
			// The mascot sits in the top-left corner, inset half a cell from both edges.
			mascotX = -itemWidth/2 + unit2 + mascot.width/2;
			mascotY = -itemHeight/2 + unit2 + mascot.height/2;
		}
		
		mascot.scale = 0;
		mascot.posX = startX + mascotX;
		mascot.posY = startY + mascotY;
		
	}
	
	@Override
	public void stepFadeIn() {
		super.stepFadeIn();
		// Each fade-in step grows a child by stepY and scales its offset by the same value, so at
		// scale 0.5 the close button is halfway between the centre and its corner.
		panel.scale += this.stepY;
		panel.posX = startX + panelX * panel.scale;
		panel.posY = startY + panelY * panel.scale;
		
		closeButton.scale += stepY;
		closeButton.centerX = startX + closeX * closeButton.scale;
		closeButton.centerY= startY + closeY * closeButton.scale;
		
		rateButton.scale += stepY;
		rateButton.centerX = startX + rateX * rateButton.scale;
		rateButton.centerY= startY + rateY * rateButton.scale;
		
		mascot.scale += stepY;
		mascot.posX = startX + mascotX * mascot.scale;
		mascot.posY = startY + mascotY * mascot.scale;
	}
	
	@Override
	public void showAll() {
		super.showAll();
		panel.scale = 1;
		panel.posX = startX + panelX * panel.scale;
		panel.posY = startY + panelY * panel.scale;
		
		closeButton.scale = 1;
		closeButton.centerX = startX + closeX * closeButton.scale;
		closeButton.centerY= startY + closeY * closeButton.scale;
		
		rateButton.scale = 1;
		rateButton.centerX = startX + rateX * rateButton.scale;
		rateButton.centerY= startY + rateY * rateButton.scale;

		mascot.scale = 1;
		mascot.posX = startX + mascotX * mascot.scale;
		mascot.posY = startY + mascotY * mascot.scale;
		
		// The buttons are enabled only once everything is at full size, and spark bursts are
		// scheduled at the group centre and on the mascot.
		closeButton.enabled = true;
		rateButton.enabled = true;
		mascot.setPulse(1.3f);
		panel.setPulse(1.3f);
		TaskScheduler.schedule(new SparkBurst(startX, startY, this));
		TaskScheduler.schedule(new SparkBurst(mascot.posX, mascot.posY, this));
	}
	
	public void onOpen() {
		super.onOpen();
		// Opening disables the buttons after the base class runs, so they stay inert through the
		// fade-in until showAll.
		closeButton.enabled = false;
		rateButton.enabled = false;
	}
	
	public void stepFadeOut() {
		super.stepFadeOut();
		// Fade-out mirrors fade-in by subtracting stepY; the buttons keep the enabled state
		// showAll gave them.
		panel.scale -= stepY;
		panel.posX = startX + panelX * panel.scale;
		panel.posY = startY + panelY * panel.scale;
		
		closeButton.scale -= stepY;
		closeButton.centerX = startX + closeX * closeButton.scale;
		closeButton.centerY= startY + closeY * closeButton.scale;
		
		rateButton.scale -= stepY;
		rateButton.centerX = startX + rateX * rateButton.scale;
		rateButton.centerY= startY + rateY * rateButton.scale;

		mascot.scale -= stepY;
		mascot.posX = startX + mascotX * mascot.scale;
		mascot.posY = startY + mascotY * mascot.scale;
	}
	
	public void hideAll() {
		super.hideAll();
		panel.scale = 0;
		// All children collapse onto the group centre at scale 0, the state the fade-in starts
		// from.
		panel.posX = startX;
		panel.posY = startY;
		
		closeButton.scale = 0;
		closeButton.centerX = startX;
		closeButton.centerY = startY;
		
		rateButton.scale = 0;
		rateButton.centerX = startX;
		rateButton.centerY= startY;
		
		mascot.scale = 0;
		mascot.posX = startX;
		mascot.posY = startY;
	}

	@Override
	public void onClick(Button button)
	{
		if (button == closeButton)
		{
			// Closing starts the count of game ends again before the overlay exits.
			PausableScreen.gameEndCount = 0;
			listener.startExit();
		}
		else if (button == rateButton)
		{
			// The overlay's exit is started first, and only then is the rated flag stored and
			// rateApp called.
			listener.startExit();
			// The rate button saves preference 12 (HAS_RATED) and opens the market page.
			FruitKebabActivity.preferences.putValue(12, true);
			FruitKebabActivity.screen.rateApp();
		}
	}
}
