/*
 * Static helpers that read package, signature, network, display and locale details through the
 * Android framework. Each method is independent and shares no state. Most of them catch failures
 * and return an empty string or null rather than throw.
 */
package com.calverex.stencil.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.sdk.ThingBaseSdk;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressLint("MissingPermission")
@Deprecated
public class AppUtil {

    public static final String TAG = "AppUtil";

    @Deprecated
    public static String getAppVersion(Context context) {
        // The method returns "" both when versionName is null or empty and when any exception
        // occurs. It is set before the try, so the catch path also ends with "".
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
            if (version != null) {
                int length = version.length();
                if (length > 0)
                    return version;
            }
            version = "";
            return version;
        } catch (Exception e) {
            LogUtil.e("VersionInfo", "Exception", e);
        }
        return version;
    }

    public static String getHashKey() {
        try {
            // Only the first signing certificate is hashed.
            PackageInfo info = ThingBaseSdk.getApplication().getPackageManager().getPackageInfo(
                    MicroContext.getLauncherApplicationAgent().getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (info.signatures.length > 0) {
                Signature signature = info.signatures[0];
                // "SHA" selects SHA-1. Base64 flag 0 is the default mode, so the result ends with
                // a newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String key = new String(Base64.encode(md.digest(), 0));
                LogUtil.e("hash key", key);
                return key;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            LogUtil.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            LogUtil.e("exception", e.toString());
        }
        // Null is returned when there are no signatures or any lookup fails.
        return null;
    }

    @Deprecated
    public static String getMetaString(String metaKey, Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null for a missing key. A manifest with no meta-data leaves
            // metaData null, and the NullPointerException that follows is caught below, giving "".
            return applicationInfo.metaData.getString(metaKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * With no active network getActiveNetworkInfo gives null and this returns "". Otherwise the
     * result is the numeric ConnectivityManager type as a string.
     */
    public static String getNetworkInfo() {
        ConnectivityManager connectiviyManager = (ConnectivityManager) MicroContext.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectiviyManager.getActiveNetworkInfo();
        if (info == null) {
            return "";
        }
        return info.getType() + "";
    }

    public static int getScreenHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display, including system bar areas, not just the app
        // window.
        display.getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    @Deprecated
    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static boolean isChinese(Context context) {
        // A locale with no country gives "", so only an exact "CN" region code returns true,
        // whatever the language is.
        return context.getResources().getConfiguration().locale.getCountry().equals("CN");
    }
}
