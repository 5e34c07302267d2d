/*
 * Holds process-wide, mutable static settings for doorbell behaviour. Any code can read or change
 * them, and nothing here resets them. The data source stays null until something assigns it.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.callback.IDoorBellConfigDataSource;

import org.jetbrains.annotations.Nullable;

public final class DoorBellConfig {
    @Nullable
    public static IDoorBellConfigDataSource dataSource;
    public static boolean enabled = true;
    public static int pageSize = 25;
    /** Seconds a doorbell call rings before it times out. */
    public static int ringTimeOut = 25;
    public static boolean ignoreWhenCalling;
}
