/*
 * Keyed task. start() clears the ready flag and pushes it through the game's update(). The single
 * update() then prunes board.pieces and sets ready back to true.
 */
package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.board.Cell;

import java.util.ArrayList;

/**
 * Removes every piece whose state is neither 1 nor 2 from the board.
 */
public class PruneSettled extends GameTask {

    public PruneSettled() {
        super(true);
    }

    @Override
    public void start() {
        FruitKebabActivity.state.game.ready = false;
        FruitKebabActivity.state.game.update();
    }

    @Override
    public boolean update() {
        // Matching pieces are collected first and removed in a second loop, because removing from
        // pieces inside the for-each over it would break that iteration.
        ArrayList<Cell> leftover = new ArrayList<Cell>();

        for (Cell p : FruitKebabActivity.state.game.controller.board.pieces) {
            if (p.state != 1
                    && p.state != 2) {
                leftover.add(p);
            }
        }

        for (Cell p : leftover) {
            FruitKebabActivity.state.game.controller.board.pieces.remove(p);
        }

        FruitKebabActivity.state.game.ready = true;
        return true;
    }
}
