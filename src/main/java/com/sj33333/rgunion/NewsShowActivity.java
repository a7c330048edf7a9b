/*
 * Shows one news item's detail page in the inherited web view and lets the user mail its
 * attachment. onCreate takes either a serialized News bean, which goes straight to init, or a bare
 * id, which a worker thread wraps in a new News before newsHandler calls init on the main thread.
 * init builds the page URL from the host, module, action and id, and adds a top-right button when
 * the item has a savename. Sending runs in sendEmailThread, and its result handler shows the
 * server's message. The flag field and the static lastClickTime stop repeated taps from starting
 * another send.
 */
package com.sj33333.rgunion;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.sj33333.rgunion.beans.News;
import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.model.Model;

public class NewsShowActivity extends WebActivity {

	private String tag = getClass().getSimpleName();

	private News news;
	private String module;
	private String action;
	private AlertDialog downloadDialog;
	private String strEmail;
	private AlertDialog sendEmailDialog;

	/**
	 * SENDING and SENDED are the only values written to flag. flag starts at 0, which is neither,
	 * so the first send is allowed.
	 */
	private int SENDING = 1;
	private int SENDED = 2;
	private int flag;
	/**
	 * Because it is static, the two-second window is shared by every instance of this activity in
	 * the process.
	 */
	private static long lastClickTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// This is null when the caller sent only an id or nothing at all.
		news = (News) intent.getSerializableExtra("news");
		String newsId = intent.getStringExtra("newsId");
		// XinhuaIntroActivity and NewsFragment send no module/action: the plain news page.
		module = intent.hasExtra("module") ? intent.getStringExtra("module") : "News";
		action = intent.hasExtra("action") ? intent.getStringExtra("action") : "show";

		// When neither news nor newsId is supplied, nothing is loaded and init is never called.
		if (news != null) {
			Log.d("nimei", "开始hello");
			init();
		} else if (newsId != null) {
			// newsHandler dismisses this inherited progress dialog once the worker reports back.
			progressDialog = new ProgressDialog(NewsShowActivity.this);
			progressDialog.setMessage("数据加载中..");
			progressDialog.show();
			Thread thread = new Thread(new DataThread(newsId));
			thread.start();
		}
	}

	@Override
	protected void init() {
		if (news != null) {
			title = "详细内容";
			// Example: module "News", action "show" and id 5 give the host followed by
			// News/show/ukey/…/id/5.
			url = Common.getHostName() + module + "/" + action + "/ukey/YOUR_UKEY_HERE/id/" + news.getId();
			Log.i(tag, url);

			// title and url are assigned before super.init, so the inherited init sees the values
			// for this item.
			super.init();

			// The attachment button appears only when savename is non-null and not blank after
			// trimming. Its tap opens the email dialog directly.
			if (news.getSavename() != null && !news.getSavename().trim().equals("")) {
				topMenu.topMenuRight.setVisibility(View.VISIBLE);
				topMenu.topMenuRight.setBackgroundResource(R.drawable.btn_download);
				topMenu.topMenuRight.setText("附件");
				topMenu.topMenuRight.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showSendEmailDialog();
					}
				});
			}
		}
	}

	/**
	 * Builds a News holding only the id and reports through newsHandler: what 1 when an id was
	 * given, what 0 otherwise. news is replaced before the message is posted, so init on the main
	 * thread sees the new bean.
	 */
	class DataThread implements Runnable {
		String news_id = null;

		public DataThread(String news_id) {
			this.news_id = news_id;
		}

		@Override
		public void run() {
			news = new News();
			if (news_id != null) {
				news.setId(news_id);
				newsHandler.sendEmptyMessage(1);
			} else {
				newsHandler.sendEmptyMessage(0);
			}
		}
	};

	/**
	 * Created while the activity is being constructed, so its messages are handled on the main
	 * thread, where touching views and dialogs is allowed.
	 */
	private Handler newsHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if (msg.what == 1) {
				init();
			} else {
				Toast.makeText(NewsShowActivity.this, mModel.getInfo(), Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * Offers three actions, chosen by list position. Position 0 loads the attachment in the web
	 * view through a viewer URL. Position 1 opens the attachment URL in a named browser activity.
	 * Position 2 opens the email dialog.
	 */
	void showDownloadDialog() {
		// 建立窗口
		AlertDialog.Builder downloadBuilder = new AlertDialog.Builder(this);
		downloadBuilder.setTitle("文件下载");

		String[] downloadItems = new String[] { "直接打开查看", "下载到手机", "发送到邮箱" };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, downloadItems);

		LayoutInflater factory = LayoutInflater.from(this);
		View view = factory.inflate(R.layout.listview_dialog, null);
		ListView listView = (ListView) view;
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
				case 0:
					// A wide viewport is turned on before loading, so the viewer page is laid out
					// at page width.
					webView.getSettings().setUseWideViewPort(true);
					webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + Common.getHostName() + "News/attachdl/item_id/" + news.getId());
					downloadDialog.dismiss();
					break;
				case 1:
					Log.d("nimei", "路径是：" + Common.getHostName() + "News/attachdl/item_id/" + news.getId());
					Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(Common.getHostName() + "/News/attachdl/item_id/" + news.getId()));
					// An explicit class name means startActivity throws ActivityNotFoundException
					// when that component is not installed.
					it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
					startActivity(it);
					downloadDialog.dismiss();
					break;
				case 2:
					showSendEmailDialog();
					break;
				}
			}
		});
		downloadBuilder.setView(listView);
		downloadBuilder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		// Kept so that the item handlers and the send-result handler can dismiss it.
		downloadDialog = downloadBuilder.show();
	}

	/**
	 * Prefills the field with the last address saved under "receiveEmail", or empty the first
	 * time. Send stores the typed address and starts sendEmailThread, unless the tap falls inside
	 * the two-second window or a send is still in flight; in those cases it shows a toast instead.
	 */
	void showSendEmailDialog() {
		// 建立窗口
		AlertDialog.Builder sendEmailBuilder = new AlertDialog.Builder(this);
		sendEmailBuilder.setTitle("将附件发送到邮箱");

		LayoutInflater factory = LayoutInflater.from(this);
		strEmail = sp.getString("receiveEmail", "");
		View view = factory.inflate(R.layout.sendemail_dialog, null);
		final EditText email = (EditText) view.findViewById(R.id.email);
		email.setText(strEmail);
		showSoftInputMethod(email);
		Button send = (Button) view.findViewById(R.id.btnSend);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isFastDoubleClick runs on every tap. Example: taps at 0 ms and 1500 ms, and the
				// second one only toasts. Taps at 0 ms and 2500 ms pass the timer, but the second
				// still toasts if flag is SENDING.
				if (!isFastDoubleClick() && flag != SENDING) {
					strEmail = email.getText().toString();
					editor.putString("receiveEmail", strEmail);
					// The address is saved before the thread starts, so the next dialog opens
					// already prefilled with it.
					editor.commit();
					Thread t = new Thread(sendEmailThread);
					t.start();
				} else {
					Toast.makeText(NewsShowActivity.this, "邮件发送中..", Toast.LENGTH_SHORT).show();
				}
			}
		});
		sendEmailBuilder.setView(view);
		sendEmailBuilder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				collapseSoftInputMethod(email);
				dialog.dismiss();
			}
		});
		sendEmailDialog = sendEmailBuilder.show();
	}

	/**
	 * One Runnable instance is reused for every send. It marks flag SENDING, replaces mModel,
	 * posts the attachmail request with the item id and strEmail, then signals handler, which
	 * reads the result from that same mModel.
	 */
	Runnable sendEmailThread = new Runnable() {
		public void run() {
			flag = SENDING;
			mModel = new Model(NewsShowActivity.this, true);
			mModel.insert(new PostData().add("m", "News").add("a", "attachmail").add("item_id", news.getId()).add("toemail", strEmail));
			handler.sendEmptyMessage(0);
		}
	};

	/**
	 * Shows the server's info text. Confirming with status 1 closes the email dialog and any open
	 * download dialog; any other status leaves the email dialog open for another try. flag becomes
	 * SENDED once the alert is shown, which allows new sends.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			AlertDialog.Builder alert = new AlertDialog.Builder(NewsShowActivity.this);
			alert.setMessage(mModel.getInfo());
			alert.setPositiveButton(R.string.Confirm, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					if (mModel.getStatus() == 1) {
						sendEmailDialog.dismiss();
						if (downloadDialog != null) {
							downloadDialog.dismiss();
						}
					}
				}
			});
			alert.show();
			flag = SENDED;
		}
	};

	/**
	 * lastClickTime moves only when the tap is accepted. Example: last accepted at 10000 ms, a tap
	 * at 11500 returns true and keeps 10000. A tap at 12000 gives a difference of exactly 2000,
	 * returns false and stores 12000.
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 2000) {// 2秒钟内不能连续点击提交按钮
			return true;
		}
		lastClickTime = time;
		return false;
	}

	public void collapseSoftInputMethod(View p) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The window token comes from the given view, so it must be attached to a window.
		imm.hideSoftInputFromWindow(p.getWindowToken(), 0);
	}

	public void showSoftInputMethod(View p) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Asks for the keyboard twice: first a forced show for the field, then a forced toggle on
		// the input manager.
		imm.showSoftInput(p, InputMethodManager.SHOW_FORCED);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	@Override
	public int getContentView() {
		return R.layout.activity_guidelines_web;
	}
}
