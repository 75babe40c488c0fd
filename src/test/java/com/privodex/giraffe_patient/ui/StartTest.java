/*
 * Checks the first-run path: SplashActivity leads to the guide, and its enter button opens
 * MainActivity with a four-tab bottom bar. Each step waits, through next, for the activity that
 * the previous step started.
 */
package com.privodex.giraffe_patient.ui;

import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.activity.GuideActivity;
import com.privodex.giraffe_patient.ui.activity.SplashActivity;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.roughike.bottombar.BottomBar;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app starts: on a fresh install the splash leads to the guide, whose enter button opens the home screen. */
public class StartTest extends JobTestSupport {

    @Test
    public void freshInstallGoesFromSplashThroughGuideToHomeWithFourTabs() {
        open(SplashActivity.class);
        GuideActivity guide = next(GuideActivity.class);
        click(guide, R.id.tv_guide_enter);
        MainActivity main = next(MainActivity.class);
        BottomBar bar = main.findViewById(R.id.bottomBar);
        // The bottom bar's child count is its number of tabs. The text check puts the list into
        // the failure message.
        assertEquals(4, bar.getChildCount());
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("育儿", "专家", "宝宝", "我的")));
    }
}
