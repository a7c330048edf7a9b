package com.sj33333.rgunion.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class ProDialog {
	private static ProgressDialog progressDialog;
	private static String message = "数据加载中..";

  /**
   * Each call creates a new spinner dialog showing the message, the default unless setMessage
   * changed it.
   */
  public static ProgressDialog setProgressDialog(Context context) {
      progressDialog=new ProgressDialog(context);
      progressDialog.setMessage(message);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      return progressDialog;
  }

	public void setMessage(String message) {
		ProDialog.message = message;
	}
}
