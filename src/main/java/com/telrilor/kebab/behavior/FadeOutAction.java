/*
 * Keyed task that lowers the scale of each occupied cell in the 7 by 6 grid by the same step on
 * every update. On the tenth update it sets each occupied cell's scale to exactly 0 and reports
 * done.
 */
package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;

public class FadeOutAction extends GameTask {

    private float fadeStep;
    private int elapsed;

    public FadeOutAction() {
        super(true);
    }

    @Override
    public void start() {
        duration = 10;
        // -1/9 per frame. A cell that starts at scale 1 reaches about -0.11 after ten steps; the
        // final loop then overwrites it with 0.
        fadeStep = -1f / (duration - 1);
    }

    @Override
    public boolean update() {
        boolean complete = false;

        for (int col = 0; col < 7; col++) {
            for (int row = 0; row < 6; row++) {
                if (FruitKebabActivity.state.game.controller.board.cells[col][row] != null) {
                    FruitKebabActivity.state.game.controller.board.cells[col][row].scale += fadeStep;
                }
            }
        }

        elapsed++;
        // The ten-step sum is not relied on: the final pass pins every occupied cell at 0 whatever
        // scale it started from.
        if (elapsed >= duration) {
            for (int col = 0; col < 7; col++) {
                for (int row = 0; row < 6; row++) {
                    if (FruitKebabActivity.state.game.controller.board.cells[col][row] != null) {
                        FruitKebabActivity.state.game.controller.board.cells[col][row].scale = 0f;
                    }
                }
            }
            return true;
        }

        return complete;
    }
}
