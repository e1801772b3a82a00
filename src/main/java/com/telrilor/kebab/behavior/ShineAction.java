/*
 * Unkeyed task that adds two 100 by 100 sprites at the same point of the given scene. Each update
 * fades both sprites, grows them at different rates and rotates one of them. Both sprites are
 * removed from the scene once frame passes duration.
 */
package com.telrilor.kebab.behavior;

import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.Scene;
import com.telrilor.kebab.gl.scene.Sprite;

public class ShineAction extends GameTask {

    private Sprite spinningSprite;
    private Sprite first = null;
    private int frame;
    private float scaleStep;
    private float alphaStep;
    private float angleStep;
    private Scene layer;

    public ShineAction(Scene layer) {
        super(false);
        this.layer = layer;
    }

    @Override
    public void start() {
        duration = 25;
        alive = true;
        // The steps divide by 24, but update runs 26 times. By the end alpha is 1 - 26/24, just
        // below 0, and the first sprite's scale is 26/12, about 2.17. The spinning sprite ends at
        // scale 1 + 26/24, about 2.08, after 390 degrees of rotation.
        scaleStep = 2f / (duration - 1);
        alphaStep = -1f / (duration - 1);
        angleStep = 360f / (duration - 1);

        // unit2 is two thirds of a cell, so both sprites sit 8 × 2/3 = 16/3 cells left of
        // halfWidth plus edgeOffset, one cell down.
        float unit2 = (Layout.cellSize * 2f) / 3f;
        first = new Sprite();
        first.alpha = 1f;
        first.scale = 0f;
        first.posX = Layout.halfWidth + Layout.edgeOffset - 8 * unit2;
        first.posY = Layout.cellSize;
        first.width = 100;
        first.height = 100;
        first.textureId = 107;
        layer.addChild(first, 3);

        spinningSprite = new Sprite();
        spinningSprite.alpha = 1f;
        spinningSprite.scale = 1f;
        spinningSprite.posX = Layout.halfWidth + Layout.edgeOffset - 8 * unit2;
        spinningSprite.posY = Layout.cellSize;
        spinningSprite.width = 100;
        spinningSprite.height = 100;
        spinningSprite.textureId = 150;
        layer.addChild(spinningSprite, 3);
    }

    @Override
    public boolean update() {
        boolean complete = false;
        frame++;

        first.alpha += alphaStep;
        first.scale += scaleStep;
        spinningSprite.alpha += alphaStep;
        // The spinning sprite grows at half the rate of the first one.
        spinningSprite.scale += scaleStep / 2;
        spinningSprite.rotation += angleStep;

        if (frame > duration) {
            // Both sprites are removed on the same frame the task ends, so the scene holds no
            // leftovers.
            layer.removeChild(first);
            layer.removeChild(spinningSprite);
            alive = false;
            complete = true;
        }
        return complete;
    }

}
