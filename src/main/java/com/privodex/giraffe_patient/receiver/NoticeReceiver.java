/*
 * Receives the broadcast fired when a notification built by MyReceiver is tapped, and opens a
 * screen chosen by the skipType extra. When the app process is alive, it looks for a running task
 * whose top activity belongs to this package. For the first match it starts MainActivity alone or
 * with a detail screen stacked on it; if no task matches, it starts the package's launch activity.
 * When the process is not alive, it starts the launch activity found by the literal package name.
 */
package com.privodex.giraffe_patient.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.privodex.giraffe_patient.ui.activity.ApptVisitRecordActivity;
import com.privodex.giraffe_patient.ui.activity.ChatDetailActivity;
import com.privodex.giraffe_patient.ui.activity.OrderHistoryActivity;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.utils.ProcessUtils;

import java.util.List;

public class NoticeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        // A missing skipType reads as 0, which matches no case below.
        int skipType = bundle.getInt("skipType");
        Log.i("NoticeReceiver----", "NoticeReceiver:" + skipType);

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();//自己app的包名
        boolean flag = true;

        if (ProcessUtils.isAppProcessAlive(context, packageName)){
            Log.i("NoticeReceiver----", "the app process is alive");//应用程序还活着的时候

            // Scans at most 100 running tasks; only the first one topped by one of this app's
            // activities triggers navigation.
            List<ActivityManager.RunningTaskInfo> recentTasks = activityManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo runningTaskInfo : recentTasks) {
                ComponentName componentName = runningTaskInfo.topActivity;
                if (componentName.getPackageName().equals(packageName)) {

                    switch (skipType) {
                        case 1:
                        {//VIP约诊时间快要到了，请及时上线
                            Intent intentMain = new Intent(context, MainActivity.class);
                            // NEW_TASK is needed because the receiver's Context is not an
                            // activity.
                            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentMain);
                            break;
                        }

                        case 2:{//点击查看
                            String apptId = bundle.getString("apptId");

                            Intent intentMain = new Intent(context, MainActivity.class);
                            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intent2 = new Intent(context, ApptVisitRecordActivity.class);
                            intent2.putExtra("apptId", apptId);

                            // Both activities start together, so the detail screen sits above
                            // MainActivity and back returns there. Only the first intent carries
                            // NEW_TASK.
                            context.startActivities(new Intent[]{intentMain, intent2});
                            break;
                        }

                        case 3: {
                            String orderId = bundle.getString("orderId");
                            Intent intentMain = new Intent(context, MainActivity.class);
                            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Log.i("NoticeReceiver----", "orderId:" + orderId);

                            Intent intentOrder = new Intent(context, OrderHistoryActivity.class);
                            // orderId is only logged; the order history screen starts without
                            // extras.
                            context.startActivities(new Intent[]{intentMain, intentOrder});
                            break;
                        }

                        case 4:{
                            String fvisitId = bundle.getString("fvisitId");
                            Intent intentMain = new Intent(context, MainActivity.class);
                            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Log.i("NoticeReceiver----", "fvisitId:" + fvisitId);

                            Intent intent2 = new Intent(context, ChatDetailActivity.class);
                            // The id is passed under the name selectFvisitId, not fvisitId.
                            intent2.putExtra("selectFvisitId", fvisitId);

                            context.startActivities(new Intent[]{intentMain, intent2});
                            break;

                        }
                        default:
                            break;

                    }
                    // Cleared after any match, including an unknown skipType that started nothing,
                    // so the fallback launch below does not also run.
                    flag = false;
                    break;
                }
            }

            // Reached when the process is alive but no running task is topped by this app's
            // activities. The app is then brought up through its launch activity rather than a
            // detail screen.
            if (flag){//activity全部被干掉，但是后台进程存活
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(launchIntent);
            }

        }
        else {
            Log.i("NotificationReceiver", "the app process is dead");//应用程序还不存在的时候
            //首先跳转到主界面
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.privodex.giraffe_patient");
            // Uses the same launch flags as the fallback above; here the package name is a literal
            // rather than context.getPackageName().
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launchIntent);

            switch (skipType) {
                case 2: {
                    String apptId = bundle.getString("apptId");
                    break;
                }
                case 3: {
                    String orderId = bundle.getString("orderId");
                    break;
                }
                case 4: {
                    String fvisitId = bundle.getString("fvisitId");
                    break;
                }
                default:
                    break;
            }
        }
    }
}
