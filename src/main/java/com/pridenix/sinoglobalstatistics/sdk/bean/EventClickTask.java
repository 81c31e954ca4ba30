package com.pridenix.sinoglobalstatistics.sdk.bean;

import android.content.Context;

public class EventClickTask extends Task {
    private EventDataBean event;

    public EventClickTask(Context context, String eventId) {
        super(context);
        event = new EventDataBean(eventId);

    }

    @Override
    protected void excuteTask() {
    }

    @Override
    protected void postTask() {
        session.addEvent(event);
    }

    @Override
    protected void prepareTask() {
    }

}
