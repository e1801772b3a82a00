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
        // Blocks turn input while pieces are moving; update() sets it back to true once no type 0
        // piece is left.
        FruitKebabActivity.state.game.session.turn.ready = false;
        FruitKebabActivity.state.game.session.turn.update();
        // Set before the step loop below, which divides by duration - 2 and so must read this
        // value.
        duration = 10;

        // Refill runs before the step loop so that newly added pieces also get a row step.
        FruitKebabActivity.state.game.session.board.refill();

        for (Cell p : FruitKebabActivity.state.game.session.board.cells) {
            if (p.type == 0) {
                // Spreads the move over duration - 2 frames; with duration 10, a rise of 4 rows
                // gives 0.5 rows per frame.
                p.rowStep = (p.targetRow - p.originRow) / (float) (duration - 2);
            }
        }
    }

    @Override
    public boolean update() {
        // Stays true only if no piece still has type 0 in this frame.
        boolean done = true;

        for (Cell p : FruitKebabActivity.state.game.session.board.cells) {
            if (p.type == 0) {
                advancePiece(p);
                done = false;
            }
        }

        if (done) {
            FruitKebabActivity.state.game.session.turn.ready = true;
        }
        // Returning true ends this keyed task and lets the next keyed task start.
        return done;
    }

    /*
     * Steps a single resting piece toward its target row, snapping it into
     * place once it reaches it.
     */
    private void advancePiece(Cell p) {
        // A piece that is already on its target row is skipped without its type changing.
        if (p.originRow == p.targetRow) {
            return;
        }

        p.row += p.rowStep;
        if (p.row < p.targetRow) {
            return;
        }

        // Snapping to the target avoids leftover float error; type 1 marks the piece as settled.
        p.originRow = p.targetRow;
        p.row = p.targetRow;
        p.type = 1;
    }
}
