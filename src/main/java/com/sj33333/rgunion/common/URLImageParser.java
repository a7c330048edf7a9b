/*
 * Acts as an Html.ImageGetter: each img source gets a placeholder at once while AsyncImageLoader
 * fetches the image, and the callback scales it to fit a box viewW wide and viewH high, centres it
 * horizontally, swaps it in and invalidates the host view. get43DrawableByPath and
 * drawableToBitmap instead render a drawable to a Bitmap scaled to viewW.
 */
package com.sj33333.rgunion.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.sj33333.rgunion.R;
import com.sj33333.rgunion.adapter.AsyncImageLoader;

import java.util.ArrayList;
import java.util.List;

public class URLImageParser implements Html.ImageGetter {
	AsyncImageLoader imageLoader = new AsyncImageLoader();
	List<URLDrawable> list = new ArrayList<URLDrawable>();
	/**
	 * viewW starts at 0 until the constructor sets it; only viewH takes the 300 initializer.
	 */
	int viewW, viewH = 300;
	private Activity context;
	private View view;

	public URLImageParser(Activity context, View view) {
		this.context = context;
		this.view = view;
		Display display = context.getWindowManager().getDefaultDisplay();
		// Integer arithmetic: a 1080-px-wide display gives viewW = 1080 * 8 / 10 = 864.
		viewW = display.getWidth() * 8 / 10;
	}

	@Override
	public Drawable getDrawable(String source) {
		URLDrawable d = new URLDrawable();
		d.drawable = context.getResources().getDrawable(R.drawable.loading);
		imageLoader.loadDrawable(context, source,
				new AsyncImageLoader.ImageCallback() {
					@Override
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl) {
						// Images without a positive width are skipped, keeping the loading image;
						// this also rules out dividing by a zero width below.
						if (imageDrawable != null
								&& imageDrawable.getIntrinsicWidth() > 0) {
							// 按可用宽高等比缩放并水平居中
							Log.d("rgunion", "image not null:" + imageDrawable);
							int left = 0;
							int top = 0;
							int width = imageDrawable.getIntrinsicWidth();
							int height = imageDrawable.getIntrinsicHeight();

							// Example with viewW 864 and viewH 300: a 1200x900 image first becomes
							// 864x648, then, being taller than 300, 400x300 with left = (864 -
							// 400) / 2 = 232.
							if (width > viewW) {
								height = viewW * height / width;
								width = viewW;
							} else {
								left = (viewW - width) / 2;
							}

							if (height > viewH) {
								width = viewH * width / height;
								left = (viewW - width) / 2;
								height = viewH;

							}

							Log.d("nimei", "3 " + width + " " + height + " "
									+ left + " " + top);
							imageDrawable.setBounds(left, top, width + 0 + left,
									height + 0 + top);
							d.drawable = imageDrawable;
							view.invalidate();

						}
					}
				});
		// The placeholder reserves a fixed viewW x viewH box; the callback changes only the inner
		// image's bounds.
		d.setBounds(0, 0, viewW, viewH);
		return d;
	}

	/**
	 * 将drawable按宽度等比缩放到viewW 高根据图片比例缩放保证图片不变形
	 * 
	 * @param imageDrawable
	 *            原始图片
	 * @return 缩放后的图片
	 */
	public BitmapDrawable get43DrawableByPath(Drawable imageDrawable) {
		// 取得图片
		Bitmap imageBitMap = drawableToBitmap(imageDrawable);

		// 根据宽度等比例 得到缩放比
		float scaleWidth = viewW / (float) imageBitMap.getWidth();
		Log.d("nimei", "1: " + viewW + " " + viewH + " "
				+ imageBitMap.getWidth() + " " + imageBitMap.getHeight() + " "
				+ scaleWidth);

		// 取得想要缩放的matrix参数
		Matrix m = new Matrix();
		// Both axes use the width ratio to keep the aspect: a 1200x900 image with viewW 864 scales
		// by 0.72 to 864x648.
		m.postScale(scaleWidth, scaleWidth);
		// 得到新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(imageBitMap, 0, 0,
				imageBitMap.getWidth(), imageBitMap.getHeight(), m, true);

		BitmapDrawable bitMapDrawable = new BitmapDrawable(resizedBitmap);
		Log.d("nimei", "2: " + bitMapDrawable.getIntrinsicWidth() + " "
				+ bitMapDrawable.getIntrinsicHeight());

		if (bitMapDrawable.getIntrinsicHeight() > viewH) {
		}

		return bitMapDrawable;

	}

	/**
	 * Drawable转换为Bitmap
	 * 
	 * @param drawable
	 * @return
	 */
	public Bitmap drawableToBitmap(Drawable drawable) {
		// Opaque drawables get RGB_565, others ARGB_8888 to keep transparency.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight(),
				drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
						: Bitmap.Config.RGB_565);

		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}

}
