package com.calverex.smart.framework.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.calverex.smart.api.logger.LogUtil;

public class MetaUtils {

    /**
     * Returns the manifest meta-data string for key, or the default when the package lookup fails
     * or the app declares no meta-data under key.
     */
    public static String getMetaData(Application app, String key, String defaultValue) {
        PackageManager packageManager = app.getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = packageManager.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.w("MetaUtils","getMetaData failed: ",  e);
        }
        if(appInfo != null && appInfo.metaData != null){
            defaultValue = appInfo.metaData.getString(key, defaultValue);
        }
        return defaultValue;
    }
}
