package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.board.Cell;

/**
 * Keyed task that clears pieces in states 3 (eaten) and 5 (wasted) from the board in one frame.
 */
public class ItemSweeper extends GameTask {

    public ItemSweeper() {
        super(true);
    }

    @Override
    public void start() {
        // nothing to set up
    }

    /*
     * Removes pieces in state 3 from the board; pieces in state 5 get a particle
     * burst scheduled before they are removed.
     */
    @Override
    public boolean update() {
        // Each state 5 piece gets its burst scheduled before it is removed, so the burst is built
        // while the piece is still on the board.
        for (Cell piece : FruitKebabActivity.state.game.controller.board.pieces) {
            if (piece.state == 3) {
                FruitKebabActivity.state.game.controller.board.removeCell(piece);
            } else if (piece.state == 5) {
                TaskScheduler.schedule(new ParticleBurst(piece));
                FruitKebabActivity.state.game.controller.board.removeCell(piece);
            }
        }

        // Always done after one pass, which frees the scheduler for the next keyed task.
        return true;
    }
}
