package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.menu.TimeScreen;
import com.telrilor.kebab.gl.menu.ClassicScreen;

public class ScrollAction extends GameTask {

    private int frame = 0;
    private ClassicScreen classicScreen;
    private TimeScreen timeScreen;

    public ScrollAction() {
        super(true);
    }

    @Override
    public void start() {
        // The task runs for 31 update calls, because completion is checked with frame > duration.
        duration = 30;

        // Preferences are backed up and the input gate is updated before ready is set to false.
        FruitKebabActivity.preferences.notifyDataChanged();
        FruitKebabActivity.state.game.update();
        FruitKebabActivity.state.game.ready = false;

        // figure out what kind of screen is currently active
        if (FruitKebabActivity.screen.currentView instanceof ClassicScreen) {
            classicScreen = (ClassicScreen) FruitKebabActivity.screen.currentView;
        } else if (FruitKebabActivity.screen.currentView instanceof TimeScreen) {
            timeScreen = (TimeScreen) FruitKebabActivity.screen.currentView;
        }

        // Called on the active screen whatever its type, so activeScreen must not be null.
        FruitKebabActivity.screen.currentView.switchScene(3);
    }

    @Override
    public boolean update() {
        boolean complete = false;

        // shift the active screen's HUD by one segment
        if (classicScreen != null) {
            // Shifts the HUD left by one segment per frame, 31 segments over the whole task.
            classicScreen.hud.height -= classicScreen.segmentWidth;
        } else if (timeScreen != null) {
            timeScreen.hud.height -= timeScreen.segmentWidth;
        }

        frame++;
        if (frame > duration) {
            // Cleared here as well as returning true, so any shared state that reads alive sees
            // the end.
            alive = false;
            complete = true;
        }
        return complete;
    }
}
