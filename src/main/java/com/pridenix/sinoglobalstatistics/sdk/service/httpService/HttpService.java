/*
 * Sends SDK payloads to the server through ConnectionUtils and parses each JSON reply into a bean.
 * The three send methods post a gzip-compressed JSON string and return a BaseVo status, while the
 * location lookup uses the plain postString and returns a LocationDataBean. Any exception from the
 * connection or the parsing propagates to the caller.
 */
package com.pridenix.sinoglobalstatistics.sdk.service.httpService;

import com.pridenix.sinoglobalstatistics.sdk.bean.BaseVo;
import com.pridenix.sinoglobalstatistics.sdk.bean.LocationDataBean;
import com.pridenix.sinoglobalstatistics.sdk.bean.PhysicsDataBean;
import com.pridenix.sinoglobalstatistics.sdk.bean.UserInfoDataBean;
import com.pridenix.sinoglobalstatistics.sdk.utils.SdkUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.httpUtils.ConnectionUtils;

public class HttpService implements IHttpService {

	/**
	 * Created eagerly when the class loads, so every getInstance call returns this one object.
	 */
	private static IHttpService instance = new HttpService();

	private HttpService() {
	}

	public static IHttpService getInstance() {
		return instance;
	}

	@Override
	public BaseVo sendString(String data, String location) throws Exception {
		return SdkUtils.inflateJsonToBV(ConnectionUtils.postGZIPString(data,
				location));
	}

	@Override
	public BaseVo sendUserInfoHttp(UserInfoDataBean userInfoDataBean)
			throws Exception {
		return SdkUtils.inflateJsonToBV(ConnectionUtils.postGZIPString(
				userInfoDataBean.getData(), ConnectionUtils.USER_INFO_ACTION));
	}

	@Override
	public BaseVo sendPhysicsInfo(PhysicsDataBean physicsDataBean)
			throws Exception {
		return SdkUtils.inflateJsonToBV(ConnectionUtils.postGZIPString(
				physicsDataBean.getData(), ConnectionUtils.TERMINAL_INFO_ACTION));
	}

	@Override
	public LocationDataBean getLocationInfo() throws Exception {
		// Unlike the uploads, this call uses the uncompressed postString, with both leading
		// arguments null.
		return SdkUtils.inflateJsonToLDB(ConnectionUtils.postString(null, null,
				ConnectionUtils.LOCATION_URL));
	}

}
