// Stand-in for JPush (push service: not served by any registry): no push server is reachable, so nothing registers and alias requests time out.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JPushInterface {

    /** The SDK's "timed out" answer to an alias request. */
    private static final int ERROR_TIMEOUT = 6002;

    private static boolean sDebugMode;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /**
     * Registration needs the push server, which is not there: no REGISTRATION broadcast follows.
     */
    public static void init(Context context) {
        if (sDebugMode) {
            Log.d("JPush", "init: no push server reachable, not registered");
        }
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(ERROR_TIMEOUT, alias, null);
            }
        });
    }
}
