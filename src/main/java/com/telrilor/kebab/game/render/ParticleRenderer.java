/*
 * Draws each particle of a ParticleBurst as a quad from the shared mesh with texture 17. Each
 * particle takes its position, size and rotation from the arrays at its index. A burst tied to a
 * piece is tinted by the piece's type and drawn at 0.3 of a slot width. A burst without a piece
 * gets one fixed colour and is drawn at 0.5.
 */
package com.telrilor.kebab.game.render;

import com.telrilor.kebab.behavior.ParticleBurst;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.scene.Widget;
import com.telrilor.kebab.mesh.holder.MeshHolder;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renders a burst of particles, tinted by the piece kind when there is a piece.
 */
public class ParticleRenderer extends Widget {

    private ParticleBurst cluster;

    public ParticleRenderer(ParticleBurst particleBurst) {
        super(34);
        cluster = particleBurst;
    }

    @Override
    public void update() {

    }

    @Override
    public boolean draw(GL10 gl) {

        if (!cluster.alive) {
            return false;
        }

        // count must not exceed the length of the positions, sizes or rotations arrays.
        for(int i = 0; i < cluster.count; i++) {
            gl.glPushMatrix();
            if(cluster.piece != null) {
                setColor(gl, cluster.piece.type);
            } else {
                gl.glColor4f(0.921875f , 0.0f,0.0234375f,1.0f);
            }
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 17);
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);
            // In fixed-function GL the last transform applies to the mesh first, so each particle
            // is rotated, then scaled, then moved to its position.
            gl.glTranslatef(cluster.positions[i][0], cluster.positions[i][1], 0);

            if(cluster.piece != null) {
                // With size 1 and slotWidth 100, a particle is 30 units wide, compared with 50 for
                // a burst without a piece.
                gl.glScalef(cluster.sizes[i] * Layout.slotWidth * 0.3f, cluster.sizes[i] * Layout.slotWidth * 0.3f, 0);
            } else {
                gl.glScalef(cluster.sizes[i] * Layout.slotWidth * 0.5f, cluster.sizes[i] * Layout.slotWidth * 0.5f, 0);
            }
            gl.glRotatef(cluster.rotations[i], 0, 0, 1);
            gl.glDrawArrays(GL10.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
            // Restores white so that later drawing is not tinted.
            gl.glColor4f(1 , 1,1,1);
            gl.glPopMatrix();
        }

        return true;
    }

    /**
     * Only kinds 1 to 6 set a colour. Any other kind keeps the current colour, which is white
     * after the previous particle's reset.
     */
    private void setColor(GL10 gl, int kind) {
        switch (kind) {
            case 1 :
                gl.glColor4f(0.796875f, 0.796875f,0.5546875f,1.0f);
                break;
            case 2 :
                gl.glColor4f(0.44921875f, 0.01953125f,0.0703125f,1.0f);
                break;
            case 3 :
                gl.glColor4f(0.92578125f, 0.92578125f,0.27734375f,1.0f);
                break;
            case 4 :
                gl.glColor4f(0.40625f, 0.46875f,0.60546875f,1.0f);
                break;
            case 5 :
                gl.glColor4f(0.79296875f, 0.79296875f,0.45703125f,1.0f);
                break;
            case 6 :
                gl.glColor4f(0.97265625f, 0.75f,0.16796875f,1.0f);
                break;
            default:
                break;
        }
    }
}
