package com.pridenix.sinoglobalstatistics.sdk.bean;

import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.exception.EventNotFoundException;

public class EventEndTask extends Task {
    private EventDataBean event;
    private String eventId = null;
    private long time;

    public EventEndTask(Context context, String eventId) {
        super(context);
        this.eventId = eventId;
        time = System.currentTimeMillis();
    }

    @Override
    protected void excuteTask() {
        // 记录已经开始计时的事件的结束时间
        event.setEndTime(time);
    }

    @Override
    protected void postTask() {
        session.addEvent(event);
        session.removeAttribute(this.eventId);
    }

    @Override
    protected void prepareTask() {
        Object value = session.getAttribute(this.eventId);
        if (value == null) {
            throw new EventNotFoundException(this.eventId);
        }
        event = (EventDataBean) value;
    }

}
