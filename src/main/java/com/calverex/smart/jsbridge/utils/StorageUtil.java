/*
 * Resolves the app's cache root once from the application's files directory, remembers it under a
 * preference key, and derives a deletable subdirectory path from it.
 */
package com.calverex.smart.jsbridge.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calverex.smart.android.base.utils.PreferencesUtil;

import java.io.File;

public class StorageUtil {
    public static String getThingCacheDirectory(Context context) {
        String storedDir =
                PreferencesUtil.getString("thing_cache_internal_directory");
        // A stored path takes priority over recomputing, so later calls return the first path
        // saved even if getFilesDir would now give another.
        if (!TextUtils.isEmpty(storedDir)) {
            return storedDir;
        } else {
            storedDir = context.getApplicationContext().getFilesDir().getAbsolutePath();
            if (!TextUtils.isEmpty(storedDir)) {
                PreferencesUtil.set("thing_cache_internal_directory", storedDir);
                return storedDir;
            } else {
                return "";
            }
        }
    }

    public static String getThingDeletableCacheDirectory(Context context) {
        String defaultCacheDir = getThingCacheDirectory(context);
        // For example, root /data/x/files gives /data/x/files/deletable/ with a trailing
        // separator, and an empty root gives an empty string.
        if (!TextUtils.isEmpty(defaultCacheDir)) {
            return defaultCacheDir + File.separator + "deletable" + File.separator;
        } else {
            return "";
        }

    }
}
