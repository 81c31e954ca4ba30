package com.pridenix.sinoglobalstatistics.sdk.bean;

/**
 * 数据基础接口
 */

public interface Data {

    /**
     * 
     * @return {@link Data} to full json data
     */
    public String getData();

}
