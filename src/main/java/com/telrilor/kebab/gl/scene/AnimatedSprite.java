/*
 * A sprite that, while animating, sets its texture to the next of six frame textures on every draw
 * and wraps back to the first; otherwise it shows one still texture, and when disabled it draws
 * nothing.
 */
package com.telrilor.kebab.gl.scene;

import javax.microedition.khronos.opengles.GL10;

public class AnimatedSprite extends Sprite{

	
	public boolean animating = false;
	private int frame = 0;
	public boolean enabled = true;
	
	
	@Override
	public boolean draw(GL10 gl) {
		if(enabled == false) return true;
		
		if(animating == false){
			//still texture
			textureId = 112;
		}else{
			//cycle through the six animation frames
			if(frame == 0)textureId = 113;
			else if(frame == 1)textureId = 114;
			else if(frame == 2)textureId = 115;
			else if(frame == 3)textureId = 116;
			else if(frame == 4)textureId = 117;
			else if(frame == 5)textureId = 118;
			frame++;
			// After frame index 5 the counter returns to 0, so the six frames repeat every six
			// draws.
			if(frame > 5)frame = 0;
		}
		
		return super.draw(gl);
		
	}
	
	
}
