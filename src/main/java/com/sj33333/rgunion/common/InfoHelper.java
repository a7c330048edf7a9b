/*
 * Static helpers that read device and app details: manufacturer and model from Build, IMEI and
 * IMSI from TelephonyManager, the app's versionName, the default locale's language and the Android
 * release string. The brand, model, IMEI and IMSI getters return "" when the lookup throws.
 */
package com.sj33333.rgunion.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class InfoHelper {
	public static String GetBrand() {
		String brand = "";
		try {
			//手机生产厂商
			brand = Build.MANUFACTURER;
		} catch (Exception e) {

		}
		return brand;
	}

	public static String GetModel() {
		String model = "";
		try {
			//手机型号
			model = Build.MODEL;
		} catch (Exception e) {

		}
		return model;
	}

	public static String GetIMEI(Context context) {
		String IMEI = "";
		try {
			// getDeviceId needs the READ_PHONE_STATE permission; a SecurityException is swallowed
			// and "" returned, while a null id is passed back as null.
			TelephonyManager telephonemanage = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			//手机IMEI
			IMEI = telephonemanage.getDeviceId();
		} catch (Exception e) {

		}
		return IMEI;
	}

	public static String GetIMSI(Context context) {
		String IMSI = "";
		try {
			TelephonyManager telephonemanage = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			//手机IMSI
			IMSI = telephonemanage.getSubscriberId();
		} catch (Exception e) {

		}
		return IMSI;
	}

	// 获取APP版本
	public static String GetAppVersion(Context context) {
		String app_version = "";
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = context.getPackageManager();
			// 获取当前应用的包信息
			PackageInfo packInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			// Flag 0 asks for no extra package data; if the package lookup fails, the stack trace
			// is logged and "" is returned.
			app_version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return app_version;
	}

	
	public static String GetLanguage(){
		// ISO language code only, such as "en" or "zh", without the country.
		return Locale.getDefault().getLanguage();
	}
	
	// 获取操作系统的版本号
	public static String GetSystemVersion() {
		return Build.VERSION.RELEASE;
	}

}
