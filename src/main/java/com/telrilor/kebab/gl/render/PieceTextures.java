/*
 * Maps a board piece type to its texture name and binds it; both knife types share one texture.
 */
package com.telrilor.kebab.gl.render;

import javax.microedition.khronos.opengles.GL10;

// The board piece type -> GL texture name map.
public class PieceTextures {

	public static int getTextureId(int type) {
		switch (type) {
			case 7:
				return 13;
			case 8:
			case 9:
				return 15;
			case 10:
				return 14;
			case 11:
				return 16;
			default:
				// Any other type is offset by 6, so fruit types 1-6 use textures 7-12.
				return type + 6;
		}
	}

	public static void bindTexture(int type, GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, getTextureId(type));
	}
}
