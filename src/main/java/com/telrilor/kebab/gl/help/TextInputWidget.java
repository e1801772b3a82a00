/*
 * Wraps an EditText whose creation and visibility changes are posted to the screen handler, so
 * create must be called before setVisible. TextInputSetupTask fills editText and layoutParams and
 * sets ready, and the listener is reached through the setup task's TextInputWatcher.
 */
package com.telrilor.kebab.gl.help;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.telrilor.kebab.FruitKebabActivity;

/**
 * Text field over the GL scene; listener is told on every text change.
 */
public class TextInputWidget extends ViewWidget {
	
	EditText editText;
	TextInputListener listener;
	
	String initialText;
	public boolean ready;
	RelativeLayout.LayoutParams layoutParams;

	public TextInputWidget(TextInputListener listener, String initialText) {
		this.listener = listener;
		this.initialText = initialText;
	}
	
	@Override
	public View getView() {
		return editText;
	}
	
	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		return layoutParams;
	}
	
	/**
	 * Reads the field straight from the caller's thread and throws if create's task has not run
	 * yet.
	 */
	public String getText() {
		return editText.getText().toString();
	}
	
	/**
	 * UI thread
	 */
	public void setVisible(boolean visible) {
        FruitKebabActivity.screen.handler.post(new TextInputVisibilityTask(this, visible));
	}

	public void create() {
        FruitKebabActivity.screen.handler.post(new TextInputSetupTask(this));
	}
}
