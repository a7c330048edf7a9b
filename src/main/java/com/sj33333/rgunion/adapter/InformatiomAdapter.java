/*
 * A fixed list of six labels; adding or reordering labels shifts the positions that
 * InformationActivity.onItemClick acts on.
 */
package com.sj33333.rgunion.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.sj33333.rgunion.R;

/**
 * The rows of the information window, in the order InformationActivity.onItemClick expects.
 */
public class InformatiomAdapter extends ArrayAdapter<String> {

    public InformatiomAdapter(Context context) {
        // Each label goes into adapter_text1 inside an adapter_information row.
        super(context, R.layout.adapter_information, R.id.adapter_text1,
                new String[]{"意见反馈", "组织架构", "法律法规", "著名商标", "驰名商标", "守重企业"});
    }
}
