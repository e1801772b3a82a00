/*
 * Draws one board cell with the shared textured mesh: bound to its type's texture, moved to the
 * cell's animated column and row, scaled by icon size times cell scale, and turned about the z
 * axis.
 */
package com.telrilor.kebab.gl.render;

import com.telrilor.kebab.board.BoardController;
import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.mesh.holder.MeshHolder;

import javax.microedition.khronos.opengles.GL10;

// Draws a plain fruit (types 1-6) of the board, turned by its flash wobble.
public class PieceRenderer {

	public static void draw(GL10 gl, Cell cell) {
		drawQuad(gl, cell, cell.progress);
	}

	static void drawQuad(GL10 gl, Cell cell, float angle) {
		// Push and pop keep each cell's transform from carrying over to the next cell drawn.
		gl.glPushMatrix();
		PieceTextures.bindTexture(cell.type, gl);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);
		gl.glTranslatef(BoardController.columnToX(cell.animX), BoardController.rowToY(cell.animY), 0f);
		gl.glScalef(Layout.iconSize * cell.scale, Layout.iconSize * cell.scale, 0f);
		if (angle != 0) {
			gl.glRotatef(angle, 0, 0, 1);
		}
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
		gl.glPopMatrix();
	}
}
