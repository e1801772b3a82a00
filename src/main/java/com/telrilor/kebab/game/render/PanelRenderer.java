/*
 * Draws a panel as two square sprites, textures 22 and 23, driven by a PulseEffect. update builds
 * the sprites, reset copies the effect's alpha and x positions into them, and draw shows both only
 * while the effect is alive. update must run before reset or draw, because both use the sprites it
 * creates.
 */
package com.telrilor.kebab.game.render;

import com.telrilor.kebab.behavior.PulseEffect;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.Sprite;
import com.telrilor.kebab.gl.scene.Widget;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renders the left and right halves of a panel.
 */
public class PanelRenderer extends Widget {

    private PulseEffect panel;
    private Sprite leftSprite;
    private Sprite rightSprite;

    public PanelRenderer(PulseEffect panelEffect) {
        super(45);
        panel = panelEffect;
    }

    @Override
    public void update() {

        // Both halves start at leftX; reset then moves the right half to rightX, so they separate
        // only once reset runs.
        leftSprite = new Sprite();
        leftSprite.textureId = 22;
        leftSprite.posX = panel.leftX;
        leftSprite.posY = Layout.panelCenterY;
        leftSprite.width = Layout.halfLayoutWidth;
        // Each half is square, with side halfLayoutWidth.
        leftSprite.height = Layout.halfLayoutWidth;

        rightSprite = new Sprite();
        rightSprite.textureId = 23;
        rightSprite.posX = panel.leftX;
        rightSprite.posY = Layout.panelCenterY;
        rightSprite.width = Layout.halfLayoutWidth;
        rightSprite.height = Layout.halfLayoutWidth;
    }

    @Override
    public void reset() {
        leftSprite.alpha = panel.alpha;
        leftSprite.posX = panel.leftX;

        rightSprite.alpha = panel.alpha;
        rightSprite.posX = panel.rightX;
    }

    @Override
    public boolean draw(GL10 gl) {

        // Once the effect is no longer alive, nothing is drawn and false is returned.
        if (!panel.alive) {
            return false;
        }

        leftSprite.draw(gl);
        rightSprite.draw(gl);

        return true;
    }

}
