/*
 * Collects a session's page, app-usage, event and exception records into local cache files when
 * the app exits, and later uploads those caches and the device's physics data to the server.
 * exceptExit closes any open fragment and page, stores the crash, then falls through to exitApp,
 * which writes the analysis and event records and destroys the session, so nothing may use the
 * session after that. needSend tells a caller whether any upload is pending. Each send method
 * clears its cache file, or sets the reuse flag, only when the server answers with rescode "0000",
 * so a failed upload stays for a later attempt.
 */
package com.pridenix.sinoglobalstatistics.sdk.service;

import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.SdkManager;
import com.pridenix.sinoglobalstatistics.sdk.SdkSession;
import com.pridenix.sinoglobalstatistics.sdk.bean.BaseVo;
import com.pridenix.sinoglobalstatistics.sdk.bean.PhysicsDataBean;
import com.pridenix.sinoglobalstatistics.sdk.service.beanservice.AppExceptionDataService;
import com.pridenix.sinoglobalstatistics.sdk.service.beanservice.AppUsageDataService;
import com.pridenix.sinoglobalstatistics.sdk.service.beanservice.PhysicsDataService;
import com.pridenix.sinoglobalstatistics.sdk.service.httpService.HttpService;
import com.pridenix.sinoglobalstatistics.sdk.utils.FileBaseUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.PhySharedPreferenceUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.PhysicsDataUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.SALogUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.SdkUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.httpUtils.ConnectionUtils;

public class SdkService {

	/**
	 * 清空指定的缓存文件
	 * 
	 * @param context
	 * @param fileName
	 */
	public static void clearCache(Context context, String fileName) {
		FileBaseUtils.clear(context, fileName);
	}

	/**
	 * 异常退出，记录异常流程
	 * 
	 * @param throwable
	 */
	public static void exceptExit(Throwable throwable) {
		// The fragment is closed before the page, so its record is added to the session data
		// first; both get a current-time exit stamp so a record still open at a crash has an end
		// time.
		SdkSession session = SdkManager.getSdkManager().getSession();
		// 如果退出的时候，有页面没有记录结束时间，那就退出的
		if (session.getCurrentFragment() != null) {
			session.getCurrentFragment().setPageExitTime(
					System.currentTimeMillis());
			session.addData(session.getCurrentFragment());
		}
		if (session.getCurrentPage() != null) {
			session.getCurrentPage().setPageExitTime(
					System.currentTimeMillis());
			session.addData(session.getCurrentPage());
		}

		// A null throwable skips the exception file and only performs the normal exit.
		if (throwable != null)
			FileBaseUtils.writeExcToFile(
					AppExceptionDataService.getAppExceptionData(throwable)
							.getData(), session.getContext());
		exitApp();
	}

	/**
	 * 正常退出，关闭全局信息，并且记录文件信息
	 */
	public static void exitApp() {
		SdkSession session = SdkManager.getSdkManager().getSession();
		// 记录该次app使用情况
		session.setAppUsage(AppUsageDataService.finishAppUsageData(
				session.getContext(), session.getAppUsage()));

		// 记录文件信息
		StringBuilder builder = new StringBuilder();
		// The string is left without its closing brace: writeToFile appends the recordTime field
		// and the "}," that ends the object.
		builder.append("{\"pageUsageData\": [ ");
		builder.append(SdkUtils.transferToJson(session.getStastisticsData()));
		builder.append("],");
		builder.append(session.getAppUsage().getData());
		FileBaseUtils.writeAnaToFile(builder.toString(), session.getContext());

		// An event record is written only when the session holds events, so an event-free session
		// leaves the event file untouched.
		if (session.getEventData().size() > 0) {
			StringBuilder builder2 = new StringBuilder();
			builder2.append("{");
			builder2.append("\"appVersion\": \""
					+ PhysicsDataUtils.getAppVersion(session.getContext())
					+ "\",\"events\": [ ");
			builder2.append(SdkUtils.transferToJson(session.getEventData()));
			builder2.append("]");
			FileBaseUtils.writeEveToFile(builder2.toString(),
					session.getContext());
		}
		SALogUtils
				.d("-----------------recording data !------------------");
		// Destroying the session comes last because every step above reads from it.
		SdkManager.getSdkManager().destroySession();
	}

	/**
	 * 判断是否有需要发送的数据
	 * 
	 * @param context
	 * @return
	 */
	public static boolean needSend(Context context) {
		boolean isAnaFile = !FileBaseUtils.isFileEmpty(context,
				FileBaseUtils.ANALYSIS_FILE);
		boolean isExcFile = !FileBaseUtils.isFileEmpty(context,
				FileBaseUtils.EXCEPTION_FILE);
		boolean isEveFile = !FileBaseUtils.isFileEmpty(context,
				FileBaseUtils.EVENT_FILE);
		// Physics data counts as pending until sendPhyData stores IS_REUSE as true; getBoolean
		// defaults to false, so on a fresh install this returns true even with all three cache
		// files empty.
		boolean isPhysics = !PhySharedPreferenceUtils.getBoolean(context,
				PhySharedPreferenceUtils.IS_REUSE);
		return isPhysics || isAnaFile || isEveFile || isExcFile;
	}

	private static boolean send(String data, String location) {
		// bs starts as an empty BaseVo, so an exception from the request leaves an object whose
		// rescode is compared rather than a null; success means exactly the code "0000".
		BaseVo bs = new BaseVo();
		try {
			bs = HttpService.getInstance().sendString(data, location);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "0000".equals(bs.getRescode());
	}

	public static boolean sendAnaData(Context context) {

		boolean sendResult = send(FileBaseUtils.readAnaFromFile(context),
				ConnectionUtils.ANALYSIS_INFO_ACTION);
		// The cache is emptied only after the server accepts it; on failure the appended records
		// stay and are sent again, together with anything added later.
		if (sendResult)
			FileBaseUtils.clear(context, FileBaseUtils.ANALYSIS_FILE);
		return sendResult;
	}

	public static boolean sendEveData(Context context) {
		boolean sendResult = send(FileBaseUtils.readEveFromFile(context),
				ConnectionUtils.EVENT_INFO_ACTION);
		// Same rule for events: the file is kept unless the upload returns "0000".
		if (sendResult)
			FileBaseUtils.clear(context, FileBaseUtils.EVENT_FILE);
		return sendResult;
	}

	public static boolean sendExcData(Context context) {
		boolean sendResult = send(FileBaseUtils.readExcFromFile(context),
				ConnectionUtils.EXCEPTION_INFO_ACTION);
		if (sendResult)
			FileBaseUtils.clear(context, FileBaseUtils.EXCEPTION_FILE);
		return sendResult;
	}

	/**
	 * 发送物理数据，返回是否发送成功
	 * 
	 * @param context
	 * @return
	 */
	public static boolean sendPhyData(Context context) {
		BaseVo bs = null;
		// Physics data is rebuilt from the device on every call rather than read from a cache
		// file.
		PhysicsDataBean phy = PhysicsDataService.getPhysicsData(context);
		try {
			bs = HttpService.getInstance().sendPhysicsInfo(phy);
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean sendResult = false;
		// bs stays null when the request throws, hence the null check; the flag is stored only on
		// success, so needSend keeps reporting physics data as pending until one upload succeeds.
		if (bs != null && "0000".equals(bs.getRescode())) {
			PhySharedPreferenceUtils.saveBoolean(context,
					PhySharedPreferenceUtils.IS_REUSE, true);
			sendResult = true;
		}
		return sendResult;
	}

	/**
	 * 设置会话的最后时间
	 */
	public static void setSessionLastMillis(long sessionLastMillis) {
		SdkManager.getSdkManager().getSession()
				.setSessionLastTime(sessionLastMillis);
	}
}
