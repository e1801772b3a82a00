/*
 * Base for Android views shown over the GL scene: subclasses supply the view and its layout
 * params, and setEnabled posts the change to the screen handler. width, height and the centre are
 * placement values that setup tasks such as EventListSetupTask read.
 */
package com.telrilor.kebab.gl.help;

import android.view.View;
import android.view.ViewGroup;

import com.telrilor.kebab.FruitKebabActivity;

public abstract class ViewWidget {
	public float width;
	public float height;

	public float centerX;
	public float centerY;
	
	public boolean shown = true;
	
	abstract public ViewGroup.LayoutParams getLayoutParams();
	abstract public View getView();

	public void setEnabled(boolean enabled) {
        FruitKebabActivity.screen.handler.post(new WidgetEnabledTask(this, enabled));
	}
}
