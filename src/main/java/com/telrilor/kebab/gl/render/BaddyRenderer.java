package com.telrilor.kebab.gl.render;

import com.telrilor.kebab.board.Cell;

import javax.microedition.khronos.opengles.GL10;

// Draws the baddy (type 10) of the board.
public class BaddyRenderer {

	/**
	 * Always drawn at angle 0, so the flash wobble never turns it.
	 */
	public static void draw(GL10 gl, Cell cell) {
		PieceRenderer.drawQuad(gl, cell, 0);
	}
}
