package com.telrilor.kebab;

import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/**
 * Robolectric's legacy Paint measures a text as its length at any size; this one grows with the
 * size as on a device, so the adapters' text fitting loops end.
 */
@Implements(Paint.class)
public class SizedTextPaint extends ShadowPaint {
	@Implementation
	protected float measureText(String text) {
		// Half the text size per character: 10 characters at size 20 measure 100.
		return text.length() * getTextSize() / 2;
	}
}
