/*
 * Shows a college's introduction: the name, English name and logo come from the College in the
 * activity intent, and the intro HTML is rendered into a scrolling TextView. Inline images in the
 * HTML are fetched through URLImageParser.
 */
package com.sj33333.rgunion.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.sj33333.rgunion.R;
import com.sj33333.rgunion.adapter.AsyncImageLoader;
import com.sj33333.rgunion.beans.College;
import com.sj33333.rgunion.common.URLImageParser;

public class CollegeIntroFragment extends MyFragment{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setHeader2("学院介绍");
		//初始化 College
		College college=(College)getActivity().getIntent().getSerializableExtra("college"); 
		
		TextView txtName= (TextView) mView.findViewById(R.id.txtName);
		txtName.setText(college.getName());
		TextView txtEName= (TextView) mView.findViewById(R.id.txtEName);
		txtEName.setText(college.getName_en());
		if(college.getImage()!=null&&!college.getImage().equals("")){
			final ImageView logo= (ImageView)mView. findViewById(R.id.logo);
			AsyncImageLoader imageLoader = new AsyncImageLoader();
			// The logo URL is the image path plus a size suffix read from the collegeLogoSize
			// string resource.
			imageLoader.loadDrawable(getActivity(), college.getImage()+getResources().getString(R.string.collegeLogoSize), 
					new AsyncImageLoader.ImageCallback() {					
						public void imageLoaded(Drawable imageDrawable, String imageUrl) {
							if (imageDrawable !=null && imageDrawable.getIntrinsicWidth()>0){
								logo.setImageDrawable(imageDrawable);
							}								
					    }
					});
		}
		
		TextView txtIntro= (TextView) mView.findViewById(R.id.txtIntro);
        // A scrolling movement method lets a long intro scroll inside the TextView itself.
        txtIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
        URLImageParser u = new URLImageParser(getActivity(), txtIntro);
        // URLImageParser serves as the Html ImageGetter for img tags; no tag handler is passed.
        Spanned content = Html.fromHtml(college.getIntro(), u, null);
        txtIntro.setText(content);
	}

	@Override
	public int getContentView() {
		return R.layout.fragment_college_intro;
	}
}
