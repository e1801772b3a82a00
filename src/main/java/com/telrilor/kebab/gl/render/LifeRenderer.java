package com.telrilor.kebab.gl.render;

import com.telrilor.kebab.board.Cell;

import javax.microedition.khronos.opengles.GL10;

// Draws the extra life (type 11) of the board.
public class LifeRenderer {

	/**
	 * Drawn unrotated; PieceTextures maps type 11 to texture 16.
	 */
	public static void draw(GL10 gl, Cell cell) {
		PieceRenderer.drawQuad(gl, cell, 0);
	}
}
