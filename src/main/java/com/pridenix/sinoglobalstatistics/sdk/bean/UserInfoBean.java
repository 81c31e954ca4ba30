package com.pridenix.sinoglobalstatistics.sdk.bean;

/**
 * 开发者自定义的用户信息bean
 */

public class UserInfoBean {

    private String imei;
    private String location;
    private String mobileNumber;
    private String userName;

    public UserInfoBean(String imei, String mobileNumber, String userName,
            String location) {
        this.imei = imei;
        this.mobileNumber = mobileNumber;
        this.userName = userName;
        this.location = location;
    }

    public String getImei() {
        return imei;
    }

    public String getLocation() {
        return location;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getUserName() {
        return userName;
    }

}
