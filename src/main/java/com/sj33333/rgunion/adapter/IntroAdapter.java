/*
 * A fixed list of six labels shown in adapter_intro rows; the positions must stay matched with
 * IntroFragment's titles.
 */
package com.sj33333.rgunion.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.sj33333.rgunion.R;

/**
 * The six column titles of IntroFragment, in the order of its getTitle.
 */
public class IntroAdapter extends ArrayAdapter<String> {

    public IntroAdapter(Context context) {
        // Each label goes into adapter_intro_text1 of its row.
        super(context, R.layout.adapter_intro, R.id.adapter_intro_text1,
                new String[]{"节目简介", "节目理念", "节目态度", "选手招募", "赛区设置", "节目构成"});
    }
}
