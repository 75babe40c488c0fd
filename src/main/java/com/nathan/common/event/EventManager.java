package com.nathan.common.event;

import com.nathan.common.bus.RxManager;

import rx.functions.Action1;

/**
 * Bus front whose subscribers take the posted object as it is.
 */
public class EventManager extends RxManager {

    public <T> void subscribe(String tag, Action1<T> action) {
        on(tag, action);
    }
}
