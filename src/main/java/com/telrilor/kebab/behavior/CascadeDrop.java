/*
 * Keyed task that walks the 7 by 6 cells grid on each update, adding one shared negative step to
 * each occupied cell's animY. A cell snaps onto its row once it reaches it. After 17 updates the
 * task sets the game ready and reports done.
 */
package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.board.Cell;

/**
 * Moves every piece on the grid toward its target row by a fixed step for a
 * fixed number of frames.
 */
public class CascadeDrop extends GameTask {

    private float startY;
    private float stepY;
    private int frame = 0;

    public CascadeDrop() {
        super(true);
    }

    @Override
    public void start() {
        duration = 17;
        startY = -8f;
        // stepY = -8 / 16 = -0.5 rows per frame. It is negative because settlePiece snaps only
        // once animY falls to or below row.
        stepY = startY / (duration - 1f);

        FruitKebabActivity.state.game.controller.board = FruitKebabActivity.state.game.controller.board;
    }

    @Override
    public boolean update() {
        boolean done = true;

        for (int col = 0; col < 7; col++) {
            for (int row = 0; row < 6; row++) {
                if (FruitKebabActivity.state.game.controller.board.cells[col][row] != null) {
                    settlePiece(FruitKebabActivity.state.game.controller.board.cells[col][row]);
                }
            }
        }

        frame++;
        // On the 17th update ready is set and true is returned, even if some cells have not
        // reached their row.
        if (frame >= duration) {
            FruitKebabActivity.state.game.ready = true;
        } else {
            done = false;
        }

        return done;
    }

    /*
     * Steps a single piece toward its target row.
     */
    private void settlePiece(Cell p) {
        // A cell already on its row keeps its animY and state unchanged.
        if (p.yIndex == p.row) {
            return;
        }

        p.animY += stepY;
        // Snapping sets both yIndex and animY to row, so float overshoot from the fixed step is
        // dropped.
        if (p.animY <= p.row) {
            p.yIndex = p.row;
            p.animY = p.row;
            p.state = 1;
        }
    }
}
