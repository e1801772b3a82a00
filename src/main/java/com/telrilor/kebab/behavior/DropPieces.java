package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.board.Cell;

/**
 * Once the game is running, picks a piece type from the board and moves the
 * resting pieces toward their target rows until none are left moving.
 */
public class DropPieces extends GameTask {

    /**
     * Type selection and step setup happen only on the first frame in which the game is running.
     */
    private boolean firstFrame = true;
    private int index;

    public DropPieces() {
        super(true);
    }

    @Override
    public void start() {
        duration = 10;
        // Input stays blocked until every type 0 piece arrives; while the game is not running this
        // stays false.
        FruitKebabActivity.state.game.session.turn.ready = false;
        FruitKebabActivity.state.game.session.turn.update();
    }

    @Override
    public boolean update() {
        // If index is 0, nothing moves and the task ends on its first running frame.
        boolean arrived = true;

        if (FruitKebabActivity.state.game.running) {
            if (firstFrame) {
                firstFrame = false;

                // pick the type to drop and derive the fall steps
                index = FruitKebabActivity.state.game.session.board.pickType();
                // Steps are set only when the picked type is nonzero and present on the board.
                if (index != 0
                        && FruitKebabActivity.state.game.session.board.hasType(index)) {
                    for (Cell p : FruitKebabActivity.state.game.session.board.cells) {
                        if (p.type == 0) {
                            // Divides by duration - 1; with duration 10, a move of -9 rows gives
                            // -1 row per frame.
                            p.rowStep = (p.targetRow - p.originRow)
                                    / (float) (duration - 1);
                        }
                    }
                }
            }

            if (index != 0) {
                for (Cell p : FruitKebabActivity.state.game.session.board.cells) {
                    if (p.type == 0) {
                        arrived = false;
                        advancePiece(p);
                    }
                }
            }

            if (arrived) {
                FruitKebabActivity.state.game.session.turn.ready = true;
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
        if (p.originRow == p.targetRow) {
            return;
        }

        p.row += p.rowStep;
        // Uses <=, so it arrives when moving toward lower row values; the piece then snaps and
        // becomes type 1.
        if (p.row <= p.targetRow) {
            p.originRow = p.targetRow;
            p.row = p.targetRow;
            p.type = 1;
        }
    }
}
