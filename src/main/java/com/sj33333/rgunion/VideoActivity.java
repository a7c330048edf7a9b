/*
 * Lists union videos from the Video module, with each row showing its image, title and
 * create_time. A tap passes the row's title and url to VideoWebViewActivity.
 */
package com.sj33333.rgunion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sj33333.rgunion.adapter.MySimpleAdapter;

/**
 * Union video list; a tap plays the row's url in VideoWebViewActivity.
 */
public class VideoActivity extends MyListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeader("工会视频");
		postData.add("m", "Video");
		mAdapter = new MySimpleAdapter(this, result, R.layout.video_item,
				new String[] { "image", "title", "create_time" }, new int[] { R.id.video, R.id.title, R.id.create_time });
		init();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list header is row 0, so rows start at position 1.
		position = position > 0 ? position - 1 : position;
		// After the header shift, position 3 reads result.get(2).
		Intent intent = new Intent(this, VideoWebViewActivity.class);
		// Each row must carry title and url values, because toString is called on both.
		intent.putExtra("title", result.get(position).get("title").toString());
		intent.putExtra("url", result.get(position).get("url").toString());
		startActivity(intent);
	}

	@Override
	public int getContentView() {
		return R.layout.activity_news;
	}
}
