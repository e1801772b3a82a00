/*
 * Unkeyed task that adds a KebabRenderer built from this task and animates the public fields it
 * reads. scaleX shrinks from the start. offsetY holds a computed offset until frame 30, and scaleY
 * shrinks after frame 30. posX moves faster on each update and alpha changes by a fixed rate,
 * until frame passes duration.
 */
package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.game.render.KebabRenderer;
import com.telrilor.kebab.board.Result;
import com.telrilor.kebab.gl.Layout;

public class SmokeAction extends GameTask {

    public float scaleX = 1f;
    public float scaleY = 1f;
    public float posX;
    public float alpha = 1f;
    public float offsetX;
    public float offsetY;
    private int frame;
    private float shrinkRate;
    private float fallSpeed;
    private float fadeRate;
    public Result piece;
    public boolean mirrored;
    private KebabRenderer child;
    private float target;

    public SmokeAction(Result piece, boolean mirrored) {
        super(false);
        this.piece = piece;
        this.mirrored = mirrored;
    }

    @Override
    public void start() {
        duration = 100;
        frame = 0;
        offsetX = 0f;
        offsetY = 0f;

        // Unmirrored, scaleX falls 1/16 per frame and hits 0 after 16 updates; mirrored, it falls
        // 1/30 per frame and hits 0 after 30.
        if (!mirrored) {
            shrinkRate = -0.0625f;
        } else {
            shrinkRate = -0.0333333333f;
        }

        // posX moves 6.67, then 7.17, then 7.67 and so on. Over the 101 updates that adds about
        // 6.67 × 101 + 0.25 × 101 × 100 ≈ 3198.
        fallSpeed = 6 + 2f / 3f;

        if (!mirrored) {
            fadeRate = 0.05f;
        } else {
            fadeRate = 0.03666667f;
        }

        // A negative target marks the offset as not yet computed.
        target = -1f;
        child = new KebabRenderer(this);
        child.update();
        FruitKebabActivity.screen.currentView.addChild(child, 3);
    }

    @Override
    public boolean update() {
        boolean done = false;
        // Worked out on the first update, since child.panel is read only after the renderer has
        // been set up.
        if (target < 0) {
            // Offset is one 21st of the space between half height, two thirds of the panel height
            // and the top margin.
            target = (Layout.halfHeight - child.panel.height / 1.5f - Layout.topMargin) / 21f;
        }

        scaleX += shrinkRate;
        // Clamping keeps the scale at 0 rather than letting it go negative on later frames.
        if (scaleX < 0) {
            scaleX = 0f;
        }

        // The offset is set for frame 11 to 29. At frame 30 neither branch runs, so offsetY keeps
        // target for one more frame.
        if (frame > 10 && frame < 30) {
            offsetY = target;
        }

        // From frame 31 on, the offsets return to 0 and scaleY shrinks at the same rate scaleX
        // did.
        if (frame > 30) {
            offsetX = 0;
            offsetY = 0;
            scaleY += shrinkRate;
            if (scaleY < 0) {
                scaleY = 0f;
            }
        }

        posX += fallSpeed;
        fallSpeed += 0.5f;
        alpha += fadeRate;
        frame++;
        if (frame > duration) {
            done = true;
            alive = false;
        } else {
            // The final call ends the task without resetting the renderer.
            child.reset();
        }

        return done;
    }
}
