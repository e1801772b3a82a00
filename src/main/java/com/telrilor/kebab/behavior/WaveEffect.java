/*
 * Unkeyed task that adds a ScoreRenderer built from this task. Each update moves startX by a speed
 * that shrinks after the first few frames, and lowers alpha over the last third, until frame
 * passes duration.
 */
package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.game.render.ScoreRenderer;
import com.telrilor.kebab.board.Result;
import com.telrilor.kebab.gl.Layout;

public class WaveEffect extends GameTask {

    public float startX;
    public float alpha = 0f;
    private float speed;
    private float decay;
    public Result piece;
    private int frame;

    public WaveEffect(Result piece) {
        super(false);
        this.piece = piece;
    }


    @Override
    public void start() {
        duration = 35;

        alpha = 1f;
        // 35 × 0.33 = 11.55, so each step is about -0.087. It is applied on frames 24 to 35,
        // twelve times, taking alpha from 1 to about -0.04.
        decay = -1f / (duration * 0.33f);

        float endY = Layout.panelCenterY * 0.6f;
        startX = Layout.panelCenterY * 0.9f;
        // With a positive panelCenterY this is negative: 0.3 × panelCenterY spread over 36 frames.
        speed = (endY - startX) / (duration + 1);

        ScoreRenderer ghost = new ScoreRenderer(this);
        FruitKebabActivity.screen.currentView.addChild(ghost, 2);
    }


    @Override
    public boolean update() {
        boolean done = false;
        if (frame > duration * 0.66f) {
            alpha += decay;
        }

        // frame > 7 holds on frames 8 to 35, so speed is lowered by 0.11 a total of 28 times,
        // about 3.08 in all.
        if (frame > duration * 0.2f) {
            speed -= 0.11f;
        }

        startX += speed;
        frame++;
        if (frame > duration) {
            alive = false;
            done = true;
        }

        return done;
    }

}
