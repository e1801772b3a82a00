package com.telrilor.kebab.gl.factory;

import com.telrilor.kebab.board.Result;
import com.telrilor.kebab.gl.render.PieceTextures;
import com.telrilor.kebab.gl.scene.Sprite;

// Builds the sprites of one kebab for gl.scene.KebabPanel: one per fruit on its skewer.
public class SpriteFactory {

	public static Sprite[] createSprites(Result result) {
		// A fruit kebab (type 7) holds five different fruits; any other kebab n fruits of type n.
		int count = result.type == 7 ? 5 : result.type;
		// Type 0 gives an empty array, and a negative type throws.
		Sprite[] sprites = new Sprite[count];
		for (int i = 0; i < count; i++) {
			sprites[i] = new Sprite();
			// A fruit kebab uses types 2 to 6 in order, one per sprite.
			sprites[i].textureId = PieceTextures.getTextureId(result.type == 7 ? i + 2 : result.type);
		}
		return sprites;
	}
}
