/*
 * A button that holds a selected state: while selected it draws with upTexture and ignores every
 * touch, and otherwise it draws its default texture and passes touches to its superclass. draw
 * applies the tint, then draws either the state or the disabled look depending on enabled, then
 * calls drawTexture, and finally resets the colour to opaque white. ToggleGroup sets selected on
 * its members.
 */
package com.telrilor.kebab.gl.scene;

import android.opengl.GLES11;

import javax.microedition.khronos.opengles.GL10;

import com.telrilor.kebab.mesh.holder.MeshHolder;

public class ToggleButton extends Button{


	public boolean selected = false;
	/**
	 * The texture for the unselected, unpressed state, used in place of the superclass's normal
	 * texture.
	 */
	private int defaultTextureId = 128;
	
	public ToggleButton(){		
		super();
		
	}
	
	@Override
	public boolean draw(GL10 gl) {
		if(tint != 1f)gl.glColor4f(tint, tint, tint, tint);

		if(enabled){
			drawState(gl);
		}else{
			drawDisabled(gl);
		}
		
		drawTexture(gl);
		
		gl.glColor4f(1f, 1f, 1f, 1f);
		
		return true;
	}
	
	@Override
	protected void drawState(GL10 gl){
		// Pressed takes precedence, so a press shows its pressed look whether or not the button is
		// selected.
		if(pressed){
			drawPressed(gl);
		}else{
			if(selected){
				drawActiveTexture(gl);
			}else{
				drawNormal(gl);
			}
		}
	}
	
	private void drawActiveTexture(GL10 gl){
		gl.glPushMatrix();
		
		//texture
		gl.glBindTexture(GLES11.GL_TEXTURE_2D, upTexture);
		//vertices
		gl.glVertexPointer(3, GLES11.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
		//texture coords
		gl.glTexCoordPointer(2, GLES11.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);
		
		if(positionProvider == null){
			gl.glTranslatef(centerX, centerY, 0);
		}else{
			// The provider's position is added to the centre, so the button moves with its
			// container.
			gl.glTranslatef(positionProvider.getX() + centerX, positionProvider.getY() + centerY, 0);
		}
			
		
		// Scale comes before rotate in the call order, so the rotation turns the quad that is
		// already sized.
		gl.glScalef(scale * baseWidth, scale * baseHeight, 0);
		if(rotation != 0){
			gl.glRotatef(rotation, 0, 0, 1);
		}

		gl.glDrawArrays(GLES11.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
		gl.glPopMatrix();
	}
	
	
	@Override
	protected void drawNormal(GL10 gl){
		gl.glPushMatrix();
		
		//texture
		gl.glBindTexture(GLES11.GL_TEXTURE_2D, defaultTextureId);
		//vertices
		gl.glVertexPointer(3, GLES11.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
		//texture coords
		gl.glTexCoordPointer(2, GLES11.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);
		
		if(positionProvider == null){
			gl.glTranslatef(centerX, centerY, 0);
		}else{
			// Same placement as the selected texture; only the bound texture differs.
			gl.glTranslatef(positionProvider.getX() + centerX, positionProvider.getY() + centerY, 0);
		}
			
		
		gl.glScalef(scale * baseWidth, scale * baseHeight, 0);
		if(rotation != 0){
			gl.glRotatef(rotation, 0, 0, 1);
		}

		gl.glDrawArrays(GLES11.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
		gl.glPopMatrix();
	}

	
	
	@Override
	public boolean onPress(float x, float y) {
		if(!selected){
			//not selected interactions normally
			return super.onPress(x, y);
		}else{
			// While selected, a touch is reported as not handled and never reaches the superclass,
			// so the button cannot be pressed again until it is deselected.
			return false;
		}
	}
	@Override
	public boolean onMove(float x, float y) {
		if(!selected){
			//not selected interactions normally
			return super.onMove(x, y);
		}else{
			return false;
		}
	}
	
	@Override
	public boolean onRelease(float x, float y) {
		if(!selected){
			//not selected interactions normally
			return super.onRelease(x, y);
		}else{
			return false;
		}
	}
	
	
}
