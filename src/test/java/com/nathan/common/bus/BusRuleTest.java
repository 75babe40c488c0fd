/*
 * Checks the rules of the process-wide bus through its fronts. RxManager subscribes with on and
 * posts, ResultBus posts, and EventDispatcher posts and also registers string listeners. Each test
 * subscribes under a tag, posts from a fresh front object, and compares what each subscriber
 * recorded. It then clears its managers so that subscriptions do not carry into later tests
 * sharing the same bus.
 */
package com.nathan.common.bus;

import android.os.Looper;

import com.nathan.common.baseapp.BaseApplication;
import com.nathan.common.event.EventDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The one process-wide bus behind RxManager, ResultBus and EventDispatcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BusRuleTest {

    /**
     * Builds a subscriber that records every delivered value in order, so one assertEquals can
     * compare a whole delivery sequence.
     */
    private static Action1<Object> into(final List<Object> got) {
        return new Action1<Object>() {
            @Override
            public void call(Object o) {
                got.add(o);
            }
        };
    }

    @Test
    public void everySubscriberOfTheTagGetsEveryPostFromAnyFront() {
        RxManager presenterA = new RxManager();
        RxManager presenterB = new RxManager();
        List<Object> a = new ArrayList<>();
        List<Object> b = new ArrayList<>();
        List<Object> other = new ArrayList<>();
        presenterA.on("getDoctorProfileById", into(a));
        presenterB.on("getDoctorProfileById", into(b));
        presenterB.on("otherTag", into(other));

        // Both posts come from new objects that hold no subscriptions, so delivery goes by tag
        // alone, whoever posts and whatever the payload type: a String, then an Integer.
        new ResultBus().post("getDoctorProfileById", "{\"status\":\"200\"}");
        new RxManager().post("getDoctorProfileById", 7);

        assertEquals(Arrays.<Object>asList("{\"status\":\"200\"}", 7), a);
        // Two subscribers of one tag each get the full sequence, not a share of it.
        assertEquals(a, b);
        assertTrue(other.isEmpty());
        presenterA.clear();
        presenterB.clear();
    }

    @Test
    public void dispatcherListenersAndManagersShareTags() {
        RxManager view = new RxManager();
        EventDispatcher dispatcher = new EventDispatcher();
        List<Object> got = new ArrayList<>();
        final List<String> heard = new ArrayList<>();
        view.on("matchDoctor", into(got));
        dispatcher.register("matchDoctor", new EventDispatcher.Listener() {
            @Override
            public void onEvent(String message) {
                heard.add(message);
            }
        });

        // Posted by a third dispatcher, not the one registered, yet both the RxManager subscriber
        // and the dispatcher listener receive the same string.
        new EventDispatcher().post("matchDoctor", "{}");

        assertEquals(Arrays.<Object>asList("{}"), got);
        assertEquals(Arrays.asList("{}"), heard);
        view.clear();
        dispatcher.clear();
    }

    @Test
    public void postFromAnotherThreadArrivesOnTheMainThread() throws Exception {
        RxManager view = new RxManager();
        final List<Object> got = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        view.on("payResult", new Action1<Object>() {
            @Override
            public void call(Object o) {
                got.add(o);
                threads.add(Thread.currentThread());
            }
        });

        // The post runs on a worker thread that is joined before the check, so any delivery made
        // on the posting thread would already show in got.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                new RxManager().post("payResult", "9000");
            }
        });
        worker.start();
        worker.join();
        // Still empty after the join: delivery was queued for the main looper instead of running
        // on the posting thread.
        assertTrue(got.isEmpty());

        // Robolectric's main looper runs queued tasks only when idled; idling it delivers the
        // value.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.<Object>asList("9000"), got);
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
        view.clear();
    }

    @Test
    public void clearEndsOnlyThatManagersSubscriptions() {
        RxManager closed = new RxManager();
        RxManager open = new RxManager();
        List<Object> closedGot = new ArrayList<>();
        List<Object> openGot = new ArrayList<>();
        closed.on("refreshData", into(closedGot));
        open.on("refreshData", into(openGot));

        // Clearing twice must not throw.
        closed.clear();
        closed.clear();
        open.post("refreshData", "");

        assertTrue(closedGot.isEmpty());
        assertEquals(Arrays.<Object>asList(""), openGot);

        // A subscriber added while a post is delivered gets the next post only.
        final RxManager nested = new RxManager();
        final List<Object> late = new ArrayList<>();
        nested.on("matchDoctor", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Each matchDoctor delivery adds one more acceptDoctor subscriber. After the
                // single matchDoctor post exactly one exists, so "ok" is recorded once.
                nested.on("acceptDoctor", into(late));
            }
        });
        open.post("matchDoctor", "{}");
        assertTrue(late.isEmpty());
        open.post("acceptDoctor", "ok");
        assertEquals(Arrays.<Object>asList("ok"), late);
        open.clear();
        nested.clear();
    }
}
