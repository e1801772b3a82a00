/*
 * Overlay widget for a scrolling achievement list that does no view work itself: createView,
 * setVisible and setItems each post a task to the screen handler, and those tasks fill the
 * package-visible listView, layoutParams, adapter and ready fields. The tasks run in posting
 * order, so createView must be called before the other two for listView to exist when they run.
 */
package com.telrilor.kebab.gl.help;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.adapter.AchievementAdapter;
import com.telrilor.kebab.gl.menu.CollectionScene;

import java.util.ArrayList;

public class AchievementListPanel extends ViewWidget {
	
	ListView listView;
	/**
	 * Set true by the setup task once listView and layoutParams exist; until then getView and
	 * getLayoutParams return null.
	 */
	public boolean ready;
	RelativeLayout.LayoutParams layoutParams;
	private CollectionScene controller;
	protected AchievementAdapter adapter;
		
	
	public AchievementListPanel(CollectionScene controller) {
		this.controller = controller;
	}
	
	@Override
	public View getView() {
		return listView;
	}
	
	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		return layoutParams;
	}
	
	/**
	 * UI thread
	 */
	public void createView() {
        FruitKebabActivity.screen.handler.post(new AchievementListSetupTask(this));
	}
		
	/**
	 * UI thread
	 */
	public void setVisible(boolean visible) {
        FruitKebabActivity.screen.handler.post(new AchievementListVisibilityTask(this, visible));
	}
	
	public void setItems(ArrayList items){
        FruitKebabActivity.screen.handler.post(new AchievementListAdapterTask(this, items));
	} 
}
