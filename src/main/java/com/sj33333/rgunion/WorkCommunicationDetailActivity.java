/*
 * Shows one thread as a web page and lets the user reply inline below it. The page address joins
 * the host name, the stored user id and the thread id from the "id" extra. The reply box toggles
 * between a compact state (reset_reply) and an expanded editing state (focus_reply) on focus, tap
 * and cancel. Both send controls share the ReplySend logic, which posts the text on a worker
 * thread and reports to the handler; on success the page reloads and the box clears and collapses.
 */
package com.sj33333.rgunion;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.model.Model;

public class WorkCommunicationDetailActivity extends MyActivity {

	private String tag = getClass().getSimpleName();
	private int work_communication_id;
	private WebView webView;
	private InputMethodManager imm;
	private LinearLayout reply_title;
	private TextView reply_cancel;
	private TextView reply_send;
	private EditText et_reply;
	/**
	 * Captured once in onCreate so focus_reply and reset_reply both size the box from the same
	 * base height.
	 */
	private int et_reply_origin_px;
	private Button reply_send_btn;
	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		work_communication_id = intent.getIntExtra("id", 0);
		setHeader("帖子详细");

		webView = (WebView) findViewById(R.id.web_view);
		String url = Common.getHostName()+"Workcommunicate/detail/ukey/YOUR_UKEY/id/"+sp.getString("user_id", "")+"/wc_id/"+work_communication_id;
		Log.i(tag, url);
		webView.loadUrl(url);

		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		progressDialog = new ProgressDialog(this);
		
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Every result, including the empty-content case from ReplySend, dismisses the
				// dialog shown before the worker started.
				progressDialog.dismiss();
				switch (msg.what) {
				case 1:
					Toast.makeText(WorkCommunicationDetailActivity.this,
							"回帖成功", Toast.LENGTH_SHORT).show();
					webView.reload();
					et_reply.setText("");
					reset_reply();
					break;
				case 0:
					Toast.makeText(WorkCommunicationDetailActivity.this,
							msg.obj.toString(), Toast.LENGTH_SHORT).show();
					break;
				}
			}

		};

		reply_title = (LinearLayout) findViewById(R.id.reply_title);
		reply_cancel = (TextView) findViewById(R.id.reply_cancel);
		reply_send = (TextView) findViewById(R.id.reply_send);
		et_reply = (EditText) findViewById(R.id.et_reply);
		et_reply_origin_px = et_reply.getLayoutParams().height;

		reply_send_btn = (Button) findViewById(R.id.reply_send_btn);

		et_reply.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The visibility checks stop each state change from running again when the box is
				// already in that state.
				if (hasFocus && reply_title.getVisibility() == View.GONE) {
					focus_reply();
				} else if (!hasFocus
						&& reply_title.getVisibility() == View.VISIBLE) {
					reset_reply();
				}
			}
		});

		et_reply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap on a box that already has focus fires no focus change, so it is handled
				// here to reopen the expanded state.
				if (v.hasFocus()) {
					focus_reply();
				}
			}
		});
		
		reply_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				et_reply.setText("");
				reset_reply();
			}
		});
		
		// Two separate listener instances with identical behaviour, so the button and the send
		// text both post the reply.
		reply_send_btn.setOnClickListener(new ReplySend());
		reply_send.setOnClickListener(new ReplySend());

	}

	private void focus_reply() {
		reply_title.setVisibility(View.VISIBLE);
		reply_send_btn.setVisibility(View.GONE);
		// Triples the box height, e.g. 40 px becomes 120 px; reset_reply restores the saved value.
		et_reply.getLayoutParams().height = et_reply_origin_px * 3;
		et_reply.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.table_border));
		imm.showSoftInput(reply_title, InputMethodManager.SHOW_FORCED);
	}

	private void reset_reply() {
		reply_title.setVisibility(View.GONE);
		reply_send_btn.setVisibility(View.VISIBLE);
		et_reply.getLayoutParams().height = et_reply_origin_px;
		et_reply.setBackgroundColor(getResources().getColor(R.color.white));
		imm.hideSoftInputFromWindow(reply_title.getWindowToken(), 0);
	}

	@Override
	public int getContentView() {
		return R.layout.activity_work_communication_detail;
	}

	class ReplySend implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (!checkNetworkState()) {
				Toast.makeText(WorkCommunicationDetailActivity.this, "网络不可用",
						Toast.LENGTH_SHORT).show();
			} else {
				progressDialog.setTitle("发送中。。。");
				progressDialog.show();
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						String content = et_reply.getText().toString();
						// Empty content is reported as a failure message instead of being sent, so
						// the handler still closes the dialog.
						if(content == null || content.isEmpty()) {
							Message msg = Message.obtain();
							msg.what = 0;
							msg.obj = "内容不能为空";
							handler.sendMessage(msg);
							return;
						}
						Model model = new Model(WorkCommunicationDetailActivity.this,
								true);
						model.select(new PostData()
								.add("m", "Workcommunicate")
								.add("a", "insertcomment")
								.add("member_id", sp.getString("user_id", ""))
								.add("wc_id", String.valueOf(work_communication_id))
								.add("content", content));
						if (model.getStatus() == 1) {
							handler.sendEmptyMessage(1);
						} else {
							Message msg = Message.obtain();
							// Set to 0 explicitly so the handler's failure case shows the server
							// info.
							msg.what = 0;
							msg.obj = model.getInfo();
							handler.sendMessage(msg);
						}
					}
				}).start();

			}
		}

	}

}
