package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.board.Cell;

/**
 * Once the game is running, shifts the columns up by the smallest gap, fills the bottom and moves the
 * resting pieces toward their target rows until none are left moving.
 */
public class DropPieces extends GameTask {

    /**
     * Type selection and step setup happen only on the first frame in which the game is running.
     */
    private boolean firstFrame = true;
    private int shift;

    public DropPieces() {
        super(true);
    }

    @Override
    public void start() {
        duration = 10;
        // Input stays blocked until every state 0 piece arrives; while the game is not running this
        // stays false.
        FruitKebabActivity.state.game.ready = false;
        FruitKebabActivity.state.game.update();
    }

    @Override
    public boolean update() {
        // If shift is 0, nothing moves and the task ends on its first running frame.
        boolean arrived = true;

        if (FruitKebabActivity.state.game.running) {
            if (firstFrame) {
                firstFrame = false;

                // find the rows to shift and derive the fall steps
                shift = FruitKebabActivity.state.game.controller.board.getMinColumnGap();
                // Steps are set only when the gap is nonzero and the shift succeeds.
                if (shift != 0
                        && FruitKebabActivity.state.game.controller.board.shiftColumns(shift)) {
                    for (Cell p : FruitKebabActivity.state.game.controller.board.pieces) {
                        if (p.state == 0) {
                            // Divides by duration - 1; with duration 10, a move of -9 rows gives
                            // -1 row per frame.
                            p.velocity = (p.row - p.yIndex)
                                    / (float) (duration - 1);
                        }
                    }
                }
            }

            if (shift != 0) {
                for (Cell p : FruitKebabActivity.state.game.controller.board.pieces) {
                    if (p.state == 0) {
                        arrived = false;
                        advancePiece(p);
                    }
                }
            }

            if (arrived) {
                FruitKebabActivity.state.game.ready = true;
            }
        }

        // Before the game runs, arrived stays true and the task ends at once.
        return arrived;
    }

    /*
     * Moves a single resting piece toward its target, snapping it into place
     * once it arrives.
     */
    private void advancePiece(Cell p) {
        if (p.yIndex == p.row) {
            return;
        }

        p.animY += p.velocity;
        // Uses <=, so it arrives when moving toward lower row values; the piece then snaps and
        // gets state 1.
        if (p.animY <= p.row) {
            p.yIndex = p.row;
            p.animY = p.row;
            p.state = 1;
        }
    }
}
