package com.pridenix.sinoglobalstatistics.sdk.utils;

/**
 * 字符串判空工具
 */
public class TextUtils {

	/**
	 * 为null或只含空白时为true
	 */
	public static boolean stringIsNull(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean stringIsNotNull(String str) {
		return !stringIsNull(str);
	}
}
