/*
 * Draws a string one textured quad per character, with digit glyphs only, stepping a fixed advance
 * along x for each character. update turns text into characters and shifts the start left so the
 * string sits roughly around posX, so it must run after text changes and before draw. draw also
 * lets the pulse set by grow shrink back toward 1 over the next frames.
 */
package com.telrilor.kebab.gl.scene;

import android.opengl.GLES11;

import com.telrilor.kebab.mesh.holder.MeshHolder;

import javax.microedition.khronos.opengles.GL10;

public class DigitLabel extends Widget{

	public float posX,posY;
	
	
	public float glyphWidth,glyphHeight;
	public float advance;
	public String text;
	public float pulse = 1;
	public float alpha = 1;

	
	public float startX;
		private float currentX;
		
		private char[] chars;
	
	
	
	public DigitLabel() {
		super(7);
	}
	
	
	
	public void grow(){
		pulse = 1.2f;
	}
	
	
	
	@Override
	public void update() {
		// Concatenating with an empty string turns a null text into the four characters of "null"
		// instead of throwing.
		chars = (""+text).toCharArray();
		
		int extraChars = chars.length - 1;
		
		// The shift is a quarter glyph per extra character, e.g. posX 100, glyphWidth 20 and text
		// "123" give startX 100 - 5 * 2 = 90.
		startX = posX - ((glyphWidth / 4f) * extraChars);
		
	}

	@Override
	public boolean draw(GL10 gl) {

		if(alpha != 1)gl.glColor4f(alpha, alpha, alpha, alpha);
		
		// Resetting here each frame keeps the advance steps from piling up across frames.
		currentX = startX;
		
		for(int i = 0; i < chars.length; i++){
			
			gl.glPushMatrix();

			drawChar(gl,chars[i]);
				
			gl.glPopMatrix();
			
			currentX += advance;
			
		}
		
		gl.glColor4f(1f, 1f, 1f, 1f);
		
		
		// Each draw takes 0.1 off, and a value that rounding leaves below 1 is clamped back to 1.
		if(pulse > 1){
			pulse -= 0.1f;
		}else if(pulse < 1){
			pulse = 1;
		}
		
		
		return true;
	}
	
	private void drawChar(GL10 gl, char c){
		bindGlyph(gl,c);

		gl.glVertexPointer(3, GLES11.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
		//texture coords
		gl.glTexCoordPointer(2, GLES11.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);

	
			gl.glTranslatef(currentX, posY, 0);
		

		// The pulse enlarges each glyph, but the spacing stays the fixed advance.
		gl.glScalef(pulse * glyphWidth, pulse * glyphHeight, 0);
		
		
		gl.glDrawArrays(GLES11.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
		
	}
	
	
	
	//digit glyph textures; other characters bind nothing
	private void bindGlyph(GL10 gl,char c){
		// A character with no match leaves whatever texture was bound last, so it is drawn with
		// that texture.
		if(c == '0'){
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, 36);
		}else if(c == '1'){
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, 37);
		}else if(c == '2'){
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, 38);
		}else if(c == '3'){
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, 39);
		}else if(c == '4'){
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, 40);
		}else if(c == '5'){
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, 41);
		}else if(c == '6'){
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, 42);
		}else if(c == '7'){
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, 43);
		}else if(c == '8'){
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, 44);
		}else if(c == '9'){
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, 45);
		}
	}

	
}
