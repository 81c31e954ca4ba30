/*
 * Keeps a static list of the app's registered activities so they can all be closed together;
 * exitApp finishes each one, clears the list, shuts down the shared HTTP client's connections and
 * then kills the process.
 */
package com.pridenix.sinoglobalstatistics.sdk.utils;

import android.app.Activity;

import com.pridenix.sinoglobalstatistics.sdk.utils.httpUtils.CustomerHttpClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpClient;

public class ActivityUtils {
	/**
	 * 应用中所有已登记的activity
	 */
	public static ArrayList<Activity> ALL_ACTIVITY = new ArrayList<Activity>();

	/**
	 * 添加App中每一个活动的实例
	 * 
	 * @param activity
	 */
	public static void addAppActivity(Activity activity) {
		// The contains check keeps each activity in the list at most once.
		if (!ALL_ACTIVITY.contains(activity)) {
			ALL_ACTIVITY.add(activity);
		}
	}

	public static void exitApp() {
		for (Activity activity : ALL_ACTIVITY) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		ALL_ACTIVITY.clear();
		// killProcess ends the process, so the connection shutdown has to happen before it.
		HttpClient hc = CustomerHttpClient.getInstance();
		if (hc != null && hc.getConnectionManager() != null) {
			hc.getConnectionManager().shutdown();
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static boolean listIsNotNull(List<?> list) {
		return list != null && list.size() > 0;
	}

	public static boolean listIsNull(List<?> list) {
		return list == null || list.size() <= 0;
	}

	/**
	 * 当activity对页面不可见时，在相应的生命周期里调用此方法，将其从应用程序中移除
	 * 
	 * @param activity
	 */
	public static void removeAppActivity(Activity activity) {
		if (ALL_ACTIVITY.contains(activity)) {
			ALL_ACTIVITY.remove(activity);
		}
	}

}
