/*
 * Manages three private app files that act as append-only caches of JSON records for analysis,
 * event and exception data. Writers append each record followed by a comma. Readers strip that
 * final comma and wrap the contents in a JSON object, with a named array followed by the text from
 * PhysicsDataUtils.getUnchangeable, ready to upload. clear truncates a file to empty, and a
 * missing or empty file reads as null.
 */
package com.pridenix.sinoglobalstatistics.sdk.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public class FileBaseUtils {

	public static final String ANALYSIS_FILE = "pridenix.cache";
	public static final String EXCEPTION_FILE = "exception.cache";
	public static final String EVENT_FILE = "event.cache";

	public static void clear(Context context, String fileName) {
		// A null context throws rather than being ignored.
		if (context == null)
			throw new RuntimeException();
		OutputStream fo = null;
		try {
			// Opening without MODE_APPEND truncates the file, which is how it gets emptied.
			fo = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			fo.write("".getBytes());
			fo.flush();
			fo.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static long getAnaLastWriteTime(Context context) {
		return getLastWriteTime(context, ANALYSIS_FILE);
	}

	/**
	 * Reads the whole file and pulls the recordTime of its last record; returns 0 for a null
	 * context or a missing file, and -1 for an empty file or any other failure.
	 */
	public static long getLastWriteTime(Context context, String fileName) {
		long time = 0;
		if (context == null)
			return time;
		try {
			InputStream is = context.openFileInput(fileName);
			byte[] buf = new byte[1024];
			StringBuilder build = new StringBuilder();
			int len;
			while ((len = is.read(buf)) != -1) {
				build.append(new String(buf, 0, len));
			}
			is.close();
			String result = build.toString();
			if (result != null && !"".equals(result.trim())) {
				// Example: the last record ends with "recordTime":"5000"}, so after splitting on
				// ":" the final piece is "5000"}, with its quotes, and substring(1, length - 3)
				// yields 5000.
				String[] times = result.split(":");
				String l = times[times.length - 1];
				return Long.valueOf(l.substring(1, l.length() - 3));
			}
			return -1;
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			e.printStackTrace();
			time = -1;
		}
		return time;
	}

	public static boolean isFileEmpty(Context context, String fileName) {
		// Emptiness is decided by TextUtils.stringIsNull on the text readFromFile returns, which
		// is null for a missing, empty or unreadable file.
		String data = readFromFile(context, fileName);
		return TextUtils.stringIsNull(data);
	}

	public static String readAnaFromFile(Context context) {
		String ret = FileBaseUtils.readFromFile(context, ANALYSIS_FILE);
		// A null read is passed through as null instead of an empty wrapper; otherwise the records
		// become the analysisData array followed by the getUnchangeable text.
		if (ret == null) {
			return null;
		}
		StringBuilder builder = new StringBuilder();
		builder.append("{\"analysisData\": [");
		builder.append(ret);
		builder.append("],");
		builder.append(PhysicsDataUtils.getUnchangeable(context));
		builder.append("}");
		return builder.toString();
	}

	public static String readEveFromFile(Context context) {
		String ret = FileBaseUtils.readFromFile(context, EVENT_FILE);
		if (ret == null) {
			return null;
		}
		StringBuilder builder = new StringBuilder();
		builder.append("{\"eventData\": [");
		builder.append(ret);
		builder.append("],");
		builder.append(PhysicsDataUtils.getUnchangeable(context));
		builder.append("}");
		return builder.toString();
	}

	public static String readExcFromFile(Context context) {
		String ret = FileBaseUtils.readFromFile(context, EXCEPTION_FILE);
		if (ret == null) {
			return null;
		}
		StringBuilder builder = new StringBuilder();
		builder.append("{\"exceptionData\": [");
		builder.append(ret);
		builder.append("],");
		builder.append(PhysicsDataUtils.getUnchangeable(context));
		// Exception uploads alone also carry the terminal device field.
		builder.append(", \"terminalDevice\":\"");
		builder.append(PhysicsDataUtils.getTerminalDevice(context));
		builder.append("\"");
		builder.append("}");
		return builder.toString();
	}

	public static String readFromFile(Context context, String fileName) {
		String ret = null;
		if (context == null) {
			return ret;
		}
		try {
			InputStream inputStream = context.openFileInput(fileName);

			byte[] buf = new byte[1024];
			ByteArrayOutputStream builder = new ByteArrayOutputStream();
			int len;
			while ((len = inputStream.read(buf)) != -1) {
				builder.write(buf, 0, len);
			}
			inputStream.close();
			String jsonString = builder.toString();
			// 去掉末尾的逗号
			jsonString = jsonString.substring(0, jsonString.length() - 1);
			ret = "" == jsonString ? null : jsonString;
		} catch (Exception e) {
		}
		return ret;
	}

	public static void writeAnaToFile(String json, Context context) {
		writeToFile(json, context, ANALYSIS_FILE);
	}

	public static void writeEveToFile(String json, Context context) {
		writeToFile(json, context, EVENT_FILE);
	}

	public static void writeExcToFile(String json, Context context) {
		if (context == null)
			throw new RuntimeException();
		// Exception records are stored as given plus a comma, without the recordTime field that
		// writeToFile adds.
		StringBuilder data = new StringBuilder(json);
		data.append(",");

		OutputStream fo = null;
		try {
			fo = context.openFileOutput(EXCEPTION_FILE,
					Context.MODE_PRIVATE | Context.MODE_APPEND);
			fo.write(data.toString().getBytes());
			fo.flush();
			fo.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void writeToFile(String json, Context context, String fileName) {
		if (context == null)
			throw new RuntimeException();
		// The caller's json must lack its closing brace, because this appends the recordTime
		// field, the brace and the comma separator, e.g. {"a":1 becomes
		// {"a":1,"recordTime":"5000"},.
		StringBuilder data = new StringBuilder(json);
		data.append(",\"recordTime\":\"") // 数据
				.append(new Date().getTime()) // 时间
				.append("\"},");

		OutputStream fo = null;
		try {
			// MODE_APPEND keeps earlier records, so the file grows until clear runs.
			fo = context.openFileOutput(fileName, Context.MODE_PRIVATE
					| Context.MODE_APPEND);
			fo.write(data.toString().getBytes());
			fo.flush();
			fo.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
