package com.privodex.giraffe_patient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.lzy.okgo.OkGo;
import com.nathan.common.bus.RxManager;
import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.app.AppState;
import com.privodex.giraffe_patient.server.ClinicServer;
import com.privodex.giraffe_patient.ui.activity.PwdLoginActivity;
import com.privodex.giraffe_patient.ui.home.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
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
    public void startServer() {
        // Robolectric keeps the app's statics between tests: subscriptions of earlier tests' screens end here.
        clearEventBus();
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
        // whatever else subscribed goes too: the next test, built on this class or not, starts with an empty bus
        clearEventBus();
        server.stop();
        current = null;
        System.clearProperty("giraffe.server");
        System.clearProperty("giraffe.pictures");
    }

    /** Empties the app's process-wide event bus (RxManager.BUS): no subscription made so far hears a later post. */
    public static void clearEventBus() {
        try {
            Field bus = RxManager.class.getDeclaredField("BUS");
            bus.setAccessible(true);
            ((Map<?, ?>) bus.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The process-wide flags the screens keep between runs (AppState), as on a fresh start. */
    protected static void resetAppState() {
        AppState.debugEnabled = true;
        AppState.appAlive = true;
        AppState.sendData = null;
        AppState.activities = new ArrayList<>();
    }

    /**
     * Runs the main looper, with at least 3 s of app time passing, until no request is on its way or being answered and
     * nothing is due on the looper for a few rounds in a row (at most about 20 s of real time). Screens the app
     * finished meanwhile are destroyed, as the system would.
     */
    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 1000 && (i < 30 || quiet < 5); i++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || (current != null && current.busy())
                    || OkGo.getOkHttpClient().dispatcher().runningCallsCount() > 0 || destroyFinished();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 20 : 10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Destroys the opened screens that the app has finished; true when there were any. */
    private static boolean destroyFinished() {
        boolean any = false;
        for (Iterator<ActivityController<?>> it = opened.iterator(); it.hasNext(); ) {
            ActivityController<?> controller = it.next();
            if (controller.get().isFinishing()) {
                it.remove();
                controller.pause().stop().destroy();
                any = true;
            }
        }
        return any;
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

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    /** Taps the row at that position of a list. */
    protected static void tapRow(RecyclerView rows, int position) {
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** The row (child view) of a list that shows this text. */
    protected static View rowShowing(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(rows));
    }

    /** The text of the view of that id. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Opens the home screen with its tab of that id chosen. */
    protected static MainActivity homeTab(int tab) {
        MainActivity main = open(MainActivity.class);
        click(main, tab);
        return main;
    }

    /** Opens the home screen, its tab of that id and the entry of that id on it; gives the screen the entry opens. */
    protected static <T extends Activity> T fromHomeTab(int tab, int entry, Class<T> cls) {
        click(homeTab(tab), entry);
        return next(cls);
    }

    /** The view of the home screen's tab of that fragment class. */
    protected static View tabView(MainActivity main, Class<? extends Fragment> tab) {
        return main.getSupportFragmentManager().findFragmentByTag(tab.getName()).getView();
    }

    /** The texts on the dialog last shown. */
    protected static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Presses the button of that label on the dialog last shown. */
    protected static void pressDialogButton(String label) {
        View button = viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        if (button == null) throw new AssertionError("no " + label + " in " + dialogTexts());
        button.performClick();
        settle();
    }

    private static View viewWithText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The app's shared preferences file of that name. */
    protected static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A PNG file of 4x4 pixels of that colour in the temp dir. */
    protected static File smallPng(int colour) throws IOException {
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Small PNG files, each its own colour, which the gallery stand-in offers (giraffe.pictures) until the test ends. */
    protected static File[] offerPictures(int count) throws IOException {
        File[] files = new File[count];
        StringBuilder paths = new StringBuilder();
        for (int i = 0; i < count; i++) {
            files[i] = smallPng(0xFF000000 | (i * 0x402010));
            paths.append(i > 0 ? File.pathSeparator : "").append(files[i].getPath());
        }
        System.setProperty("giraffe.pictures", paths.toString());
        return files;
    }

    /** "Choose" on the photo popup shown: the gallery stand-in's pictures are handed back to the screen. */
    protected static void chooseFromGallery(Activity screen) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_choose).performClick();
        Intent asked = nextIntent();
        Activity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, asked).setup().get();
        shadowOf(screen).receiveResult(asked, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    /** A form POST straight to the clinic server's stand-in (field, value, ...), as another device or the clinic would send it; gives the reply. */
    protected static String postForm(String path, String... form) {
        return send(path, null, form);
    }

    /** A form POST to the stand-in as the app sends it, with its session (field, value, ...); gives the reply. */
    protected static JSONObject postAsApp(String path, String... form) {
        try {
            return new JSONObject(send(path, HttpApi.getSessionJson(), form));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static String send(String path, String session, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(current.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            if (session != null) c.setRequestProperty("session", session);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) throw new AssertionError(path + " answered " + c.getResponseCode());
            return new String(read(c.getInputStream()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** What the stand-in serves at that address (a page, an uploaded file). */
    protected static byte[] fetch(String url) throws IOException {
        return read(new URL(url).openStream());
    }

    private static byte[] read(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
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
        if (!logsIn(open(PwdLoginActivity.class), PHONE, PASSWORD)) {
            throw new AssertionError("sign-in did not reach MainActivity, toast " + toast());
        }
        return childId;
    }

    /** Logs in on that password screen; true when the home screen opens. */
    protected static boolean logsIn(PwdLoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.tv_login);
        Intent next = nextIntent();
        return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    /** The id of the parent signIn() registers. */
    protected String parentId() {
        return server.find("parents", "phone", PHONE).get("id").toString();
    }
}
