/*
 * Shows a level picker: two arrow buttons, a start button, a back button and a digit label over
 * the shared menu backdrop. update builds each child once, places it, reads the level and its cap
 * from preferences for the active mode, and then calls refreshLevel to set the arrows and the
 * label. onStart, onExitTick and onExitDone fade the controls in, while setNextScene and
 * onEnterTick slide them off sideways. onClick steps the level, leaves through switchMode, or
 * saves the level and starts a level or bonus task. While startRequested is set, the transitions
 * also fade the backdrop's alpha.
 */
package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.DigitLabel;
import com.telrilor.kebab.gl.scene.MenuBackdrop;
import com.telrilor.kebab.gl.scene.Scene;
import com.telrilor.kebab.gl.scene.Sprite;
import com.telrilor.kebab.level.StartBonusTask;
import com.telrilor.kebab.level.StartLevelTask;

/**
 * Scene for choosing the level of a Classic or Time game. The level is kept between 1 and the
 * highest level reached, read from preferences.
 */
public class LevelPickerScene extends Scene implements ButtonListener {
    /**
     * Alpha gained per fade-in tick, 1/exitFrames, set in onStart.
     */
    private float stepIn;
    /**
     * Sideways move per slide tick, screenWidth/exitFrames, so exitFrames ticks add up to one full
     * screen width.
     */
    private float slideStep;
    /**
     * Shown level; refreshLevel lifts a 0 to 1, and the arrows stop it from stepping past 1 or
     * maxLevel.
     */
    private int level;
    private int maxLevel;
    /**
     * Set by the start button and cleared in onExitDone; while it is set, the transitions also
     * change the backdrop's alpha.
     */
    private boolean startRequested;
    /**
     * Negative step, -1/exitFrames: subtracting it raises an alpha, and adding it lowers one.
     */
    private float stepOut;
    private MenuBackdrop background;
    private Button decrementButton, incrementButton, confirmButton, backButton;
    private Sprite countPanel;
    private DigitLabel countLabel;

    public LevelPickerScene() {
        super(1);
        soundState = 4;
    }

    @Override
    public void update() {
        // The backdrop is fetched on every update but added as a child only the first time, on
        // layer 1 under the controls on layer 2.
        if (background == null) {
            background = MenuBackdrop.getInstance(this);
            addChild(background, 1);
        } else {
            MenuBackdrop.getInstance(this);
        }
        // Each control is built once on the first update, but its position is set on every update,
        // so later Layout changes are picked up.
        if (decrementButton == null) {
            decrementButton = new Button();
            decrementButton.upTexture = 86;
            decrementButton.pressedTexture = 87;
            decrementButton.disabledTexture = 88;
            decrementButton.hitScale = 0.2265625f;
            decrementButton.tint = 0;
            decrementButton.baseWidth = Layout.fourUnits;
            decrementButton.baseHeight = Layout.unit;
            decrementButton.texture = 80;
            decrementButton.soundId = 13;
            decrementButton.enabled = true;
            decrementButton.setListener(this);
            addChild(decrementButton, 2);
        }
        decrementButton.centerX = Layout.quarterWidth;
        decrementButton.centerY = Layout.menuRowY1;
        decrementButton.update();
        if (incrementButton == null) {
            incrementButton = new Button();
            incrementButton.upTexture = 86;
            incrementButton.pressedTexture = 87;
            incrementButton.disabledTexture = 88;
            incrementButton.tint = 0;
            incrementButton.hitScale = 0.2265625f;
            incrementButton.baseWidth = Layout.fourUnits;
            incrementButton.baseHeight = Layout.unit;
            incrementButton.texture = 78;
            incrementButton.soundId = 13;
            incrementButton.enabled = true;
            incrementButton.setListener(this);
            addChild(incrementButton, 2);
        }
        incrementButton.centerX = Layout.threeQuarterWidth;
        incrementButton.centerY = Layout.menuRowY1;
        incrementButton.update();
        if (confirmButton == null) {
            confirmButton = new Button();
            confirmButton.tint = 0;
            confirmButton.baseWidth = Layout.fourUnits;
            confirmButton.baseHeight = Layout.unit;
            confirmButton.texture = 79;
            confirmButton.soundId = 14;
            confirmButton.enabled = true;
            confirmButton.setListener(this);
            addChild(confirmButton, 2);
        }
        confirmButton.centerX = Layout.halfPanelWidth;
        // Scaled rather than offset: for menuRowY2 = 400 the button centre is 420.
        confirmButton.centerY = Layout.menuRowY2 * 1.05f;
        confirmButton.update();
        if (backButton == null) {
            backButton = new Button();
            backButton.texture = 74;
            backButton.soundId = 14;
            backButton.baseWidth = Layout.fourUnits;
            backButton.baseHeight = Layout.unit;
            backButton.enabled = true;
            backButton.tint = 0;
            backButton.setListener(this);
            addChild(backButton, 2);
        }
        backButton.centerX = Layout.halfPanelWidth;
        backButton.centerY = Layout.menuRowY4;
        backButton.update();
        if (countLabel == null) {
            countLabel = new DigitLabel();
            countLabel.alpha = 0;
            countLabel.pulse = 1;
            countLabel.glyphHeight = Layout.unit;
            countLabel.glyphWidth = Layout.unit;
            // Digits step by a third of their height; with a glyph height of 90 that is 30.
            countLabel.advance = countLabel.glyphHeight / 3;
            addChild(countLabel, 2);
        }
        countLabel.posX = Layout.halfPanelWidth;
        countLabel.posY = Layout.menuRowY1;

        // In level mode the level and its maximum come from preference keys 2 and 1; in bonus mode
        // they come from keys 3 and 4. If neither mode is set, the values from the previous update
        // are kept.
        if (FruitKebabActivity.state.lifeMode) {
            level = FruitKebabActivity.preferences.getInt(2);
            maxLevel = FruitKebabActivity.preferences.getInt(1);
        } else if (FruitKebabActivity.state.bonusMode) {
            level = FruitKebabActivity.preferences.getInt(3);
            maxLevel = FruitKebabActivity.preferences.getInt(4);
        }

        if (countPanel == null) {
            countPanel = new Sprite();
            countPanel.alpha = 0;
            countPanel.width = Layout.fourUnits;
            countPanel.height = Layout.unit / 2;
            countPanel.textureId = 70;
            addChild(countPanel, 2);
        }
        countPanel.posX = Layout.halfPanelWidth;
        // Half a unit off the label's row; with unit 100 and menuRowY1 500 the panel sits at 450.
        countPanel.posY = Layout.menuRowY1 - Layout.unit / 2;
        countPanel.update();
        
        // Must run after the controls exist, because refreshLevel writes to both arrows and to the
        // label.
        refreshLevel();
    }

    /**
     * Clamps a stored 0 up to 1 and enables each arrow only while a step in that direction stays
     * in range. The lower bound is 1 and the upper bound is maxLevel.
     */
    private void refreshLevel() {
        // A 0 read from preferences is shown as level 1.
        if (level == 0) {
            level = 1;
        }
        if (level == 1) {
            decrementButton.enabled = false;
        } else {
            decrementButton.enabled = true;
        }
        // Uses >= so that a level read above the cap still turns the increment arrow off; for
        // level 5 and maxLevel 3, increment is off and decrement is on.
        if (level >= maxLevel) {
            incrementButton.enabled = false;
        } else {
        	incrementButton.enabled = true;
        }
        // The label receives the level as a decimal string.
        countLabel.text = level + "";
        countLabel.update();
    }
    
    @Override
    public void onStart() {
        exiting = true;
        exitCounter = 0;
        // With exitFrames 20, each tick adds 0.05 to every tint and alpha.
        stepIn = 1f / exitFrames;
        stepOut = -1f / exitFrames;
        background.setEnabled(true);
        background.shuffleTile();
        // After a start request, the backdrop restarts from alpha 0 and fades in along with the
        // controls.
        if (startRequested) {
            background.alpha = 0;
            background.reset();
        }
        decrementButton.tint = 0;
        incrementButton.tint = 0;
        confirmButton.tint = 0;
        backButton.tint = 0;
        countLabel.alpha = 0;
        countPanel.alpha = 0;
    }

    @Override
    public void onExitTick() {
        decrementButton.tint += stepIn;
        incrementButton.tint += stepIn;
        confirmButton.tint += stepIn;
        backButton.tint += stepIn;
        countLabel.alpha += stepIn;
        countPanel.alpha += stepIn;
        if (startRequested) {
            // stepOut is negative, so this raises the backdrop alpha by the same 1/exitFrames that
            // the controls gain.
            background.alpha -= stepOut;
            background.reset();
        }
    }

    @Override
    public void onExitDone() {
        // Every value is snapped to 1, so no partial fade is left from the repeated additions.
        decrementButton.tint = 1;
        incrementButton.tint = 1;
        confirmButton.tint = 1;
        backButton.tint = 1;
        countLabel.alpha = 1;
        countPanel.alpha = 1;
        background.alpha = 1;
        background.reset();
        // Once this is cleared, later transitions leave the backdrop alone until start is pressed
        // again.
        startRequested = false;
        FruitKebabActivity.playSound(11);
    }

    @Override
    public void setNextScene(Scene scene) {
        nextScene = scene;
        entering = true;
        enterCounter = 0;
        slideStep = Layout.screenWidth / exitFrames;
    }

    @Override
    public void onEnterTick() {
        // Decrement and start move left, while increment, back, the label start and the panel move
        // right, so the layout splits apart as it leaves.
        decrementButton.centerX -= slideStep;
        incrementButton.centerX += slideStep;
        confirmButton.centerX -= slideStep;
        backButton.centerX += slideStep;
        countLabel.startX += slideStep;
        countPanel.posX += slideStep;
        if (startRequested) {
            // Adding the negative stepOut lowers the backdrop alpha by 1/exitFrames each tick.
            background.alpha += stepOut;
            background.reset();
        }
    }

    @Override
    public void onEnterDone() {
    }

    @Override
    public void onClick(Button button) {
        if (button == backButton) {
            FruitKebabActivity.screen.switchMode(3);
        } else if (button == decrementButton) {
            // No bounds check is needed here, because refreshLevel disables the arrows at the limits.
            level--;
            countLabel.grow();
            refreshLevel();
        } else if (button == incrementButton) {
            level++;
            countLabel.grow();
            refreshLevel();
        } else if (button == confirmButton) {
            // Set before the task starts, so that the coming transitions fade the backdrop.
            startRequested = true;
            if (FruitKebabActivity.state.lifeMode) {
                // The level is saved under the same key that update reads, so the picker reopens
                // on it.
                FruitKebabActivity.preferences.putValue(2, level);
                new StartLevelTask(level).execute();
            } else if (FruitKebabActivity.state.bonusMode) {
                FruitKebabActivity.preferences.putValue(3, level);
                new StartBonusTask(level).execute();
            }
        }
    }
}
