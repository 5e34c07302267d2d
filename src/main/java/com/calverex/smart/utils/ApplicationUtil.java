/*
 * Static helpers that act on the application returned by ThingAppConfig.getApplication(). They
 * check whether a package is installed, read the app's version and label, decide whether the app
 * is in the background, and restart it through its own launcher intent. The deprecated Context
 * overloads ignore their context and call the no-context versions.
 */
package com.calverex.smart.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.calverex.utilscore.config.ThingAppConfig;
import com.calverex.utilscore.logger.ThingLogUtil;

import java.util.List;

public final class ApplicationUtil {

    @Deprecated
    public static String getAppVersionName(Context context) {
        // The context argument is never used.
        return getAppVersionName();
    }

    @Deprecated
    public static String getApplicationName(Context context, String packageName) {
        return getApplicationName(packageName);
    }

    /**
     * is App installed by package Name
     */
    public static boolean isAppInstalled(String packageName) {
        android.content.pm.PackageManager pm = ThingAppConfig.getApplication().getPackageManager();
        boolean installed = false;
        try {
            // Only whether this call throws matters; its returned info is discarded, so
            // NameNotFoundException means not installed.
            pm.getPackageInfo(packageName, android.content.pm.PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * is Application Brought To Background
     */
    public static boolean isApplicationBroughtToBackground() {
        String packageName = ThingAppConfig.getApplication().getApplicationContext().getPackageName();
        ActivityManager am = (ActivityManager) ThingAppConfig.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        KeyguardManager km = (KeyguardManager) ThingAppConfig.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        // A missing ActivityManager is reported as not in the background.
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : tasks) {
            // Prefix matching also accepts secondary processes whose names start with the package
            // name, such as a name with a ":" suffix.
            if (!appProcess.processName.startsWith(packageName)) {
                continue;
            }
            // Only the first matching process decides the result, because both branches below
            // return. For example, IMPORTANCE_FOREGROUND with no keyguard gives false, while
            // IMPORTANCE_SERVICE gives true.
            boolean inBg = true;
            int state = appProcess.importance;
            if (state == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || state == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                inBg = false;
            }
            // A restricted lock screen counts as background even when the process is in the
            // foreground.
            boolean lockBg = km.inKeyguardRestrictedInputMode();
            if (inBg || lockBg) {
                return true;
            }
            return false;
        }
        // Also reached when no running process matches the package.
        return false;
    }

    /**
     * Re create startup
     *
     * @param isNextReLaunch if true, the current process is killed after the launcher activity is started
     */
    public static void relaunchApp(boolean isNextReLaunch) {
        Context ctx = ThingAppConfig.getApplication();
        Intent i = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (i == null) {
            ThingLogUtil.e("ApplicationUtil", "Didn't exist launcher activity.");
            return;
        }
        // NEW_TASK is required when starting from the application context, and CLEAR_TASK removes
        // the existing task so the launcher activity becomes its new root.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        ctx.startActivity(i);
        if (isNextReLaunch) {
            //If the program immediately kill.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * Restart the application
     */
    public static void restartApplication() {
        Context ctx = ThingAppConfig.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (intent == null) {
            ThingLogUtil.e("ApplicationUtil", "Didn't exist launcher activity.");
            return;
        }
        // Unlike relaunchApp, this adds no CLEAR_TASK and never kills the process, so other
        // activities in the task above the launcher are cleared only by CLEAR_TOP.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
    }

    /**
     * get App Version Name
     */
    public static String getAppVersionName() {
        // "0" is returned when the lookup throws or the version name is null or empty.
        String versionName = "0";
        try {
            versionName = ThingAppConfig.getApplication().getPackageManager().getPackageInfo(ThingAppConfig.getApplication().getPackageName(), 0).versionName;
            if (TextUtils.isEmpty(versionName)) {
                versionName = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getApplicationName(String packageName) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = ThingAppConfig.getApplication().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Any package that is not found yields null instead of a label.
            applicationInfo = null;
        }
        if (applicationInfo == null) {
            return null;
        }
        // getApplicationLabel returns a CharSequence, which is cast to String here.
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }
}
