package com.sj33333.rgunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sj33333.rgunion.R;

/**
 * The rows of the information window, in the order InformationActivity.onItemClick expects.
 */
public class InformatiomAdapter extends BaseAdapter {

    private static final String[] TITLES = {"意见反馈", "组织架构", "法律法规", "著名商标", "驰名商标", "守重企业"};
    private Context context;

    public InformatiomAdapter(Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_information, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.adapter_text1)).setText(TITLES[position]);
        return convertView;
    }
}
