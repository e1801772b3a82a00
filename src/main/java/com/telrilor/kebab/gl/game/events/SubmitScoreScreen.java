/*
 * Builds a score-submission overlay with a name field preloaded from saved string preference 5, a
 * header, a logo, two status sprites, a shade, a spinner, and submit and cancel buttons. Update
 * hides the ad banner and lays everything out at scale 0. The fade steps grow every child and
 * slide it out using the header's scale, showAll shows the text field and spinner, and hideAll
 * brings the banner back. Each edit of the name reruns the length check, which enables or disables
 * submit. Submitting locks the form, starts the spinner and sound 18, and runs the upload on a new
 * thread; cancel goes through returnToMenu, which stops that sound, removes the text field and
 * exits to scene 3.
 */
package com.telrilor.kebab.gl.game.events;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.NameValidator;
import com.telrilor.kebab.behavior.SparkBurst;
import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.communication.records.UploadHighScoreTask;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.AnimatedSprite;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.ItemGroup;
import com.telrilor.kebab.gl.scene.Scene;
import com.telrilor.kebab.gl.scene.Sprite;
import com.telrilor.kebab.gl.scene.Widget;
import com.telrilor.kebab.gl.help.TextInputListener;
import com.telrilor.kebab.gl.help.ViewWidget;
import com.telrilor.kebab.gl.help.TextInputWidget;
import com.telrilor.kebab.gl.help.WidgetHelper;

public class SubmitScoreScreen extends ItemGroup implements TextInputListener, ButtonListener
{
	private Sprite header;
	private float headerX;
	private float headerY;

	private float cancelX;
	private float cancelY;
	private Button cancelButton;
	/**
	 * Shows the progress of a submit; it is package-visible, set to texture 120 when a submit
	 * starts and cleared whenever the name is checked again.
	 */
	Sprite submitStatus;
	private Sprite shade;
	private Sprite logo;
	private float logoX;
	private float logoY;
	private Sprite nameStatus;
	private float nameStatusX;
	private float nameStatusY;
	private float submitStatusX;
	private float submitStatusY;
	private AnimatedSprite spinner;
	private float spinnerX;
	private float spinnerY;
	/**
	 * Value returned by playSound(18) when the request starts, passed back to stopSound when the
	 * screen is left.
	 */
	private int soundHandle;
	private Scene listener;
	/**
	 * Package-visible name field whose text updateStatus checks and onClick sends as the alias.
	 */
	TextInputWidget nameInput;
	Button submitButton;
	private float submitX;
	private float submitY;

	public SubmitScoreScreen(Scene listener)
	{
		super(34);
		this.listener = listener;
	}

	@Override
	public void update()
	{
		super.update();
		// The ad banner is hidden while the screen is built; hideAll shows it again.
		FruitKebabActivity.screen.adManager.setBannerHidden(true);

		float unit2 = Layout.cellSize / 2;
		
		// The header is 1.3 units tall and four times as wide, centred horizontally, with its
		// offset measured from the group's top edge.
		header = new Sprite();
		header.textureId = 141;
		header.height = Layout.unit * 1.3f;
		header.width = header.height * 4;
		addChild(header, 2);
		headerX = 0;
		headerY = -itemHeight/2 + header.height/2 - unit2 * 1.4f;
		header.scale = 0;
		header.posX = startX + headerX;
		header.posY = startY + headerY;
		
		logo = new Sprite();
		logo.textureId = 108;
		logo.width = Layout.largeCellSize;
		logo.height = Layout.cellSize;
		
		addChild(logo, 3);
		
		logoX = unit2 * 2 - itemWidth/2 + logo.width/2 - logo.width * 0.29492188f;
		// The logo is one cell tall, and its centre sits one logo height below the group's top
		// edge.
		logoY = -itemHeight/2 + logo.height;
		
		logo.scale = 0;
		logo.posX = startX + logoX;
		logo.posY = startY + logoY;
		
		String playerName = FruitKebabActivity.preferences.getString(5);
		// The field starts with the last saved name, so a returning player can submit without
		// typing.
		nameInput = new TextInputWidget(this, playerName);
		nameInput.centerX = 0;
		nameInput.create();
		
		// wait until the input widget has been created
		while (!nameInput.ready)
		{
			try
			{
				// The loop polls every 10 ms and ignores any exception from sleep, so update
				// returns only after the widget reports ready.
				Thread.sleep(10);
			}
			catch (Exception ex)
			{
				
			}
		}

		// The field is registered with WidgetHelper only after it is ready; returnToMenu removes
		// it again.
		WidgetHelper.addWidget(nameInput);
		
		nameStatus = new Sprite();
		// -1 is the value updateStatus uses when there is no name status to show; it sets 121 or
		// 122 when the name fails the length check.
		nameStatus.textureId = -1;
		nameStatus.width = Layout.largeCellSize;
		nameStatus.height = Layout.cellSize;
		addChild(nameStatus, 3);
		nameStatusX = 0;
		// The name status sits five logo heights below the group's top edge.
		nameStatusY = -itemHeight/2 + logo.height * 5;
		nameStatus.scale = 0;
		nameStatus.posX = startX + nameStatusX;
		nameStatus.posY = startY + nameStatusY;
		
		submitStatus = new Sprite();
		submitStatus.textureId = -1;
		submitStatus.width = Layout.largeCellSize;
		submitStatus.height = Layout.cellSize;
		addChild(submitStatus, 3);
		submitStatusX = 0;
		// The submit status sits two padded button heights above the bottom edge, one button
		// height above the centre of the submit and cancel row.
		submitStatusY = itemHeight/2 - Layout.unit * padRatio * 2;
		// submitStatus starts at scale 1, unlike the rest, because it has no texture until a submit
		// sets one.
		submitStatus.scale = 1;
		submitStatus.posX = startX + submitStatusX;
		submitStatus.posY = startY + submitStatusY;
		
		shade = new Sprite();
		shade.textureId = 148;
		shade.scale = 0;
		// The shade is a square 60% of the group width, centred; it only scales and never moves.
		shade.width = itemWidth * 0.60f;
		shade.height = shade.width;
		shade.posX = startX;
		shade.posY = startY;
		addChild(shade, 3);
		
		spinner = new AnimatedSprite();
		// The spinner is a square one fifth of the screen width, placed at the centre. It is
		// neither animating nor enabled until showAll enables it and setSending animates it.
		spinner.animating = false;
		spinner.enabled = false;
		spinner.width = Layout.screenWidth * 0.2f;
		spinner.height = spinner.width;
		spinnerX = 0;
		spinnerY = 0;
		spinner.posX = startX + spinnerX;
		spinner.posY = startY + spinnerY;
		addChild(spinner, 3);
		
		submitButton = new Button();
		submitButton.baseWidth = Layout.fourUnits * padRatio;
		submitButton.baseHeight = Layout.unit * padRatio;
		submitButton.soundId = 14;
		submitButton.texture = 83;
		submitButton.setListener(this);
		addChild(submitButton, 3);
		// Submit and cancel share a row one button height above the bottom edge, mirrored about
		// the centre: an itemWidth of 420 gives submitX = -100 and cancelX = 100.
		submitX = -(itemWidth/4.2f);
		submitY = itemHeight/2 - submitButton.baseHeight * 1.0f;
		submitButton.scale = 0;
		submitButton.centerX = startX + submitX;
		submitButton.centerY = startY + submitY;
		submitButton.update();
				
		cancelButton = new Button();
		cancelButton.baseWidth = Layout.fourUnits * padRatio;
		cancelButton.baseHeight = Layout.unit * padRatio;
		cancelButton.texture = 76;
		cancelButton.soundId = 14;
		cancelButton.setListener(this);
		addChild(cancelButton, 3);
		cancelX = itemWidth/4.2f;
		cancelY = itemHeight/2 - cancelButton.baseHeight * 1.0f;
		cancelButton.scale = 0;
		cancelButton.centerX = startX + cancelX;
		cancelButton.centerY = startY + cancelY;
		cancelButton.update();

		// Runs the name check once, so the saved name decides straight away whether submit starts
		// enabled.
		refreshLayout();
		
	}
	
	private void refreshLayout() {
		updateStatus();
	}
	
	@Override
	public void reset(){
		super.reset();
	}

	@Override
	public void stepFadeIn() {
		super.stepFadeIn();		
		// Each child grows by stepY on its own scale, but every offset is multiplied by
		// header.scale, so the whole layout slides out in step with the header while the shade
		// only grows at the centre.
		header.scale += stepY;
		header.posX = startX + headerX * header.scale;
		header.posY = startY + headerY * header.scale;
		
		shade.scale += stepY;
		logo.scale += stepY;
		logo.posX = startX + logoX * header.scale;
		logo.posY = startY + logoY * header.scale;

		nameStatus.scale += stepY;
		nameStatus.posX = startX + nameStatusX * header.scale;
		nameStatus.posY = startY + nameStatusY * header.scale;
		submitStatus.scale += stepY;
		submitStatus.posX = startX + submitStatusX * header.scale;
		submitStatus.posY = startY + submitStatusY * header.scale;
		
		submitButton.scale += stepY;
		submitButton.centerX = startX + submitX * header.scale;
		submitButton.centerY = startY + submitY * header.scale;
		
		
		cancelButton.scale += stepY;
		cancelButton.centerX = startX + cancelX * header.scale;
		cancelButton.centerY = startY + cancelY * header.scale;
	}
	
	@Override
	public void showAll() {
		super.showAll();
		
		header.scale = 1;
		header.posX = startX + headerX;
		header.posY = startY + headerY;
		
		shade.scale = 1;
		logo.scale = 1;
		logo.posX = startX + logoX;
		logo.posY = startY + logoY;

		nameStatus.scale = 1;
		nameStatus.posX = startX + nameStatusX;
		nameStatus.posY = startY + nameStatusY;
		submitStatus.scale = 1;
		submitStatus.posX = startX + submitStatusX;
		submitStatus.posY = startY + submitStatusY;
		
		submitButton.scale = 1;
		submitButton.centerX = startX + submitX;
		submitButton.centerY = startY + submitY;
		
		cancelButton.scale = 1;
		cancelButton.centerX = startX + cancelX;
		cancelButton.centerY = startY + cancelY;
		
		// The text field and spinner become active only once the layout reaches full size, and
		// onOpen turns them off again for the next opening.
		nameInput.setVisible(true);
		spinner.enabled = true;
		TaskScheduler.schedule(new SparkBurst(startX, startY, this));
	}
	
	@Override
	public void onOpen() {
		super.onOpen();
		nameInput.setVisible(false);
		spinner.enabled = false;
	}
	
	@Override
	public void stepFadeOut() {
		super.stepFadeOut();		
		// Fade-out mirrors fade-in and again scales every offset by header.scale.
		header.scale -= stepY;
		header.posX = startX + headerX * header.scale;
		header.posY = startY + headerY * header.scale;
		
		shade.scale -= stepY;
		logo.scale -= stepY;
		logo.posX = startX + logoX * header.scale;
		logo.posY = startY + logoY * header.scale;

		nameStatus.scale -= stepY;
		nameStatus.posX = startX + nameStatusX * header.scale;
		nameStatus.posY = startY + nameStatusY * header.scale;
		submitStatus.scale -= stepY;
		submitStatus.posX = startX + submitStatusX * header.scale;
		submitStatus.posY = startY + submitStatusY * header.scale;
		
		submitButton.scale -= stepY;
		submitButton.centerX = startX + submitX * header.scale;
		submitButton.centerY = startY + submitY * header.scale;
		
		
		cancelButton.scale -= stepY;
		cancelButton.centerX = startX + cancelX * header.scale;
		cancelButton.centerY = startY + cancelY * header.scale;
	}
	
	@Override
	public void hideAll() {
		super.hideAll();
		header.scale = 0;
		header.posX = startX;
		header.posY = startY;
		
		shade.scale = 0;
		logo.scale = 0;
		logo.posX = startX;
		logo.posY = startY;

		nameStatus.scale = 0;
		nameStatus.posX = startX;
		nameStatus.posY = startY;
		submitStatus.scale = 0;
		submitStatus.posX = startX;
		submitStatus.posY = startY;
		
		submitButton.scale = 0;
		submitButton.centerX = startX;
		submitButton.centerY = startY;
		
		cancelButton.scale = 0;
		cancelButton.centerX = startX;
		cancelButton.centerY = startY;

		// Collapsing everything to the centre ends by showing the ad banner again, undoing the
		// hide in update.
		FruitKebabActivity.screen.adManager.setBannerHidden(false);
	}

	@Override
	public void onClick(Button button)
	{
		if (button == submitButton)
		{
			// The upload carries the alias typed now, the device id, the score, the difficulty and
			// the best target. The alias is also saved to preference 5, so the next opening shows
			// it.
			UploadHighScoreTask r = new UploadHighScoreTask();
			r.listener = new SubmitResultListener(this);
			r.alias = nameInput.getText();
			FruitKebabActivity.preferences.putValue(5, r.alias);
			r.deviceId = FruitKebabActivity.preferences.deviceId;
			r.points = FruitKebabActivity.state.game.score.score;
			r.type = FruitKebabActivity.state.game.difficulty;
			r.result = FruitKebabActivity.state.game.targets.best();
			
			// Input and submit are locked so the same score is not sent twice; returnToMenu
			// stops the sending sound.
			nameInput.setEnabled(false);
			submitStatus.textureId = 120;
			submitStatus.setPulse(1.3f);
			submitButton.enabled = false;
			setSending(true);

			// SubmitRequestTask runs on its own thread, so the upload does not block the click
			// handler; results go to the SubmitResultListener built above, which holds this
			// screen.
			SubmitRequestTask task = new SubmitRequestTask(this, r);
			new Thread(task).start();
		}
		else if (button == cancelButton)
		{
			returnToMenu();
		}
	}

	/**
	 * Returns the screen itself as the widget to call back.
	 */
	protected Widget getCallback()
	{
		return this;
	}
	
	/**
	 * Starting stores the handle returned by playSound(18) and animates the spinner; stopping
	 * halts the spinner and stops that stored handle.
	 */
	void setSending(boolean sending)
	{
		if (sending)
		{
			spinner.animating = true;
			soundHandle = FruitKebabActivity.playSound(18);
		}
		else
		{
			spinner.animating = false;
			FruitKebabActivity.stopSound(soundHandle);
		}
	}
	
	private void updateStatus()
	{
		// The null check on submitButton covers every sprite used here: it is created after
		// nameStatus and submitStatus, so once it exists they do too.
		if (submitButton != null)
		{
			// Every check clears the submit status, so editing the name after a submit removes its
			// indicator.
			submitStatus.textureId = -1;
			// A validateLength result of -2 or -1 shows its own name-status texture and disables
			// submit; any other result clears the status and enables submit.
			if (NameValidator.validateLength(nameInput.getText()) == -2)
			{
				nameStatus.textureId = 122;
				submitButton.enabled = false;
			}
			else if (NameValidator.validateLength(nameInput.getText()) == -1)
			{
				nameStatus.textureId = 121;
				submitButton.enabled = false;
			}
			else
			{
				nameStatus.textureId = -1;
				submitButton.enabled = true;
			}
		}
	}
	
	@Override
	public void onTextEdited()
	{
		// Called by the text input on every change, so the checks run again on the new text.
		updateStatus();
	}

	public void returnToMenu() 
	{
		// Stops the sound started in setSending. If no submit ever ran, soundHandle is still 0.
		FruitKebabActivity.stopSound(this.soundHandle);
		// The text field is removed and the next scene set to 3 before the exit starts.
		WidgetHelper.removeWidgets(new ViewWidget[] {this.nameInput});
		listener.setPendingSceneId(3);
		listener.startExit();
	}
}
