/*
 * Turns a throwable into an exception record stamped with the current time, its flattened stack
 * trace, and the app version and channel id looked up through the SdkManager context.
 */
package com.pridenix.sinoglobalstatistics.sdk.service.beanservice;

import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.SdkManager;
import com.pridenix.sinoglobalstatistics.sdk.bean.AppExceptionDataBean;
import com.pridenix.sinoglobalstatistics.sdk.utils.ExceptionUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.PhysicsDataUtils;

public class AppExceptionDataService {

	public static AppExceptionDataBean getAppExceptionData(Throwable throwable) {

		Context context = SdkManager.getSdkManager().getContext();

		AppExceptionDataBean dataBean = new AppExceptionDataBean();
		// The throwable must be non-null; exceptExit checks for null before calling here.
		dataBean.setExName(throwable.toString());
		dataBean.setTime(System.currentTimeMillis());
		dataBean.setStackTrace(ExceptionUtils.getStackTraceInfo(throwable));
		// 逻辑数据
		dataBean.setAppVersion(PhysicsDataUtils.getAppVersion(context));
		dataBean.setChannelId(PhysicsDataUtils.getChannelId(context));
		return dataBean;
	}

}
