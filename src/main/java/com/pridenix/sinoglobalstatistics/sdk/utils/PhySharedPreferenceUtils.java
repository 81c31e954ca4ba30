/*
 * Typed getters and setters over one private SharedPreferences file, physics_information, plus the
 * key names stored in it. Each read falls back to a default when the key is absent: false, 0, 0 or
 * an empty string. Each write uses commit, which saves before returning. SdkService stores
 * IS_REUSE here after a successful physics upload and reads it in needSend.
 */
package com.pridenix.sinoglobalstatistics.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PhySharedPreferenceUtils {
	/** 保存信息名称 */
	public static final String SHARED_PREFERENCE_NAME = "physics_information";
	/** 系统版本 */
	public static final String SYSTEM_VERSION = "systemVersion";
	/** 手机类型类型 */
	public static final String TERMINAL_DEVICE = "terminalDevice";
	/** 手机号 */
	public static final String PHONE = "phone";
	/** 手机位置 */
	public static final String LOCATION = "location";
	/** 手机IP */
	public static final String IP = "ip";
	/** 屏幕尺寸 */
	public static final String SCREEN_SIZE = "screenSize";
	/** 手机标识 */
	public static final String IMEI = "imei";
	/** 渠道id */
	public static final String CHANNEL_ID = "channel_id";
	/** 应用版本号 */
	public static final String APP_VERSION = "app_version";
	/** 进入时间 */
	public static final String RECORD_TIME = "record_time";
	/** 是否非第一次 */
	public static final String IS_REUSE = "is_reuse";
	public static final String APP_KEY = "appKey";

	/**
	 * A key never saved reads as false; needSend relies on this to treat physics data as unsent on
	 * a first run.
	 */
	public static boolean getBoolean(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(
				SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
		boolean b = sp.getBoolean(key, false);
		return b;
	}

	public static int getInt(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(
				SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
		int i = sp.getInt(key, 0);
		return i;
	}

	public static long getLong(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(
				SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
		long i = sp.getLong(key, 0);
		return i;
	}

	public static String getString(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(
				SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
		// An absent key gives "" rather than null, so an unset key and a stored empty string look
		// the same.
		String s = sp.getString(key, "");
		return s;
	}

	public static void removeString(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(
				SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		// commit writes to disk before returning, so a read right after sees the change.
		editor.commit();
	}

	public static void saveBoolean(Context context, String key, boolean b) {
		SharedPreferences sp = context.getSharedPreferences(
				SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key, b);
		editor.commit();
	}

	public static void saveInt(Context context, String key, int i) {
		SharedPreferences sp = context.getSharedPreferences(
				SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, i);
		editor.commit();
	}

	public static void saveLong(Context context, String key, long i) {
		SharedPreferences sp = context.getSharedPreferences(
				SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong(key, i);
		editor.commit();
	}

	public static void saveString(Context context, String key, String s) {
		SharedPreferences sp = context.getSharedPreferences(
				SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, s);
		editor.commit();
	}

}
