package com.pridenix.sinoglobalstatistics.sdk.bean;

/**
 * 数据组装时固定不变的数据和bean
 */

public class UnchangeableData {
    private String appKey;
    private String imei;
    private String systemVersion;

    public String getAppKey() {
        return appKey;
    }

    public String getImei() {
        return imei;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    @Override
    public String toString() {
        return ("\"systemVersion\":\"" + systemVersion + "\", " + "\"imei\":\""
                + imei + "\", " + "\"appKey\":\"" + appKey + "\"").replaceAll("null", "");
    }

}
