package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.game.widgets.BoardWidget;
import com.telrilor.kebab.gl.game.widgets.SkewerWidget;
import com.telrilor.kebab.gl.game.widgets.TimeHud;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.MenuBackdrop;
import com.telrilor.kebab.gl.scene.Scene;

/**
 * The Time game screen (mode 7): the board, the skewer and the clock HUD, which grows in steps
 * while the ad banner stays visible; its texture-91 button opens the pause menu (overlay 2).
 */
public class TimeScreen extends PausableScreen implements ButtonListener {
	private MenuBackdrop logo;
	public TimeHud hud;
	private BoardWidget titleLabel;
	private SkewerWidget footer;
	public float segmentWidth;

	public TimeScreen() {
		this.soundState = 7;
		this.priority = 2;
	}
	
	@Override
	public void update() {
		// The banner is shown for the life of this screen and hidden only in onEnterDone.
		FruitKebabActivity.screen.adManager.setBannerHidden(false);
		if (logo==null) {
			logo = MenuBackdrop.getInstance(this);
			addChild(logo, 1);
		} else {
			MenuBackdrop.getInstance(this);
		}
		
		// The HUD and its inner grid size are set once. width and height are reapplied on each
		// update because the opening animation changes height.
		if (hud==null) {
			hud = new TimeHud(this);
			hud.posX = 1;
			hud.innerWidth = Layout.gridWidth;
			hud.innerHeight = Layout.gridHeight;
			addChild(hud, 3);
		}
		hud.width = Layout.halfWidth;
		hud.height = Layout.gridHalfHeight-Layout.gridHeight;
		hud.update();

		if (titleLabel==null) {
			titleLabel = new BoardWidget();
			titleLabel.width = Layout.gridWidth;
			titleLabel.height = Layout.gridHeight;
			addChild(titleLabel, 1);
		}
		titleLabel.offsetX = Layout.halfWidth;
		titleLabel.angle = Layout.gridHalfHeight;
		titleLabel.update();
		
		if (footer==null) {
			footer = new SkewerWidget();
			addChild(footer, 1);
		}
		footer.update();
	}

	@Override
	public void onStart() {
		logo.alpha = 1;
		logo.setEnabled(false);
		logo.setHintVisible(true);
		logo.reset();
		exiting = true;
		exitCounter = 0;
		// Six frames here, replacing whatever exitFrames held before.
		exitFrames = 6;
		// Set again here so a repeated start animation always begins from the shorter height.
		hud.height = Layout.gridHalfHeight-Layout.gridHeight;
		// The remaining height is split into exitFrames+1 steps, so after 6 updates the HUD is one
		// step short of full and onExitDone fills in the rest.
		segmentWidth = (Layout.gridHalfHeight-hud.height)/(exitFrames+1);
		hud.reset();
		titleLabel.reset();
	}

	@Override
	public void onExitTick() {
		hud.height += segmentWidth;
	}
	
	@Override
	public void onExitDone() {
		// The base step runs first, so scene 6 may be requested before the pause check below.
		super.onExitDone();
		exiting = false;
		// Snaps to full height whatever steps have already been taken.
		hud.height = Layout.gridHalfHeight;
		hud.reset();
		titleLabel.reset();
		// A game paused with no overlay open (the app went to the background) comes back behind
		// the pause menu; otherwise the screen waits for the button.
		if (FruitKebabActivity.state.game.paused && transition == null) {
			switchScene(2);
		}
		// Shown again here because onEnterDone may have hidden the banner.
		FruitKebabActivity.screen.adManager.setBannerHidden(false);
	}

	@Override
	public void setNextScene(Scene scene) {
        this.nextScene = scene;
        entering = true;
	}
	
	@Override
	public void onEnterTick() {
	}
	
	@Override
	public void onEnterDone() {
		entering = false;
		FruitKebabActivity.screen.adManager.setBannerHidden(true);
	}

	@Override
	public void onClick(Button button) {
		if (button.texture==91) {
			// Disabled before switching so a second tap cannot switch the scene twice.
			button.enabled = false;
			switchScene(2);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The game is paused after the base pause work has run.
		FruitKebabActivity.state.game.pause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void reset() {
		// Runs every game frame from PausableScreen.draw while the game is running.
		hud.reset();
		titleLabel.reset();
		footer.reset();
	}
}
