package com.nathan.common.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * One front of the process-wide event bus. Every manager shares the same tag registry, so a post
 * through any manager reaches every live subscriber of that tag. Handlers run on the main thread:
 * posts made there are delivered at once, posts from other threads are handed to the main looper.
 * clear() ends only the subscriptions made through this manager.
 */
public class RxManager {

    private static final Map<String, List<Subscriber>> BUS = new HashMap<>();
    private static Handler sMainHandler;

    private final List<Subscriber> mSubscribers = new ArrayList<>();

    private static final class Subscriber {
        final String tag;
        final Action1<Object> action;
        volatile boolean live = true;

        Subscriber(String tag, Action1<Object> action) {
            this.tag = tag;
            this.action = action;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void on(String tag, Action1<T> action) {
        Subscriber subscriber = new Subscriber(tag, (Action1<Object>) action);
        synchronized (BUS) {
            List<Subscriber> list = BUS.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                BUS.put(tag, list);
            }
            list.add(subscriber);
            mSubscribers.add(subscriber);
        }
    }

    public void post(final String tag, final Object content) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(tag, content);
            return;
        }
        synchronized (BUS) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(tag, content);
            }
        });
    }

    /**
     * Subscribers added while a post is delivered get the next post, not this one.
     */
    private static void deliver(String tag, Object content) {
        List<Subscriber> snapshot;
        synchronized (BUS) {
            List<Subscriber> list = BUS.get(tag);
            if (list == null) {
                return;
            }
            snapshot = new ArrayList<>(list);
        }
        for (Subscriber subscriber : snapshot) {
            if (subscriber.live) {
                subscriber.action.call(content);
            }
        }
    }

    public void clear() {
        synchronized (BUS) {
            for (Subscriber subscriber : mSubscribers) {
                subscriber.live = false;
                List<Subscriber> list = BUS.get(subscriber.tag);
                if (list != null) {
                    list.remove(subscriber);
                    if (list.isEmpty()) {
                        BUS.remove(subscriber.tag);
                    }
                }
            }
            mSubscribers.clear();
        }
    }
}
