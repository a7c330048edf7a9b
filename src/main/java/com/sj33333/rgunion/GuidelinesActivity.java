/*
 * Reuses NewsActivity's list and changes only the row binding: each result's thumb, title and
 * created values fill adapter_news_2's image and two text views.
 */
package com.sj33333.rgunion;

import com.sj33333.rgunion.adapter.MySimpleAdapter;

public class GuidelinesActivity extends NewsActivity {

    @Override
    public void setAdapter() {
        mAdapter = new MySimpleAdapter(this, result, R.layout.adapter_news_2,
                new String[]{"thumb", "title", "created"}, new int[]{
                R.id.adapter_img, R.id.adapter_text1, R.id.adapter_text2});
    }

}
