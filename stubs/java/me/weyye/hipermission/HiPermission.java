// Stand-in for HiPermission (device permissions: not served by any registry): the device grants every permission asked for.
package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {

    private final Context mContext;
    private List<PermissionItem> mCheckPermissions;

    private HiPermission(Context context) {
        mContext = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> permissionItems) {
        mCheckPermissions = permissionItems;
        return this;
    }

    /**
     * As in the library: when everything is already held, onFinish comes at once. Otherwise the
     * missing ones are requested; here the device grants them, and each is reported through
     * onGuarantee (position = index among the requested ones), then onFinish, on the main thread.
     */
    public void checkMutiPermission(final PermissionCallback callback) {
        final List<String> missing = new ArrayList<>();
        for (PermissionItem item : mCheckPermissions) {
            if (ContextCompat.checkSelfPermission(mContext, item.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item.permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < missing.size(); i++) {
                    callback.onGuarantee(missing.get(i), i);
                }
                callback.onFinish();
            }
        });
    }
}
