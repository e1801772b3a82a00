package com.telrilor.kebab.game.render;

import com.telrilor.kebab.behavior.SmokeAction;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.KebabPanel;
import com.telrilor.kebab.gl.scene.Sprite;
import com.telrilor.kebab.gl.scene.Widget;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renders a control sprite together with a list panel.
 */
public class MeterRenderer extends Widget {

    private SmokeAction meter;
    private Sprite sprite;
    public KebabPanel gauge;

    public MeterRenderer(SmokeAction meterBehavior) {
        super(89);
        meter = meterBehavior;
    }

    @Override
    public void update() {
        // Rebuilds the gauge and sprite from scratch, so reset and draw rely on update having run
        // first.
        gauge = new KebabPanel(Layout.screenWidth, false);
        gauge.itemSize = Layout.unit / 1.5f;
        gauge.x = Layout.halfPanelWidth;
        gauge.y = Layout.panelCenterY;
        gauge.width = 0.95f * Layout.screenWidth;
        gauge.layoutData = meter.piece;
        gauge.update();

        sprite = new Sprite();
        sprite.textureId = 19;
        sprite.posX = Layout.halfPanelWidth;
        sprite.posY = Layout.panelCenterY;
        // The mirrored meter gets a sprite half as large and texture 143 in place of 19.
        if(!meter.mirrored) {
            sprite.width = Layout.halfLayoutWidth;
            sprite.height = Layout.halfLayoutWidth;
        } else {
            sprite.width = Layout.halfLayoutWidth * 0.5f;
            sprite.height = Layout.halfLayoutWidth * 0.5f;
        }

        // Alpha set above 1 here; reset later overwrites the item alpha from meter.scaleY.
        gauge.setAlpha(1.1f);

        if(meter.mirrored) {
            sprite.textureId = 143;
        }
    }

    @Override
    public void reset() {
        gauge.offsetX = meter.offsetX;
        gauge.offsetY = meter.offsetY;
        gauge.itemAlpha = meter.scaleY;
        gauge.reset();

        // Meter fields are mapped across roles: scaleX drives opacity, posX rotation, alpha scale.
        sprite.alpha = meter.scaleX;
        if(!meter.mirrored) {
            // The mirrored sprite is never rotated.
            sprite.rotation = meter.posX;
        }
        sprite.scale = meter.alpha;
    }

    @Override
    public boolean draw(GL10 gl) {

        if(!meter.alive) {
            return false;
        }

        sprite.draw(gl);
        gauge.draw(gl);
        return true;
    }

}
