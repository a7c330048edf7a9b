// Stand-in for the maker's zoomable image view, which can't be had here: a plain ImageView that
// the photo viewer's layout inflates; it shows the image but does not zoom.
package com.ny33333.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
