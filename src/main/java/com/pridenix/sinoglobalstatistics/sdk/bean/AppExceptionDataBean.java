package com.pridenix.sinoglobalstatistics.sdk.bean;

/**
 * 异常信息bean
 */

public class AppExceptionDataBean implements Data {


    private String appVersion;
    private String channelId;
    private String exName;
    /** 异常栈内存 */
    private String stackTrace;
    /** 异常发生的时间戳 */
    private long time;

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public String getData() {
        return ("{" + "\"exName\":\"" + exName + "\", " + "\"channelId\":\""
                + channelId + "\"," + "\"appVersion\":\"" + appVersion + "\","
                + "\"time\":\"" + time + "\", " + "\"stackTrace\":\""
                + stackTrace + "\", " + "\"reason\":\" \"" + "}").replaceAll(
                "null", "");
    }

    public String getExName() {
        return exName;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public long getTime() {
        return time;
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
     * @param exName
     *            the exName to set
     */
    public void setExName(String exName) {
        this.exName = exName;
    }

    /**
     * @param stackTrace
     *            the stackTrace to set
     */
    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    /**
     * @param time
     *            the time to set
     */
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "AppExceptionDataBean [exName=" + exName + ", time=" + time
                + ", stackTrace=" + stackTrace + "]";
    }


}
