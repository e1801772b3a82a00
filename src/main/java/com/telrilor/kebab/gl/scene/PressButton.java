/*
 * A touchable quad drawn with one texture that reports presses inside its rectangle to its
 * listener. update caches the rectangle from posX, posY, width and height on its first effective
 * call, so those must be set first. onPress, onMove and onRelease all test the point against that
 * cached rectangle. draw pushes its own matrix and restores opaque white colour when done.
 */
package com.telrilor.kebab.gl.scene;

import android.opengl.GLES11;

import com.telrilor.kebab.mesh.holder.MeshHolder;

import javax.microedition.khronos.opengles.GL10;

public class PressButton extends Widget implements Touchable{

	/**
	 * Invoked directly on a hit in onPress, so it must be assigned before touches are dispatched.
	 */
	public PressButtonListener listener;
	
	public float posX,posY,height,width;
	private float halfWidth,halfHeight,left,right,bottom,top;
	public int textureId = -1;
	

	public boolean highlighted = false;
	public float rotation = 0;
	public float alpha = 1;
	public float scale = 1;
	
	
	public PressButton() {
		super(67);
	}

	
	@Override
	public boolean draw(GL10 gl) {
		gl.glPushMatrix();

		// Alpha is applied to every channel, fading colour together with opacity.
		if(alpha != 1)gl.glColor4f(alpha, alpha, alpha, alpha);
		
		
		//texture
		gl.glBindTexture(GLES11.GL_TEXTURE_2D, textureId);
		//vertices
		gl.glVertexPointer(3, GLES11.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
		//texture coords
		gl.glTexCoordPointer(2, GLES11.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);

		gl.glTranslatef(posX, posY, 0);
		// The unit mesh is sized to width by height and then multiplied by scale.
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
		// Strict comparisons: a point on the border is not inside.
		if(left < x && right > x && bottom < y && top > y){
			return true;
		}
		return false;
	}

	//computes the touch bounds once
	@Override
	public void update() {
		// Computed once while halfWidth is 0; after that, changing posX or posY leaves the touch
		// area where it was.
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
