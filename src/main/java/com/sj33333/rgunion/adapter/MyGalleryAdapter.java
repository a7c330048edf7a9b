/*
 * Shows each map's "image" as a thumbnail, loaded through one AsyncImageLoader per adapter so rows
 * share its cache. The list is kept by reference, so the caller changes it and then calls
 * notifyDataSetChanged.
 */
package com.sj33333.rgunion.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sj33333.rgunion.R;

import java.util.List;
import java.util.Map;

/**
 * One thumbnail a row (the row's "image") for the college galleries.
 */
public class MyGalleryAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, Object>> list;
    private int resource;
    private AsyncImageLoader imageLoader = new AsyncImageLoader();

    public MyGalleryAdapter(Context context, List<Map<String, Object>> list, int resource) {
        this.context = context;
        this.list = list;
        this.resource = resource;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled view; parent is passed for layout params, but
        // the view is not attached to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        final ImageView img = (ImageView) convertView.findViewById(R.id.img);
        // A row whose image is "a.jpg" asks for "a.jpg!128x128"; a missing key gives
        // "null!128x128", because a null value is concatenated as is.
        String url = list.get(position).get("image") + "!128x128";
        // The tag records which url this view wants now, so a late callback for a row the view no
        // longer shows is ignored.
        img.setTag(url);
        imageLoader.loadDrawable(context, url, new AsyncImageLoader.ImageCallback() {
            @Override
            public void imageLoaded(Drawable imageDrawable, String imageUrl) {
                // A failed load passes null and leaves the view's current image in place.
                if (imageDrawable != null && imageUrl.equals(img.getTag())) {
                    img.setImageDrawable(imageDrawable);
                }
            }
        });
        return convertView;
    }
}
