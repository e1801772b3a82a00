/*
 * Unkeyed animation task. start() places the offset on the piece's row or column and adds a
 * SkewerRenderer built from this task. Each update() then pushes the offset one step along the
 * other axis until the step count passes duration.
 */
package com.telrilor.kebab.behavior;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.game.render.SkewerRenderer;
import com.telrilor.kebab.board.BoardController;
import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.gl.Layout;

/**
 * Sweeps an offset across the screen starting from a piece's row (kind 9) or
 * column, drawn by a SkewerRenderer.
 */
public class BounceAction extends GameTask {

    private int step = 0;
    public Cell piece;
    private float stepX;
    private float stepY;
    public float offsetX;
    public float offsetY;

    public BounceAction(Cell piece) {
        super(false);
        this.piece = piece;
    }

    @Override
    public void start() {
        duration = 4;
        alive = true;
        // With duration 4 the screen is split into 5 steps, so a 1000 wide screen gives stepX =
        // 200.
        stepX = Layout.screenWidth / (duration + 1);
        stepY = Layout.screenHeight / (duration + 1);

        // Type 9 starts at the left edge of the piece's row and moves in x; any other type starts
        // at the top of its column and moves in y.
        if (piece.type == 9) {
            offsetX = 0;
            offsetY = BoardController.rowToY(piece.yIndex);
        } else {
            offsetX = BoardController.columnToX(piece.xIndex);
            offsetY = 0;
        }

        SkewerRenderer effect = new SkewerRenderer(this);
        FruitKebabActivity.screen.currentView.addChild(effect, 2);
    }

    @Override
    public boolean update() {
        boolean complete = false;
        step++;

        if (piece.type == 9) {
            offsetX += stepX;
        } else {
            offsetY += stepY;
        }

        // step reaches 5 on the fifth call, so the offset moves five steps in all, which is one
        // full screen width or height from its start.
        if (step > duration) {
            alive = false;
            complete = true;
        }
        return complete;
    }
}
