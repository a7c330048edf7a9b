/*
 * Lets the user write a reply to one thread and send it to the server. The thread id comes from
 * the "id" extra; the right header button starts a CommentRunnable on a new thread, which posts an
 * insertcomment request through Model and reports back through the handler on the main thread.
 * Success closes the screen; failure shows the server's message.
 */
package com.sj33333.rgunion;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.model.Model;

public class WorkCommunicationCommentActivity extends MyActivity {

	private String tag = getClass().getSimpleName();
	private int work_communication_id;
	private EditText content;
	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Defaults to 0 when the extra is absent; sent as wc_id.
		work_communication_id = intent.getIntExtra("id", 0);
		progressDialog = new ProgressDialog(this);
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				progressDialog.dismiss();
				// The runnable's failure Message is obtained without setting what, which stays 0
				// and so lands in case 0 with the server info as obj.
				switch (msg.what) {
				case 1:
					Toast.makeText(WorkCommunicationCommentActivity.this,
							"回帖成功，等待审核", Toast.LENGTH_SHORT).show();
					finish();
					break;
				case 0:
					Toast.makeText(WorkCommunicationCommentActivity.this,
							msg.obj.toString(), Toast.LENGTH_SHORT).show();
					break;
				}
			}

		};
		setHeader("回帖");
		
		topMenu.topMenuRight.setVisibility(View.VISIBLE);
		topMenu.topMenuRight.setText("发帖");

		content = (EditText) findViewById(R.id.content);

		topMenu.topMenuRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String content_text = content.getText().toString();
				// An empty box does nothing: no dialog and no request.
				if (content_text == null || content_text.isEmpty()) {
					return;
				}

				if (!checkNetworkState()) {
					Toast.makeText(WorkCommunicationCommentActivity.this,
							"网络不可用", Toast.LENGTH_SHORT).show();
				} else {
					progressDialog.setTitle("登录中。。。");
					progressDialog.show();
					new Thread(
							new CommentRunnable(content_text)).start();
				}
			}
		});
	}

	/**
	 * Runs off the main thread because model.select performs the request; it reaches the UI only
	 * through handler.
	 */
	class CommentRunnable implements Runnable {
		private String content;
		public CommentRunnable(String content) {
			this.content = content;
		}
		@Override
		public void run() {
			Model model = new Model(WorkCommunicationCommentActivity.this,
					true);
			model.select(new PostData().add("m", "Workcommunicate")
					.add("a", "insertcomment")
					.add("member_id", sp.getString("user_id", ""))
					.add("wc_id", String.valueOf(work_communication_id))
					.add("content", content));
			if (model.getStatus() == 1) {
				handler.sendEmptyMessage(1);
			} else {
				Message msg = Message.obtain();
				msg.obj = model.getInfo();
				handler.sendMessage(msg);
			}
		}

	}

	@Override
	public int getContentView() {
		return R.layout.activity_work_communication_comment;
	}

}
