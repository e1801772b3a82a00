/*
 * A touchable quad that binds one of two textures depending on selected, and reports presses
 * inside its rectangle to its listener. update caches the rectangle from posX, posY, width and
 * height, so it must run after those are set and before touches arrive. The touch methods compare
 * against the cached edges. draw uses its own pushed matrix and resets the colour to opaque white
 * afterwards.
 */
package com.telrilor.kebab.gl.scene;

import android.opengl.GLES11;

import com.telrilor.kebab.mesh.holder.MeshHolder;

import javax.microedition.khronos.opengles.GL10;

/**
 * Lets you set both an onTextureId and an offTextureId, and will alter these depending
 * on the selected status.
 */
public class ClickableSprite extends Widget implements Touchable{

	/**
	 * onPress calls this directly, so it has to be set before any press can land inside the
	 * bounds.
	 */
	public ClickableSpriteListener listener;
	
	public float posX,posY,height,width;
	private float halfWidth,halfHeight,left,right,bottom,top;
	public int onTextureId = -1;
	public int offTextureId = -1;
	

	//this can be set and updated at any time
	public boolean selected = false;
	
	public float rotation = 0;
	public float alpha = 1;
	public float scale = 1;
	
	
	public ClickableSprite() {
		super(87);
	}

	
	@Override
	public boolean draw(GL10 gl) {
		gl.glPushMatrix();

		// Alpha goes into all four colour channels, so the sprite darkens as it fades.
		if(alpha != 1)gl.glColor4f(alpha, alpha, alpha, alpha);
		
		
		if(selected){
			//texture
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, onTextureId);
		}else{
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, offTextureId);
		}
		//vertices
		gl.glVertexPointer(3, GLES11.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
		//texture coords
		gl.glTexCoordPointer(2, GLES11.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);

		gl.glTranslatef(posX, posY, 0);
		// The shared unit mesh is stretched to width by height; scale multiplies both.
		gl.glScalef(scale * width, scale * height, 0);
		
		if(rotation != 0){
			gl.glRotatef(rotation, 0, 0, 1);
		}
		
		
		gl.glDrawArrays(GLES11.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
		gl.glPopMatrix();
		
		gl.glColor4f(1f, 1f, 1f, 1f);
		
		return true;
	}

	
	@Override
	public boolean onPress(float x, float y) {
		if(contains(x,y)){
			listener.onClick(this);
			return true;
		}
		return false;
	}
	@Override
	public boolean onMove(float x, float y) {
		return contains(x,y);
	}

	@Override
	public boolean onRelease(float x, float y) {
		return contains(x,y);
	}

	private boolean contains(float x, float y) {
		// The comparisons are strict, so a touch exactly on an edge counts as outside.
		if(left < x && right > x && bottom < y && top > y){
			return true;
		}
		return false;
	}

	//computes the touch bounds once
	@Override
	public void update() {
		// halfWidth stays 0 until this runs, so the bounds are fixed at the first call; later
		// moves don't shift the touch area, but a width of 0 makes it recompute every call.
		if(halfWidth == 0){
			halfWidth = width / 2;
			halfHeight = height / 2;
			
			left = posX - halfWidth;
			right = posX + halfWidth;
			bottom = posY - halfHeight;
			top = posY + halfHeight;
		}
	}

}
