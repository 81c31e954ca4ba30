/*
 * Static entry points for the statistics SDK. Each call checks its arguments, wraps them in a task
 * and hands it to the shared SdkManager, which queues it on its work thread. Only the onResume
 * overloads create that manager. Every other method throws SdkManagerNotInitialException until one
 * of them has run. Page start and end tasks take the manager's stored context, not one from the
 * caller.
 */
package com.pridenix.sinoglobalstatistics.sdk;

import android.app.Activity;
import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.bean.EnterPageTask;
import com.pridenix.sinoglobalstatistics.sdk.bean.EventClickTask;
import com.pridenix.sinoglobalstatistics.sdk.bean.EventEndTask;
import com.pridenix.sinoglobalstatistics.sdk.bean.EventStartTask;
import com.pridenix.sinoglobalstatistics.sdk.bean.ExitPageTask;
import com.pridenix.sinoglobalstatistics.sdk.exception.NullParameterException;
import com.pridenix.sinoglobalstatistics.sdk.exception.SdkManagerNotInitialException;
import com.pridenix.sinoglobalstatistics.sdk.utils.ActivityUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.PhySharedPreferenceUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.TextUtils;

public class AgentAnalysis {

	/**
	 * Null until the first onResume, and then reused for the life of the process.
	 */
	private static SdkManager manager;

	public static void onAppExit() {
		if (manager == null) {
			throw new SdkManagerNotInitialException();
		}
		// Calls the static exit path, so the manager instance is checked here but not used.
		SdkManager.exitApp();
	}

	public static void onEvent(Context ctx, String eventId) {
		if (manager == null) {
			throw new SdkManagerNotInitialException();
		}
		if (TextUtils.stringIsNull(eventId) || ctx == null) {
			throw new NullParameterException();
		}
		manager.submitTask(new EventClickTask(ctx, eventId));
	}

	public static void onEventBegin(Context ctx, String eventId) {
		if (manager == null) {
			throw new SdkManagerNotInitialException();
		}
		if (TextUtils.stringIsNull(eventId) || ctx == null) {
			throw new NullParameterException();
		}
		manager.submitTask(new EventStartTask(ctx, eventId));
	}

	public static void onEventEnd(Context ctx, String eventId) {
		if (manager == null) {
			throw new SdkManagerNotInitialException();
		}
		if (TextUtils.stringIsNull(eventId) || ctx == null) {
			throw new NullParameterException();
		}
		manager.submitTask(new EventEndTask(ctx, eventId));
	}

	public static void onPageEnd(String pageId) {
		if (manager == null) {
			throw new SdkManagerNotInitialException();
		}
		if (TextUtils.stringIsNull(pageId)) {
			throw new NullParameterException();
		}
		// Uses the context kept by the singleton at creation, which lets callers report pages
		// without passing a Context.
		manager.submitTask(new ExitPageTask(SdkManager.getSdkManager()
				.getContext(), pageId));
	}

	public static void onPageStart(String pageId) {
		if (manager == null) {
			throw new SdkManagerNotInitialException();
		}
		if (TextUtils.stringIsNull(pageId)) {
			throw new NullParameterException();
		}
		manager.submitTask(new EnterPageTask(SdkManager.getSdkManager()
				.getContext(), pageId));
	}

	public static void onPause(Context context) {
		if (manager == null) {
			throw new SdkManagerNotInitialException();
		}
		if (context == null) {
			throw new NullParameterException();
		}
		// Unlike onPageEnd, this records the exit from the given context, with no page id.
		manager.submitTask(new ExitPageTask(context));
	}

	public static void onResume(Context ctx) {
		// The null check on ctx runs only when the manager already exists. On the first call ctx
		// goes straight to SdkManager creation.
		if (manager == null) {
			manager = SdkManager.getSdkManager(ctx);
		} else if (ctx == null) {
			throw new NullParameterException();
		}
		manager.submitTask(new EnterPageTask(ctx));
		// ctx must be an Activity, or this cast throws ClassCastException after the task has
		// already been submitted.
		ActivityUtils.addAppActivity((Activity) ctx);
	}

	public static void onResume(Context ctx, String appKey, String channel_id) {
		// The app key and channel id are saved only when this call creates the manager. On later
		// calls they are ignored, so changing them needs a fresh process.
		if (manager == null) {
			manager = SdkManager.getSdkManager(ctx);
			// Empty or null values are skipped, which keeps any value saved earlier.
			if (TextUtils.stringIsNotNull(appKey)) {
				PhySharedPreferenceUtils.saveString(ctx, PhySharedPreferenceUtils.APP_KEY, appKey);
			}
			if (TextUtils.stringIsNotNull(channel_id)) {
				PhySharedPreferenceUtils.saveString(ctx, PhySharedPreferenceUtils.CHANNEL_ID,
						channel_id);
			}
		} else if (ctx == null) {
			throw new NullParameterException();
		}
		manager.submitTask(new EnterPageTask(ctx));
		ActivityUtils.addAppActivity((Activity) ctx);
	}

	/**
	 * 发送用户信息
	 * 
	 * @param imei
	 * @param mobileNumber
	 * @param userName
	 * @param location
	 */
	public static void sendUserInfo(String imei, String mobileNumber, String userName,
			String location) {
		if (manager == null) {
			throw new SdkManagerNotInitialException();
		}
		manager.sendUserInfo(imei,mobileNumber,userName,location);
	}

	/**
	 * 设置是否需要定位
	 * 
	 * @param isNeedLocation
	 */
	public static void setAutoLocation(boolean isNeedLocation) {
		if (manager == null) {
			throw new SdkManagerNotInitialException();
		}
		// Registers or removes the location listener through the static context kept by
		// SdkManager.
		SdkManager.setAutoLocation(isNeedLocation);
	}

	/**
	 * 设置调试模式
	 * 
	 * @param isDebug
	 */
	public static void setDebugModle(boolean isDebug) {
		if (manager == null) {
			throw new SdkManagerNotInitialException();
		}
		SdkManager.setDebugModle(isDebug);
	}

	/**
	 * 设置会话最长失效时间期
	 * 
	 * @param millis
	 */
	public static void setSessionLastMillis(long millis) {
		if (manager == null) {
			throw new SdkManagerNotInitialException();
		}
		// The manager accepts 5000 to 3600000 ms inclusive. For example, 4000 throws
		// WrongTimeSettedException.
		manager.setSessionLastMillis(millis);
	}
}
