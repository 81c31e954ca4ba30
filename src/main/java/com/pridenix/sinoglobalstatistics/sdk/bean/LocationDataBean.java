package com.pridenix.sinoglobalstatistics.sdk.bean;

/**
 * IP定位结果bean
 */

public class LocationDataBean {

    private String city;
    private String country;
    private String desc;
    private String district;
    /** IP段结束地址 */
    private String end;
    private String isp;
    private String province;
    private int ret;
    /** IP段起始地址 */
    private String start;
    private String type;

    public String getStart() {
        return start;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setType(String type) {
        this.type = type;
    }

}
