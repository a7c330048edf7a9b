package com.sj33333.rgunion.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class ProDialog {
	private static ProgressDialog progressDialog;
	private static String message = "";

  /**
   * Each call creates a new spinner dialog and resets the message, so an earlier setMessage has no
   * effect.
   */
  public static ProgressDialog setProgressDialog(Context context) {
      message = "数据加载中..";
      progressDialog=new ProgressDialog(context);
      progressDialog.setMessage(message);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      return progressDialog;
  }

	public void setMessage(String message) {
		ProDialog.message = message;
	}
}
