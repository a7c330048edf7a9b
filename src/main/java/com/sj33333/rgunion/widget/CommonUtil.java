/*
 * Picks where files go: external storage only when its state is exactly mounted, which excludes
 * read-only, and otherwise the data directory. The state is checked on every call.
 */
package com.sj33333.rgunion.widget;

import android.os.Environment;

public class CommonUtil {

	public static boolean hasSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** External storage root when there is one, else the data directory; ends in '/'. */
	public static String getRootFilePath() {
		if (hasSDCard()) {
			return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
		} else {
			return Environment.getDataDirectory().getAbsolutePath() + "/";
		}
	}
}
