/*
 * Thin wrapper over android.util.Log that writes every message under one tag, and only while FLAG
 * is true.
 */
package com.pridenix.sinoglobalstatistics.sdk.utils;

import android.util.Log;

/**
 * 日志打印类，使用android.util.Log输出日志。<br>
 * 
 */
public class ItktLogUtils {

	private final static String KEY = "--Analysis--";

	/** true : 显示调试信息 false : 隐藏调试信息 */
	public static final boolean FLAG = true;

	public static void d(Object debug) {
		// Arguments are turned into text with toString, so a null argument throws while FLAG is
		// true.
		if (FLAG)
			Log.d(KEY, debug.toString());
	}

	public static void e(Object error) {
		if (FLAG)
			Log.e(KEY, error.toString());
	}

	public static void i(Object info) {
		if (FLAG)
			Log.i(KEY, info.toString());
	}

	public static void w(Object warn) {
		if (FLAG)
			Log.w(KEY, warn.toString());
	}

	/**
	 * 打印异常堆栈信息。<br>
	 * 
	 * @param warn
	 *            要打印的信息
	 * @param ex
	 *            异常
	 */
	public static void w(Object warn, Throwable ex) {
		if (FLAG)
			Log.w(KEY, warn.toString(), ex);
	}
}
