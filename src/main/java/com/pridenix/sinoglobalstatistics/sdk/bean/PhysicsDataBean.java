package com.pridenix.sinoglobalstatistics.sdk.bean;

import android.location.Location;

import com.pridenix.sinoglobalstatistics.sdk.utils.SdkUtils;

/**
 * 设备信息bean
 */

public class PhysicsDataBean implements Data {

    private String appKey;
    private String appVersion;
    private String channelId;
    private String imei;
    private String ip;
    private Location location;
    private String phoneNum;
    private String recordTime;
    private ScreenSize screenSize;
    private String systemVersion;
    private String terminalDevice;

    public String getAppKey() {
        return appKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * full data to {@link PhysicsDataBean} json
     */
    @Override
    public String getData() {
        return ("{" + "\"imei\":\"" + imei + "\"," + "\"ip\":\"" + ip + "\","
                + " \"phoneNum\":\"" + phoneNum + "\"," + "\"appKey\":\""
                + appKey + "\"," + " \"channelId\":\"" + channelId
                + "\"," + " \"appVersion\":\"" + appVersion + "\","
                + " \"location\":\"" + SdkUtils.transferToString(location) + "\","
                + " \"terminalDevice\":\"" + terminalDevice + "\","
                + " \"systemVersion\":\"" + systemVersion + "\","
                + " \"screenSize\":\"" + screenSize + "\","
                + " \"recordTime\":\"" + recordTime + "\"" + "}")
                .replaceAll("null", "");
    }

    public String getImei() {
        return imei;
    }

    public String getIp() {
        return ip;
    }

    public Location getLocation() {
        return location;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public ScreenSize getScreenSize() {
        return screenSize;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getTerminalDevice() {
        return terminalDevice;
    }

    /**
     * @param appKey
     *            the appKey to set
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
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
     * @param imei
     *            the imei to set
     */
    public void setImei(String imei) {
        this.imei = imei;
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
     * @param phoneNum
     *            the phoneNum to set
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * @param recordTime
     *            the recordTime to set
     */
    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    /**
     * @param screenSize
     *            the screenSize to set
     */
    public void setScreenSize(ScreenSize screenSize) {
        this.screenSize = screenSize;
    }

    /**
     * @param systemVersion
     *            the systemVersion to set
     */
    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    /**
     * @param terminalDevice
     *            the terminalDevice to set
     */
    public void setTerminalDevice(String terminalDevice) {
        this.terminalDevice = terminalDevice;
    }

    @Override
    public String toString() {
        return "PhysicsDataBean [imei=" + imei + ", appKey=" + appKey
                + ", channelId=" + channelId + ", appVersion=" + appVersion
                + ", location="
                + (location == null ? null : "(" + location.getLatitude() + ","
                + location.getLongitude() + ")") + ", terminalDevice="
                + terminalDevice + ", systemVersion=" + systemVersion
                + ", screenSize=" + screenSize + "]";
    }

}
