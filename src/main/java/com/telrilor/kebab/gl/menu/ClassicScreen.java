/*
 * Builds a game screen from the shared menu backdrop, a ClassicHud, a BoardWidget and a
 * SkewerWidget. update creates each widget once and reapplies its size and position on every call.
 * onStart, onExitTick and onExitDone then grow the HUD's height in steps up to
 * Layout.gridHalfHeight. The ad banner is shown while building and after that growth, and hidden
 * once entering is done.
 */
package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.game.widgets.BoardWidget;
import com.telrilor.kebab.gl.game.widgets.ClassicHud;
import com.telrilor.kebab.gl.game.widgets.SkewerWidget;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.MenuBackdrop;
import com.telrilor.kebab.gl.scene.Scene;

// The Classic game screen (mode 5): TimeScreen's twin with the hearts HUD (ClassicHud).
public class ClassicScreen extends PausableScreen implements ButtonListener {
	private MenuBackdrop logo;
	public ClassicHud hud;
	private BoardWidget titleLabel;
	private SkewerWidget footer;
	/**
	 * Amount onExitTick adds to hud.height each tick, set in onStart.
	 */
	public float segmentWidth;

	public ClassicScreen() {
		this.soundState = 5;
		this.priority = 2;
	}

	@Override
	public void update() {
		FruitKebabActivity.screen.adManager.setBannerHidden(false);
		if (logo==null) {
			logo = MenuBackdrop.getInstance(this);
			addChild(logo, 1);
		} else {
			// On rebuilds getInstance is still called with this scene, but only the first instance
			// is kept and added as a child.
			MenuBackdrop.getInstance(this);
		}

		if (hud==null) {
			hud = new ClassicHud(this);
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
		// update must run first, since logo, hud and titleLabel are only created there.
		logo.alpha = 1;
		logo.setEnabled(false);
		logo.setHintVisible(true);
		logo.reset();
		exiting = true;
		exitCounter = 0;
		exitFrames = 6;
		hud.height = Layout.gridHalfHeight-Layout.gridHeight;
		// The gap from the starting height to gridHalfHeight is gridHeight, split into
		// exitFrames+1 = 7 parts. After six ticks the HUD is still gridHeight/7 short, and
		// onExitDone closes that gap.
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
		super.onExitDone();
		exiting = false;
		hud.height = Layout.gridHalfHeight;
		hud.reset();
		titleLabel.reset();
		// This moves on to scene 2 only when the game is paused and no transition is under way.
		if (FruitKebabActivity.state.game.paused && transition == null) {
			switchScene(2);
		}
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
		// Buttons are matched by texture id, since this screen keeps no Button fields of its own.
		if (button.texture==91) {
			button.enabled = false;
			switchScene(2);
		}
	}

	@Override
	public void reset() {
		hud.reset();
		titleLabel.reset();
		footer.reset();
	}
}
