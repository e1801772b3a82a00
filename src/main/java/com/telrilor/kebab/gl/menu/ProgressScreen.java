package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.game.widgets.BoardRenderer;
import com.telrilor.kebab.gl.game.widgets.SpriteGroup;
import com.telrilor.kebab.gl.game.widgets.TimerPanelWithText;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.MenuScene;
import com.telrilor.kebab.gl.scene.Scene;

/**
 * Loading screen whose bar grows in steps while the overlay stays visible; it moves to scene 2
 * when saved progress exists or its texture-91 button is pressed.
 */
public class ProgressScreen extends PausableScreen implements ButtonListener {
	private MenuScene logo;
	public TimerPanelWithText progressBar;
	private SpriteGroup titleLabel;
	private BoardRenderer footer;
	public float segmentWidth;

	public ProgressScreen() {
		this.soundState = 7;
		this.priority = 2;
	}
	
	@Override
	public void build() {
		// The overlay is shown for the life of this screen and hidden only in onDispose.
		FruitKebabActivity.screen.overlay.setVisible(true);
		if (logo==null) {
			logo = MenuScene.getInstance(this);
			addChild(logo, 1);
		} else {
			MenuScene.getInstance(this);
		}
		
		if (progressBar==null) {
			progressBar = new TimerPanelWithText(this);
			progressBar.posX = 1;
			progressBar.innerWidth = Layout.gridWidth;
			progressBar.innerHeight = Layout.gridHeight;
			addChild(progressBar, 3);
		}
		progressBar.width = Layout.halfWidth;
		progressBar.height = Layout.gridHalfHeight-Layout.gridHeight;
		progressBar.update();

		if (titleLabel==null) {
			titleLabel = new SpriteGroup();
			titleLabel.width = Layout.gridWidth;
			titleLabel.height = Layout.gridHeight;
			addChild(titleLabel, 1);
		}
		titleLabel.offsetX = Layout.halfWidth;
		titleLabel.angle = Layout.gridHalfHeight;
		titleLabel.update();
		
		if (footer==null) {
			footer = new BoardRenderer();
			addChild(footer, 1);
		}
		footer.update();
	}

	@Override
	public void onEnter() {
		logo.alpha = 1;
		logo.setEnabled(false);
		logo.setHintVisible(true);
		logo.reset();
		exiting = true;
		exitCounter = 0;
		// Six frames here, replacing whatever exitFrames held before.
		exitFrames = 6;
		progressBar.height = Layout.gridHalfHeight-Layout.gridHeight;
		// The remaining height is split into exitFrames+1 steps, so after 6 updates the bar is one
		// step short of full and onExit fills in the rest.
		segmentWidth = (Layout.gridHalfHeight-progressBar.height)/(exitFrames+1);
		progressBar.reset();
		titleLabel.reset();
	}

	@Override
	public void onUpdate() {
		progressBar.height += segmentWidth;
	}
	
	@Override
	public void onExit() {
		super.onExit();
		exiting = false;
		// Snaps to full height whatever steps have already been taken.
		progressBar.height = Layout.gridHalfHeight;
		progressBar.reset();
		titleLabel.reset();
		// Moves on automatically only when both a save and progress exist; otherwise the screen
		// waits for the button.
		if (FruitKebabActivity.state.settings.hasSave && FruitKebabActivity.state.settings.hasProgress) {
			switchScene(2);
		}
		FruitKebabActivity.screen.overlay.setVisible(true);
	}

	@Override
	public void setNextScene(Scene scene) {
        this.nextScene = scene;
        entering = true;
	}
	
	@Override
	public void onSlide() {
	}
	
	@Override
	public void onDispose() {
		entering = false;
		FruitKebabActivity.screen.overlay.setVisible(false);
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
		// The score board is refreshed after the base pause work has run.
		FruitKebabActivity.state.settings.scores.board.refresh();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void reset() {
		progressBar.reset();
		titleLabel.reset();
		footer.reset();
	}
}
