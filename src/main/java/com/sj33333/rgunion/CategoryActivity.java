/*
 * Lists the child categories of the parent_id passed in the Intent, under a header titled with its
 * cat_name extra. MyListActivity fetches the rows, and each row shows its cat_name.
 */
package com.sj33333.rgunion;

import android.content.Intent;
import android.os.Bundle;

import com.sj33333.rgunion.adapter.MySimpleAdapter;

/**
 * News categories under the parent_id extra (rows: cat_id, cat_name, child); subclasses handle taps.
 */
public class CategoryActivity extends MyListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setHeader(intent.getStringExtra("cat_name"));
        // Both request parameters must be set before init(), because the first LOAD it queues
        // reads postData on the worker thread.
        postData.add("m", "NewsCat").add("parent_id", intent.getStringExtra("parent_id"));
        // The adapter must exist before init(), which sets it on the list; it wraps the same
        // result list that update() fills.
        mAdapter = new MySimpleAdapter(this, result, R.layout.adapter_text_1,
                new String[]{"cat_name"}, new int[]{R.id.adapter_text1});
        init();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_news;
    }
}
