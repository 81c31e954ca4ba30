package com.pridenix.sinoglobalstatistics.sdk.bean;

import android.location.Location;

import com.pridenix.sinoglobalstatistics.sdk.utils.SdkUtils;

/**
 * 应用本次使用情况bean
 */

public class AppUsageDataBean implements Data {


    private long appExitTime;
    private long appStartTime;
    private String appVersion;
    private String channelId;
    private String ip;
    private Location location;
    private String networkingWay;
    private String phoneNum;

    /** 页面访问数量 */
    private int pageCount = 0;
    private String providersName;

    public long getAppExitTime() {
        return appExitTime;
    }

    public long getAppStartTime() {
        return appStartTime;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * @return obtain {@link AppUsageDataBean} full data
     */
    @Override
    public String getData() {
        return ("\"appUsageData\": {" + " \"channelId\":\"" + channelId
                + "\", \"appVersion\":\"" + appVersion
                + "\", \"networkingWay\":\"" + networkingWay
                + "\", \"location\":\""
                + SdkUtils.transferToString(location) + "\", \"phoneNum\":\""
                + phoneNum + "\", \"providersName\":\"" + providersName
                + "\", \"ip\":\"" + ip + "\", \"appStartTime\":\""
                + appStartTime + "\", " + "\"appExitTime\":\"" + appExitTime
                + "\"," + "\"pageNum\":\"" + pageCount + "\"}").replaceAll(
                "null", "");
    }

    public String getIp() {
        return ip;
    }

    public Location getLocation() {
        return location;
    }

    public String getNetworkingWay() {
        return networkingWay;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getProvidersName() {
        return providersName;
    }

    /**
     * @param appExitTime
     *            the appExitTime to set
     */
    public void setAppExitTime(long appExitTime) {
        this.appExitTime = appExitTime;
    }

    /**
     * @param appStartTime
     *            the appStartTime to set
     */
    public void setAppStartTime(long appStartTime) {
        this.appStartTime = appStartTime;
    }

    /**
     * @param appVersion
     *            the appVersion to set
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * @param channelId
     *            the channelId to set
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * @param ip
     *            the ip to set
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * @param location
     *            the location to set
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * @param networkingWay
     *            the networkingWay to set
     */
    public void setNetworkingWay(String networkingWay) {
        this.networkingWay = networkingWay;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * @param phoneNum
     *            the phoneNum to set
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * @param providersName
     *            the providersName to set
     */
    public void setProvidersName(String providersName) {
        this.providersName = providersName;
    }

    @Override
    public String toString() {
        return "AppUsageDataBean [ channelId=" + channelId + ", appVersion="
                + appVersion + ", networkingWay=" + networkingWay
                + ", location=" + location + ", phoneNum=" + phoneNum
                + ", providersName=" + providersName + ", ip=" + ip
                + ", appStartTime=" + appStartTime + ", appExitTime="
                + appExitTime + ", pageNum=" + pageCount + "]";
    }


}
