/*
 * Builds a three-button screen over the shared backdrop; update creates each button once and
 * recentres it on every call. onStart shows the logo at full opacity and starts the buttons at
 * tint 0, onExitTick raises the tints by inStep, and onExitDone snaps them to 1. setNextScene
 * computes travel and starts the leave slide, in which onEnterTick moves play left and time and
 * back right. Each of the two play choices clears the game state and sets one mode flag before
 * switching to mode 4.
 */
package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.MenuBackdrop;
import com.telrilor.kebab.gl.scene.Scene;
import com.telrilor.kebab.gl.Layout;

/**
 * Three-button screen before play: one picks Classic, one picks Time, one goes back to screen 1.
 */
public class ModeSelectScreen extends Scene implements ButtonListener {
	private MenuBackdrop logo;
	private Button playButton;
	private Button backButton;
	private Button timeButton;
	/**
	 * Per-tick tint step of 1/exitFrames, so tints go from 0 to 1 over exitFrames ticks.
	 */
	private float inStep;
	/**
	 * Per-tick slide distance, one screen width over exitFrames ticks, set in setNextScene.
	 */
	private float travel;
	
	public ModeSelectScreen() {
		super(2);
		this.soundState = 3;
	}
	
	@Override
	public void update() {
		if (logo==null) {
			logo = MenuBackdrop.getInstance(this);
			addChild(logo, 1);
		} else {
			MenuBackdrop.getInstance(this);
		}
		
		if (playButton==null) {
			playButton = new Button();
			playButton.tint = 0;
			playButton.baseWidth = Layout.fourUnits;
			playButton.baseHeight = Layout.unit;
			playButton.texture = 75;
			playButton.soundId = 14;
			playButton.enabled = true;
			playButton.setListener(this);
			addChild(playButton, 2);
		}
		
		// Positions are reapplied on every build because onEnterTick shifts centerX during the exit
		// slide.
		playButton.centerX = Layout.halfPanelWidth;
		playButton.centerY = Layout.menuRowY1;
		playButton.update();
		
		if (timeButton==null) {
			timeButton = new Button();
			timeButton.tint = 0;
			timeButton.baseWidth = Layout.fourUnits;
			timeButton.baseHeight = Layout.unit;
			timeButton.texture = 84;
			timeButton.soundId = 14;
			timeButton.enabled = true;
			timeButton.setListener(this);
			addChild(timeButton, 2);
		}
		
		timeButton.centerX = Layout.halfPanelWidth;
		timeButton.centerY = Layout.menuRowY2;
		timeButton.update();

		if (backButton==null) {
			backButton = new Button();
			backButton.tint = 0;
			backButton.baseWidth = Layout.fourUnits;
			backButton.baseHeight = Layout.unit;
			backButton.texture = 74;
			backButton.soundId = 14;
			backButton.enabled = true;
			backButton.setListener(this);
			addChild(backButton, 2);
		}
		
		backButton.centerX = Layout.halfPanelWidth;
		backButton.centerY = Layout.menuRowY4;
		backButton.update();
		
	}

	@Override
	public void onClick(Button button) {
		if (button==playButton) {
			// reset runs before the flag is set, so the Classic or Time flag is the last
			// thing written before screen 4 opens.
			FruitKebabActivity.state.reset();
			FruitKebabActivity.state.lifeMode = true;
			FruitKebabActivity.screen.switchMode(4);
		} else if (button==timeButton) {
			// Same order as the play branch, with bonusMode as the flag.
			FruitKebabActivity.state.reset();
			FruitKebabActivity.state.bonusMode = true;
			FruitKebabActivity.screen.switchMode(4);
		} else if (button==backButton) {
			// Back leaves the game state untouched.
			FruitKebabActivity.screen.switchMode(1);
		}
	}
	
	@Override
	public void onStart() {
		// The logo starts fully opaque here, and no tick changes its alpha, so this screen has no
		// logo fade.
		logo.alpha = 1;
		logo.setEnabled(true);
		logo.shuffleTile();
		logo.reset();
		exiting = true;
		exitCounter = 0;
		inStep = 1f/exitFrames;
		playButton.tint = 0;
		timeButton.tint = 0;
		backButton.tint = 0;
	}

	@Override
	public void onExitTick() {
		playButton.tint += inStep;
		timeButton.tint += inStep;
		backButton.tint += inStep;
	}
	
	@Override
	public void onExitDone() {
		playButton.tint = 1;
		timeButton.tint = 1;
		backButton.tint = 1;
		FruitKebabActivity.playSound(11);
	}

	
	@Override
	public void setNextScene(Scene scene) {
        this.nextScene = scene;
        entering = true;
        enterCounter = 0;
        // travel is worked out only when the next scene is set, so onEnterTick must not run before
        // setNextScene.
        travel = Layout.screenWidth/exitFrames;
	}
	
	@Override
	public void onEnterTick() {
		// Play slides left while time and back slide right, so the buttons part in opposite
		// directions.
		playButton.centerX -= travel;
		timeButton.centerX += travel;
		backButton.centerX += travel;
	}
	
	@Override
	public void onEnterDone() {
	}
}
