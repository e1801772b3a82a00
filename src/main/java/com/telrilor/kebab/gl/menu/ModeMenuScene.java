/*
 * Shows a scores menu: a play button, rows of toggles for player count, difficulty and online or
 * local, a logo and header, and a HighScorePanel widget. update builds each child once and places
 * it. onStart, onExitTick and onExitDone grow the controls in and then call requestScores, while
 * setNextScene, onEnterTick and onEnterDone shrink them out. Each toggle click selects within its
 * ToggleGroup and calls requestScores, which builds an online or local request from the selected
 * toggles, disables all three groups, turns loading on and queues the request from a new thread.
 * OnlineCallback or LocalCallback then re-enables the groups, ends loading and shows the scores or
 * the failure spinner.
 */
package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.communication.records.MenuRecordsTask;
import com.telrilor.kebab.communication.records.PointsRecordsTask;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.help.HighScorePanel;
import com.telrilor.kebab.gl.help.ViewWidget;
import com.telrilor.kebab.gl.help.WidgetHelper;
import com.telrilor.kebab.gl.scene.AnimatedSprite;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.MenuBackdrop;
import com.telrilor.kebab.gl.scene.Scene;
import com.telrilor.kebab.gl.scene.Sprite;
import com.telrilor.kebab.gl.scene.ToggleButton;
import com.telrilor.kebab.gl.scene.ToggleGroup;

public class ModeMenuScene extends Scene implements ButtonListener {
    public static boolean pending = false;
    private ToggleButton onePlayerButton;
    private ToggleButton easyButton;
    private ToggleButton normalButton;
    private ToggleButton hardButton;
    /**
     * Package-visible so that the callbacks can re-enable the groups when a request ends.
     */
    ToggleGroup playerCountGroup;
    ToggleGroup difficultyGroup;
    ToggleGroup modeGroup;
    /**
     * Holds the score panel, which is a WidgetHelper widget rather than a scene child;
     * resetTransition, setNextScene and the play click remove it.
     */
    HighScorePanel loadingIndicator;
    private AnimatedSprite boardView;
    private float boardOffsetX;
    private float boardOffsetY;
    /**
     * Handle from playSound(18), kept so that setLoading(false) can stop that sound.
     */
    private int soundHandle;
    private ToggleButton onlineButton;
    private ToggleButton localButton;
    /**
     * Starts true, so the first requestScores after the grow-in asks for online scores.
     */
    private boolean onlineMode = true;
    private Sprite logoImage;
    private float logoX;
    private float logoY;
    /**
     * Tint and scale change per tick, 1/(exitFrames+1); onStart sets it, and the grow ticks and
     * shrink ticks both use it.
     */
    private float animationStep;
    private Sprite spinnerImage;
    private Sprite bannerImage;
    private float imageX;
    private float imageY;
    private MenuBackdrop background;
    private Sprite headerImage;
    private Button playButton;
    private ToggleButton oneOpponentButton;

    public ModeMenuScene() {
        super(56);
        soundState = 8;
    }

    @Override
    public void resetTransition() {
        super.resetTransition();
        WidgetHelper.removeWidgets(new ViewWidget[]{loadingIndicator});
    }

    @Override
    public void update() {
        // Half a cell; the x positions of the header and the logo are built from multiples of it.
        float nudge45 = Layout.cellSize / 2;
        if (background == null) {
            background = MenuBackdrop.getInstance(this);
            addChild(background, 1);
        } else {
            MenuBackdrop.getInstance(this);
        }
        if (headerImage == null) {
            headerImage = new Sprite();
            headerImage.textureId = 127;
            headerImage.height = Layout.unit / 2;
            headerImage.width = headerImage.height * 8;
            addChild(headerImage, 3);
        }
        // The centre is three half-cells plus three-eighths of the width; with cellSize 40 and
        // unit 100 the header is 400 wide, so its centre is 60 + 200 - 50 = 210.
        imageX = nudge45 * 3 + headerImage.width / 2 - 0.125f * headerImage.width;
        imageY = headerImage.height / 1.05f;
        headerImage.posX = imageX;
        headerImage.posY = imageY;
        // Zeroed on each update, so the header stays hidden until onExitTick grows it.
        headerImage.scale = 0;
        if (logoImage == null) {
            logoImage = new Sprite();
            logoImage.textureId = 141;
            logoImage.height = Layout.unit * 2;
            logoImage.width = logoImage.height * 4;
            addChild(logoImage, 2);
        }
        // May lie partly off the left edge; with cellSize 40 and unit 100 the logo is 800 wide, so
        // its centre is -240 + 400 = 160.
        logoX = - nudge45 * 12 + logoImage.width / 2;
        logoY = logoImage.height / 3;
        logoImage.posX = logoX;
        logoImage.posY = logoY;
        // Unlike the header, update leaves the logo at full scale; onStart zeroes it before the
        // grow-in.
        logoImage.scale = 1;
        if (playButton == null) {
            playButton = new Button();
            playButton.upTexture = 86;
            playButton.pressedTexture = 87;
            playButton.disabledTexture = 88;
            playButton.tint = 1;
            playButton.hitScale = 0.2265625f;
            playButton.baseWidth = Layout.fourUnits * 0.8f;
            playButton.baseHeight = Layout.unit * 0.8f;
            playButton.texture = 89;
            playButton.soundId = 14;
            playButton.setListener(this);
            addChild(playButton, 3);
        }
        // Inset from the right edge and the top edge by the same amount, 0.6 of the scaled width;
        // with fourUnits 400 that is 320 × 0.2265625 × 0.6 = 43.5.
        playButton.centerX = Layout.screenWidth - (playButton.baseWidth * playButton.hitScale * 0.6f);
        playButton.centerY = playButton.baseWidth * playButton.hitScale * 0.6f;
        playButton.update();
        // Three toggles per row share 95% of the screen width, and each toggle is a quarter as
        // tall as it is wide.
        float width = Layout.screenWidth * 0.95f / 3;
        if (oneOpponentButton == null) {
            oneOpponentButton = new ToggleButton();
            oneOpponentButton.texture = 75;
            oneOpponentButton.baseWidth = width;
            oneOpponentButton.baseHeight = oneOpponentButton.baseWidth / 4;
            // Shares this toggle height through a static Layout field, written only when the
            // button is first built.
            Layout.hiddenOffset = oneOpponentButton.baseHeight;
            oneOpponentButton.soundId = 14;
            oneOpponentButton.setListener(this);
            addChild(oneOpponentButton, 3);
        }
        // Two-button rows sit on either side of the centre with 1/6 extra each, so their facing
        // edges are 1/3 apart.
        oneOpponentButton.centerX = Layout.halfWidth - oneOpponentButton.baseWidth / 2 - 1f / 6f;
        // Rows are stacked one toggle height apart, so neighbouring rows touch; the first row is
        // one play-button height below the play button.
        oneOpponentButton.centerY = playButton.centerY + playButton.baseHeight;
        oneOpponentButton.update();
        if (onePlayerButton == null) {
            onePlayerButton = new ToggleButton();
            onePlayerButton.texture = 84;
            onePlayerButton.baseWidth = width;
            onePlayerButton.baseHeight = onePlayerButton.baseWidth / 4;
            onePlayerButton.soundId = 14;
            onePlayerButton.setListener(this);
            addChild(onePlayerButton, 3);
        }
        onePlayerButton.centerX = Layout.halfWidth + onePlayerButton.baseWidth / 2 + 1f / 6f;
        onePlayerButton.centerY = playButton.centerY + playButton.baseHeight;
        onePlayerButton.update();
        if (playerCountGroup == null) {
            // Built once, after its buttons exist; onClick selects through it, and requests
            // disable and enable it as a whole.
            playerCountGroup = new ToggleGroup(oneOpponentButton, onePlayerButton);
        }

        if (easyButton == null) {
            easyButton = new ToggleButton();
            easyButton.texture = 124;
            easyButton.baseWidth = width;
            easyButton.baseHeight = easyButton.baseWidth / 4;
            easyButton.soundId = 14;
            easyButton.setListener(this);
            addChild(easyButton, 3);
        }
        // The left column centre is half a width plus 1/6 in from the left edge, and hardButton
        // mirrors this from the right edge.
        easyButton.centerX = easyButton.baseWidth / 2 + 1f / 6f;
        easyButton.centerY = oneOpponentButton.centerY + easyButton.baseHeight;
        easyButton.update();
        if (normalButton == null) {
            normalButton = new ToggleButton();
            normalButton.texture = 125;
            normalButton.baseWidth = width;
            normalButton.baseHeight = normalButton.baseWidth / 4;
            normalButton.soundId = 14;
            normalButton.setListener(this);
            addChild(normalButton, 3);
        }
        normalButton.centerX = Layout.halfWidth;
        normalButton.centerY = oneOpponentButton.centerY + easyButton.baseHeight;
        normalButton.update();
        if (hardButton == null) {
            hardButton = new ToggleButton();
            hardButton.texture = 126;
            hardButton.baseWidth = width;
            hardButton.baseHeight = hardButton.baseWidth / 4;
            hardButton.soundId = 14;
            hardButton.setListener(this);
            addChild(hardButton, 3);
        }
        hardButton.centerX = Layout.screenWidth - 1f / 6f - hardButton.baseWidth / 2;
        hardButton.centerY = oneOpponentButton.centerY + easyButton.baseHeight;
        hardButton.update();
        if (difficultyGroup == null) {
            difficultyGroup = new ToggleGroup(easyButton, normalButton, hardButton);
        }
        if (bannerImage == null) {
            bannerImage = new Sprite();
            bannerImage.textureId = 148;
            bannerImage.scale = 1;
            // A square 60% of the screen width, centred; its position is set only when it is
            // created.
            bannerImage.width = Layout.screenWidth * 0.6f;
            bannerImage.height = bannerImage.width;
            bannerImage.posX = Layout.halfWidth;
            bannerImage.posY = Layout.halfHeight;
            addChild(bannerImage, 3);
        }
        // The board stays disabled and still until setLoading(true) switches it on while a request
        // runs.
        if (boardView == null) {
            boardView = new AnimatedSprite();
            boardView.enabled = false;
            boardView.animating = false;
            boardView.width = Layout.screenWidth * 0.4f;
            boardView.height = boardView.width;
            boardOffsetX = 0;
            boardOffsetY = 0;
            boardView.posX = Layout.halfWidth + boardOffsetX;
            boardView.posY = Layout.halfHeight + boardOffsetY;
            addChild(boardView, 3);
        }
        if (spinnerImage == null) {
            spinnerImage = new Sprite();
            spinnerImage.textureId = 110;
            spinnerImage.width = Layout.largeCellSize;
            spinnerImage.height = Layout.cellSize;
            // The spinner shares the board's centre and stays at alpha 0 until resetAfterFailure
            // shows it.
            boardOffsetX = 0;
            boardOffsetY = 0;
            spinnerImage.alpha = 0;
            spinnerImage.posX = Layout.halfWidth + boardOffsetX;
            spinnerImage.posY = Layout.halfHeight + boardOffsetY;
            addChild(spinnerImage, 3);
        }
        if (onlineButton == null) {
            onlineButton = new ToggleButton();
            onlineButton.texture = 129;
            onlineButton.baseWidth = width;
            onlineButton.baseHeight = onlineButton.baseWidth / 4;
            onlineButton.soundId = 14;
            onlineButton.setListener(this);
            addChild(onlineButton, 3);
        }
        onlineButton.centerX = Layout.halfWidth - onlineButton.baseWidth / 2 - 1f / 6f;
        onlineButton.centerY = easyButton.centerY + easyButton.baseHeight;
        onlineButton.update();
        if (localButton == null) {
            localButton = new ToggleButton();
            localButton.texture = 130;
            localButton.baseWidth = width;
            localButton.baseHeight = localButton.baseWidth / 4;
            localButton.soundId = 14;
            localButton.setListener(this);
            addChild(localButton, 3);
        }
        localButton.centerX = Layout.halfWidth + localButton.baseWidth / 2 + 1f / 6f;
        localButton.centerY = easyButton.centerY + easyButton.baseHeight;
        localButton.update();
        if (modeGroup == null) {
            modeGroup = new ToggleGroup(onlineButton, localButton);
        }
        if (loadingIndicator == null) {
            loadingIndicator = new HighScorePanel(this);
            loadingIndicator.createPanel();
            // wait until the panel has finished its setup
            while (!loadingIndicator.initialized) {
                try {
                    Thread.sleep(10);
                } catch (Exception ex) {
                }
            }
        }
        // Added and hidden on each update; only the end of a request, through setLoading(false),
        // shows the panel.
        WidgetHelper.addWidget(loadingIndicator);
        loadingIndicator.setPanelVisible(false);
    }

    @Override
    public void onStart() {
        // Kept hidden during the grow-in.
        loadingIndicator.setPanelVisible(false);
        background.setEnabled(false);
        exiting = true;
        exitCounter = 0;
        headerImage.scale = 0;
        playButton.tint = 0;
        onlineButton.tint = 0;
        localButton.tint = 0;
        logoImage.scale = 0;
        oneOpponentButton.tint = 0;
        onePlayerButton.tint = 0;
        easyButton.tint = 0;
        normalButton.tint = 0;
        hardButton.tint = 0;
        // The divisor is one more than exitFrames, so exitFrames ticks stop short of 1; with
        // exitFrames 10 each tick adds 1/11, reaching 10/11 before onExitDone sets 1.
        animationStep = 1.0f / (exitFrames + 1);
    }

    @Override
    public void onExitTick() {
        headerImage.scale += animationStep;
        playButton.tint += animationStep;
        logoImage.scale += animationStep;
        onlineButton.tint += animationStep;
        localButton.tint += animationStep;
        oneOpponentButton.tint += animationStep;
        onePlayerButton.tint += animationStep;
        easyButton.tint += animationStep;
        normalButton.tint += animationStep;
        hardButton.tint += animationStep;
    }

    @Override
    public void onExitDone() {
        headerImage.scale = 1;
        playButton.tint = 1;
        logoImage.scale = 1;
        onlineButton.tint = 1;
        localButton.tint = 1;
        oneOpponentButton.tint = 1;
        onePlayerButton.tint = 1;
        easyButton.tint = 1;
        normalButton.tint = 1;
        hardButton.tint = 1;
        // Scores are fetched only after the controls are fully shown, using the current selections
        // and onlineMode.
        requestScores();
    }

    @Override
    public void setNextScene(Scene scene) {
        nextScene = scene;
        entering = true;
        enterCounter = 0;
        // The score widget is removed as soon as the scene starts to leave.
        WidgetHelper.removeWidgets(new ViewWidget[]{loadingIndicator});
    }

    @Override
    public void onEnterTick() {
        // Mirrors onExitTick with the same step, so after exitFrames ticks the values are down to
        // 1/(exitFrames+1), and onEnterDone then zeroes them.
        headerImage.scale -= animationStep;
        playButton.tint -= animationStep;
        logoImage.scale -= animationStep;
        onlineButton.tint -= animationStep;
        localButton.tint -= animationStep;
        oneOpponentButton.tint -= animationStep;
        onePlayerButton.tint -= animationStep;
        easyButton.tint -= animationStep;
        normalButton.tint -= animationStep;
        hardButton.tint -= animationStep;
    }

    @Override
    public void onEnterDone() {
        headerImage.scale = 0;
        playButton.tint = 0;
        logoImage.scale = 0;
        onlineButton.tint = 0;
        localButton.tint = 0;
        oneOpponentButton.tint = 0;
        onePlayerButton.tint = 0;
        easyButton.tint = 0;
        normalButton.tint = 0;
        hardButton.tint = 0;
    }

    public void requestScores() {
        if (onlineMode) {
            requestOnlineScores();
        } else {
            requestLocalScores();
        }
    }

    private void requestOnlineScores() {
        // All three rows stay disabled until OnlineCallback re-enables them, so the selections
        // cannot change while a request is out.
        playerCountGroup.setAllEnabled(false);
        difficultyGroup.setAllEnabled(false);
        modeGroup.setAllEnabled(false);
        loadingIndicator.clearMine();
        setLoading(true);
        PointsRecordsTask request = new PointsRecordsTask();
        request.deviceId = FruitKebabActivity.preferences.deviceId;
        if (oneOpponentButton.selected) {
            // The onePlayerButton sets gtype to 2, not 1. The request field follows the
            // selected button, not the button name.
            request.gtype = 1;
        } else if (onePlayerButton.selected) {
            request.gtype = 2;
        }
        // ttype maps easy to 0, normal to 1 and hard to 3; if no toggle in a row is selected, the
        // field keeps whatever PointsRecordsTask gave it.
        if (easyButton.selected) {
            request.ttype = 0;
        } else if (normalButton.selected) {
            request.ttype = 1;
        } else if (hardButton.selected) {
            request.ttype = 3;
        }
        // The callback holds this scene so that it can re-enable the groups and fill the panel.
        request.listener = new OnlineCallback(this);
        // The request is queued and run from a new thread, not from the thread that called this
        // method.
        new Thread(new OnlineRequestTask(this, request)).start();
    }

    /**
     * Both callbacks call this after setLoading(false): it hides the panel that call just showed
     * and makes the spinner visible.
     */
    protected void resetAfterFailure() {
        boardView.enabled = false;
        spinnerImage.alpha = 1;
        loadingIndicator.setPanelVisible(false);
    }

    /**
     * Same flow and the same gtype and ttype mapping as requestOnlineScores, but it builds a
     * MenuRecordsTask answered by a LocalCallback.
     */
    private void requestLocalScores() {
        playerCountGroup.setAllEnabled(false);
        difficultyGroup.setAllEnabled(false);
        modeGroup.setAllEnabled(false);
        loadingIndicator.clearMine();
        setLoading(true);
        MenuRecordsTask request = new MenuRecordsTask();
        request.deviceId = FruitKebabActivity.preferences.deviceId;
        if (oneOpponentButton.selected) {
            request.gtype = 1;
        } else if (onePlayerButton.selected) {
            request.gtype = 2;
        }
        if (easyButton.selected) {
            request.ttype = 0;
        } else if (normalButton.selected) {
            request.ttype = 1;
        } else if (hardButton.selected) {
            request.ttype = 3;
        }
        request.listener = new LocalCallback(this);
        new Thread(new LocalRequestTask(this, request)).start();
    }

    /**
     * This pairs with itself: true saves the handle returned by playSound(18), and false passes
     * that saved handle to stopSound. A false call with no earlier true call passes 0.
     */
    void setLoading(boolean loading) {
        // Cleared on both paths, so a failure spinner disappears when the next request starts or
        // when a request ends.
        spinnerImage.alpha = 0;
        if (loading) {
            loadingIndicator.setPanelVisible(false);
            boardView.enabled = true;
            boardView.animating = true;
            bannerImage.alpha = 1;
            soundHandle = FruitKebabActivity.playSound(18);
        } else {
            bannerImage.alpha = 0;
            loadingIndicator.setPanelVisible(true);
            boardView.enabled = false;
            boardView.animating = false;
            FruitKebabActivity.stopSound(soundHandle);
        }
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void onClick(Button button) {
        // The score widget is hidden and removed before the mode switch, just as setNextScene does
        // on the normal exit.
        if (button == playButton) {
            loadingIndicator.setPanelVisible(false);
            WidgetHelper.removeWidgets(new ViewWidget[]{loadingIndicator});
            FruitKebabActivity.screen.switchMode(1);
        } else if (button == oneOpponentButton) {
            // Each toggle click reselects within its group and fetches scores again for the new
            // combination.
            playerCountGroup.select(oneOpponentButton, this);
            requestScores();
        } else if (button == onePlayerButton) {
            playerCountGroup.select(onePlayerButton, this);
            requestScores();
        } else if (button == easyButton) {
            difficultyGroup.select(easyButton, this);
            requestScores();
        } else if (button == normalButton) {
            difficultyGroup.select(normalButton, this);
            requestScores();
        } else if (button == hardButton) {
            difficultyGroup.select(hardButton, this);
            requestScores();
        } else if (button == onlineButton) {
            // The mode flag must be set before requestScores, which reads it to pick the request
            // type.
            onlineMode = true;
            modeGroup.select(onlineButton, this);
            requestScores();
        } else if (button == localButton) {
            onlineMode = false;
            modeGroup.select(localButton, this);
            requestScores();
        }
    }
}
