/*
 * Supplies the client tag, app version, device id and language. Version and device id come from
 * SysUtils on each call; the language comes from the default locale, such as en.
 */
package com.sj33333.rgunion.scanner;

import android.content.Context;

import com.sj33333.rgunion.scanner.util.SysUtils;

import java.util.Locale;

/**
 * Client facts for SysUtils.buildAgent and buildWeNeed.
 */
public class AWConf {
	private Context context;

	public AWConf(Context context) {
		this.context = context;
	}

	public String getClientTag() {
		return "rgunion";
	}

	public String appVersion() {
		return SysUtils.getAppVersion(context);
	}

	public String getDeviceid() {
		return SysUtils.getDeviceId(context);
	}

	public String getClientLang() {
		return Locale.getDefault().getLanguage();
	}
}
