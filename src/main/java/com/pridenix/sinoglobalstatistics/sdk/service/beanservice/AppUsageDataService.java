/*
 * Creates and updates the per-run app usage record: getAppUsageData starts it with the launch time
 * and a zero page count, updateAppUsageData raises the count once per call, and finishAppUsageData
 * stamps the exit time when the app exits.
 */
package com.pridenix.sinoglobalstatistics.sdk.service.beanservice;

import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.SdkManager;
import com.pridenix.sinoglobalstatistics.sdk.SdkSession;
import com.pridenix.sinoglobalstatistics.sdk.bean.AppUsageDataBean;
import com.pridenix.sinoglobalstatistics.sdk.utils.PhysicsDataUtils;

public class AppUsageDataService {
	/**
	 * 完成此次app的使用数据组装
	 * 
	 * @param context
	 * @param dataBean
	 * @return
	 */
	public static AppUsageDataBean finishAppUsageData(Context context,
			AppUsageDataBean dataBean) {
		SdkSession mSdkSession = SdkManager.getSdkManager().getSession();
		// When the session's closeTime is 0 the current time is used; any other value is copied as
		// is, e.g. closeTime 5000 gives an exit time of 5000.
		if (mSdkSession.closeTime == 0)
			dataBean.setAppExitTime(System.currentTimeMillis());
		else
			dataBean.setAppExitTime(mSdkSession.closeTime);
		return dataBean;
	}

	/**
	 * 获取app启动数据
	 * 
	 * @param context
	 * @return
	 */
	public static AppUsageDataBean getAppUsageData(Context context) {
		AppUsageDataBean dataBean = new AppUsageDataBean();
		dataBean.setAppStartTime(System.currentTimeMillis());
		dataBean.setPageCount(0);
		return PhysicsDataUtils.replenishData(context, dataBean);
	}

	/**
	 * 更新该次的使用信息
	 * 
	 * @param context
	 * @param dataBean
	 * @return ->值有：流程计数
	 */
	public static AppUsageDataBean updateAppUsageData(Context context,
			AppUsageDataBean dataBean) {
		// 记录流程
		dataBean.setPageCount(dataBean.getPageCount() + 1);

		// The same bean is returned after its count is raised in place, e.g. a pageCount of 3
		// becomes 4.
		return dataBean;
	}
}
