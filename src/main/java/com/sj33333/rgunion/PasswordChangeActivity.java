/*
 * Changes the signed-in member's password. The user enters the current password and the new one
 * twice, the entries are checked on the device, and the change is then sent to the server on a
 * worker thread. Checks run in order (network, each field non-empty, the two new entries equal),
 * and the first failure shows a toast and stops. When all pass, a progress dialog opens, a fresh
 * handler is created, and the thread sends the member id from sp with the old and new passwords.
 * Status 1 comes back as what 1, which shows a success toast and finishes; anything else comes
 * back as what 0 carrying the server's info text.
 */
package com.sj33333.rgunion;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.model.Model;

public class PasswordChangeActivity extends MyActivity {

	private Handler handler;
	private String tag = getClass().getSimpleName();

	// UI组件
	private EditText et_current_password;
	private EditText et_new_password;
	private EditText et_new_password2;

	private Button submit;

	/**
	 * These are copied from the fields on the main thread before the worker starts, so the request
	 * uses the text as it was at the moment of the tap.
	 */
	private String current_password_text;
	private String new_password_text;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeader("修改密码");

		et_current_password = (EditText) findViewById(R.id.current_password);
		et_new_password = (EditText) findViewById(R.id.new_password);
		et_new_password2 = (EditText) findViewById(R.id.new_password2);
		
		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkNetworkState() == false) {
					Toast.makeText(PasswordChangeActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
				} else {
					current_password_text = et_current_password.getText().toString();
					new_password_text = et_new_password.getText().toString();
					// The confirmation is only compared locally and is never sent to the server.
					String new_password2_text = et_new_password2.getText().toString();
					if (current_password_text.isEmpty()) {
						Toast.makeText(PasswordChangeActivity.this, "请输入当前密码", Toast.LENGTH_SHORT).show();
					} else if (new_password_text.isEmpty()) {
						Toast.makeText(PasswordChangeActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
					} else if (new_password2_text.isEmpty()) {
						Toast.makeText(PasswordChangeActivity.this, "请确认新密码", Toast.LENGTH_SHORT).show();
					} else if (new_password2_text.equals(new_password_text) == false) {
						Toast.makeText(PasswordChangeActivity.this, "新密码两次输出不一样", Toast.LENGTH_SHORT).show();
					} else {
						progressDialog = new ProgressDialog(PasswordChangeActivity.this);
						progressDialog.setTitle("提交中...");
						progressDialog.show();

						// The handler must exist before the worker thread can post to it
						handler = new Handler() {
							@Override
							public void handleMessage(Message msg) {
								// Dismissed before either outcome is shown, so the dialog never
								// outlives the request.
								progressDialog.dismiss();
								switch (msg.what) {
								case 0:
									// msg.obj holds model.getInfo() from the worker, so the user
									// sees the server's own error text.
									Toast.makeText(PasswordChangeActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
									break;
								case 1:
									Toast.makeText(PasswordChangeActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
									finish();
									break;
								}
							}
						};

						new Thread(new Runnable() {
							@Override
							public void run() {
								Model model = new Model(PasswordChangeActivity.this, true);
								// memberid comes from the "user_id" preference and is an empty
								// string when none is stored.
								model.select(new PostData().add("m", "Member").add("a", "updatepassword").add("memberid", sp.getString("user_id", ""))
										.add("oldpassword", current_password_text).add("newpassword", new_password_text));
								// Only status 1 counts as success; any other status goes down the
								// error path.
								if (model.getStatus() == 1) {
									handler.sendEmptyMessage(1);
								} else {
									// Message.obtain takes a message from the shared pool instead
									// of allocating a new one.
									Message msg = Message.obtain();
									msg.what = 0;
									msg.obj = model.getInfo();
									handler.sendMessage(msg);
								}
							}
						}).start();
					}
				}
			}
		});
	}

	@Override
	public int getContentView() {
		return R.layout.activity_password_change;
	}
}
