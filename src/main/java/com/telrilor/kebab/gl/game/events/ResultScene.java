/*
 * Builds the results panel. update shows the ad banner, creates a header sprite, a second sprite,
 * a close button and an event list once, lays them out around the group centre at scale 0 and
 * registers the list as a widget. The fade steps grow or shrink each child by stepY along its own
 * offset. showAll reveals the list and fires a spark burst, while hideAll collapses the children,
 * hides the banner and queues scene 3 on the parent. The close button queues the same scene 3 and
 * exits.
 */
package com.telrilor.kebab.gl.game.events;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.behavior.SparkBurst;
import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.help.EventListPanel;
import com.telrilor.kebab.gl.help.ViewWidget;
import com.telrilor.kebab.gl.help.WidgetHelper;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.ItemGroup;
import com.telrilor.kebab.gl.scene.Scene;
import com.telrilor.kebab.gl.scene.Sprite;

/**
 * Results panel with a star sprite, a background, a close button, and a scrolling list of game
 * results.
 */
public class ResultScene extends ItemGroup implements ButtonListener {
	/**
	 * Despite the name, these offsets belong to starSprite.
	 */
	private float scoreOffsetX;
	private float scoreOffsetY;
	private Button closeButton;
	private float closeOffsetX;
	private float closeOffsetY;
	private Sprite starSprite;
	/**
	 * Filled once, with the sorted targets, when it is first created.
	 */
	private EventListPanel eventList;
	private Sprite backgroundSprite;
	private float backgroundOffsetX;
	private float backgroundOffsetY;
	private Scene parent;

	public ResultScene(Scene parent) {
		super(78);
		this.parent = parent;
	}

	@Override
	public void update() {
		// The banner is shown before the parent's update and hidden again in hideAll.
		FruitKebabActivity.screen.adManager.setBannerHidden(false);
		super.update();
		float halfCell = Layout.cellSize / 2.0F;
		if (this.backgroundSprite == null) {
			this.backgroundSprite = new Sprite();
			this.backgroundSprite.textureId = 141;
			this.backgroundSprite.height = (Layout.unit * 1.3F);
			this.backgroundSprite.width = (4.0F * this.backgroundSprite.height);
			addChild(this.backgroundSprite, 2);
		}
		this.backgroundOffsetX = 0.0F;
		// The header sits flush with the top edge. For example, itemHeight 600 and height 78 give
		// -300 + 39 = -261.
		this.backgroundOffsetY = ((-this.itemHeight) / 2.0F + this.backgroundSprite.height
				/ 2.0F);
		this.backgroundSprite.posX = (this.startX + this.backgroundOffsetX);
		this.backgroundSprite.posY = (this.startY + this.backgroundOffsetY);
		this.backgroundSprite.scale = 0.0F;

		if (this.starSprite == null) {
			this.starSprite = new Sprite();
			this.starSprite.textureId = 103;
			this.starSprite.height = (Layout.unit / 2.0F);
			this.starSprite.width = (8.0F * this.starSprite.height);
			addChild(this.starSprite, 3);
		}
		// The sprite is half a unit high and eight heights wide, with its left edge one halfCell
		// inside the group edge, pulled back by a fraction of its width. For example, unit 80
		// gives height 40 and width 320, and with itemWidth 400 and halfCell 20: 20 - 200 + 160 -
		// 82.5 = -102.5.
		this.scoreOffsetX = (halfCell - this.itemWidth / 2.0F + this.starSprite.width
				/ 2.0F - 0.2578125F * this.starSprite.width);
		this.scoreOffsetY = ((-this.itemHeight) / 2.0F + this.starSprite.height);
		this.starSprite.posX = (this.startX + this.scoreOffsetX);
		this.starSprite.posY = (this.startY + this.scoreOffsetY);
		this.starSprite.scale = 0.0F;
		if (this.closeButton == null) {
			this.closeButton = new Button();
			this.closeButton.upTexture = 86;
			this.closeButton.pressedTexture = 87;
			this.closeButton.disabledTexture = 88;
			this.closeButton.tint = 1.0F;
			this.closeButton.hitScale = 0.2265625F;
			this.closeButton.baseWidth = (Layout.fourUnits * 0.8F);
			this.closeButton.baseHeight = (Layout.unit * 0.8F);
			this.closeButton.texture = 89;
			this.closeButton.soundId = 14;
			this.closeButton.setListener(this);
			addChild(this.closeButton, 3);
		}
		// Re-enabled on every update, whatever state it was left in.
		this.closeButton.enabled = true;
		// The close button sits inset from the top-right corner by gridHeight/2.2 on both axes.
		this.closeOffsetX = (this.itemWidth / 2.0F - Layout.gridHeight / 2.2F);
		// For example, itemWidth 400, itemHeight 600 and gridHeight 88 give offsets of (160,
		// -260).
		this.closeOffsetY = ((-this.itemHeight) / 2.0F + Layout.gridHeight / 2.2F);
		this.closeButton.centerX = (this.startX + this.closeOffsetX);
		this.closeButton.centerY = (this.startY + this.closeOffsetY);
		this.closeButton.scale = 0.0F;
		this.closeButton.update();

		if (this.eventList == null) {
			this.eventList = new EventListPanel();
			this.eventList.centerX = this.startX;
			this.eventList.centerY = (this.startY + 0.085F * this.itemHeight);
			this.eventList.width = (0.95F * this.itemWidth);
			this.eventList.height = (0.8F * this.itemHeight);
			// The loop polls every 10 ms until the list is ready. Items are filled in only
			// then, and only on first creation, so later updates do not refresh the list.
			this.eventList.createList();
			// wait until the list has been created
			while (!this.eventList.ready)
				try {
					Thread.sleep(10L);
				} catch (Exception e) {
				}
			// On first creation this reads state.game.targets, so a game must exist at that point.
			this.eventList.setItems(FruitKebabActivity.state.game.targets.sorted());
		}
		// Added on every update; onOpen removes it again.
		WidgetHelper.addWidget(this.eventList);
	}

	@Override
	public void onClick(Button button) {
		// Only the close button is handled. Scene 3 is queued before startExit is called.
		if (button == this.closeButton) {
			this.parent.setPendingSceneId(3);
			this.parent.startExit();
		}
	}

	@Override
	public void showAll() {
		super.showAll();
		this.backgroundSprite.scale = 1.0F;
		this.backgroundSprite.posX = (this.startX + this.backgroundOffsetX);
		this.backgroundSprite.posY = (this.startY + this.backgroundOffsetY);
		this.starSprite.scale = 1.0F;
		this.starSprite.posX = (this.startX + this.scoreOffsetX);
		this.starSprite.posY = (this.startY + this.scoreOffsetY);
		this.closeButton.scale = 1.0F;
		this.closeButton.centerX = (this.startX + this.closeOffsetX);
		this.closeButton.centerY = (this.startY + this.closeOffsetY);
		FruitKebabActivity.playSound(11);
		// The burst's x is half of startX, while its y follows the close button's centre.
		TaskScheduler.schedule(new SparkBurst(this.startX / 2.0F,
				this.closeButton.centerY, this));
		this.eventList.setListVisible(true);
	}

	/**
	 * Each child uses its own scale. For example, closeOffsetY -260 at scale 0.5 puts the button
	 * 130 above the centre.
	 */
	@Override
	public void stepFadeIn() {
		super.stepFadeIn();
		this.backgroundSprite.scale += this.stepY;
		this.backgroundSprite.posX = (this.startX + this.backgroundOffsetX
				* this.backgroundSprite.scale);
		this.backgroundSprite.posY = (this.startY + this.backgroundOffsetY
				* this.backgroundSprite.scale);
		this.starSprite.scale += this.stepY;
		this.starSprite.posX = (this.startX + this.scoreOffsetX
				* this.starSprite.scale);
		this.starSprite.posY = (this.startY + this.scoreOffsetY
				* this.starSprite.scale);
		this.closeButton.scale += this.stepY;
		this.closeButton.centerX = (this.startX + this.closeOffsetX
				* this.closeButton.scale);
		this.closeButton.centerY = (this.startY + this.closeOffsetY
				* this.closeButton.scale);
	}

	@Override
	public void stepFadeOut() {
		super.stepFadeOut();
		this.backgroundSprite.scale -= this.stepY;
		this.backgroundSprite.posX = (this.startX + this.backgroundOffsetX
				* this.backgroundSprite.scale);
		this.backgroundSprite.posY = (this.startY + this.backgroundOffsetY
				* this.backgroundSprite.scale);
		this.starSprite.scale -= this.stepY;
		this.starSprite.posX = (this.startX + this.scoreOffsetX
				* this.starSprite.scale);
		this.starSprite.posY = (this.startY + this.scoreOffsetY
				* this.starSprite.scale);
		this.closeButton.scale -= this.stepY;
		this.closeButton.centerX = (this.startX + this.closeOffsetX
				* this.closeButton.scale);
		this.closeButton.centerY = (this.startY + this.closeOffsetY
				* this.closeButton.scale);
	}

	@Override
	public void hideAll() {
		// Queues scene 3 before the parent's hideAll, the same id the close button sets.
		this.parent.setPendingSceneId(3);
		super.hideAll();
		this.backgroundSprite.scale = 0.0F;
		this.backgroundSprite.posX = this.startX;
		this.backgroundSprite.posY = this.startY;
		this.starSprite.scale = 0.0F;
		this.starSprite.posX = this.startX;
		this.starSprite.posY = this.startY;
		this.closeButton.scale = 0.0F;
		this.closeButton.centerX = this.startX;
		this.closeButton.centerY = this.startY;
		FruitKebabActivity.screen.adManager.setBannerHidden(true);
	}

	@Override
	public void onOpen() {
		// Removes the list widget. The list's visible flag is left as showAll set it.
		super.onOpen();
		WidgetHelper.removeWidgets(new ViewWidget[] { this.eventList });
	}
}
