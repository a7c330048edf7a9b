/*
 * Extends SimpleAdapter so that ImageView bindings load the row's value as a remote image, with
 * sizeSuffix appended, through one loader per adapter. Text bindings keep SimpleAdapter's
 * behaviour.
 */
package com.sj33333.rgunion.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * A SimpleAdapter whose ImageViews load the row's image path (plus an optional size suffix such as
 * "!128x128") from the server.
 */
public class MySimpleAdapter extends SimpleAdapter {

    private Context context;
    /**
     * Empty by default, so the five-argument constructor loads the path unchanged.
     */
    private String sizeSuffix = "";
    private AsyncImageLoader imageLoader = new AsyncImageLoader();

    public MySimpleAdapter(Context context, List<Map<String, Object>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.context = context;
    }

    public MySimpleAdapter(Context context, List<Map<String, Object>> data, int resource, String[] from, int[] to, String sizeSuffix) {
        this(context, data, resource, from, to);
        this.sizeSuffix = sizeSuffix;
    }

    @Override
    public void setViewImage(final ImageView v, String value) {
        // The tag tells a recycled row's view which image it wants now.
        v.setTag(null);
        // An empty or missing value leaves the current drawable with a null tag, so any load still
        // running for this view is ignored.
        if (value == null || value.equals("")) {
            return;
        }
        // For example, value "pic/1.jpg" with suffix "!128x128" requests "pic/1.jpg!128x128". The
        // cache key is this full string, so each size is cached separately.
        String url = value + sizeSuffix;
        v.setTag(url);
        imageLoader.loadDrawable(context, url, new AsyncImageLoader.ImageCallback() {
            @Override
            public void imageLoaded(Drawable imageDrawable, String imageUrl) {
                if (imageDrawable != null && imageUrl.equals(v.getTag())) {
                    v.setImageDrawable(imageDrawable);
                }
            }
        });
    }
}
