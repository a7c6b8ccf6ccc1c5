package com.my.photo.arabickeyboard.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Check if all permissions specified are granted in [Context].
 *
 * @param permissions The permissions to check.
 * @return False if at least one permission is not yet granted, otherwise true (also when the context is null or no permission is given).
 */
public final class PermissionsKt {
    /**
     * A null context or an empty list returns true without any check; the first permission for
     * which ContextCompat.checkSelfPermission returns non-zero returns false at once.
     */
    public static final boolean hasPermissions(Context context, String... permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (context != null && permissions.length != 0) {
            for(String permission :permissions) {
                if (ContextCompat.checkSelfPermission(context, permission)!= PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
