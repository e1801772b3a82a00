/*
 * Sends a wave outward from the given cell's position across every board piece. Each update pushes
 * the wave front forward and enlarges the pieces it is passing, while the others shrink back to
 * normal size. The task ends after the frame count passes duration, or as soon as the game stops
 * running.
 */
package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.board.Cell;

/**
 * Pulsing wave effect: cells briefly grow as a wave spreads out from the given cell.
 */
public class FruitPulse extends GameTask {

    private float startX;
    private float startY;
    private int frame;
    private float stepSize;

    /**
     * Scratch values that distanceTo overwrites on every call.
     */
    private float dx, dy;
    private float elapsed;

    private Cell fruit;

    public FruitPulse(Cell cell) {
        super(false);
        fruit = cell;
    }

    @Override
    public void start() {
        alive = true;
        duration = 30;
        startX = fruit.animX;
        startY = fruit.animY;
        elapsed = 0;
        // 20/31 per step, so the front has travelled 20 units on the 31st update, the one where
        // frame exceeds 30 and the task ends.
        stepSize = (20.0f) / (duration + 1);
    }

    @Override
    public boolean update() {
        if (FruitKebabActivity.state.game.running) {

            frame += 1;
            elapsed += stepSize;
            for (Cell cell : FruitKebabActivity.state.game.controller.board.pieces) {
                float distance = distanceTo(cell);
                // The front is one unit wide: a piece at distance 5 grows while elapsed is between
                // 4 and 5.
                if (elapsed > distance - 1.0f && elapsed < distance) {
                    cell.scale = 1.2f;
                }
                else if (cell.scale > 1.0f) {
                    // Shrinks 0.03 per update, so a piece at 1.2 takes about seven updates to
                    // return to normal size.
                    cell.scale -= 0.03f;
                }
                else if (cell.scale < 1) {
                    // Raises any scale below 1 back up to exactly 1.
                    cell.scale = 1;
                }
            }
            if (frame > duration) {
                alive = false;
                return true;
            }
        } else {
            alive = false;
            return true;
        }

        return false;
    }

    private float distanceTo(Cell cell) {
        dx = cell.animX - startX;
        dy = cell.animY - startY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
