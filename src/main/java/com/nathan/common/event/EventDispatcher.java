package com.nathan.common.event;

import com.nathan.common.bus.RxManager;

import rx.functions.Action1;

/**
 * Bus front for String messages, such as push events; post(tag, message) is RxManager's.
 */
public class EventDispatcher extends RxManager {

    public interface Listener {
        void onEvent(String message);
    }

    public void register(String tag, final Listener listener) {
        on(tag, new Action1<String>() {
            @Override
            public void call(String message) {
                listener.onEvent(message);
            }
        });
    }
}
