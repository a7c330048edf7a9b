/*
 * Builds one center-cropped ImageView per Ad and adds it to the pager container, using the view
 * itself as the page key; destroyItem removes it again. Images load through the loader's cache,
 * keyed by image plus the size suffix.
 */
package com.sj33333.rgunion.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sj33333.rgunion.beans.Ad;

import java.util.List;

/**
 * One page per ad, showing its image.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<Ad> list;
    private AsyncImageLoader imageLoader = new AsyncImageLoader();

    public ViewPagerAdapter(Context context, List<Ad> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is matched by identity, because instantiateItem returns the view itself as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The page is added at once, empty; the image fills in when its load finishes.
        container.addView(imageView);
        // Ad images in the size Table.getImgSizeByModule gives for "Ad".
        imageLoader.loadDrawable(context, list.get(position).getImage() + "!480x800", new AsyncImageLoader.ImageCallback() {
            @Override
            public void imageLoaded(Drawable imageDrawable, String imageUrl) {
                // A failed load leaves the page blank.
                if (imageDrawable != null) {
                    imageView.setImageDrawable(imageDrawable);
                }
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
