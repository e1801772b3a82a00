/*
 * Draws every spark of a SparkBurst as a quad with texture 69, using the spark's position, scale
 * and spin at its index. One colour, taken from the burst's alpha, fades the whole group together.
 * It is set back to white after the loop.
 */
package com.telrilor.kebab.game.render;

import com.telrilor.kebab.behavior.SparkBurst;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.Widget;
import com.telrilor.kebab.mesh.holder.MeshHolder;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renders a group of sparks faded by the burst's alpha.
 */
public class SparkRenderer extends Widget {

    private SparkBurst group;

    public SparkRenderer(SparkBurst sparkBurst) {
        super(7);
        group = sparkBurst;
    }

    @Override
    public void update() {

    }

    @Override
    public boolean draw(GL10 gl) {

        if (!group.alive) {
            return false;
        }
        // Set once, before the loop, so all sparks share the same fade.
        gl.glColor4f(group.alpha, group.alpha,group.alpha,group.alpha);
        for(int i = 0; i < group.count; i++) {
            gl.glPushMatrix();
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 69);
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);
            gl.glTranslatef(group.positions[i][0], group.positions[i][1], 0);

            // With scale 2 and slotWidth 100, a spark is 60 units across.
            gl.glScalef(group.scales[i] * Layout.slotWidth * 0.3f, group.scales[i] * Layout.slotWidth * 0.3f, 0);
            gl.glRotatef(group.spins[i], 0, 0, 1);
            gl.glDrawArrays(GL10.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
            gl.glPopMatrix();
        }
        gl.glColor4f(1, 1,1,1);

        return true;
    }
}
