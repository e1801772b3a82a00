/*
 * Overlay widget holding a gallery of item icons for a CollectionScene. createView posts
 * GalleryInitTask, which fills gallery, adapter and layoutParams from createItems and then sets
 * ready; setVisible posts ToggleVisibility. Selections travel back to controller through
 * GalleryItemSelectListener.
 */
package com.telrilor.kebab.gl.help;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.R;
import com.telrilor.kebab.adapter.ImageAdapter;
import com.telrilor.kebab.gl.menu.CollectionScene;

import java.util.ArrayList;
import java.util.List;

public class GalleryWidget extends ViewWidget {
	Gallery gallery;
	CollectionScene controller;
	public boolean ready;
	RelativeLayout.LayoutParams layoutParams;
	protected ImageAdapter adapter;
	
	public GalleryWidget(CollectionScene controller) {
		this.controller = controller;
	}
	
	public View getView() {
		return gallery;
	}
	
	public ViewGroup.LayoutParams getLayoutParams() {
		return layoutParams;
	}
	
	/**
	 * UI thread
	 */
	public void createView() {
        FruitKebabActivity.screen.handler.post(new GalleryInitTask(this));
	}
	
	/**
	 * Returns seven drawables in a fixed order, so a gallery position is also the index the
	 * controller receives in selectItem; it is called from GalleryInitTask on the handler's
	 * thread.
	 */
	protected List createItems() {
		List items = new ArrayList();
		
		items.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.object_one));
		items.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.object_two));
		items.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.object_three));
		items.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.object_four));
		items.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.object_five));
		items.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.object_six));
		items.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.fruit_kebab_combo));
		// When the tracker reports something new, an eighth item is added at index 7, which
		// GalleryInitTask then selects.
		if(FruitKebabActivity.state.tracker.hasNew)
			items.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.new_icon));
		
		return items;
	}
	
	/**
	 * UI thread
	 */
	public void setVisible(boolean visible) {
        FruitKebabActivity.screen.handler.post(new ToggleVisibility(this, visible));
	}
}
