package com.telrilor.kebab.game.render;

import com.telrilor.kebab.behavior.SmokeAction;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.KebabPanel;
import com.telrilor.kebab.gl.scene.Sprite;
import com.telrilor.kebab.gl.scene.Widget;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renders a sprite together with the {@link KebabPanel} of the action's kebab.
 */
public class KebabRenderer extends Widget {

    private SmokeAction smoke;
    private Sprite sprite;
    public KebabPanel panel;

    public KebabRenderer(SmokeAction smokeAction) {
        super(89);
        smoke = smokeAction;
    }

    @Override
    public void update() {
        // Rebuilds the panel and sprite from scratch, so reset and draw rely on update having run
        // first.
        panel = new KebabPanel(Layout.screenWidth, false);
        // Items are two thirds of a layout unit, e.g. 60 when the unit is 90.
        panel.itemSize = Layout.unit / 1.5f;
        panel.x = Layout.halfPanelWidth;
        panel.y = Layout.panelCenterY;
        panel.width = 0.95f * Layout.screenWidth;
        panel.layoutData = smoke.piece;
        // Runs only after position, width and layoutData are assigned above.
        panel.update();

        sprite = new Sprite();
        // Set for both cases here; the mirrored branch below overwrites it.
        sprite.textureId = 19;
        sprite.posX = Layout.halfPanelWidth;
        sprite.posY = Layout.panelCenterY;
        // The mirrored action gets a sprite half as large and texture 143 in place of 19.
        if(!smoke.mirrored) {
            sprite.width = Layout.halfLayoutWidth;
            sprite.height = Layout.halfLayoutWidth;
        } else {
            sprite.width = Layout.halfLayoutWidth * 0.5f;
            sprite.height = Layout.halfLayoutWidth * 0.5f;
        }

        // Alpha set above 1 here; reset later overwrites the item alpha from smoke.scaleY.
        panel.setAlpha(1.1f);

        if(smoke.mirrored) {
            sprite.textureId = 143;
        }
    }

    @Override
    public void reset() {
        panel.offsetX = smoke.offsetX;
        panel.offsetY = smoke.offsetY;
        panel.itemAlpha = smoke.scaleY;
        panel.reset();

        // Smoke fields are mapped across roles: scaleX drives opacity, posX rotation, alpha scale.
        sprite.alpha = smoke.scaleX;
        if(!smoke.mirrored) {
            // The mirrored sprite is never rotated.
            sprite.rotation = smoke.posX;
        }
        sprite.scale = smoke.alpha;
    }

    @Override
    public boolean draw(GL10 gl) {

        // A dead action stops drawing and reports false.
        if(!smoke.alive) {
            return false;
        }

        // The sprite goes first so the panel lands on top; with depth testing off, draw order
        // alone decides overlap.
        sprite.draw(gl);
        panel.draw(gl);
        return true;
    }

}
