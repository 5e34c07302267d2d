// Stand-in for the JS bridge's app-info helper: whether the app is a debug build, its flavor, and
// the app's facts that a web page reads (package, version, language, system).
package com.calverex.smart.jsbridge.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.calverex.smart.sdk.ThingSdk;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppInfoUtil {
    public static boolean isDebug() {
        return WebContainerHelper.isDebug();
    }

    public static String getFlavor() {
        return WebContainerHelper.getFlavor();
    }

    public static Map<String, Object> genAppInfo(Context context) {
        Map<String, Object> info = getExtraInfo();
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
        }
        info.put("appId", context.getPackageName());
        info.put("appVersion", version);
        return info;
    }

    public static Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("lang", Locale.getDefault().getLanguage());
        info.put("osName", "Android");
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("flavor", getFlavor());
        info.put("packageName", ThingSdk.getApplication().getPackageName());
        return info;
    }
}
