/*
 * Adds theme query parameters to URLs loaded in the web container: a theme type of 1 for light or
 * 2 for night, and the primary button color as six hex digits. Parameter names come from
 * AnonymousUtil.getParamName, and a parameter already present with a non-empty value is left as it
 * is.
 */
package com.calverex.smart.jsbridge.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.calverex.smart.jsbridge.R;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.theme.util.NightModeUtil;

public class UrlUtil {
    /**
     * 为url添加当前系统主题类型
     *
     * @return appended theme type url
     */
    public static String appendLightOrNightMode(String url) {
        boolean nightMode;
        // When the app follows the system, the system's night setting decides; otherwise the app's
        // own setting does.
        if (NightModeUtil.INSTANCE.isAppFollowSystemMode()) {
            nightMode = NightModeUtil.INSTANCE.isSystemNightYesMode();
        } else {
            nightMode = NightModeUtil.INSTANCE.isAppNightYesMode();
        }

        int nightModeValue = 1;
        if (nightMode) {
            nightModeValue = 2;
        }

        try {
            Uri uri = Uri.parse(url);
            String themeType = uri.getQueryParameter(AnonymousUtil.getParamName("themeType"));
            //已自带主题类型参数则不再追加
            if (!TextUtils.isEmpty(themeType)) {
                return url;
            }

            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter(
                    AnonymousUtil.getParamName("themeType"),
                    String.valueOf(nightModeValue)
            );
            return builder.build().toString();
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * 为url添加当前主色系
     *
     * @param url url
     * @return appended theme color url
     */
    public static String appendPrimeColor(String url) {
        //去掉透明度，只传RGB色值
        int prime = ThingSdk.getApplication().getResources().getColor(R.color.primary_button_bg_color);
        try {
            Uri uri = Uri.parse(url);
            // Masking drops the alpha byte and %06x keeps leading zeros, so 0xFF0000FF becomes
            // 0000FF and 0xFF1A73E8 becomes 1A73E8.
            String primeHex = String.format("%06x", (prime & 0xFFFFFF)).toUpperCase();
            String themeColor = uri.getQueryParameter(AnonymousUtil.getParamName("themeColor"));
            //自带颜色参数则直接返回，不再追加
            if (!TextUtils.isEmpty(themeColor)) {
                // This early return skips appendLightOrNightMode, so a URL that already carries a
                // color gets no theme type from this method.
                return url;
            }

            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter(
                    AnonymousUtil.getParamName("themeColor"),
                    primeHex
            );
            return appendLightOrNightMode(builder.build().toString());
        } catch (Exception e) {
            return appendLightOrNightMode(url);
        }
    }
}
