package com.pridenix.sinoglobalstatistics.sdk.bean;

/**
 * 服务器返回结果bean
 */

public class BaseVo {

    /** 返回码，"0000"为成功 */
    private String rescode;
    /** 返回描述 */
    private String resdesc;

    public String getRescode() {
        return rescode;
    }

    public void setRescode(String rescode) {
        this.rescode = rescode;
    }

    public void setResdesc(String resdesc) {
        this.resdesc = resdesc;
    }

}
