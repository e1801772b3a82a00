/*
 * Shows a piece's points as "+N" in centred digit textures while a WaveEffect is alive. The
 * constructor turns the points into characters and computes the starting x once, so later changes
 * to the points are not shown. draw renders each character as a full-tile quad, faded by the
 * effect's alpha.
 */
package com.telrilor.kebab.game.render;

import com.telrilor.kebab.behavior.WaveEffect;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.Widget;
import com.telrilor.kebab.mesh.holder.MeshHolder;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renders the gained score as a centred row of digits prefixed with '+'.
 */
public class ScoreRenderer extends Widget {

    private char[] digits;
    private WaveEffect scoreboard;
    private float startX;

    public ScoreRenderer(WaveEffect scoreboardBehavior) {
        super(234);
        scoreboard = scoreboardBehavior;
        // For example, 150 points gives the four characters '+', '1', '5', '0'. A negative value
        // would include '-', and drawDigit throws on that character.
        digits = ("+" + scoreboard.piece.points).toCharArray();
        layout();
    }

    @Override
    public void update() {

    }

    private void layout() {
        // With 4 characters, tileHalfSize 20 and screenWidth 480, textWidth is 80 and startX is
        // 200.
        float textWidth = digits.length * Layout.tileHalfSize;
        startX = (Layout.screenWidth - textWidth) / 2.0f;
    }

    @Override
    public boolean draw(GL10 gl) {
        if (scoreboard.alive) {
            drawDigits(gl);
            return true;
        } else {
            return false;
        }
    }

    private void drawDigits(GL10 gl) {
        // Each glyph is placed by its centre, so the first one moves half a tile right of startX.
        float x = startX + Layout.tileSize / 2.0f;
        for (int i = 0; i < digits.length; i++) {
            gl.glPushMatrix();
            drawDigit(gl, i, digits[i], x);
            gl.glPopMatrix();
            // Each glyph is drawn tileSize wide but advances only tileHalfSize/1.45, so
            // neighbouring glyphs overlap.
            x += Layout.tileHalfSize / 1.45f;
        }
    }

    private void drawDigit(GL10 gl, int index, char digit, float dstX) {
        // '0' to '9' use textures 25 to 34 in order, and '+' uses 24.
        if (digit == '0') {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 25);
        } else if (digit == '1') {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 26);
        } else if (digit == '2') {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 27);
        } else if (digit == '3') {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 28);
        } else if (digit == '4') {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 29);
        } else if (digit == '5') {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 30);
        } else if (digit == '6') {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 31);
        } else if (digit == '7') {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 32);
        } else if (digit == '8') {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 33);
        } else if (digit == '9') {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 34);
        } else if (digit == '+') {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 24);
        } else {
            throw new RuntimeException("Number strunz");
        }
        // Scales all four channels by alpha, so 0.5 makes the glyph both dimmer and half
        // transparent.
        gl.glColor4f(scoreboard.alpha, scoreboard.alpha, scoreboard.alpha,scoreboard.alpha);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);
        // The vertical position comes from the effect's startX field.
        gl.glTranslatef(dstX, scoreboard.startX, 0.0f);
        gl.glScalef(Layout.tileSize, Layout.tileSize, 0.0f);
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
        gl.glColor4f(1, 1,1,1);
    }

}
