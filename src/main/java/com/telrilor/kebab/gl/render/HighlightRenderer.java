package com.telrilor.kebab.gl.render;

import com.telrilor.kebab.board.Cell;

import javax.microedition.khronos.opengles.GL10;

// Draws a knife (types 8 and 9) of the board.
public class HighlightRenderer {

	public static void draw(GL10 gl, Cell cell) {
		PieceRenderer.drawQuad(gl, cell, 0);
	}
}
