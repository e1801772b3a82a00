/*
 * Draws a BounceAction's skewer as one quad with texture 18, three slot widths long, placed at the
 * action's offset. Piece type 9 lays it along x. Every other type rotates it a quarter turn so
 * that it stands upright. Nothing is drawn once the action is no longer alive.
 */
package com.telrilor.kebab.game.render;

import com.telrilor.kebab.behavior.BounceAction;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.Widget;
import com.telrilor.kebab.mesh.holder.MeshHolder;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renders a skewer, laid horizontally for piece kind 9 and vertically otherwise.
 */
public class SkewerRenderer extends Widget {

    private BounceAction skewer;

    public SkewerRenderer(BounceAction skewerBehavior) {
        super(45);
        skewer = skewerBehavior;
    }

    @Override
    public void update() {

    }

    @Override
    public boolean draw(GL10 gl) {

        if (!skewer.alive) {
            return false;
        }

        if(skewer.piece.type == 9) {
            drawHorizontal(gl);
        } else {
            drawVertical(gl);
        }

        return true;
    }

    private void drawVertical(GL10 gl) {
        gl.glPushMatrix();
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 18);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);
        gl.glTranslatef(skewer.offsetX, skewer.offsetY, 0);
        // The rotation below acts on the mesh before this scale. The texture is therefore turned
        // first and then stretched three slots tall, so it is not squashed sideways.
        gl.glScalef(Layout.slotWidth, Layout.slotWidth * 3, 0);
        gl.glRotatef(90, 0, 0, 1);
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
        gl.glPopMatrix();
    }

    private void drawHorizontal(GL10 gl) {
        gl.glPushMatrix();
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 18);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);
        gl.glTranslatef(skewer.offsetX, skewer.offsetY, 0);
        // No rotation here: the mesh is stretched three slots along x.
        gl.glScalef(Layout.slotWidth * 3, Layout.slotWidth, 0);
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
        gl.glPopMatrix();
    }

}
