// Stand-in for the SDK's common helpers: date formatting, system bar colours and URL checks.
package com.calverex.smart.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtil {
    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** White bars with dark icons. */
    public static void initSystemBarColor(Activity activity) {
        initSystemBarColor(activity, Color.WHITE, true, true);
    }

    public static void initSystemBarColor(Activity activity, int color, boolean navigationBarToo, boolean lightIcons) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        if (navigationBarToo) window.setNavigationBarColor(color);
        View decor = window.getDecorView();
        WindowCompat.getInsetsController(window, decor).setAppearanceLightStatusBars(lightIcons);
    }

    /** Whether a web container may open the URL: an http, https or file URL with a host or path. */
    public static boolean checkUrl(String url) {
        android.net.Uri uri = android.net.Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return !android.text.TextUtils.isEmpty(uri.getHost());
        }
        return "file".equalsIgnoreCase(scheme) && !android.text.TextUtils.isEmpty(uri.getPath());
    }
}
