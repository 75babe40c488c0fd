package com.privodex.giraffe_patient;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nathan.common.bus.RxManager;
import com.privodex.giraffe_patient.server.ClinicServer;
import com.privodex.giraffe_patient.ui.activity.PwdLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: a fresh clinic server stand-in per test with the app pointed at it, running the main
 * looper while replies arrive, following the activities the app starts, and signing in through the real login screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestSupport {
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "abc123";

    protected ClinicServer server;
    private static ClinicServer current;
    /** The activities opened in this test; destroyed after it, so that their bus subscriptions end with it. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws ReflectiveOperationException {
        // Robolectric keeps the app's statics between tests: subscriptions of earlier tests' screens end here.
        Field bus = RxManager.class.getDeclaredField("BUS");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(null)).clear();
        server = current = ClinicServer.start();
        System.setProperty("giraffe.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        opened.clear();
        server.stop();
        current = null;
        System.clearProperty("giraffe.server");
    }

    /**
     * Runs the main looper, with at least 3 s of app time passing, until no request is being answered and nothing is
     * due on the looper for a few rounds in a row (at most about 20 s of real time).
     */
    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 1000 && (i < 30 || quiet < 5); i++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || (current != null && current.busy());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 20 : 10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts an activity as the system would and lets its first requests be answered. */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        opened.add(controller);
        T activity = controller.setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The next activity the app started (null when none), opened as the system would. */
    protected static Activity next() {
        Intent intent = nextIntent();
        if (intent == null) return null;
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity started must be of this class; it is opened and returned. */
    protected static <T extends Activity> T next(Class<T> cls) {
        Activity activity = next();
        if (activity == null || activity.getClass() != cls) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + activity);
        }
        return cls.cast(activity);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The texts shown on the screen, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    /**
     * A registered parent with one child signs in through the real password login screen and lands on the home
     * screen, as the app's login tail leaves it (parent and child stored, session created). Gives the child's id.
     */
    protected String signIn() {
        String parentId = server.addParent(PHONE, PASSWORD, "妈妈");
        String childId = server.addChild(parentId, "小明", "1", "2020-01-15", "妈妈");
        PwdLoginActivity login = open(PwdLoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.tv_login);
        Intent home = nextIntent();
        if (home == null || !home.getComponent().getClassName().endsWith("MainActivity")) {
            throw new AssertionError("sign-in did not reach MainActivity: " + home + " toast " + toast());
        }
        return childId;
    }
}
