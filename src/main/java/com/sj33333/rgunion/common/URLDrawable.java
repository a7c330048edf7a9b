/*
 * Draws whatever Drawable the public field holds, and nothing while it is null, so the field can
 * be filled in after the object is in use.
 */
package com.sj33333.rgunion.common;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Stand-in that URLImageParser hands out: it draws whatever drawable currently holds.
 */
public class URLDrawable extends BitmapDrawable {
	public Drawable drawable;

	@Override
	public void draw(Canvas canvas) {
		if (drawable != null) {
			drawable.draw(canvas);
		}
	}
}
