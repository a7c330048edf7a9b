/*
 * Installs its own page listener once, in the constructor. Later setOnPageChangeListener calls
 * only store a single outer listener, so the indicator's registration does not replace it. Every
 * page event goes on to that listener. A selected page also goes to the caption handler as an
 * empty message whose what is the position.
 */
package com.sj33333.rgunion.pageindicator;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ad pager. It tells the caption handler about page changes and passes them on to the one
 * listener others set (the page indicator), since this ViewPager keeps only one.
 */
public class AdViewPager extends ViewPager {

    private Handler changeTextHandler;
    private OnPageChangeListener outerListener;

    public AdViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (changeTextHandler != null) {
                    changeTextHandler.sendEmptyMessage(position);
                }
                if (outerListener != null) {
                    outerListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outerListener != null) {
                    outerListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outerListener != null) {
                    outerListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // A second call replaces the first listener; only one is kept.
        outerListener = listener;
    }

    public void setChangeTextHandler(Handler handler) {
        // The handler must not be null, as a message is sent to it at once.
        changeTextHandler = handler;
        // The caption of the page shown now.
        changeTextHandler.sendEmptyMessage(getCurrentItem());
    }
}
