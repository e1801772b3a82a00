/*
 * Unkeyed task that adds a PanelRenderer built from this task. Each update moves leftX and rightX
 * apart from the half panel width, fades alpha and grows scale, resetting the renderer until frame
 * passes duration.
 */
package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.game.render.PanelRenderer;
import com.telrilor.kebab.gl.Layout;

public class PulseEffect extends GameTask {

    private PanelRenderer pulser;
    private float alphaStep;
    private float scaleStep;
    private float spread;
    public float leftX;
    public float rightX;
    public float scale = 0.5f;
    public float alpha = 1f;
    private int frame = 0;

    public PulseEffect() {
        super(false);
    }

    @Override
    public void start() {
        duration = 15;
        frame = 0;
        leftX = Layout.halfPanelWidth;
        rightX = Layout.halfPanelWidth;
        // All three steps divide by 16 to match the 16 updates. Each edge moves half a quarter
        // layout width in total, alpha goes from 1 to 0, and scale goes from 0.5 to 1.5.
        spread = Layout.quarterLayoutWidth * 0.5f / (duration + 1);
        alphaStep = -1f / (duration + 1);
        scaleStep = 1f / (duration + 1);

        pulser = new PanelRenderer(this);
        pulser.update();
        FruitKebabActivity.screen.currentView.addChild(pulser, 3);

    }

    @Override
    public boolean update() {
        boolean done = false;
        leftX -= spread;
        rightX += spread;
        alpha += alphaStep;
        scale += scaleStep;

        frame++;
        // The final call ends the task without resetting the renderer.
        if (frame > duration) {
            done = true;
            alive = false;
        } else {
            pulser.reset();
        }

        return done;
    }
}
