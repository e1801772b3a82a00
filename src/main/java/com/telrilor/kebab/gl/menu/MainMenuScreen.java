/*
 * Builds the main menu from the shared backdrop and four buttons; update creates each button once
 * and recentres it on every call. onStart readies the fade-in: button tints rise from 0 by inStep
 * on each onExitTick, and while logoFloating holds the logo's alpha rises too, with onExitDone
 * snapping all of them to 1. setNextScene starts the leave animation, in which onEnterTick slides
 * play and scores right and options and exit left by travel per tick while the logo fades. Play
 * clears logoFloating, so the logo keeps its alpha and skips these fades until options or scores
 * set the flag again.
 */
package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.MenuBackdrop;
import com.telrilor.kebab.gl.scene.Scene;

public class MainMenuScreen extends Scene implements ButtonListener {
	private MenuBackdrop logo;
	private Button playButton;
	private Button exitButton;
	private Button optionsButton;
	private Button scoresButton;
	/**
	 * Tint added to each button per onExitTick; 1/exitFrames takes a tint from 0 to 1 over
	 * exitFrames ticks.
	 */
	private float inStep;
	private float zStep;
	/**
	 * Horizontal shift per onEnterTick: one screen width spread over exitFrames ticks.
	 */
	private float travel;
	/**
	 * When false, update, onStart and both tick methods leave the logo's alpha untouched.
	 */
	private boolean logoFloating = true;
	
	public MainMenuScreen() {
		super(2);
		this.soundState = 1;
	}
	
	@Override
	public void update() {
		if (logo==null) {
			logo = MenuBackdrop.getInstance(this);
			addChild(logo, 1);
		} else {
			MenuBackdrop.getInstance(this);
		}
		
		// Reset to invisible on every build that fades the logo in, so it never flashes at full
		// opacity before the entry fade runs; after Play it keeps its alpha.
		if (logoFloating) {
			logo.alpha = 0;
		}
		
		if (playButton==null) {
			playButton = new Button();
			playButton.tint = 0;
			playButton.baseWidth = Layout.fourUnits;
			playButton.baseHeight = Layout.unit;
			playButton.texture = 79;
			playButton.soundId = 14;
			playButton.enabled = true;
			playButton.setListener(this);
			addChild(playButton, 2);
		}
		
		// Position is reapplied on every build, not just on creation, because onEnterTick moves
		// centerX and the layout values may have changed.
		playButton.centerX = Layout.halfPanelWidth;
		playButton.centerY = Layout.menuRowY1;
		playButton.update();
		

		if (optionsButton==null) {
			optionsButton = new Button();
			optionsButton.tint = 0;
			optionsButton.baseWidth = Layout.fourUnits;
			optionsButton.baseHeight = Layout.unit;
			optionsButton.texture = 130;
			optionsButton.soundId = 14;
			optionsButton.setListener(this);
			addChild(optionsButton, 2);
		}
		
		optionsButton.centerX = Layout.halfPanelWidth;
		optionsButton.centerY = Layout.menuRowY2;
		optionsButton.update();
		// Options and scores are re-enabled on every build; play and exit are enabled only when
		// created.
		optionsButton.enabled = true;
		
		if (scoresButton==null) {
			scoresButton = new Button();
			scoresButton.tint = 0;
			scoresButton.baseWidth = Layout.fourUnits;
			scoresButton.baseHeight = Layout.unit;
			scoresButton.texture = 81;
			scoresButton.soundId = 14;
			scoresButton.setListener(this);
			addChild(scoresButton, 2);
		}
		
		scoresButton.centerX = Layout.halfPanelWidth;
		scoresButton.centerY = Layout.menuRowY3;
		scoresButton.update();
		scoresButton.enabled = true;

		if (exitButton==null) {
			exitButton = new Button();
			exitButton.tint = 0;
			exitButton.baseWidth = Layout.fourUnits;
			exitButton.baseHeight = Layout.unit;
			exitButton.texture = 77;
			exitButton.soundId = 14;
			exitButton.enabled = true;
			exitButton.setListener(this);
			addChild(exitButton, 2);
		}
		
		exitButton.centerX = Layout.halfPanelWidth;
		exitButton.centerY = Layout.menuRowY4;
		exitButton.update();
	}
	
	@Override
	public void onStart() {
		exiting = true;
		exitCounter = 0;
		inStep = 1f/exitFrames;
		// zStep is negative, so onExitTick's subtraction raises logo alpha while onEnterTick's addition
		// lowers it.
		zStep = -1f/exitFrames;
		// For example, with a screen 800 wide and 10 frames, each button moves 80 per tick and
		// ends 800 from where it started.
		travel = Layout.screenWidth/exitFrames;
		playButton.tint = 0;
		optionsButton.tint = 0;
		scoresButton.tint = 0;
		exitButton.tint = 0;
		logo.setEnabled(true);
		logo.shuffleTile();
		if (logoFloating) {
			logo.alpha = 0;
			logo.reset();
		}
		// The options texture depends on whether there are new achievements, checked on each entry.
		if (FruitKebabActivity.state.tracker.hasNew) {
			optionsButton.texture = 144;
		} else {
			optionsButton.texture = 130;
		}
	}

	@Override
	public void onExitTick() {
		playButton.tint += inStep;
		optionsButton.tint += inStep;
		scoresButton.tint += inStep;
		exitButton.tint += inStep;
		if (logoFloating) {
			logo.alpha -= zStep;
			logo.reset();
		}
	}
	
	@Override
	public void onExitDone() {
		// Snapping to exactly 1 leaves no rounding error from the repeated additions.
		playButton.tint = 1;
		optionsButton.tint = 1;
		scoresButton.tint = 1;
		exitButton.tint = 1;
		logo.alpha = 1;
		logo.reset();
		
		// The same hasNew flag that chose the options texture in onStart picks the sound here.
		boolean hasLevels = FruitKebabActivity.state.tracker.hasNew;
		if (hasLevels) {
			FruitKebabActivity.playSound(21);
		} else {
			FruitKebabActivity.playSound(11);
		}
	}

	@Override
	public void setNextScene(Scene scene) {
        this.nextScene = scene;
        entering = true;
        enterCounter = 0;
	}
	
	@Override
	public void onEnterTick() {
		playButton.centerX += travel;
		optionsButton.centerX -= travel;
		scoresButton.centerX += travel;
		exitButton.centerX -= travel;
		
		if (logoFloating) {
			logo.alpha += zStep;
			logo.reset();
		}
	}
	
	@Override
	public void onEnterDone() {
	}

	@Override
	public void onClick(Button button) {
		if (button==playButton) {
			logoFloating = false;
			FruitKebabActivity.screen.switchMode(3);
		} else if (button==optionsButton) {
			logoFloating = true;
			FruitKebabActivity.screen.switchMode(6);
		} else if (button==scoresButton) {
			logoFloating = true;
			FruitKebabActivity.screen.switchMode(8);
		} else if (button==exitButton) {
			// The 200 ms delay runs on its own thread rather than on the one handling the click.
			Thread thread = new Thread(new FinishDelayTask(this)); 
	        thread.start();
		}
	}
}
