/*
 * Shows a DropBanner's column number as a DigitLabel above an 8:1 bar sprite with texture 70.
 * update builds both at the banner's current offsetX. reset moves them to follow offsetX and uses
 * the banner's scale as their alpha. draw shows them only while the banner is alive, and update
 * must run before reset or draw.
 */
package com.telrilor.kebab.game.render;

import com.telrilor.kebab.behavior.DropBanner;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.DigitLabel;
import com.telrilor.kebab.gl.scene.Sprite;
import com.telrilor.kebab.gl.scene.Widget;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renders a number label over a bar sprite.
 */
public class TitleRenderer extends Widget {

    private Sprite sprite;

    private DropBanner title;
    private DigitLabel label;

    public TitleRenderer(DropBanner titleEffect) {
        super(89);
        title = titleEffect;
    }

    @Override
    public void update() {
        sprite = new Sprite();
        sprite.posX = Layout.halfPanelWidth;
        // The bar sits half a unit below the label's vertical position.
        sprite.posY = title.offsetX - Layout.unit/2.0f;
        sprite.textureId = 70;
        sprite.height = Layout.unit / 2.0f;
        // With unit 40, the bar is 20 high and 160 wide.
        sprite.width = sprite.height * 8.0f;

        label = new DigitLabel();
        label.alpha = 1.0f;
        label.posX = Layout.halfPanelWidth;
        label.posY = title.offsetX;
        label.text = title.column + "";
        label.glyphHeight = Layout.unit;
        label.glyphWidth = Layout.unit;
        // Characters advance by a third of their height, so glyphs a full unit wide overlap.
        label.advance = label.glyphHeight / 3.0f;
        label.update();
    }

    @Override
    public void reset() {
        sprite.posY = title.offsetX - Layout.unit/2.0f;
        label.posY = title.offsetX;

        // The banner's scale doubles as the opacity of both the bar and the label.
        sprite.alpha = title.scale;
        label.alpha = title.scale;
    }

    @Override
    public boolean draw(GL10 gl) {

        if (!title.alive) {
            return false;
        }

        sprite.draw(gl);
        label.draw(gl);
        return true;
    }

}
