/*
 * Holds process-wide application settings in static fields: the debug flag, flavor, OEM flag, and
 * cached Application, Context, ClassLoader and version name. ThingUtilsCore.init calls init here,
 * which fills the context, application, flavor and debug flag. Until then, getApplication falls
 * back to ThingUtilsCore, and getContext and getClassLoader derive from it. getRegionType and
 * getApplicationName read package meta-data and labels through PackageManager, and getVersionName
 * caches its lookup result, with a fixed fallback on failure. The accessors for mApplication,
 * mClassLoader and mVersion are synchronized, while getContext, init and the flag setters are not.
 */
package com.calverex.utilscore.config;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.calverex.utilscore.core.ThingUtilsCore;
import com.calverex.utilscore.logger.ThingLogUtil;

import java.util.Locale;

/**
 * application config
 *
 */
public class ThingAppConfig {
    /**
     * Public and mutable; init overwrites it, and isDebug reads it.
     */
    public static boolean DEBUG = false;
    public static final String APP_TAG = "THING";
    private static final String TAG = "ThingAppConfig";
    private static ClassLoader mClassLoader;
    private static Application mApplication;
    private static Context mContext;
    /**
     * Returned by getFlavor until init replaces it.
     */
    private static String mFlavor = "tuya";
    private static boolean isOEM = false;
    private static String mVersion;

    /**
     * Copies the application's class loader on the first call; if no Application is available yet,
     * getApplication returns null and this throws NullPointerException.
     */
    public static synchronized ClassLoader getClassLoader() {
        if (mClassLoader == null) {
            mClassLoader = getApplication().getClassLoader();
        }
        return mClassLoader;
    }

    /**
     * get application
     * This application could be a cached application
     */
    public synchronized static Application getApplication() {
        // Falls back to ThingUtilsCore when init has not run; a null result is not cached, so
        // later calls try again.
        if (mApplication == null) {
            mApplication = ThingUtilsCore.getApplication();
        }
        return mApplication;
    }

    /**
     * Falls back to the Application when init has not supplied a context; this method is not
     * synchronized.
     */
    public static Context getContext() {
        if (mContext == null) {
            mContext = getApplication();
        }
        return mContext;
    }

    public static String getFlavor() {
        return mFlavor;
    }

    public static ThingRegionEnum getRegionType() {
        String regionName;
        try {
            // Reads mContext directly rather than through getContext, so init or an earlier
            // getContext call must have set it; only a missing package is caught here.
            ApplicationInfo applicationInfo = mContext.getPackageManager().    getApplicationInfo(mContext.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            regionName = applicationInfo.metaData == null ? null : applicationInfo.metaData.getString("region");
            // A missing meta-data bundle or an empty "region" entry selects FULL.
            if (TextUtils.isEmpty(regionName)) {
                return ThingRegionEnum.FULL;
            }
            // Both sides are lowercased with the same fixed locale, so matching ignores case:
            // meta-data "Ab" matches an enum whose getValue() is "AB".
            regionName = regionName.toLowerCase( Locale.CHINA);
            for (ThingRegionEnum regionEnum : ThingRegionEnum.values()) {
                String value = regionEnum.getValue().toLowerCase(Locale.CHINA);
                if (value.equals(regionName)) {
                    return regionEnum;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when the value matches no enum constant or the package lookup failed.
        return ThingRegionEnum.FULL;
    }

    public static String getApplicationName(Context context, String packageName) {
        ApplicationInfo ai = null;
        PackageManager pm = null;

        try {
            pm = context.getPackageManager();
            // A missing package leaves ai null, and the method returns null instead of throwing.
            ai = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (ai == null) {
            return null;
        }
        return (String)pm.getApplicationLabel(ai);
    }

    public static synchronized String getVersionName() {
        String version;
        if (mVersion != null) {
            return mVersion;
        }
        try {
            // getContext() is evaluated first in this expression, so mContext is set before its
            // package name is read.
            version = getContext().getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            // A null versionName is stored as null, so the next call repeats the lookup.
            mVersion = version;
        } catch (Exception e) {
            ThingLogUtil.e(TAG, "getVersionName exception, msg: " + e.getMessage());
            // Any failure caches this fallback, so later calls return it without retrying.
            mVersion = "1.0.0";
        }
        return mVersion;
    }

    public static void init(Context context, String flavor, boolean isDebug) {
        DEBUG = isDebug;
        mContext = context;
        // The argument's getApplicationContext() must be an Application instance, or this cast
        // throws ClassCastException.
        mApplication = (Application) context.getApplicationContext();
        mFlavor = flavor;
    }

    public static boolean isChineseLang() {
        // True when the default locale's country code uppercases to "ZH" or its language is "zh";
        // a zh_CN locale passes through the language check.
        String lang = Locale.getDefault().getCountry().toUpperCase();

        if (!TextUtils.isEmpty(lang) && lang.equals("ZH")) {
            return true;
        }
        return Locale.getDefault().getLanguage().equals("zh");
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static boolean isOEM() {
        return isOEM;
    }

    public static void setOEMTag(boolean tag) {
        isOEM = tag;
    }
}
