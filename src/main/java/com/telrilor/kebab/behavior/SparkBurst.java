/*
 * Unkeyed task that creates 35 particles at a cell's animated position or a given point and adds a
 * SparkRenderer built from this task to the given widget. Each update moves every particle along
 * its own random unit direction at its own speed and adds its own spin. The shared alpha fades
 * over the last part of the run, until frame passes duration.
 */
package com.telrilor.kebab.behavior;

import com.telrilor.kebab.game.render.SparkRenderer;
import com.telrilor.kebab.board.BoardController;
import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.board.RandomFloatPicker;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.Widget;

public class SparkBurst extends GameTask {

    private Cell piece = null;
    private float originX, originY;
    /**
     * Both constructors keep 35 particles.
     */
    public int count = 35;
    /*
     * Holds the x,y position of each particle.
     */
    public float[][] positions;
    public float[] scales;
    public float[][] directions;
    public float[] spins;
    private float[] speeds;
    private float[] spinSpeeds;

    private float fadeFrame;
    private float fadeStep;

    public int frame = 0;
    public float alpha = 1f;
    private Widget layer;

    public SparkBurst(float x, float y, Widget layer) {
        super(false);
        this.originX = x;
        this.originY = y;
        this.layer = layer;
    }

    public SparkBurst(Cell piece, Widget layer) {
        super(false);
        this.piece = piece;
        this.layer = layer;
    }

    @Override
    public void start() {
        duration = 30;
        positions = new float[count][2];
        directions = new float[count][2];
        speeds = new float[count];
        spinSpeeds = new float[count];
        scales = new float[count];
        spins = new float[count];
        // fadeFrame = 30 × 0.66 = 19.8, so fading starts at frame 20, and fadeStep = -1/20.8 ≈
        // -0.048.
        fadeFrame = duration * 0.66f;

        fadeStep = -1f / (fadeFrame + 1f);

        for (int i = 0; i < count; i++) {
            // The speed is the base screenHeight/29 scaled by 2 - v. With v in [0, 1], each
            // particle moves between one and two bases per frame.
            speeds[i] = Layout.screenHeight / (duration - 1) * (2f - RandomFloatPicker.nextValue());
            if (piece != null) {
                positions[i][0] = BoardController.columnToX(piece.animX);
                positions[i][1] = BoardController.rowToY(piece.animY);
            } else {
                positions[i][0] = originX;
                positions[i][1] = originY;
            }

            // Each component is mapped onto [-1, 1] and then divided by the vector length, so the
            // direction is a unit vector and speeds[i] alone sets how far the particle moves.
            directions[i][0] = 1 - RandomFloatPicker.nextValue() * 2;
            directions[i][1] = 1 - RandomFloatPicker.nextValue() * 2;
            float vlen = (float) Math.sqrt(directions[i][0] * directions[i][0]
                    + directions[i][1] * directions[i][1]);
            directions[i][0] = directions[i][0] / vlen;
            directions[i][1] = directions[i][1] / vlen;
            // 360/31 is about 11.6, so with v in [0, 1] each particle spins by up to about ±11.6
            // degrees per frame, in either direction.
            spinSpeeds[i] = (360f / (duration + 1)) * (1f - RandomFloatPicker.nextValue() * 2f);
            scales[i] = RandomFloatPicker.nextValue();
        }

        SparkRenderer ghost = new SparkRenderer(this);
        // The renderer goes on the widget passed in, not on the current screen view.
        layer.addChild(ghost, 3);
    }

    @Override
    public boolean update() {
        boolean done = false;
        frame++;

        for (int i = 0; i < count; i++) {
            positions[i][0] += speeds[i] * directions[i][0];
            positions[i][1] += speeds[i] * directions[i][1];
            spins[i] += spinSpeeds[i];
        }

        // Alpha is lowered on frames 20 to 31, twelve steps, so it ends at about 1 - 12/20.8 ≈
        // 0.42.
        if (frame > fadeFrame) {
            alpha += fadeStep;
        }

        // frame passes 30 on the 31st update.
        if (frame > duration) {
            alive = false;
            done = true;
        }

        return done;
    }
}
