// Stand-in for XXPermissions' Permission names (com.hjq.permissions, not served).
package com.hjq.permissions;

public final class Permission {
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String CAMERA = "android.permission.CAMERA";

    private Permission() {
    }
}
