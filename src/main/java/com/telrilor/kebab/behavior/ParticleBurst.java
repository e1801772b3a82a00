/*
 * Unkeyed task that spawns particles either at a cell's animated board position or at a given
 * point. Each particle gets a random unit direction and a random size. A ParticleRenderer built
 * from this task is added to the current view. Each update moves all particles outward at one
 * shared speed and adds the same amount to their rotation, until tick passes duration.
 */
package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.game.render.ParticleRenderer;
import com.telrilor.kebab.board.BoardController;
import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.board.RandomFloatPicker;
import com.telrilor.kebab.gl.Layout;

public class ParticleBurst extends GameTask {

    public Cell piece = null;
    private float originX, originY;
    /**
     * The cell constructor keeps 6 particles; the point constructor raises it to 12.
     */
    public int count = 6;
    /*
     * Holds the x,y position of each particle.
     */
    public float[][] positions;
    public float[] sizes;
    public float[][] velocities;
    public float[] rotations;

    private int tick = 0;

    private float speed;
    private float growth;

    public ParticleBurst(float x, float y) {
        super(false);
        // piece is still at its null initial value here, so this branch always runs and point
        // bursts get 12 particles.
        if (piece == null) {
            count = 12;
        }

        this.originX = x;
        this.originY = y;
    }

    public ParticleBurst(Cell piece) {
        super(false);
        this.piece = piece;
    }

    @Override
    public void start() {
        alive = true;
        duration = 35;
        positions = new float[count][2];
        velocities = new float[count][2];
        sizes = new float[count];
        rotations = new float[count];

        // With duration 35, each particle moves screenHeight/36 per tick, so over 36 updates it
        // covers about one screen height.
        speed = Layout.screenHeight / (duration + 1);
        // 250/36 is about 6.94 added to each rotation per tick, about 250 over the whole burst.
        growth = 250f / (duration + 1);

        for (int i = 0; i < count; i++) {
            if (piece == null) {
                positions[i][0] = originX;
                positions[i][1] = originY;
            } else {
                // BoardController converts the cell's animated column and row into screen
                // coordinates, so the burst starts where the piece is drawn.
                positions[i][0] = BoardController.columnToX(piece.animX);
                positions[i][1] = BoardController.rowToY(piece.animY);
            }

            // 1 - 2v maps a value v in [0, 1] onto [-1, 1]. The two components are then divided by
            // their length, so every particle moves at the same speed.
            velocities[i][0] = 1 - RandomFloatPicker.nextValue() * 2;
            velocities[i][1] = 1 - RandomFloatPicker.nextValue() * 2;
            float vlen = (float) Math.sqrt(velocities[i][0] * velocities[i][0]
                    + velocities[i][1] * velocities[i][1]);
            velocities[i][0] = velocities[i][0] / vlen;
            velocities[i][1] = velocities[i][1] / vlen;
            sizes[i] = RandomFloatPicker.nextValue();
        }

        ParticleRenderer effect = new ParticleRenderer(this);
        FruitKebabActivity.screen.currentView.addChild(effect, 2);
    }

    @Override
    public boolean update() {
        boolean complete = false;
        tick++;

        for (int i = 0; i < count; i++) {
            positions[i][0] += speed * velocities[i][0];
            positions[i][1] += speed * velocities[i][1];
            rotations[i] += growth;
        }

        // tick passes 35 on the 36th update, so the particles take 36 movement steps.
        if (tick > duration) {
            alive = false;
            complete = true;
        }

        return complete;
    }

}
