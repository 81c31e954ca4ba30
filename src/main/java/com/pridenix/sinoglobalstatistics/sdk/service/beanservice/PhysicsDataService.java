/*
 * Creates an empty physics data bean, lets PhysicsDataUtils.injectData fill it from the device,
 * and returns the filled bean.
 */
package com.pridenix.sinoglobalstatistics.sdk.service.beanservice;

import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.bean.PhysicsDataBean;
import com.pridenix.sinoglobalstatistics.sdk.utils.PhysicsDataUtils;

/**
 * 物理数据
 */
public class PhysicsDataService {

	public static PhysicsDataBean getPhysicsData(Context context) {
		PhysicsDataBean physicsDataBean = new PhysicsDataBean();
		// 注入数据
		PhysicsDataUtils.injectData(context, physicsDataBean);
		return physicsDataBean;
	}
}
