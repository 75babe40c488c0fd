package com.privodex.giraffe_patient.app;

import android.app.Activity;

import com.privodex.giraffe_patient.ui.asthma.SendDataGson;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用状态的appstate,保存应用内共享的(不存在sp中)内容
 */

public class AppState {
    //app 是否debug模式
    public static boolean debugEnabled = true;

    /**
     * These statics live only as long as the process and are shared by every screen.
     */
    public static String currentToken;
    public static List<Activity> activities = new ArrayList<>();
    public static boolean appAlive = true;
    public static SendDataGson sendData;
}
