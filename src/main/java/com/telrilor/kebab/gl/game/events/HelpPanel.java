/*
 * Builds the help panel. update sets the title texture, creates a text sprite, a corner back
 * button and a help dialog on first use, registers the dialog as a widget and pauses the running
 * game if there is one. The fade steps scale the sprite and button outward from the group centre,
 * and showAll makes the dialog visible and fires a spark burst. onOpen hides and unregisters the
 * dialog, and hideAll collapses the children and resumes the game. Any button click asks the
 * parent scene to exit.
 */
package com.telrilor.kebab.gl.game.events;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.behavior.SparkBurst;
import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.help.HelpDialog;
import com.telrilor.kebab.gl.help.ViewWidget;
import com.telrilor.kebab.gl.help.WidgetHelper;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.ItemGroup;
import com.telrilor.kebab.gl.scene.Scene;
import com.telrilor.kebab.gl.scene.Sprite;

/**
 * The parent scene can be replaced later through setParent, and onClick exits whichever scene was
 * set last.
 */
public class HelpPanel extends ItemGroup implements ButtonListener {
	/**
	 * The help dialog widget. It is created once, added to WidgetHelper on every update and
	 * removed in onOpen.
	 */
	private HelpDialog cloudSprite;
	private Sprite titleSprite;
	private float textOffsetX;
	private float textOffsetY;
	private Button backButton;
	private float buttonOffsetX;
	private float buttonOffsetY;
	private Scene parent;

	public HelpPanel(Scene parent) {
		super(34);
		this.parent = parent;
	}

	public void setParent(Scene parent) {
		this.parent = parent;
	}

	@Override
	public void update() {
		super.update();
		this.titleItem.textureId = 145;
		float halfCell = Layout.cellSize / 2.0F;

		if (this.titleSprite == null) {
			this.titleSprite = new Sprite();
			this.titleSprite.textureId = 146;
			this.titleSprite.width = Layout.largeCellSize;
			this.titleSprite.height = (Layout.cellSize * 2.0F);
			addChild(this.titleSprite, 3);
		}
		// Left-aligns the text sprite one cell inside the group edge, shifted back by 5% of its
		// width. For example, itemWidth 400, width 120 and halfCell 20 give 40 - 200 + 60 - 6 =
		// -106.
		this.textOffsetX = (2.0F * halfCell - this.itemWidth / 2.0F
				+ this.titleSprite.width / 2.0F - 0.05F * this.titleSprite.width);
		this.textOffsetY = ((-this.itemHeight) / 2.0F + this.titleSprite.height
				+ halfCell);
		this.titleSprite.scale = 0.0F;
		this.titleSprite.posX = (this.startX + this.textOffsetX);
		this.titleSprite.posY = (this.startY + this.textOffsetY);

		if (this.backButton == null) {
			this.backButton = new Button();
			this.backButton.hitScale = 0.2265625F;
			this.backButton.upTexture = 86;
			this.backButton.pressedTexture = 87;
			this.backButton.disabledTexture = 88;
			this.backButton.scale = 0.0F;
			this.backButton.baseWidth = (Layout.fourUnits * 0.8F);
			this.backButton.baseHeight = (Layout.unit * 0.8F);
			this.backButton.texture = 89;
			this.backButton.soundId = 14;
			this.backButton.setListener(this);
			addChild(this.backButton, 3);
		}

		// Both offsets use baseWidth times hitScale. For example, baseWidth 160 gives 36.25, so
		// with itemWidth 400 and halfCell 20, x = 200 - 25.375 - 20 = 154.625, and the y inset
		// from the top is 20 + 21.75.
		this.buttonOffsetX = (this.itemWidth
				/ 2.0F
				- this.backButton.baseWidth
				* this.backButton.hitScale * 0.7F - halfCell);
		this.buttonOffsetY = (halfCell + ((-this.itemHeight) / 2.0F
				+ this.backButton.baseWidth * this.backButton.hitScale * 0.6F));
		this.backButton.centerX = (this.startX + this.buttonOffsetX);
		this.backButton.centerY = (this.startY + this.buttonOffsetY);
		this.backButton.update();

		// The dialog is built once, and the calling thread then polls every 10 ms until
		// initialized becomes true, so update does not return before that. An exception during the
		// sleep is ignored and polling continues.
		if (this.cloudSprite == null) {
			this.cloudSprite = new HelpDialog(this);
			this.cloudSprite.centerX = this.startX;
			this.cloudSprite.centerY = (this.startY + 0.085F * this.itemHeight);
			this.cloudSprite.width = (0.95F * this.itemWidth);
			this.cloudSprite.height = (0.8F * this.itemHeight);
			this.cloudSprite.createDialog();
			// wait until the dialog has been created
			while (!this.cloudSprite.initialized)
				try {
					Thread.sleep(10L);
				} catch (Exception e) {
				}
		}
		// Registered on every update; onOpen removes it again.
		WidgetHelper.addWidget(this.cloudSprite);
		// game may be null here, so the scene notifications are skipped in that case; the same
		// guard is used in hideAll.
		if (FruitKebabActivity.state.game != null)
			FruitKebabActivity.state.game.pause();
	}

	/**
	 * Each child moves along its own scale. Both start at 0 and grow by the same stepY, so they
	 * stay in step.
	 */
	@Override
	public void stepFadeIn() {
		super.stepFadeIn();
		this.titleSprite.scale += this.stepY;
		this.titleSprite.posX = (this.startX + this.textOffsetX
				* this.titleSprite.scale);
		this.titleSprite.posY = (this.startY + this.textOffsetY
				* this.titleSprite.scale);
		this.backButton.scale += this.stepY;
		this.backButton.centerX = (this.startX + this.buttonOffsetX
				* this.backButton.scale);
		this.backButton.centerY = (this.startY + this.buttonOffsetY
				* this.backButton.scale);
	}

	@Override
	public void showAll() {
		super.showAll();
		// The dialog is shown only here and hidden again in onOpen.
		this.cloudSprite.setDialogVisible(true);
		this.titleSprite.scale = 1.0F;
		this.titleSprite.posX = (this.startX + this.textOffsetX);
		this.titleSprite.posY = (this.startY + this.textOffsetY);
		this.backButton.scale = 1.0F;
		this.backButton.centerX = (this.startX + this.buttonOffsetX);
		this.backButton.centerY = (this.startY + this.buttonOffsetY);
		// The spark burst starts at the group centre.
		TaskScheduler.schedule(new SparkBurst(this.startX, this.startY, this));
	}

	@Override
	public void onOpen() {
		super.onOpen();
		this.cloudSprite.setDialogVisible(false);
		WidgetHelper.removeWidgets(new ViewWidget[] { this.cloudSprite });
	}

	@Override
	public void stepFadeOut() {
		super.stepFadeOut();
		this.titleSprite.scale -= this.stepY;
		this.titleSprite.posX = (this.startX + this.textOffsetX
				* this.titleSprite.scale);
		this.titleSprite.posY = (this.startY + this.textOffsetY
				* this.titleSprite.scale);
		this.backButton.scale -= this.stepY;
		this.backButton.centerX = (this.startX + this.buttonOffsetX
				* this.backButton.scale);
		this.backButton.centerY = (this.startY + this.buttonOffsetY
				* this.backButton.scale);
	}

	@Override
	public void hideAll() {
		super.hideAll();
		this.titleSprite.scale = 0.0F;
		this.titleSprite.posX = this.startX;
		this.titleSprite.posY = this.startY;
		this.backButton.scale = 0.0F;
		this.backButton.centerX = this.startX;
		this.backButton.centerY = this.startY;
		// Resumes the game paused in update, using the same null guard.
		if (FruitKebabActivity.state.game != null)
			FruitKebabActivity.state.game.resume();
	}

	@Override
	public void onClick(Button button) {
		this.parent.startExit();
	}

	/**
	 * Stores the flag under preference key 9.
	 */
	public void setShowOnStart(boolean show) {
		FruitKebabActivity.preferences.putValue(9,
				show);
	}
}
