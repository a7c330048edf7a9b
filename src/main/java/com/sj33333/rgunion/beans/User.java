/*
 * Keeps the login session in the app's private SharedPreferences file: login stores the user's
 * fields and sets is_login, logout clears them, and the static checkLogin reads them back. Every
 * write goes through an Editor and commit(), so it is saved before the method returns.
 */
package com.sj33333.rgunion.beans;

import android.content.Context;
import android.content.SharedPreferences;

import com.sj33333.rgunion.common.Common;

import java.util.List;
import java.util.Map;

public class User {
	private Context context;

	public User(Context mContext) {
		this.context = mContext;
	}

	public static boolean checkLogin(Context mContext) {
		SharedPreferences sharedPreferences = mContext
				.getSharedPreferences(Common.getSharedPreferencesFile(),
						Context.MODE_PRIVATE);
		String user_id = sharedPreferences.getString("user_id","");
		boolean isLogin =sharedPreferences.getBoolean("is_login", false);
		// Logged in only when a non-empty user_id is stored and is_login is true; the defaults ""
		// and false make a fresh install count as logged out.
		if (user_id == null || user_id.isEmpty() || ! isLogin ){
			return false;
		}else {
			return true;
		}
	}

	public void login(List<Map<String, Object>> data_list) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(Common.getSharedPreferencesFile(),
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Only the first row is stored; it must hold non-null id, username, company and head_img,
		// because toString() is called on each.
		Map single_data = data_list.get(0);
		editor.putBoolean("is_login", true);
		editor.putString("user_id", single_data.get("id").toString());
		editor.putString("user_account", single_data.get("username").toString());
		editor.putString("company_name", single_data.get("company").toString());
		editor.putString("head_portrait", single_data.get("head_img").toString());
		editor.putLong("user_login_time", System.currentTimeMillis());
		editor.commit();
	}
	
	public void logout() {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(Common.getSharedPreferencesFile(),
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// user_account is left as it was, so the last account name stays stored after logout.
		editor.putBoolean("is_login", false);
		editor.putString("user_id", "");
		editor.putString("company_name", "");
		editor.putString("head_portrait", "");
		editor.putLong("user_logout_time", System.currentTimeMillis());
		editor.commit();
	}

	public void update_company_name(String string) {
		update("company_name",string);
	}	
	
	public void update_head_portrait(String string) {
		update("head_portrait",string);
	}

	/**
	 * Shared by the two update_ methods; writes one string key and commits at once.
	 */
	private void update(String key, String value) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(Common.getSharedPreferencesFile(),
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value).commit();		
	}
}
