package com.telrilor.kebab.gl.render;

import com.telrilor.kebab.board.Cell;

import javax.microedition.khronos.opengles.GL10;

// Draws a knife of the board: type 8 upright, type 9 turned by 90 degrees.
public class KnifeRenderer {

	/**
	 * Any type other than 9 is drawn upright; both types share texture 15.
	 */
	public static void draw(GL10 gl, Cell cell) {
		PieceRenderer.drawQuad(gl, cell, cell.type == 9 ? 90 : 0);
	}
}
