/*
 * Draws one textured quad from the shared mesh at posX, posY, and adds a parent's position when
 * one is given. A textureId of -1 skips drawing. A pulse set through setPulse enlarges the quad
 * and drops by 0.1 on each drawn frame until it is back at 1.
 */
package com.telrilor.kebab.gl.scene;

import android.opengl.GLES11;

import com.telrilor.kebab.mesh.holder.MeshHolder;

import javax.microedition.khronos.opengles.GL10;

public class Sprite extends Widget {


	public float posX,posY,width,height;
	public int textureId;
	
	public float rotation = 0;
	public float alpha = 1;
	public float scale = 1;
	
	/**
	 * Fraction of a cell trimmed from each side when a panel lays sprites out in rows.
	 */
	public float extraX;
	
	private float pulse = 1f;
	/**
	 * When set, its position is added on every draw, so the sprite follows it.
	 */
	private PositionProvider parent;
	

	public Sprite(){
		super(8);
	}
	
	public Sprite(PositionProvider parent){
		super(9);
		this.parent = parent;
		
	}

	@Override
	public void update() {

	}

	@Override
	public boolean draw(GL10 gl) {
		// The colour reset and the pulse decay sit inside this check as well, so a -1 sprite keeps
		// its pulse unchanged.
		if(textureId != -1){
			if(alpha != 1)gl.glColor4f(alpha, alpha, alpha, alpha);
			gl.glPushMatrix();
					
			//texture
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, textureId);
			//vertices
			gl.glVertexPointer(3, GLES11.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
			//texture coords
			gl.glTexCoordPointer(2, GLES11.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);
	
			if(parent == null){
				gl.glTranslatef(posX, posY, 0);
			}else{
				gl.glTranslatef(posX + parent.getX(), posY + parent.getY(), 0);
			}

			// Scale applies to the vertices before rotate, so rotation turns the already-sized quad
			// about its own centre.
			if(rotation != 0){
				gl.glRotatef(rotation, 0, 0, 1);
			}
			// Pulse, scale and size multiply, e.g. pulse 1.2, scale 1 and width 50 draw the quad
			// 60 wide.
			gl.glScalef(pulse * scale * width, pulse * scale * height, 0);
			
			
			gl.glDrawArrays(GLES11.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
			gl.glPopMatrix();			
			gl.glColor4f(1f, 1f, 1f, 1f);
			
			
			// The pulse only decays on frames where the sprite is actually drawn.
			if(pulse > 1){
				pulse -= 0.1f;
			}else if(pulse < 1){
				pulse = 1;
			}
		}
		return true;
	}
	
	public void setPulse(float p){
		this.pulse = p;
	}
}
