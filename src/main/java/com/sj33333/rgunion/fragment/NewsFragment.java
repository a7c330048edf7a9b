/*
 * Shows a news list through the inherited list machinery. onCreate sets the request parameters
 * (module "News", category 1), the header, and an adapter that maps each row's image, title and
 * create_time into the row layout, then calls init(). createModel supplies a NewsModel that this
 * fragment observes. Tapping a row turns its map into a News bean and opens NewsShowActivity with
 * it.
 */
package com.sj33333.rgunion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sj33333.rgunion.NewsShowActivity;
import com.sj33333.rgunion.R;
import com.sj33333.rgunion.adapter.MySimpleAdapter;
import com.sj33333.rgunion.beans.News;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.model.NewsModel;

public class NewsFragment extends MyListFragment  {

    @Override
    protected int getContentView() {
        return R.layout.fragment_news;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postData.add("m", "News").add("cat_id", "1");
        setHeader("最新消息");
        mAdapter = new MySimpleAdapter(getActivity(),
                result,
                R.layout.adapter_news,
                new String[]{"image","title", "create_time"},
                new int[]{R.id.adapter_img,R.id.adapter_text1, R.id.adapter_text2},
                "!128x128"
        );
        init();
    }

    /** init() calls this for each load, so every list load and refresh uses a news model. */
    @Override
    protected void createModel() {
        mModel = new NewsModel(getActivity(),networkState);
        mModel.addObserver(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has a header row, so shift the position back by one
        if(position > 0) {
            position --;
        }
        Intent intent = new Intent(getActivity(), NewsShowActivity.class);
        // result is the list of row maps the adapter shows. MapToBean copies one entry into a News
        // object, which travels to the detail screen as the "news" extra.
        News news = (News) Common.MapToBean(result.get(position),News.class);
        intent.putExtra("news",news);
        startActivity(intent);
    }


}
