/*
 * Builds the identification strings the client sends with requests. getAppVersion reads the
 * installed version name, and buildAgent assembles a user-agent-style string from AWConf values,
 * OS release, model, SDK level and screen size. buildWeNeed turns the same AWConf values into a
 * URL query string and embeds that agent URL-encoded. getDeviceId returns a prefixed telephony id,
 * or a generated one kept in private preferences.
 */
package com.sj33333.rgunion.scanner.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.sj33333.rgunion.scanner.AWConf;

import java.net.URLEncoder;
import java.util.UUID;

public class SysUtils {
	public final static String DIGGJOKE_PREF = "con.appwill.pref.diggjokepref";
	public static String getAppVersion(Context ctx) {
		String appVersion;
		PackageManager manager = ctx.getPackageManager();
		try {
			PackageInfo packageInfo = manager.getPackageInfo(ctx.getPackageName(), 0);
			appVersion = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Used only when the package manager cannot find this app's own package.
			appVersion = "base_version_001";
		}
		return appVersion;
	}

	public static String buildAgent(Context m, AWConf mConf) {
		String os = "Android";
		WindowManager wm = (WindowManager) m.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		StringBuffer sb = new StringBuffer();
		sb.append(mConf.getClientTag()).append("/").append(mConf.appVersion());
		sb.append("(").append(os).append(" ");
		sb.append(Build.VERSION.RELEASE).append("; ");
		sb.append(Build.MODEL).append(" ");
		sb.append(Build.VERSION.SDK).append("; ");
		sb.append(mConf.getDeviceid()).append("; ");
		// Reports the default display's size as width by height, for example "1080x1920".
		sb.append(d.getWidth()).append("x").append(d.getHeight()).append("; ");
		sb.append(mConf.getClientLang()).append(")");

		return sb.toString();
	}

	public static String buildWeNeed(Context  ctx, AWConf mConf) {
		String appid = ctx.getPackageName();
		String os = Build.MODEL + "_" + Build.VERSION.SDK + "_" + Build.VERSION.RELEASE;
		StringBuffer sUrl = new StringBuffer();
		sUrl.append("app=").append(mConf.getClientTag());
		sUrl.append("&appid=").append(appid);
		sUrl.append("&v=").append(mConf.appVersion());
		sUrl.append("&lang=").append(mConf.getClientLang());
		sUrl.append("&deviceid=").append(mConf.getDeviceid());
		// The agent contains "/", "(", ";" and spaces, so it is encoded to keep it inside one
		// parameter value.
		sUrl.append("&agent=").append(URLEncoder.encode(buildAgent(ctx, mConf)));
		sUrl.append("&os=").append(URLEncoder.encode(os));
		sUrl.append("&phonetype=android");
		return sUrl.toString();
	}

	public static String getDeviceId(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences(DIGGJOKE_PREF, Context.MODE_PRIVATE);
		TelephonyManager mTelephonyMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		String tempDeviceId = mTelephonyMgr.getDeviceId();

		if (tempDeviceId == null) {
			// A new UUID is used only when nothing is stored yet. Later calls read back the saved
			// value, so the fallback id stays the same while the preferences persist.
			tempDeviceId = settings.getString("defaultDeviceId", UUID.randomUUID().toString());
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("defaultDeviceId", tempDeviceId);
			editor.commit();
		}

		// A telephony id of "12345" becomes "a_12345".
		return "a_" + tempDeviceId;
	}
	
}
