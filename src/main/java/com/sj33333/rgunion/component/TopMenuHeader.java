/*
 * Finds the header's left button, title and right button under the given root view. A missing id
 * leaves that field null, and a view of another type throws ClassCastException.
 */
package com.sj33333.rgunion.component;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sj33333.rgunion.R;

/**
 * The three views of a screen's header bar.
 */
public class TopMenuHeader {

    public Button topMenuLeft;
    public TextView topMenuTitle;
    public Button topMenuRight;

    public TopMenuHeader(View root) {
        topMenuLeft = (Button) root.findViewById(R.id.top_menu_left);
        topMenuTitle = (TextView) root.findViewById(R.id.top_menu_title);
        topMenuRight = (Button) root.findViewById(R.id.top_menu_right);
    }
}
