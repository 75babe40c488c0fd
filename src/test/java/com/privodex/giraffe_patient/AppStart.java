/*
 * Walks the app screen by screen under Robolectric, against a clinic server started once for the
 * class. start launches SplashActivity, then for up to 20 screens lets pending work settle, prints
 * and saves the screen through show, and taps the requested view ids until some activity is
 * started. That activity is built from its intent as the next screen. The walk ends when a screen
 * starts nothing and no taps are left.
 */
package com.privodex.giraffe_patient;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.privodex.giraffe_patient.server.ClinicServer;
import com.privodex.giraffe_patient.ui.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static com.privodex.giraffe_patient.JobTestSupport.settle;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host part (README): Robolectric creates AppApplication from the manifest, the clinic server's
 * stand-in runs, SplashActivity launches, and each screen the app opens is printed (activity and visible texts) and
 * saved as a PNG under target/screens/. -Dclicks=a,b names the views (by id) to tap, in order, when a screen settles.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static ClinicServer server;

    @BeforeClass
    public static void startServer() {
        server = ClinicServer.start();
        // Set before any activity is built, so code reading giraffe.server sees this server's
        // address.
        System.setProperty("giraffe.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // Defaults to one tap on tv_guide_enter. The list is copied into an ArrayList because a
        // list from Arrays.asList cannot shrink, and each name is removed as it is used.
        List<String> clicks = new ArrayList<>(Arrays.asList(System.getProperty("clicks", "tv_guide_enter").split(",")));
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int screen = 1; screen <= 20 && activity != null; screen++) {
            settle();
            show(screen, activity);
            // An activity started during setup or settling counts as the next screen, and no taps
            // are spent on this one.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next == null && !clicks.isEmpty()) {
                // The name is consumed even when it is not an id or the view is absent from this
                // screen. An unusable name is therefore skipped, not retried on the next screen.
                int id = activity.getResources().getIdentifier(clicks.remove(0), "id", activity.getPackageName());
                View v = id == 0 ? null : activity.findViewById(id);
                if (v != null) {
                    v.performClick();
                    settle();
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
            // Building from the recorded intent hands the next activity its extras. With nothing
            // started, activity becomes null and the loop stops.
            activity = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + screen + ": " + activity.getClass().getSimpleName() + " " + JobTestSupport.texts(root));
        new File("target/screens").mkdirs();
        // Both sizes are at least 1 because createBitmap rejects zero dimensions, as a view not
        // yet laid out would give.
        Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // Files are named like target/screens/1-SplashActivity.png, so a later run overwrites a
        // file of the same name.
        try (FileOutputStream o = new FileOutputStream("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
