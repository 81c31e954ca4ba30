package com.pridenix.sinoglobalstatistics.sdk.bean;

import android.content.Context;

public class EventStartTask extends Task {
    private EventDataBean event;

    public EventStartTask(Context context, String eventId) {
        super(context);
        event = new EventDataBean(eventId);
    }

    @Override
    protected void excuteTask() {
    }

    @Override
    protected void postTask() {
        session.setAttribute(event.getEventId(), event);
    }

    @Override
    protected void prepareTask() {
    }

}
