/*
 * Draws a row of glyph quads for digits, ':', '%' and '.', starting at baseX, baseY and stepping
 * charSpacing along x for each character, optionally following a parent's position. setNumber or
 * setText fills the character array, and nothing is drawn until one of them has run. grow, or the
 * grow flag of the setters, raises pulse, which enlarges every glyph and falls by 0.1 per drawn
 * frame back to 1. update does nothing, so text changes show on the next draw.
 */
package com.telrilor.kebab.gl.scene;

import android.opengl.GLES11;

import com.telrilor.kebab.mesh.holder.MeshHolder;

import javax.microedition.khronos.opengles.GL10;

public class TextLabel extends Widget {

	
	public float baseX,baseY;




	public float charSpacing;
	public float glyphWidth,glyphHeight;

	public float pulse = 1;
	public float scale = 1;
	public float alpha = 1;


	
		private float currentX;
		
		private char[] chars;
		/**
		 * When set, its x is added once at the start of the row and its y is added for each glyph.
		 */
		private PositionProvider parent;
	
	
	public TextLabel() {
		super(1);
	}
	
	public TextLabel(PositionProvider parent) {
		super(1);
		this.parent = parent;
	}
	
	public void grow(){
		pulse = 1.2f;
	}
	
	
	
	@Override
	public void update() {
		
	}

	@Override
	public boolean draw(GL10 gl) {
		
		if(chars == null)return true;//not called setText or setNumber yet..
		
		
		if(alpha != 1)gl.glColor4f(alpha, alpha, alpha, alpha);

		if(parent == null){
			currentX = baseX;
		}else{
			// Only the parent's x is added here; drawChar adds its y.
			currentX = baseX + parent.getX();
		}
		
		
		for(int i = 0; i < chars.length; i++){
			
			gl.glPushMatrix();

			drawChar(gl,chars[i]);
				
			gl.glPopMatrix();
			
			// The step ignores scale and pulse, so enlarged glyphs can overlap their neighbours.
			currentX += charSpacing;
			
		}
		
		gl.glColor4f(1f, 1f, 1f, 1f);
		
		
		// A float step can land just under 1, and the clamp puts it back at exactly 1.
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

	
		if(parent == null){
			gl.glTranslatef(currentX, baseY, 0);
		}else{
			gl.glTranslatef(currentX, baseY + parent.getY(), 0);
		}

		// scale sets the lasting size and pulse the short pop; both multiply the glyph size.
		gl.glScalef(scale * pulse * glyphWidth, scale * pulse * glyphHeight, 0);
		
		
		gl.glDrawArrays(GLES11.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
		
	}
	
	
	
	//glyph textures for digits, ':', '%' and '.'; other characters bind nothing
	private void bindGlyph(GL10 gl,char c){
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
		}else if(c == ':'){
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, 105);
		}else if(c == '%'){
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, 35);
		}else if(c == '.'){
			gl.glBindTexture(GLES11.GL_TEXTURE_2D, 149);
		}
	}
	
	
	public void setNumber(int n, boolean grow){
		// 1.3 is above the 1.2 from grow, so it takes one more 0.1 step to settle.
		if(grow)pulse = 1.3f;
		// A negative number yields a leading '-', which has no glyph here.
		chars = (""+n).toCharArray();
	}
	
	public void setText(String s, boolean grow){
		if(grow)pulse = 1.3f;
		// A null s throws NullPointerException here, unlike setNumber, which always has digits.
		chars = s.toCharArray();
	}

	
}
