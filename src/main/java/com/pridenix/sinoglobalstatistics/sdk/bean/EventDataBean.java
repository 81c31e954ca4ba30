package com.pridenix.sinoglobalstatistics.sdk.bean;

public class EventDataBean implements Data {

    private long beginTime;
    private long endTime;
    private String eventId;

    public EventDataBean(String eventId) {
        this.eventId = eventId;
        this.beginTime = System.currentTimeMillis();
    }


    public long getBeginTime() {
        return beginTime;
    }

    @Override
    public String getData() {
        return "{" + "\"eventId\":\"" + eventId + "\", " + "\"beginTime\":\""
                + beginTime + "\", " + "\"endTime\":\"" + endTime + "\"" + "}";
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * @param beginTime
     *            the beginTime to set
     */
    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * @param endTime
     *            the endTime to set
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * @param eventId
     *            the eventId to set
     */
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public String toString() {
        return ("EventDataBean [eventId=" + eventId + ", beginTime="
                + beginTime + ", endTime=" + endTime + "]").replaceAll("null", "");
    }

}
