/*
 * Opens the feedback web page for this install. The URL is built from the type extra and the
 * install id, and the title falls back to the myFeedback string when none is passed.
 */
package com.sj33333.rgunion;

import com.sj33333.rgunion.common.Common;

/**
 * The feedback page of this device (opened by a pushed Feedback message).
 */
public class FeedbackActivity extends WebActivity {

	@Override
	protected void init() {
		url = Common.getHostName() + "Feedback/index/type/" + getIntent().getStringExtra("type")
				+ "/device_id/" + Common.getOpenUDID(this);
		title = getIntent().getStringExtra("title");
		if (title == null)
			title = getString(R.string.myFeedback);
		super.init();
	}
}
