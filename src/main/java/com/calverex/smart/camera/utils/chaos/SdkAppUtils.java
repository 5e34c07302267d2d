/*
 * Reads an app's display name and version name from PackageManager, either for the calling app's
 * own package or for a given package name. Each lookup returns null when the package cannot be
 * found or the call fails, and the exception is only printed.
 */
package com.calverex.smart.camera.utils.chaos;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class SdkAppUtils {
    public static String getAppName(@NonNull Context context){
        String packageName = getPackageName(context);
        return getAppName(context, packageName);
    }

    public static String getPackageName(@NonNull Context context){
        return context.getPackageName();  //获取包名;
    }

    public static String getVersionName(@NonNull Context context){
        String packageName = getPackageName(context);
        return getVersionName(context, packageName);
    }

    public static String getAppName(@NonNull Context context,@NonNull String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // 获取应用的信息，AppName在info中的labelRes字段。
            ApplicationInfo info = pm.getApplicationInfo(packageName,0);
            return info.loadLabel(pm).toString();  //获取app的Name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getVersionName(@NonNull Context context,@NonNull String packageName){
        String versionName;
        try {
            PackageManager packageManager = context.getPackageManager();         //获取包管理器
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);    //获取包信息
            // versionName comes from the package info and can itself be null, so a null result
            // does not always mean the lookup failed.
            versionName = packageInfo.versionName;                  //获取版本名
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
