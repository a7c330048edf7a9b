/*
 * Static helpers used across the app: server addresses from system properties, a per-install id
 * kept in the shared preferences file, and package version lookups. It also has network and
 * density checks and bitmap scaling. The rest are converters: JSON text to nested maps, maps to
 * beans by reflection, and maps to and from database rows.
 */
package com.sj33333.rgunion.common;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.sj33333.rgunion.widget.CommonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Static helpers: settings, device checks, bitmaps, and conversions between JSON, maps, beans and
 * database rows.
 */
public class Common {

	/** Server base URL, always ending in '/'. */
	public static String getHostName() {
		String host = System.getProperty("rgunion.host", "http://localhost:8080/");
		return host.endsWith("/") ? host : host + "/";
	}

	/** Server for update checks and push login; the main server unless set apart. */
	public static String getPushHost() {
		String host = System.getProperty("rgunion.pushhost");
		// When unset, falls back to the main host, which already ends in a slash.
		if (host == null) {
			return getHostName();
		}
		return host.endsWith("/") ? host : host + "/";
	}

	public static String getSharedPreferencesFile() {
		return "rgunion";
	}

	/** Id of this install, made once and kept in the app preferences. */
	public static synchronized String getOpenUDID(Context context) {
		SharedPreferences sp = context.getSharedPreferences(getSharedPreferencesFile(), Context.MODE_PRIVATE);
		String udid = sp.getString("openudid", null);
		// Runs on the first call only: a random UUID is committed at once, and the class lock from
		// synchronized stops two first calls from storing different ids.
		if (udid == null) {
			udid = UUID.randomUUID().toString();
			sp.edit().putString("openudid", udid).commit();
		}
		return udid;
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns 0 only when the package lookup fails.
			return 0;
		}
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static boolean netwrokChecking(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Requires a connected network, which is stricter than MyActivity's isAvailable check.
		return info != null && info.isConnected();
	}

	public static int dip2px(Context context, float dpValue) {
		// Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, and adding 0.5 before
		// truncating gives 5.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Scales down to the given width, keeping the ratio; a narrower bitmap is returned as it is. */
	public static Bitmap resizeBitmap(Bitmap bitmap, int width) {
		if (bitmap.getWidth() <= width) {
			return bitmap;
		}
		// Multiplies before dividing to keep integer precision; for example, 1000x750 scaled to
		// width 400 gives a height of 750*400/1000 = 300.
		int height = bitmap.getHeight() * width / bitmap.getWidth();
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
		// Stretches the bitmap to exactly these sizes, without keeping the ratio.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * A JSON object as a Map: nested objects become Maps, arrays Lists, JSON null null. Returns
	 * null when the text is not a JSON object.
	 */
	public static Map<String, Object> stringToMap(String text) {
		if (text == null) {
			return null;
		}
		try {
			// Text that is not an object, such as a top-level array, throws JSONException, and the
			// method returns null.
			return jsonToMap(new JSONObject(text));
		} catch (JSONException e) {
			return null;
		}
	}

	private static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
		Map<String, Object> map = new HashMap<String, Object>();
		// The result is a HashMap, so it keeps no key order.
		for (Iterator<String> it = json.keys(); it.hasNext();) {
			String key = it.next();
			map.put(key, jsonValue(json.get(key)));
		}
		return map;
	}

	private static Object jsonValue(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			return jsonToMap((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				// Recurses on each element, so an array of objects becomes a List of Maps.
				list.add(jsonValue(array.get(i)));
			}
			return list;
		}
		// JSONObject.NULL becomes Java null; numbers, strings and booleans pass through as
		// org.json parsed them.
		return value == JSONObject.NULL ? null : value;
	}

	/** New bean of cls; each key with a setter setXxx(String) gets the value's text. */
	public static Object MapToBean(Map<String, Object> map, Class<?> cls) {
		try {
			Object bean = cls.newInstance();
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				String key = entry.getKey();
				// Null values and empty keys are skipped, leaving the bean's field at its default.
				if (key == null || key.isEmpty() || entry.getValue() == null) {
					continue;
				}
				// For example, key "cat_id" looks for setCat_id(String).
				String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
				Method method;
				try {
					// getMethod finds only public setters taking a String; a key without one is
					// ignored.
					method = cls.getMethod(setter, String.class);
				} catch (NoSuchMethodException e) {
					continue;
				}
				// Every value is stored as text: a number 5 becomes "5", and a nested map becomes
				// its toString form.
				method.invoke(bean, entry.getValue().toString());
			}
			return bean;
		} catch (Exception e) {
			// Reflection failures, such as a class without an accessible no-argument constructor,
			// are rethrown as unchecked exceptions.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Makes one bean per map, in list order; the raw List holds instances of cls.
	 */
	public static List ListToBean(List<Map<String, Object>> list, Class<?> cls) {
		List<Object> beans = new ArrayList<Object>();
		for (Map<String, Object> map : list) {
			beans.add(MapToBean(map, cls));
		}
		return beans;
	}

	/** Rows for insert: only the given fields, values as text. */
	public static List<ContentValues> ListToContentValues(List<Map<String, Object>> list, String[] fields) {
		List<ContentValues> cvList = new ArrayList<ContentValues>();
		for (Map<String, Object> map : list) {
			ContentValues cv = new ContentValues();
			for (String field : fields) {
				// A field missing from the map is left out of the row, while a key that is present
				// with a null value is stored as null.
				if (map.containsKey(field)) {
					Object value = map.get(field);
					cv.put(field, value == null ? null : value.toString());
				}
			}
			cvList.add(cv);
		}
		return cvList;
	}

	/** Reads every row of the cursor (then closes it); fields the cursor lacks are left out. */
	public static List<Map<String, Object>> converCursorToList(Cursor cursor, String[] fields) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// Reads from the cursor's current position onward, so rows already passed are not
		// included.
		while (cursor.moveToNext()) {
			Map<String, Object> map = new HashMap<String, Object>();
			for (String field : fields) {
				int index = cursor.getColumnIndex(field);
				if (index >= 0) {
					// Every column is read as a string.
					map.put(field, cursor.getString(index));
				}
			}
			list.add(map);
		}
		// The cursor is closed here, so the caller must not use it afterwards.
		cursor.close();
		return list;
	}

	/** The path under external storage, or null when there is none. */
	public static File getsdCardPath(String sub) {
		if (!CommonUtil.hasSDCard()) {
			return null;
		}
		// Only names the path; the directory is not created.
		return new File(Environment.getExternalStorageDirectory(), sub);
	}
}
