package com.privodex.giraffe_patient.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 说明：登录状态。登录、注册时家长 id 存在 parent_sp 的 parentId，选定的孩子 id 存在 child_sp 的 childId；
 * 退出登录时两者一起清空。
 */
public class UserStateUtils {

    /**
     * A parent is signed in once a login or registration has stored the parent's id.
     */
    public static boolean isParentLoggedIn(Context context) {
        return !TextUtils.isEmpty((String) SharedPrefsUtils.getValue(context, "parent_sp", "parentId", ""));
    }

    /**
     * Fully signed in: a parent is signed in and one of their children has been chosen.
     */
    public static boolean isLoggedIn(Context context) {
        return isParentLoggedIn(context)
                && !TextUtils.isEmpty((String) SharedPrefsUtils.getValue(context, "child_sp", "childId", ""));
    }
}
