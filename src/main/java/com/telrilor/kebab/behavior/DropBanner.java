/*
 * Unkeyed task that plays sound 12 and adds a TitleRenderer built from this task. Each update then
 * moves offsetX by a fixed velocity, shrinks scale once frame passes 25, and resets the renderer
 * until frame passes duration.
 */
package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.game.render.TitleRenderer;
import com.telrilor.kebab.gl.Layout;

public class DropBanner extends GameTask {
    public float scale;
    public float offsetX;
    public int column;
    private float scaleStep;
    private float velocity;
    private TitleRenderer banner;
    private int frame;

    public DropBanner(int column) {
        super(false);
        this.column = column;
    }

    @Override
    public void start() {
        duration = 50;
        scale = 1f;
        // Scale shrinks on the calls where frame is 26 to 50, which is 25 calls, so it ends at 1 -
        // 25/26 = 1/26.
        scaleStep = -1f / 26f;

        FruitKebabActivity.playSound(12);

        offsetX = 0.3f * Layout.screenHeight;
        // update runs 51 times, so offsetX moves by exactly -unit in total.
        velocity = -Layout.unit / (duration + 1);
        banner = new TitleRenderer(this);
        banner.update();
        FruitKebabActivity.screen.currentView.addChild(banner, 3);

    }

    @Override
    public boolean update() {
        boolean done = false;
        offsetX += velocity;
        if (frame > 25) {
            scale += scaleStep;
        }
        frame++;
        // The last call ends the task without resetting the banner.
        if (frame > duration) {
            done = true;
            alive = false;
        } else {
            banner.reset();
        }

        return done;
    }

}
