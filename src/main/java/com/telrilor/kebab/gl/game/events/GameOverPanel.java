/*
 * Builds and animates the end-of-game panel. Each update creates any missing sprite, number label,
 * kebab panel or button once, then recomputes every child's offset from the group centre (startX,
 * startY) and leaves all of them at scale 0, with the labels and kebab items at alpha 0.
 * stepFadeIn and stepFadeOut raise or lower each child's scale by stepY and place it at centre
 * plus offset times a scale, so the children slide out from the centre or back into it. showAll
 * and hideAll jump straight to the full or collapsed state. The buttons stay disabled from update
 * until showAll calls setButtonsEnabled(true), and onClick turns each button into an exit, a mode
 * switch or a new level task.
 */
package com.telrilor.kebab.gl.game.events;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.behavior.SparkBurst;
import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.board.Result;
import com.telrilor.kebab.items.FiveSlotItem;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.ItemGroup;
import com.telrilor.kebab.gl.scene.KebabPanel;
import com.telrilor.kebab.gl.scene.Scene;
import com.telrilor.kebab.gl.scene.Sprite;
import com.telrilor.kebab.gl.scene.TextLabel;
import com.telrilor.kebab.level.StartBonusTask;
import com.telrilor.kebab.level.StartLevelTask;

/**
 * Game-over panel that lays out its sprites, labels and buttons relative to the group centre (startX,
 * startY) and animates them in and out by scaling each stored offset with the current scale.
 */
public class GameOverPanel extends ItemGroup implements ButtonListener {
	/**
	 * Shows the best result from the game targets. A null layoutData here is what keeps leftButton
	 * disabled in setButtonsEnabled.
	 */
	private KebabPanel kebabPanel;
	/**
	 * Like backButton, it is centred on Layout.halfPanelWidth instead of startX, so the fade steps
	 * move it only vertically.
	 */
	private Button leftButton;
	private Button backButton;
	private Button startButton;
	private Button submitButton;
	/**
	 * Each offset is measured from (startX, startY) at full scale. The fade steps multiply it by a
	 * scale from 0 to 1, so at scale 0 every child sits on the centre.
	 */
	private float scoreOffsetY;
	private float bananaOffsetX;
	private float bananaOffsetY;
	private float starOffsetY;
	private float kebabPanelY;
	/**
	 * Vertical offset of leftButton. It is derived from the kebab panel's laid-out height, so it
	 * is valid only after update has run the panel's second update.
	 */
	private float playY;
	private float backY;
	private float submitX;
	private float submitY;
	/**
	 * Offsets of startButton. submitX and submitY mirror them to the right of the centre on the
	 * same row.
	 */
	private float startX2;
	private float startY2;
	private float scoreOffsetX;
	/**
	 * Best entry from the game targets, or null when there is none. It is handed to kebabPanel as
	 * layoutData.
	 */
	private Result result;
	private Sprite titleSprite;
	private Sprite logoSprite;
	private float titleOffsetX;
	private float titleOffsetY;
	private float logoOffsetX;
	private float logoOffsetY;
	/**
	 * Taken from the highscore check on each update. It decides whether the logo is visible, and
	 * whether showAll adds a fourth spark burst and the logo pulse.
	 */
	private boolean newHighscore;
	private float hintOffsetX;
	private float hintOffsetY;
	private float appleOffsetX;
	private float appleOffsetY;
	private float starOffsetX;
	private Sprite hintSprite;
	/**
	 * Number label for the final score. It is positioned through baseX and baseY rather than posX
	 * and posY, and the fade steps do not move it.
	 */
	private TextLabel appleSprite;
	private Sprite scoreSprite;
	/**
	 * Number label for the target count, placed in the same column as the score label and on the
	 * score sprite's row.
	 */
	private TextLabel bananaSprite;
	private Sprite starSprite;
	/**
	 * Scene that receives startExit and pending scene ids from onClick.
	 */
	private Scene parent;

	/**
	 * Stores the scene that onClick drives. All children are created lazily on the first update.
	 */
	public GameOverPanel(Scene parent) {
		super(69);
		this.parent = parent;
	}

	/**
	 * Any call rebuilds the layout from the current itemWidth, itemHeight and start position. The
	 * null checks make each child get created and added only once. Everything finishes at scale 0,
	 * ready for stepFadeIn.
	 */
	@Override
	public void update() {
		super.update();
		// Re-read on every update, so the logo and its spark follow the latest score state.
		this.newHighscore = FruitKebabActivity.state.game.score.checkHighscore();
		FruitKebabActivity.screen.adManager.setBannerHidden(true);
		// halfCell is the shared margin unit. For example, a cellSize of 40 gives 20.
		float halfCell = Layout.cellSize / 2.0F;
		if (this.titleSprite == null) {
			this.titleSprite = new Sprite();
			this.titleSprite.textureId = 141;
			this.titleSprite.height = (Layout.unit * 1.3F);
			this.titleSprite.width = (4.0F * this.titleSprite.height);
			addChild(this.titleSprite, 2);
		}
		this.titleOffsetX = 0.0F;
		// Puts the title flush with the top edge: half the group height up, then half its own
		// height down. For example, itemHeight 600 and title height 78 give -300 + 39 = -261.
		this.titleOffsetY = ((-this.itemHeight) / 2.0F + this.titleSprite.height
				/ 2.0F);
		this.titleSprite.posX = (this.startX + this.titleOffsetX);
		this.titleSprite.posY = (this.startY + this.titleOffsetY);
		this.titleSprite.scale = 0.0F;
		if (this.logoSprite == null) {
			this.logoSprite = new Sprite();
			this.logoSprite.textureId = 161;
			this.logoSprite.width = Layout.unit;
			this.logoSprite.height = Layout.unit;
			addChild(this.logoSprite, 3);
		}
		// Puts the logo in the top-right corner, inset by halfCell from both edges. For example,
		// itemWidth 400, logo width 60 and halfCell 20 give 200 - 30 - 20 = 150.
		this.logoOffsetX = (this.itemWidth / 2.0F - this.logoSprite.width / 2.0F
				- halfCell);
		this.logoOffsetY = ((-this.itemHeight) / 2.0F
				+ this.logoSprite.height / 2.0F + halfCell);
		this.logoSprite.posX = (this.startX + this.logoOffsetX);
		this.logoSprite.posY = (this.startY + this.logoOffsetY);
		this.logoSprite.scale = 0.0F;
		// The logo is hidden through alpha, not by skipping it, so the fade steps still scale and
		// move it.
		if (this.newHighscore)
			this.logoSprite.alpha = 1.0F;
		else {
			this.logoSprite.alpha = 0.0F;
		}
		if (this.hintSprite == null) {
			this.hintSprite = new Sprite();
			this.hintSprite.textureId = 62;
			this.hintSprite.width = Layout.largeCellSize;
			this.hintSprite.height = Layout.cellSize;
			addChild(this.hintSprite, 3);
		}
		// Aligns the hint's left edge two half cells inside the group edge, then pulls it back by
		// a fixed fraction of its width. For example, itemWidth 400, width 120 and halfCell 20
		// give 40 - 200 + 60 - 33.28 = -133.28.
		this.hintOffsetX = (2.0F * halfCell - this.itemWidth / 2.0F
				+ this.hintSprite.width / 2.0F - 0.27734375F * this.hintSprite.width);
		this.hintOffsetY = ((-this.itemHeight) / 2.0F + 1.02F * this.hintSprite.height);
		this.hintSprite.posX = (this.startX + this.hintOffsetX);
		this.hintSprite.posY = (this.startY + this.hintOffsetY);
		this.hintSprite.scale = 0.0F;
		if (this.appleSprite == null) {
			this.appleSprite = new TextLabel();
			this.appleSprite.glyphHeight = (Layout.cellSize * 2.0F);
			this.appleSprite.glyphWidth = (Layout.cellSize * 2.0F);
			this.appleSprite.charSpacing = (this.appleSprite.glyphHeight / 3.0F);
			addChild(this.appleSprite, 3);
		}
		// The label stays invisible until showAll. onOpen and hideAll set it back to 0.
		this.appleSprite.alpha = 0.0F;
		// The label starts one halfCell right of the hint sprite's right edge and shares the
		// hint's row.
		this.appleOffsetX = (this.hintOffsetX + this.hintSprite.width / 2.0F + 1.0F
				* halfCell);
		this.appleOffsetY = this.hintOffsetY;
		this.appleSprite.baseX = (this.startX + this.appleOffsetX);
		this.appleSprite.baseY = (this.startY + this.appleOffsetY);
		this.appleSprite.setNumber(FruitKebabActivity.state.game.score.score,
				true);
		this.appleSprite.update();
		if (this.scoreSprite == null) {
			this.scoreSprite = new Sprite();
			this.scoreSprite.textureId = 103;
			this.scoreSprite.width = Layout.largeCellSize;
			this.scoreSprite.height = Layout.cellSize;
			this.scoreSprite.alpha = 1.0F;
			addChild(this.scoreSprite, 3);
		}
		this.scoreSprite.scale = 0.0F;
		// Uses the same left alignment as the hint, with its own pull-back fraction. The row sits
		// 2.5 of the sprite's heights below the top edge.
		this.scoreOffsetX = (2.0F * halfCell - this.itemWidth / 2.0F
				+ this.scoreSprite.width / 2.0F - 0.2578125F * this.scoreSprite.width);
		this.scoreOffsetY = ((-this.itemHeight) / 2.0F + 2.5F * this.scoreSprite.height);
		this.scoreSprite.posX = (this.startX + this.scoreOffsetX);
		this.scoreSprite.posY = (this.startY + this.scoreOffsetY);
		if (this.bananaSprite == null) {
			this.bananaSprite = new TextLabel();
			this.bananaSprite.glyphHeight = (Layout.cellSize * 2.0F);
			this.bananaSprite.glyphWidth = (Layout.cellSize * 2.0F);
			this.bananaSprite.charSpacing = (this.bananaSprite.glyphHeight / 3.0F);
			addChild(this.bananaSprite, 3);
		}
		this.bananaSprite.alpha = 0.0F;
		// The x offset comes from the hint sprite, not the score sprite, so both number labels
		// line up in one column.
		this.bananaOffsetX = (this.hintOffsetX + this.hintSprite.width / 2.0F + 1.0F
				* halfCell);
		this.bananaOffsetY = this.scoreOffsetY;
		this.bananaSprite.baseX = (this.startX + this.bananaOffsetX);
		this.bananaSprite.baseY = (this.startY + this.bananaOffsetY);
		this.bananaSprite
				.setNumber(FruitKebabActivity.state.game.targets.getCount(), true);
		this.bananaSprite.update();
		if (this.starSprite == null) {
			this.starSprite = new Sprite();
			this.starSprite.textureId = 139;
			this.starSprite.width = Layout.largeCellSize;
			this.starSprite.height = Layout.cellSize;
			addChild(this.starSprite, 3);
		}
		this.starSprite.scale = 0.0F;
		// The star row is centred four heights below the top edge. The kebab panel below starts
		// one height plus halfCell further down.
		this.starOffsetX = (2.0F * halfCell - this.itemWidth / 2.0F
				+ this.starSprite.width / 2.0F - 0.013F * this.starSprite.width);
		this.starOffsetY = ((-this.itemHeight) / 2.0F + 4.0F * this.starSprite.height);
		this.starSprite.posX = (this.startX + this.starOffsetX);
		this.starSprite.posY = (this.startY + this.starOffsetY);
		if (this.kebabPanel == null) {
			// Created once. Its width is then narrowed to 70% of the group and its item size set
			// to a third of a unit.
			this.kebabPanel = new KebabPanel(Layout.screenWidth, true);
			this.kebabPanel.width = (0.7F * this.itemWidth);
			this.kebabPanel.itemSize = (Layout.unit / 3.0F);
			addChild(this.kebabPanel, 3);
		}
		// Fetched fresh on every update so the panel shows the current best result. When it is
		// null, layoutData stays null, which later keeps leftButton disabled.
		this.result = FruitKebabActivity.state.game.targets.best();
		if (this.result == null) {
			Result tempItem = new FiveSlotItem();
			tempItem.points = 666;
			tempItem.bonuses = 2;
			tempItem.knives = 1;
			tempItem.isCombo = true;
			tempItem.type = 5;
		}
		this.kebabPanel.layoutData = this.result;
		this.kebabPanel.itemAlpha = 0.0F;
		// The panel's top edge goes five star-sprite heights plus halfCell below the group top,
		// just under the star row.
		this.kebabPanelY = ((-this.itemHeight) / 2.0F + 5.0F * this.starSprite.height + halfCell);
		this.kebabPanel.x = this.startX;
		this.kebabPanel.y = (this.startY + this.kebabPanelY);
		// The first update gives the panel its height; the second re-centres it half that height
		// lower so its top edge sits at kebabPanelY.
		this.kebabPanel.update();
		this.kebabPanel.y = (this.startY + this.kebabPanelY + this.kebabPanel.height / 2.0F);
		this.kebabPanel.update();
		if (this.leftButton == null) {
			this.leftButton = new Button();
			this.leftButton.baseWidth = (Layout.fourUnits * padRatio);
			this.leftButton.baseHeight = (Layout.unit * padRatio);
			this.leftButton.enabled = true;
			this.leftButton.texture = 104;
			this.leftButton.soundId = 14;
			this.leftButton.setListener(this);
			addChild(this.leftButton, 3);
		}
		if (this.kebabPanel.layoutData == null)
			this.leftButton.enabled = false;
		this.leftButton.scale = 0.0F;
		// Must run after the kebab panel update, because it depends on the panel's final height.
		this.playY = halfCell + (this.kebabPanelY + this.kebabPanel.height
				+ this.leftButton.baseHeight / 1.5F);
		// Worked example for playY: halfCell 20, kebabPanelY -80, panel height 100 and button
		// height 48 give 20 + (-80 + 100 + 32) = 72. The button centre therefore lands two thirds
		// of its height plus halfCell below the panel's bottom edge.
		this.leftButton.centerX = Layout.halfPanelWidth;
		this.leftButton.centerY = (this.startY + this.playY);
		this.leftButton.update();
		if (this.backButton == null) {
			this.backButton = new Button();
			this.backButton.baseWidth = (Layout.fourUnits * padRatio);
			this.backButton.baseHeight = (Layout.unit * padRatio);
			this.backButton.texture = 77;
			this.backButton.soundId = 14;
			this.backButton.setListener(this);
			addChild(this.backButton, 3);
		}
		this.backButton.scale = 0.0F;
		// The back button sits at the bottom edge, raised by baseHeight / 1.1. For example,
		// itemHeight 600 and baseHeight 48 give 300 - 43.64 = 256.36.
		this.backY = (this.itemHeight / 2.0F - this.backButton.baseHeight / 1.1F);
		this.backButton.centerX = Layout.halfPanelWidth;
		this.backButton.centerY = (this.startY + this.backY);
		this.backButton.update();
		if (this.startButton == null) {
			this.startButton = new Button();
			this.startButton.baseWidth = (Layout.fourUnits * padRatio);
			this.startButton.baseHeight = (Layout.unit * padRatio);
			this.startButton.soundId = 14;
			this.startButton.texture = 101;
			this.startButton.setListener(this);
			addChild(this.startButton, 3);
		}
		this.startButton.scale = 0.0F;
		// Start and submit buttons are mirrored about the centre at plus and minus a 4.2th of the
		// width.
		this.startX2 = (-this.itemWidth / 4.2F);
		// Start and submit share a row whose centre is two button heights above the bottom edge.
		this.startY2 = (this.itemHeight / 2.0F - 2.0F * this.startButton.baseHeight);
		this.startButton.centerX = (this.startX + this.startX2);
		this.startButton.centerY = (this.startY + this.startY2);
		this.startButton.update();
		if (this.submitButton == null) {
			this.submitButton = new Button();
			this.submitButton.baseWidth = (Layout.fourUnits * padRatio);
			this.submitButton.baseHeight = (Layout.unit * padRatio);
			this.submitButton.texture = 83;
			this.submitButton.soundId = 14;
			this.submitButton.enabled = true;
			this.submitButton.setListener(this);
			addChild(this.submitButton, 3);
		}
		// For example, itemWidth 420 puts the start and submit centres at -100 and +100 from
		// startX.
		this.submitX = (this.itemWidth / 4.2F);
		this.submitY = (this.itemHeight / 2.0F - 2.0F * this.submitButton.baseHeight);
		this.submitButton.scale = 0.0F;
		this.submitButton.centerX = (this.startX + this.submitX);
		this.submitButton.centerY = (this.startY + this.submitY);
		this.submitButton.update();

		if (FruitKebabActivity.state.game.pendingRestart)
			this.submitButton.enabled = false;
		else
			this.submitButton.enabled = true;
		// All buttons stay disabled during the fade-in, and showAll re-enables them (the left one
		// only with a best result); this overrides the enabled flags set above.
		setButtonsEnabled(false);
	}

	/**
	 * When enabling, the submit button still honours pendingRestart and the left button needs a
	 * best result.
	 */
	private void setButtonsEnabled(boolean enabled) {
		if (enabled) {
			// leftButton depends on kebabPanel.layoutData, which update sets from the best result,
			// so it can be enabled only when a best result exists.
			this.leftButton.enabled = this.kebabPanel.layoutData != null;
			this.backButton.enabled = true;
			this.startButton.enabled = true;
			if (FruitKebabActivity.state.game.pendingRestart)
				this.submitButton.enabled = false;
			else
				this.submitButton.enabled = true;
		} else {
			// Disabling covers all four buttons, whatever pendingRestart or the best result may
			// be.
			this.leftButton.enabled = false;
			this.backButton.enabled = false;
			this.startButton.enabled = false;
			this.submitButton.enabled = false;
		}
	}

	/**
	 * Overrides the parent's reset with an empty body, so no ItemGroup reset logic runs for this
	 * panel.
	 */
	@Override
	public void reset() {
	}

	/**
	 * The hint sprite's scale is raised first, and most children are then placed with that new
	 * value in the same step. For example, the title's offset of -261 at scale 0.25 puts it 65.25
	 * above the centre. The logo instead uses its own scale, which starts at 0 and grows at the
	 * same rate. The number labels and the kebab panel are not moved here; they stay at alpha 0
	 * until showAll.
	 */
	@Override
	public void stepFadeIn() {
		super.stepFadeIn();
		this.hintSprite.scale += this.stepY;
		this.hintSprite.posX = (this.startX + this.hintOffsetX
				* this.hintSprite.scale);
		this.hintSprite.posY = (this.startY + this.hintOffsetY
				* this.hintSprite.scale);
		this.titleSprite.posX = (this.startX + this.titleOffsetX
				* this.hintSprite.scale);
		this.titleSprite.posY = (this.startY + this.titleOffsetY
				* this.hintSprite.scale);
		// Resets the kebab panel on each animation step, so it does not keep a partial layout
		// while elements move.
		this.kebabPanel.reset();
		this.scoreSprite.scale += this.stepY;
		this.scoreSprite.posX = (this.startX + this.scoreOffsetX
				* this.hintSprite.scale);
		this.scoreSprite.posY = (this.startY + this.scoreOffsetY
				* this.hintSprite.scale);
		this.starSprite.scale += this.stepY;
		this.starSprite.posX = (this.startX + this.starOffsetX
				* this.hintSprite.scale);
		this.starSprite.posY = (this.startY + this.starOffsetY
				* this.hintSprite.scale);
		this.leftButton.scale += this.stepY;
		// Centre-column buttons keep a fixed x and travel only vertically.
		this.leftButton.centerX = Layout.halfPanelWidth;
		this.leftButton.centerY = (this.startY + this.playY
				* this.hintSprite.scale);
		this.backButton.scale += this.stepY;
		this.backButton.centerX = Layout.halfPanelWidth;
		this.backButton.centerY = (this.startY + this.backY
				* this.hintSprite.scale);
		this.startButton.scale += this.stepY;
		this.startButton.centerX = (this.startX + this.startX2
				* this.hintSprite.scale);
		this.startButton.centerY = (this.startY + this.startY2
				* this.hintSprite.scale);
		this.submitButton.scale += this.stepY;
		this.submitButton.centerX = (this.startX + this.submitX
				* this.hintSprite.scale);
		this.submitButton.centerY = (this.startY + this.submitY
				* this.hintSprite.scale);
		// The title's scale is raised here, after its position has already been set from the hint
		// scale above.
		this.titleSprite.scale += this.stepY;
		this.logoSprite.scale += this.stepY;
		this.logoSprite.posX = (this.startX + this.logoOffsetX
				* this.logoSprite.scale);
		this.logoSprite.posY = (this.startY + this.logoOffsetY
				* this.logoSprite.scale);
	}

	/**
	 * Jumps every child to full scale at its final position, reveals the two labels and the kebab
	 * items, plays sound 11 and schedules the spark bursts. Enabling the buttons is the last step.
	 */
	@Override
	public void showAll() {
		super.showAll();
		this.appleSprite.alpha = 1.0F;
		this.bananaSprite.alpha = 1.0F;
		this.kebabPanel.itemAlpha = 1.0F;
		this.titleSprite.scale = 1.0F;
		this.kebabPanel.reset();
		FruitKebabActivity.playSound(11);
		// The sparks start at the label and panel positions before those positions are reassigned
		// below. The values match, because update set the same offsets.
		TaskScheduler.schedule(new SparkBurst(this.appleSprite.baseX,
				this.appleSprite.baseY, this));
		TaskScheduler.schedule(new SparkBurst(this.bananaSprite.baseX,
				this.bananaSprite.baseY, this));
		TaskScheduler.schedule(new SparkBurst(this.kebabPanel.x,
				this.kebabPanel.y, this));
		// Only a new highscore gets the fourth burst at the logo and the 1.3 pulse. Otherwise the
		// logo stays at the alpha 0 that update gave it.
		if (this.newHighscore) {
			TaskScheduler.schedule(new SparkBurst(this.logoSprite.posX,
					this.logoSprite.posY, this));
			this.logoSprite.setPulse(1.3F);
		}

		this.appleSprite.grow();
		this.bananaSprite.grow();
		this.kebabPanel.setAlpha(1.3F);
		this.hintSprite.scale = 1.0F;
		this.hintSprite.posX = (this.startX + this.hintOffsetX);
		this.hintSprite.posY = (this.startY + this.hintOffsetY);
		this.titleSprite.posX = (this.startX + this.titleOffsetX);
		this.titleSprite.posY = (this.startY + this.titleOffsetY);
		this.appleSprite.scale = 1.0F;
		this.appleSprite.baseX = (this.startX + this.appleOffsetX);
		this.appleSprite.baseY = (this.startY + this.appleOffsetY);
		this.scoreSprite.scale = 1.0F;
		this.scoreSprite.posX = (this.startX + this.scoreOffsetX);
		this.scoreSprite.posY = (this.startY + this.scoreOffsetY);
		this.bananaSprite.scale = 1.0F;
		this.bananaSprite.baseX = (this.startX + this.bananaOffsetX);
		this.bananaSprite.baseY = (this.startY + this.bananaOffsetY);
		this.starSprite.scale = 1.0F;
		this.starSprite.posX = (this.startX + this.starOffsetX);
		this.starSprite.posY = (this.startY + this.starOffsetY);
		this.leftButton.scale = 1.0F;
		this.leftButton.centerX = Layout.halfPanelWidth;
		this.leftButton.centerY = (this.startY + this.playY);
		this.backButton.scale = 1.0F;
		this.backButton.centerX = Layout.halfPanelWidth;
		this.backButton.centerY = (this.startY + this.backY);
		this.startButton.scale = 1.0F;
		this.startButton.centerX = (this.startX + this.startX2);
		this.startButton.centerY = (this.startY + this.startY2);
		this.submitButton.scale = 1.0F;
		this.submitButton.centerX = (this.startX + this.submitX);
		this.submitButton.centerY = (this.startY + this.submitY);
		this.logoSprite.scale = 1.0F;
		this.logoSprite.posX = (this.startX + this.logoOffsetX);
		this.logoSprite.posY = (this.startY + this.logoOffsetY);
		// The buttons become clickable only here, once every child is at its final position.
		setButtonsEnabled(true);
	}

	/**
	 * Sets the labels and kebab items back to alpha 0 after the parent's onOpen. The fade steps
	 * move only sprites and buttons, so these three are hidden through alpha alone.
	 */
	@Override
	public void onOpen() {
		super.onOpen();
		this.appleSprite.alpha = 0.0F;
		this.bananaSprite.alpha = 0.0F;
		this.kebabPanel.itemAlpha = 0.0F;
	}

	/**
	 * Mirrors stepFadeIn: scales drop by stepY, and positions shrink toward the centre using the
	 * hint sprite's reduced scale. Unlike fade-in, the title's scale is lowered before its
	 * position is set.
	 */
	@Override
	public void stepFadeOut() {
		super.stepFadeOut();
		this.hintSprite.scale -= this.stepY;
		this.hintSprite.posX = (this.startX + this.hintOffsetX
				* this.hintSprite.scale);
		this.hintSprite.posY = (this.startY + this.hintOffsetY
				* this.hintSprite.scale);
		this.titleSprite.scale -= this.stepY;
		this.titleSprite.posX = (this.startX + this.titleOffsetX
				* this.hintSprite.scale);
		this.titleSprite.posY = (this.startY + this.titleOffsetY
				* this.hintSprite.scale);
		this.kebabPanel.reset();
		this.scoreSprite.scale -= this.stepY;
		this.scoreSprite.posX = (this.startX + this.scoreOffsetX
				* this.hintSprite.scale);
		this.scoreSprite.posY = (this.startY + this.scoreOffsetY
				* this.hintSprite.scale);
		this.starSprite.scale -= this.stepY;
		this.starSprite.posX = (this.startX + this.starOffsetX
				* this.hintSprite.scale);
		this.starSprite.posY = (this.startY + this.starOffsetY
				* this.hintSprite.scale);
		this.leftButton.scale -= this.stepY;
		this.leftButton.centerX = Layout.halfPanelWidth;
		this.leftButton.centerY = (this.startY + this.playY
				* this.hintSprite.scale);
		this.backButton.scale -= this.stepY;
		this.backButton.centerX = Layout.halfPanelWidth;
		this.backButton.centerY = (this.startY + this.backY
				* this.hintSprite.scale);
		this.startButton.scale -= this.stepY;
		this.startButton.centerX = (this.startX + this.startX2
				* this.hintSprite.scale);
		this.startButton.centerY = (this.startY + this.startY2
				* this.hintSprite.scale);
		this.submitButton.scale -= this.stepY;
		this.submitButton.centerX = (this.startX + this.submitX
				* this.hintSprite.scale);
		this.submitButton.centerY = (this.startY + this.submitY
				* this.hintSprite.scale);
		this.logoSprite.scale -= this.stepY;
		this.logoSprite.posX = (this.startX + this.logoOffsetX
				* this.logoSprite.scale);
		this.logoSprite.posY = (this.startY + this.logoOffsetY
				* this.logoSprite.scale);
	}

	/**
	 * Jumps to the collapsed state: scale 0 with every child on the group centre. leftButton and
	 * backButton are the exception and keep their x at Layout.halfPanelWidth.
	 */
	@Override
	public void hideAll() {
		super.hideAll();
		this.appleSprite.alpha = 0.0F;
		this.bananaSprite.alpha = 0.0F;
		this.kebabPanel.itemAlpha = 0.0F;
		this.kebabPanel.reset();
		this.hintSprite.scale = 0.0F;
		this.hintSprite.posX = this.startX;
		this.hintSprite.posY = this.startY;
		this.titleSprite.scale = 0.0F;
		this.titleSprite.posX = this.startX;
		this.titleSprite.posY = this.startY;
		this.appleSprite.scale = 0.0F;
		this.appleSprite.baseX = this.startX;
		this.appleSprite.baseY = this.startY;
		this.bananaSprite.scale = 0.0F;
		this.bananaSprite.baseX = this.startX;
		this.bananaSprite.baseY = this.startY;
		this.scoreSprite.scale = 0.0F;
		this.scoreSprite.posX = this.startX;
		this.scoreSprite.posY = this.startY;
		this.starSprite.scale = 0.0F;
		this.starSprite.posX = this.startX;
		this.starSprite.posY = this.startY;
		this.leftButton.scale = 0.0F;
		this.leftButton.centerX = Layout.halfPanelWidth;
		this.leftButton.centerY = this.startY;
		this.backButton.scale = 0.0F;
		this.backButton.centerX = Layout.halfPanelWidth;
		this.backButton.centerY = this.startY;
		this.startButton.scale = 0.0F;
		this.startButton.centerX = this.startX;
		this.startButton.centerY = this.startY;
		this.submitButton.scale = 0.0F;
		this.submitButton.centerX = this.startX;
		this.submitButton.centerY = this.startY;
		this.logoSprite.scale = 0.0F;
		this.logoSprite.posX = this.startX;
		this.logoSprite.posY = this.startY;
	}

	/**
	 * Dispatches by object identity, so a button that is not one of the four does nothing. Back
	 * exits and switches the screen mode to 4. Left and submit queue scene 4 or 5 before startExit
	 * is called.
	 */
	@Override
	public void onClick(Button button) {
		if (button == this.backButton) {
			this.parent.startExit();
			FruitKebabActivity.screen.switchMode(4);
		} else if (button == this.startButton) {
			this.parent.startExit();
			// lifeMode chooses which task runs and which stored preference, key 2 or key 3,
			// supplies its argument.
			if (FruitKebabActivity.state.lifeMode)
				new StartLevelTask(
						FruitKebabActivity.preferences.getInt(2)).execute(new Void[0]);
			else
				new StartBonusTask(
						FruitKebabActivity.preferences.getInt(3)).execute(new Void[0]);
		} else if (button == this.leftButton) {
			this.parent.setPendingSceneId(4);
			this.parent.startExit();
		} else if (button == this.submitButton) {
			this.parent.setPendingSceneId(5);
			this.parent.startExit();
		}
	}
}
