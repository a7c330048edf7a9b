/*
 * Shows the News items of category 4 in a list and opens one in NewsShowActivity when tapped.
 * onCreate fills postData, attaches a NewsModel this screen observes, and binds each result row's
 * image, title and create_time to three views through MySimpleAdapter with "!128x128". It then
 * calls init.
 */
package com.sj33333.rgunion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sj33333.rgunion.adapter.MySimpleAdapter;
import com.sj33333.rgunion.beans.News;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.model.NewsModel;

public class XinhuaIntroActivity extends MyListActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeader("新华教育介绍");
		
		postData.add("m", "News")
				.add("cat_id", "4");
		
		mModel = new NewsModel(this, networkState);
		mModel.addObserver(this);
		
		//resource id, 每项数据呈现在resource 里的每一个view
		int resource = R.layout.adapter_xinhua_intro_1;
		String[] from = {"image", "title", "create_time"};
		int[] to = {R.id.adapter_img, R.id.adapter_text1, R.id.adapter_text2};
		mAdapter = new MySimpleAdapter(this, result, resource, from, to, "!128x128");		
		
		// Called last, once postData, mModel and mAdapter are all set.
		init();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {		
		// Positions above 0 shift down by one, so tapping position 1 opens result.get(0). Position
		// 0 stays 0 and also opens the first row.
		position = position > 0 ? position-1:position;
		Intent intent = new Intent(this, NewsShowActivity.class);		
		News news = (News) Common.MapToBean(result.get(position), News.class);		
		intent.putExtra("news", news);
		startActivity(intent);
	}
	
	@Override
	public int getContentView() {
		return R.layout.fragment_news;
	}

}
