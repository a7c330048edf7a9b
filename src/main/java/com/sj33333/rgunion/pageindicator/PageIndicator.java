/*
 * Lets a view be attached to a ViewPager and follow its current page.
 */
package com.sj33333.rgunion.pageindicator;

import android.support.v4.view.ViewPager;

/**
 * A view that shows which page of a ViewPager is current.
 */
public interface PageIndicator {
    void setViewPager(ViewPager view);
}
