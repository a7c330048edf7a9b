/*
 * Application subclass that holds process-wide state in static fields. That state covers the
 * session id, user info, city, coordinates, GPS switch, tab host, cached bus, subway and district
 * lists, login and avatar flags, ad list and init flag. Values live only as long as the process,
 * and nothing here saves them. getCityId and getCityName return defaults while unset. update is
 * the only instance field, so it is reached through the Application object rather than statically.
 * collectDeviceInfo gathers the package version and every Build field into a map.
 */
package com.sj33333.rgunion;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.TabHost;

import com.sj33333.rgunion.beans.Ad;
import com.sj33333.rgunion.beans.UserInfo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Session extends Application {
	private static String sessionId;
	private static UserInfo userInfo;
	private static String cityId = null;
	private static String cityName = null;
	/**
	 * lat and lon stay 0 until a setter runs.
	 */
	private static double lat = 0;
	private static double lon = 0;
	private static boolean turnOnGPS = true;
	/**
	 * update is the only field tied to the Application instance rather than the class.
	 */
	private int update = 0;

	private static TabHost tabHost;
	private static String text = "my test";

	private static List<Map<String, Object>> busData = null;
	private static List<Map<String, Object>> subwayData = null;
	private static List<Map<String, Object>> districtData = null;
	private static boolean login = false;
	private static boolean changeAvatar = false;
	private static List<Ad> adlist = null;
	private static boolean initFinished = false;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	public static void setSessionId(String sessionId) {
		Session.sessionId = sessionId;
	}

	public static String getSessionId() {
		return sessionId;
	}

	public int getUpdate() {
		return update;
	}

	public void setUpdate(int update) {
		this.update = update;
	}

	public static UserInfo getUserInfo() {
		return userInfo;
	}

	public static void setUserInfo(UserInfo userInfo) {
		Session.userInfo = userInfo;
	}

	public static void setCityId(String cityId) {
		Session.cityId = cityId;
	}

	public static String getCityId() {
		// Passing null to setCityId restores the default "2". An empty string is returned as it
		// stands.
		return cityId == null ? "2" : cityId;
	}

	public static void setCityName(String cityName) {
		Session.cityName = cityName;
	}

	public static String getCityName() {
		// The same null-to-default rule applies here, with the fixed city name as the fallback.
		return cityName == null ? "广州" : cityName;
	}

	public static double getLat() {
		return lat;
	}

	public static void setLat(double lat) {
		Session.lat = lat;
	}

	public static double getLon() {
		return lon;
	}

	public static void setLon(double lon) {
		Session.lon = lon;
	}

	public static boolean isTurnOnGPS() {
		return turnOnGPS;
	}

	public static void setTurnOnGPS(boolean turnOnGPS) {
		Session.turnOnGPS = turnOnGPS;
	}

	public static TabHost getTabHost() {
		return tabHost;
	}

	public static void setTabHost(TabHost tabHost) {
		Session.tabHost = tabHost;
	}

	public static String getText() {
		return text;
	}

	public static void setText(String text) {
		Session.text = text;
	}

	public static List<Map<String, Object>> getBusData() {
		return busData;
	}

	public static void setBusData(List<Map<String, Object>> busData) {
		Session.busData = busData;
	}

	public static List<Map<String, Object>> getSubwayData() {
		return subwayData;
	}

	public static void setSubwayData(List<Map<String, Object>> subwayData) {
		Session.subwayData = subwayData;
	}

	public static List<Map<String, Object>> getDistrictData() {
		return districtData;
	}

	public static void setDistrictData(List<Map<String, Object>> districtData) {
		Session.districtData = districtData;
	}

	public static boolean isLogin() {
		return login;
	}

	public static void setLogin(boolean login) {
		Session.login = login;
	}

	public static List<Ad> getAdlist() {
		return adlist;
	}

	public static void setAdlist(List<Ad> adlist) {
		Session.adlist = adlist;
	}

	public static boolean isChangeAvatar() {
		return changeAvatar;
	}

	public static void setChangeAvatar(boolean changeAvatar) {
		Session.changeAvatar = changeAvatar;
	}

	public static void setInitFinished(boolean bl) {
		initFinished = bl;
	}

	public static boolean getInitFinished() {
		return initFinished;
	}

	private void crumbleHandle() {
		// Replaces the default uncaught-exception handler for every thread, so any uncaught
		// throwable runs collectDeviceInfo with the application context.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable throwable) {
				collectDeviceInfo(getApplicationContext());
			}
		});// 程序异常捕获
	}

	/** 收集设备参数信息 */
	public Map collectDeviceInfo(Context ctx) {
		// The raw Map holds String keys and String values: two version entries plus one entry per
		// Build field.
		Map infos = new HashMap();
		try {
			PackageManager pm = ctx.getPackageManager();
			// If the package lookup throws NameNotFoundException, the map still gets the Build
			// fields, just without the version keys.
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				// A null versionName is stored as the literal text "null". versionCode is turned
				// into its decimal string.
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = pi.versionCode + "";
				infos.put("versionName", versionName);
				infos.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Each declared Build field is stored under its own name as its toString value; for static
		// fields, field.get ignores the argument passed in.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				infos.put(field.getName(), field.get("").toString());
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return infos;
	}
}
