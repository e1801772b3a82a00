/*
 * Collection menu scene: it reuses the shared backdrop, builds its back button once, builds an
 * achievement list once and a gallery on every update, polling each until ready before adding both
 * to the widget layer. A gallery selection loads that type's entries from the tracker into the
 * list. onStart, onExitTick and onExitDone raise the back button's tint from 0 to 1 in equal
 * steps; setNextScene, onEnterTick and onEnterDone lower it back to 0 and remove the gallery and
 * list. The back button resets the tracker and switches to mode 1.
 */
package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.help.GalleryWidget;
import com.telrilor.kebab.gl.help.AchievementListPanel;
import com.telrilor.kebab.gl.help.WidgetHelper;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.gl.scene.ButtonListener;
import com.telrilor.kebab.gl.scene.MenuBackdrop;
import com.telrilor.kebab.gl.scene.Scene;

/**
 * Kebab collection (mode 6): a fruit gallery over the list of its achievements.
 */
public class CollectionScene extends Scene implements ButtonListener {
    GalleryWidget gallery;
    AchievementListPanel listPanel;
    private MenuBackdrop background;
    private Button backButton;
    private float animationStep;

    public CollectionScene() {
        super(6);
        soundState = 6;
    }

    @Override
    public void resetTransition() {
        super.resetTransition();
        WidgetHelper.removeWidgets(gallery, listPanel);
    }

    @Override
    public void update() {
        if (background == null) {
            background = MenuBackdrop.getInstance(this);
            addChild(background, 1);
        } else {
            MenuBackdrop.getInstance(this);
        }
        if (backButton == null) {
            backButton = new Button();
            backButton.upTexture = 86;
            backButton.pressedTexture = 87;
            backButton.disabledTexture = 88;
            backButton.tint = 1;
            backButton.hitScale = 0.2265625f;
            backButton.baseWidth = Layout.fourUnits * 0.8f;
            backButton.baseHeight = Layout.unit * 0.8f;
            backButton.texture = 89;
            backButton.soundId = 14;
            backButton.setListener(this);
            addChild(backButton, 3);
        }
        // Both offsets are baseWidth*hitScale*0.6: with a base width of 100 that is
        // 100*0.2265625*0.6 = 13.59375 in from the right edge and down from the top.
        backButton.centerX = Layout.screenWidth - (backButton.baseWidth * backButton.hitScale * 0.6f);
        backButton.centerY = backButton.baseWidth * backButton.hitScale * 0.6f;
        backButton.update();
        if (listPanel == null) {
            listPanel = new AchievementListPanel(this);
            listPanel.createView();
            // Polls every 10 ms until the list reports ready; an interrupt is swallowed and the
            // polling goes on.
            while (!listPanel.ready) {
                try {
                    Thread.sleep(10);
                } catch (Exception ex) {
                }
            }
        }
        // Built anew on each entry: the gallery holds the "new" icon only while there are new items.
        gallery = new GalleryWidget(this);
        gallery.createView();
        while (!gallery.ready) {
            try {
                Thread.sleep(10);
            } catch (Exception ex) {
            }
        }
        WidgetHelper.addWidget(listPanel);
        WidgetHelper.addWidget(gallery);
    }

    /**
     * UI thread; 0-5 are the six fruits, 6 the fruit kebab, 7 the new ones.
     */
    public void selectItem(int position) {
        // Position 7 maps to tracker type 23 and the others to position+1, so position 0 asks for
        // type 1 and position 6 for type 7.
        listPanel.setItems(FruitKebabActivity.state.tracker.getByType(position == 7 ? 23 : position + 1));
    }

    @Override
    public void onStart() {
        background.setEnabled(false);
        exiting = true;
        exitCounter = 0;
        backButton.tint = 0;
        // If exitFrames were 6 the step would be 1/7: six ticks lift the tint to 6/7, and
        // onExitDone sets the final 1.
        animationStep = 1.0f / (exitFrames + 1);
    }

    @Override
    public void onExitTick() {
        backButton.tint += animationStep;
    }

    @Override
    public void onExitDone() {
        backButton.tint = 1;
    }

    @Override
    public void setNextScene(Scene scene) {
        nextScene = scene;
        entering = true;
        enterCounter = 0;
        // The gallery and list leave the widget layer as soon as the next scene is set, before any
        // enter tick runs.
        WidgetHelper.removeWidgets(gallery, listPanel);
    }

    @Override
    public void onEnterTick() {
        backButton.tint -= animationStep;
    }

    @Override
    public void onEnterDone() {
        backButton.tint = 0;
    }

    @Override
    public void onClick(Button button) {
        if (button == backButton) {
            FruitKebabActivity.state.tracker.reset();
            FruitKebabActivity.screen.switchMode(1);
        }
    }
}
