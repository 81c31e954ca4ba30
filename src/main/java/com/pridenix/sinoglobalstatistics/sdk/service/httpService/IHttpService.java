/*
 * Contract for the SDK's server calls: three uploads answered by a BaseVo status and one location
 * lookup. Every method may throw, so callers must catch.
 */
package com.pridenix.sinoglobalstatistics.sdk.service.httpService;

import com.pridenix.sinoglobalstatistics.sdk.bean.BaseVo;
import com.pridenix.sinoglobalstatistics.sdk.bean.LocationDataBean;
import com.pridenix.sinoglobalstatistics.sdk.bean.PhysicsDataBean;
import com.pridenix.sinoglobalstatistics.sdk.bean.UserInfoDataBean;

public interface IHttpService {

	BaseVo sendString(String data, String location) throws Exception;

	BaseVo sendUserInfoHttp(UserInfoDataBean userInfoDataBean) throws Exception;

	BaseVo sendPhysicsInfo(PhysicsDataBean physicsDataBean) throws Exception;

	LocationDataBean getLocationInfo() throws Exception;
}
