/*
 * Extracts details from a throwable: the class of its top stack frame, or its full printed stack
 * trace flattened to one line.
 */
package com.pridenix.sinoglobalstatistics.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class ExceptionUtils {

	/**
	 * 获取出现异常的类名
	 * 
	 * @param ex
	 * @return
	 */
	public static String getExceptionClassName(Throwable ex) {
		StackTraceElement[] list = ex.getStackTrace();
		// Expects at least one stack frame; an empty trace makes index 0 throw.
		return list[0].getClassName();
	}

	/**
	 * 获取堆栈追踪信息
	 * 
	 * @param throwable
	 * @return
	 */
	public static String getStackTraceInfo(Throwable throwable) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream printStream = new PrintStream(baos);
		throwable.printStackTrace(printStream);
		String stackTraceInfo = baos.toString();
		// 去除换行，否则不利于json格式
		stackTraceInfo = stackTraceInfo.replaceAll("\n", "&").replace("\t", "#");
		printStream.close();
		try {
			baos.close();
		} catch (IOException e) {

			e.printStackTrace();
		}
		return stackTraceInfo;
	}

}
