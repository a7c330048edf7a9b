/*
 * Shows one web page in a JavaScript-enabled WebView, titled and addressed from the launching
 * Intent unless a subclass filled the title or url fields before init. onCreate configures the
 * view, then init loads the page, installs a chrome client for fullscreen video and a page client
 * that routes links and drives the inherited progress dialog. An optional back, reload and forward
 * bar reports to onClick. The back key and the top-left header button both close the screen
 * without walking page history.
 */
package com.sj33333.rgunion;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.widget.ProDialog;

public class VideoWebViewActivity extends MyActivity implements View.OnClickListener {

	protected WebView webView;
	protected RelativeLayout webViewController;
	protected String url;
	protected String title;
	/**
	 * Keeps the fullscreen video view and its callback between show and hide; while a video is
	 * fullscreen it sits in the WebView's parent in place of the WebView.
	 */
	private WebChromeClient m_chromeClient = new WebChromeClient() {
		private View myView = null;
		private CustomViewCallback myCallback = null;

		// 播放网络视频时全屏会被调用的方法
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// A stored callback means a video view is already up: the old one is reported hidden
			// and this request is not shown.
			if (myCallback != null) {
				myCallback.onCustomViewHidden();
				myCallback = null;
				return;
			}

			Thread.currentThread().getId(); // 获得当前线程的ID
			ViewGroup parent = (ViewGroup) webView.getParent();
			parent.getClass().getName(); // 获得父容器的类名
			parent.removeView(webView);
			parent.addView(view);
			myView = view;
			myCallback = callback;
		}

		// 视频播放退出全屏会被调用的
		@Override
		public void onHideCustomView() {
			Thread.currentThread().getId(); // 获得当前线程的ID
			if (myView != null) {
				if (myCallback != null) {
					myCallback.onCustomViewHidden();
					myCallback = null;
				}

				// Reverses the swap, returning the WebView to the parent that now holds the video
				// view.
				ViewGroup parent = (ViewGroup) myView.getParent();
				parent.removeView(myView);
				parent.addView(webView);
				myView = null;
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = (WebView) findViewById(R.id.mWebView);
		webView.setBackgroundColor(getResources().getColor(R.color.transparent));
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		init();
	}

	protected void init() {
		Intent intent = getIntent();
		title = title == null ? intent.getStringExtra("title") : title;
		setHeader(title);
		topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					finish();
			}
		});
		if(url == null)
			url = intent.getStringExtra("url");
		// Fallback address: the host name, then the "str" extra, then a ukey path segment; a
		// missing "str" extra is joined as the text null.
		if (url == null || url.equals("")) {
			url = Common.getHostName() + intent.getStringExtra("str") + "/ukey/"
					+ "YOUR_UKEY";
		}
		webView.requestFocus(View.FOCUS_DOWN);
		Log.d("rgunion", "url:" + url);
		webView.loadUrl(url);
		webView.setWebChromeClient(m_chromeClient);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("tel:")) {
					startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
				} else if (url.startsWith("http:") || url.startsWith("https:")) {
					view.loadUrl(url);
				}
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// 当网页开始加载时调用此方法。在加载另一页时也有可能被调用。
				Log.d("nimei", "onPageStarted");
				if (!progressDialog.isShowing()) {
					progressDialog.show();
				}
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// 当网页完全加载时调用此方法。有可能因为重定向被调用多次。
				Log.d("nimei", "结束");
				progressDialog.dismiss();
				super.onPageFinished(view, url);
			}
		});
		// Created after the clients are set but read by them on later page events; shown at once
		// for the first load.
		progressDialog=ProDialog.setProgressDialog(this);
		progressDialog.show();
		webViewController = (RelativeLayout) findViewById(R.id.webViewController);
		if (webViewController != null) {
			if (intent.getBooleanExtra("showViewController", false)) {
				showViewController();
			} else {
				// INVISIBLE still reserves space, so the height is zeroed as well to collapse the
				// bar.
				webViewController.setVisibility(View.INVISIBLE);
				ViewGroup.LayoutParams layoutParams = webViewController.getLayoutParams();
				layoutParams.height = 0;
			}

		}
	}

	protected void showViewController() {
		webViewController.setVisibility(View.VISIBLE);
		ImageButton btnBack = (ImageButton) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(this);
		ImageButton btnReload = (ImageButton) findViewById(R.id.btnReload);
		btnReload.setOnClickListener(this);
		ImageButton btnForward = (ImageButton) findViewById(R.id.btnForward);
		btnForward.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			webView.goBack();
			break;
		case R.id.btnReload:
			webView.reload();
			break;
		case R.id.btnForward:
			webView.goForward();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		webView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public int getContentView() {
		return R.layout.activity_web;
	}
}
