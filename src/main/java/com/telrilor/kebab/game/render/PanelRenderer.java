package com.telrilor.kebab.game.render;

import com.telrilor.kebab.behavior.PulseEffect;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.Sprite;
import com.telrilor.kebab.gl.scene.Widget;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renders the upper and lower halves of a panel.
 */
public class PanelRenderer extends Widget {

    private PulseEffect panel;
    private Sprite upperSprite;
    private Sprite lowerSprite;

    public PanelRenderer(PulseEffect panelEffect) {
        super(45);
        panel = panelEffect;
    }

    @Override
    public void update() {

        // Both halves start at leftX; reset then moves the lower half to rightX, so they separate
        // only once reset runs.
        upperSprite = new Sprite();
        upperSprite.textureId = 22;
        upperSprite.posX = panel.leftX;
        upperSprite.posY = Layout.panelCenterY;
        upperSprite.width = Layout.halfLayoutWidth;
        upperSprite.height = Layout.halfLayoutWidth;

        lowerSprite = new Sprite();
        lowerSprite.textureId = 23;
        lowerSprite.posX = panel.leftX;
        lowerSprite.posY = Layout.panelCenterY;
        lowerSprite.width = Layout.halfLayoutWidth;
        lowerSprite.height = Layout.halfLayoutWidth;
    }

    @Override
    public void reset() {
        // Needs update to have built the sprites first, or these fields are null.
        upperSprite.alpha = panel.alpha;
        upperSprite.posX = panel.leftX;

        lowerSprite.alpha = panel.alpha;
        lowerSprite.posX = panel.rightX;
    }

    @Override
    public boolean draw(GL10 gl) {

        if (!panel.alive) {
            return false;
        }

        upperSprite.draw(gl);
        lowerSprite.draw(gl);

        return true;
    }

}
