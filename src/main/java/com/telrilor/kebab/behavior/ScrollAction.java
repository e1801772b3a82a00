package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.menu.ProgressScreen;
import com.telrilor.kebab.gl.menu.TextureSprite;

public class ScrollAction extends GameTask {

    private int rest = 0;
    private TextureSprite target;
    private ProgressScreen gauge;

    public ScrollAction() {
        super(true);
    }

    @Override
    public void start() {
        // The task runs for 31 update calls, because completion is checked with rest > duration.
        duration = 30;

        // Preferences are reset and the turn is updated before ready is set to false.
        FruitKebabActivity.preferences.reset();
        FruitKebabActivity.state.game.session.turn.update();
        FruitKebabActivity.state.game.session.turn.ready = false;

        // figure out what kind of screen is currently active
        if (FruitKebabActivity.screen.activeScreen instanceof TextureSprite) {
            target = (TextureSprite) FruitKebabActivity.screen.activeScreen;
        } else if (FruitKebabActivity.screen.activeScreen instanceof ProgressScreen) {
            gauge = (ProgressScreen) FruitKebabActivity.screen.activeScreen;
        }

        // Called on the active screen whatever its type, so activeScreen must not be null.
        FruitKebabActivity.screen.activeScreen.switchScene(3);
    }

    @Override
    public boolean update() {
        boolean complete = false;

        // shift the active screen's progress bar by one segment
        if (target != null) {
            // Shifts the bar left by one segment per frame, 31 segments over the whole task.
            target.progressBar.extraX -= target.segmentWidth;
        } else if (gauge != null) {
            gauge.progressBar.extraX -= gauge.segmentWidth;
        }

        rest++;
        if (rest > duration) {
            // Cleared here as well as returning true, so any shared state that reads alive sees
            // the end.
            alive = false;
            complete = true;
        }
        return complete;
    }
}
