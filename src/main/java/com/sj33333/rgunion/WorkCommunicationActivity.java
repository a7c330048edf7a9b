/*
 * Lists work-exchange threads and lets the user open one or start a new post. onCreate fills the
 * inherited postData with module, action and stored user id, builds the adapter over the inherited
 * result list, then calls the inherited init; tapping a row opens the detail screen with that
 * row's id.
 */
package com.sj33333.rgunion;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.sj33333.rgunion.adapter.MySimpleAdapter;

public class WorkCommunicationActivity extends MyListActivity {
	private String tag = getClass().getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeader("工作交流");
		topMenu.topMenuRight.setVisibility(View.VISIBLE);
		topMenu.topMenuRight.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.ic_post));
		topMenu.topMenuRight.setText("发帖");
		topMenu.topMenuRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(WorkCommunicationActivity.this, WorkCommunicationSendActivity.class));
			}
		});
		postData.add("m", "Workcommunicate").add("a", "index").add("id", sp.getString("user_id", ""));
		setAdapter();
		init();
	}
	
	public void setAdapter() {
		// Each row shows a result map's title, last reply time and comment count in the matching
		// views, paired by array position.
		String[] from = { "title", "lastreplytime", "comment_count" };
		int[] to = { R.id.title, R.id.reply_time, R.id.count_reply };
		Log.i(tag, result.toString());
		mAdapter = new MySimpleAdapter(WorkCommunicationActivity.this, result,
				R.layout.work_communication_item, from, to);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		// A tap at position 3 reads result index 2; position 0 stays 0.
		position = position > 0 ? position - 1 : position; // row 0 is the list header
		Intent intent = new Intent(this, WorkCommunicationDetailActivity.class);
		String id = result.get(position).get("id").toString();
		Log.i(tag, "commucation_id:" + id);
		// The id is parsed to an int because the detail screen reads it with getIntExtra.
		intent.putExtra("id", Integer.valueOf(id));
		startActivity(intent);
	}

	@Override
	public int getContentView() {
		return R.layout.activity_work_communication;
	}

}
