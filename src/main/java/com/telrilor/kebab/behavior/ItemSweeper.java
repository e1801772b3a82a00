package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.board.Cell;

/**
 * Keyed task that clears pieces of types 3 and 5 from the board in one frame.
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
     * Removes pieces of type 3 from the board; pieces of type 5 get a particle
     * burst scheduled before they are removed.
     */
    @Override
    public boolean update() {
        // Each type 5 piece gets its burst scheduled before it is removed, so the burst is built
        // while the piece is still on the board.
        for (Cell piece : FruitKebabActivity.state.game.session.board.cells) {
            if (piece.type == 3) {
                FruitKebabActivity.state.game.session.board.removeCell(piece);
            } else if (piece.type == 5) {
                TaskScheduler.schedule(new ParticleBurst(piece));
                FruitKebabActivity.state.game.session.board.removeCell(piece);
            }
        }

        // Always done after one pass, which frees the scheduler for the next keyed task.
        return true;
    }
}
