package com.pridenix.sinoglobalstatistics.sdk.bean;

/**
 * 页面访问信息bean
 */

public class PageUsageDataBean implements Data {


    private String lastPageName;
    /** 页面退出时间 */
    private long pageExitTime;
    private String pageName;
    /** 页面开始时间 */
    private long pageStartTime;

    private String orientation;

    /**
     * full data to {@link PageUsageDataBean}
     */
    @Override
    public String getData() {
        return ("{" + "\"pageStartTime\":\"" + pageStartTime + "\", "
                + "\"pageExitTime\":\"" + pageExitTime + "\", "
                + "\"pageName\":\"" + pageName + "\", "
                + "\"lastPageName\":\"" + lastPageName + "\", "
                + "\"orientation\":\"" + orientation + "\"" + "}").replaceAll(
                "null", "");
    }

    /**
     * 
     * @return lastPageName
     */
    public String getLastPageName() {
        return lastPageName;
    }

    /**
     *横竖屏
     * @return
     */
    public String getOrientation() {
        return orientation;
    }

    /**
     * 
     * @return pageExitTime
     */
    public long getPageExitTime() {
        return pageExitTime;
    }

    /**
     * 
     * @return pageName
     */
    public String getPageName() {
        return pageName;
    }

    /**
     * 
     * @return pageStartTime
     */
    public long getPageStartTime() {
        return pageStartTime;
    }

    /**
     * @param lastPageName
     *            the lastPageName to set
     */
    public void setLastPageName(String lastPageName) {
        this.lastPageName = lastPageName;
    }

    /**
     * @param orientation
     *            the orientation to set
     */
    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    /**
     * @param pageExitTime
     *            the pageExitTime to set
     */
    public void setPageExitTime(long pageExitTime) {
        this.pageExitTime = pageExitTime;
    }

    /**
     * @param pageName
     *            the pageName to set
     */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * @param pageStartTime
     *            the pageStartTime to set
     */
    public void setPageStartTime(long pageStartTime) {
        this.pageStartTime = pageStartTime;
    }

    @Override
    public String toString() {
        return "PageUsageDataBean [pageStartTime=" + pageStartTime
                + ", pageExitTime=" + pageExitTime + ", pageName=" + pageName
                + ", lastPageName=" + lastPageName + ", orientation="
                + orientation + "]";
    }

}
