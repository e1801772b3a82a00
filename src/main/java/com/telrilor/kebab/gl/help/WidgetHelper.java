package com.telrilor.kebab.gl.help;

import com.telrilor.kebab.FruitKebabActivity;

public class WidgetHelper {	
	/**
	 * Single add shows the widget while the varargs form removes each one.
	 */
	public static void addWidget(ViewWidget widget) {
        FruitKebabActivity.screen.addOverlay(widget);
	}

	public static void removeWidgets(ViewWidget ... widgets) {
		for (ViewWidget widget: widgets) {
            FruitKebabActivity.screen.removeOverlay(widget);
		}
	}
}
