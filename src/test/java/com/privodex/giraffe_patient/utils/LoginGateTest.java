package com.privodex.giraffe_patient.utils;

import android.content.Context;

import com.nathan.common.baseapp.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The login gate: a parent is in once an id is stored, fully in once a child is chosen too, and
 * out again after logout clears both stores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginGateTest {

    @Test
    public void gateFollowsStoredParentAndChild() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(UserStateUtils.isParentLoggedIn(context));
        assertFalse(UserStateUtils.isLoggedIn(context));

        // A child id left over without a parent does not sign anyone in.
        SharedPrefsUtils.putValue(context, "child_sp", "childId", "c1");
        assertFalse(UserStateUtils.isLoggedIn(context));

        SharedPrefsUtils.putValue(context, "parent_sp", "parentId", "p1");
        assertTrue(UserStateUtils.isParentLoggedIn(context));
        assertTrue(UserStateUtils.isLoggedIn(context));

        // Parent with no child chosen yet (e.g. right after registering).
        SharedPrefsUtils.putValue(context, "child_sp", "childId", "");
        assertTrue(UserStateUtils.isParentLoggedIn(context));
        assertFalse(UserStateUtils.isLoggedIn(context));

        // Logout (SettingActivity) clears both stores.
        SharedPrefsUtils.putValue(context, "child_sp", "childId", "c1");
        SharedPrefsUtils.clearPrefs(context, "parent_sp");
        SharedPrefsUtils.clearPrefs(context, "child_sp");
        assertFalse(UserStateUtils.isParentLoggedIn(context));
        assertFalse(UserStateUtils.isLoggedIn(context));
    }
}
