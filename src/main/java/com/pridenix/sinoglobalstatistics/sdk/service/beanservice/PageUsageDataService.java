/*
 * Builds a page usage record for an activity or fragment, holding the previous and current page
 * names and the screen orientation read at the moment of the call; no timing fields are set here.
 */
package com.pridenix.sinoglobalstatistics.sdk.service.beanservice;

import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.bean.PageUsageDataBean;
import com.pridenix.sinoglobalstatistics.sdk.utils.SdkUtils;

/**
 * activity、fragment共用的增加方法
 */
public class PageUsageDataService {

	/**
	 * 生成页面使用数据
	 * 
	 * @param context
	 * @param lastPageName
	 *            ：上一个页面名称
	 * @param pageName
	 *            ：当前页面名称
	 * @return
	 */
	public static PageUsageDataBean getPageUsageData(Context context,
			String lastPageName, String pageName) {
		PageUsageDataBean dataBean = new PageUsageDataBean();
		dataBean.setLastPageName(lastPageName);
		dataBean.setPageName(pageName);
		dataBean.setOrientation(SdkUtils.getOrientation(context));
		return dataBean;
	}

}
