package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.board.Cell;

import java.util.ArrayList;

/**
 * Removes every piece whose type is neither 1 nor 2 from the board.
 */
public class PruneSettled extends GameTask {

    public PruneSettled() {
        super(true);
    }

    @Override
    public void start() {
        // Blocks turn input until the prune in update() has run.
        FruitKebabActivity.state.game.session.turn.ready = false;
        FruitKebabActivity.state.game.session.turn.update();
    }

    @Override
    public boolean update() {
        // Doomed pieces are collected first and removed afterwards, so the cell list is not
        // changed while it is being iterated.
        ArrayList<Cell> leftover = new ArrayList<Cell>();

        for (Cell p : FruitKebabActivity.state.game.session.board.cells) {
            if (p.type != 1
                    && p.type != 2) {
                leftover.add(p);
            }
        }

        for (Cell p : leftover) {
            FruitKebabActivity.state.game.session.board.cells.remove(p);
        }

        // Pruning takes one frame, so input is unlocked at once.
        FruitKebabActivity.state.game.session.turn.ready = true;
        return true;
    }
}
