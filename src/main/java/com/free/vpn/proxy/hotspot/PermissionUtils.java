/*
 * Static helpers that check runtime permissions through ContextCompat. One tests media read access
 * and picks the permissions to check by SDK level. The other filters a list of ActivityLaunch
 * entries down to those marked available that either name no permission or name one that is
 * granted.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class PermissionUtils {
    public FiamInteropListener handler;

    public static boolean hasMediaPermission(Context context) {
        // From API 33 both MEDIA_PERMISSIONS must be granted, and a null context skips the checks
        // and returns true. Below API 33, READ_EXTERNAL_STORAGE alone decides.
        if (Build.VERSION.SDK_INT >= 33) {
            if (context != null) {
                for (int i = 0; i < 2; i++) {
                    // 0 is PackageManager.PERMISSION_GRANTED, so any other result denies access.
                    if (ContextCompat.checkSelfPermission(context, MEDIA_PERMISSIONS[i]) != 0)
                        return false;
                }
            }
            return true;
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != 0)
            return false;
        return true;
    }

    public static final String[] MEDIA_PERMISSIONS = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};

    public static ArrayList filterGrantedPermissions(Context context, List permissions) {
        ArrayList result = new ArrayList<ActivityLaunch>();
        ListIterator it = permissions.listIterator();
        while (it.hasNext()) {
            ActivityLaunch permission = (ActivityLaunch) it.next();
            boolean required = permission.available;
            String name = permission.name;
            // Entries with available set to false are dropped. A null or empty name counts as
            // granted without a check, and the output keeps the input order.
            if (required) {
                if (TextUtils.isEmpty(name))
                    result.add(permission);
                else if (ContextCompat.checkSelfPermission(context, name) == 0)
                    result.add(permission);
            }
        }
        return result;
    }
}
