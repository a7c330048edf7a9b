/*
 * Lists the items of one category and opens the tapped item in NewsShowActivity. onCreate reads
 * the header, the list module and action, and the detail routing from the launching Intent. It
 * adds the module, action and category id to the inherited postData, binds the inherited result
 * rows to the news row layout, then calls init. A tap turns the chosen row map into a News bean
 * and sends it on with module_detail and action_detail, so the list query and the detail page can
 * use different server routes.
 */
package com.sj33333.rgunion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sj33333.rgunion.adapter.MySimpleAdapter;
import com.sj33333.rgunion.beans.News;
import com.sj33333.rgunion.common.Common;

public class NewsActivity extends MyListActivity {

	private String module;
	private String action;
	private String module_detail;
	private String action_detail;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();

		// The header extra wins; without it the category name is used as the title.
		setHeader(intent.hasExtra("header") ? intent.getStringExtra("header") : intent.getStringExtra("cat_name"));

		module = intent.hasExtra("module") ? intent.getStringExtra("module") : "News";
		// No default here, so action is null when the caller leaves it out.
		action = intent.getStringExtra("action");
		// module_detail falls back to the list module, and action_detail falls back to "show". A
		// caller that sets only module therefore still gets module/show pages.
		module_detail = intent.hasExtra("module_detail") ? intent.getStringExtra("module_detail") : module;
		action_detail = intent.hasExtra("action_detail") ? intent.getStringExtra("action_detail") : "show";

		postData.add("m", module).add("a", action).add("cat_id", intent.getStringExtra("cat_id"));

		// setAdapter runs before init, so mAdapter is already set when the inherited init runs.
		setAdapter();
		init();
	}

	public void setAdapter() {
		// Each row's image, title and create_time values fill the image view and the two text
		// views, matched by their order in the two arrays.
		mAdapter = new MySimpleAdapter(this, result, R.layout.adapter_news,
				new String[] { "image", "title", "create_time" }, new int[] { R.id.adapter_img, R.id.adapter_text1, R.id.adapter_text2 });
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		position = position > 0 ? position - 1 : position; // row 0 is the list header
		// Example: the first data row arrives as position 1 and reads result.get(0). A tap on
		// position 0 stays at 0 rather than becoming -1.
		News news = (News) Common.MapToBean(result.get(position), News.class);
		Intent intent = new Intent(this, NewsShowActivity.class);
		intent.putExtra("news", news);
		intent.putExtra("module", module_detail);
		intent.putExtra("action", action_detail);
		startActivity(intent);
	}

	@Override
	public int getContentView() {
		return R.layout.activity_news;
	}
}
