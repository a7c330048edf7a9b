package com.sj33333.rgunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sj33333.rgunion.R;

/**
 * The six column titles of IntroFragment, in the order of its getTitle.
 */
public class IntroAdapter extends BaseAdapter {

    private static final String[] TITLES = {"节目简介", "节目理念", "节目态度", "选手招募", "赛区设置", "节目构成"};
    private Context context;

    public IntroAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Object getItem(int position) {
        return TITLES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_intro, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.adapter_intro_text1)).setText(TITLES[position]);
        return convertView;
    }
}
