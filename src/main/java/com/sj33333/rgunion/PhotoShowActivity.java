/*
 * Shows one picture in a PhotoView, loaded from the URL passed in the "photo" extra. The progress
 * bar stays visible until the asynchronous loader returns a usable drawable.
 */
package com.sj33333.rgunion;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ny33333.views.PhotoView;
import com.sj33333.rgunion.adapter.AsyncImageLoader;

public class PhotoShowActivity extends MyActivity {
	private String photo;
	private ImageView imgPicture;
	private ProgressBar mProgressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this comes before
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		photo = getIntent().getStringExtra("photo");

		// The view is cast to PhotoView but kept in an ImageView field, so only ImageView methods
		// are used on it.
		imgPicture = (PhotoView) findViewById(R.id.imgPicture);
		Log.d("nimei", "图片路径" + photo);
		// A null or empty photo skips loading, and the progress bar is never shown.
		if (photo != null && !photo.equals("")) {
			mProgressBar = (ProgressBar) findViewById(R.id.mProgressBar);
			mProgressBar.setVisibility(View.VISIBLE);
			mProgressBar.setIndeterminate(false);
			AsyncImageLoader imageLoader = new AsyncImageLoader();
			// The requested URL is the photo value with the newsShowImgSize string resource
			// appended.
			imageLoader.loadDrawable(this, photo + getResources().getString(R.string.newsShowImgSize), new AsyncImageLoader.ImageCallback() {
				@Override
				public void imageLoaded(Drawable imageDrawable, String imageUrl) {
					// A null drawable or one with no positive intrinsic width is ignored, so the
					// progress bar stays visible.
					if (imageDrawable != null && imageDrawable.getIntrinsicWidth() > 0) {
						imgPicture.setImageDrawable(imageDrawable);
						mProgressBar.setVisibility(View.GONE);
					}
				}
			});
		}
		imgPicture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	@Override
	protected int getContentView() {
		return R.layout.photo_show_activity;
	}
}
