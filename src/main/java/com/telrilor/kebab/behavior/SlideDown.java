package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.board.Cell;

/**
 * Moves resting pieces toward their target rows after the board is refilled.
 */
public class SlideDown extends GameTask {

    public SlideDown() {
        super(true);
    }

    @Override
    public void start() {
        // Blocks turn input while pieces are moving; update() sets it back to true once no state 0
        // piece is left.
        FruitKebabActivity.state.game.ready = false;
        FruitKebabActivity.state.game.update();
        // Set before the step loop below, which divides by duration - 2 and so must read this
        // value.
        duration = 10;

        // Refill runs before the step loop so that newly added pieces also get a row step.
        FruitKebabActivity.state.game.controller.board.dropCells();

        for (Cell p : FruitKebabActivity.state.game.controller.board.pieces) {
            if (p.state == 0) {
                // Spreads the move over duration - 2 frames; with duration 10, a rise of 4 rows
                // gives 0.5 rows per frame.
                p.velocity = (p.row - p.yIndex) / (float) (duration - 2);
            }
        }
    }

    @Override
    public boolean update() {
        // Stays true only if no piece still has state 0 in this frame.
        boolean done = true;

        for (Cell p : FruitKebabActivity.state.game.controller.board.pieces) {
            if (p.state == 0) {
                advancePiece(p);
                done = false;
            }
        }

        if (done) {
            FruitKebabActivity.state.game.ready = true;
        }
        // Returning true ends this keyed task and lets the next keyed task start.
        return done;
    }

    /*
     * Steps a single resting piece toward its target row, snapping it into
     * place once it reaches it.
     */
    private void advancePiece(Cell p) {
        // A piece that is already on its target row is skipped without its state changing.
        if (p.yIndex == p.row) {
            return;
        }

        p.animY += p.velocity;
        if (p.animY < p.row) {
            return;
        }

        // Snapping to the target avoids leftover float error; state 1 marks the piece as settled.
        p.yIndex = p.row;
        p.animY = p.row;
        p.state = 1;
    }
}
