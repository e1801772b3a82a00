/*
 * Base for scene nodes. Subclasses supply update and draw, and any widget can hold children sorted
 * into back, mid and front lists, with touchable children also kept in a separate list. addChild
 * records the layer on the child so that removeChild can find the right list later. The
 * constructor's argument is not stored.
 */
package com.telrilor.kebab.gl.scene;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public abstract class Widget {

	private int layer;

	public List<Touchable> touchables = new ArrayList<Touchable>();
	public List<Widget> backLayer = new ArrayList<Widget>();
	public List<Widget> midLayer = new ArrayList<Widget>();
	public List<Widget> frontLayer = new ArrayList<Widget>();
	
	public Widget(int widgetType){}


	public abstract void update();
	
	public abstract boolean draw(GL10 gl);



	//layer 1 is the back layer, 2 the mid layer, anything else the front layer
	public void addChild(Widget w, int layer) {
		// Adding the same child twice puts it in the lists twice, and only the last layer is
		// remembered.
		w.layer = layer;
		
		if(w instanceof Touchable){
			Touchable t = (Touchable) w;
			touchables.add(t);
		}
		
		if(layer == 1){
			backLayer.add(w);
		}else if(layer == 2){
			midLayer.add(w);
		}else{//defaults to front
			frontLayer.add(w);
		}
	}
	
	public void removeChild(Widget w){
		// The layer comes from the child's most recent addChild, so a copy left in another list by
		// an earlier add stays there.
		if(w instanceof Touchable)touchables.remove(w);
		if(w.layer == 1)backLayer.remove(w);
		else if(w.layer == 2)midLayer.remove(w);
		else frontLayer.remove(w);
	}

	/**
	 * Empty by default; subclasses override it when they have state to restore.
	 */
	public void reset(){
		
	}
	
	

}
