package com.telrilor.kebab.gl.help;

import com.telrilor.kebab.FruitKebabActivity;

public class WidgetHelper {	
	/**
	 * Single add uses addWidget while the varargs form uses attachWidget for each.
	 */
	public static void addWidget(ViewWidget widget) {
        FruitKebabActivity.screen.addWidget(widget);
	}

	public static void addWidgets(ViewWidget ... widgets) {
		for (ViewWidget widget: widgets) {
            FruitKebabActivity.screen.attachWidget(widget);
		}
	}
}
