package com.pridenix.sinoglobalstatistics.sdk.bean;

import com.pridenix.sinoglobalstatistics.sdk.SdkManager;
import com.pridenix.sinoglobalstatistics.sdk.utils.PhySharedPreferenceUtils;

/**
 * 用户表数据bean
 */

public class UserInfoDataBean implements Data {
    public UserInfoDataBean(){}

    public UserInfoDataBean(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        this.time = System.currentTimeMillis();
        this.appKey = PhySharedPreferenceUtils.getString(SdkManager
                .getSdkManager().getContext(), PhySharedPreferenceUtils.APP_KEY);
    }

    private String appKey;
    private UserInfoBean userInfo;
    private long time;

    public String getAppKey() {
        return appKey;
    }

    @Override
    public String getData() {
        return ("{" + "\"time\":\"" + time + "\"," + "\"appKey\":\"" + appKey
                + "\"," + "\"imei\":\"" + userInfo.getImei() + "\","
                + "\"mobileNumber\":\"" + userInfo.getMobileNumber() + "\","
                + "\"userName\":\"" + userInfo.getUserName() + "\","
                + "\"location\":\"" + userInfo.getLocation() + "\"" + "}")
                .replaceAll("null", "");
    }

    public long getSendTime() {
        return time;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * @param appKey
     *            the appKey to set
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSendTime(long time) {
        this.time = time;
    }

    /**
     * @param userInfo
     *            the userInfo to set
     */
    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

}
