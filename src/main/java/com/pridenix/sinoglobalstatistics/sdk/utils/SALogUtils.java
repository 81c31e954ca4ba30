/*
 * Wraps android.util.Log so every message goes out under one tag and can be silenced through one
 * switch.
 */
package com.pridenix.sinoglobalstatistics.sdk.utils;

import android.util.Log;

/**
 * 统一日志输出
 *
 */
 public class SALogUtils {

	// 是否需要打印bug，帮助你测试程序主要用到的打印日志工具，测试的时候置为true，发布的时候设置为false
	public static boolean FLAG = true;// 开关

	private static final String KEY = "--Analysis--";

	/**
	 * Each method calls toString on the message, so a null message throws NullPointerException
	 * while FLAG is true. FLAG is public and mutable and is checked on every call.
	 */
	public static void d(Object message) {
		if (FLAG) {
			Log.d(KEY, message.toString());
		}

	}

	public static void e(Object message) {
		if (FLAG) {
			Log.e(KEY, message.toString());

		}

	}

	public static void i(Object message) {
		if (FLAG) {
			Log.i(KEY, message.toString());

		}

	}

	public static void w(Object message) {
		if (FLAG) {
			Log.w(KEY, message.toString());

		}

	}
	public static void w(Object message,Throwable throwable) {
		if (FLAG) {
			Log.w(KEY, message.toString(), throwable);

		}

	}
}
