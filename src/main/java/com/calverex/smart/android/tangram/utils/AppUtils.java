/*
 * Static Android helpers: read the app version name, find the Application context, resolve the
 * current process name and post work to the main thread. Each lookup catches its failures and
 * falls back to a default ("0", null or an empty string) instead of throwing. A context passed to
 * setContext takes precedence over the reflective lookup in getApplication.
 */
package com.calverex.smart.android.tangram.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils {

    /**
     * Bound to the main looper, so runOnUiThread queues its task there even when called from the
     * main thread, rather than running it inline.
     */
    private static final Handler sAppHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by setContext; while it is null, getApplication falls back to reflection.
     */
    private static Context context;

    /**
     * Get app version name, or "0" when it is empty or cannot be read.
     *
     * @param context current context
     * @return version name
     */
    public static String getAppVersionName(Context context) {
        String versionName = "0";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (TextUtils.isEmpty(versionName)) {
                return "0";
            } else {
                return versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so it is still "0" when getPackageManager or
        // getPackageInfo failed.
        return versionName;
    }

    public static Context getApplication() {
        if (context != null) {
            return context;
        }
        try {
            // Reads the current Application through the static ActivityThread.currentApplication
            // method; any reflection failure ends in null.
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentApplication = activityThread.getMethod("currentApplication");
            return (Application) currentApplication.invoke(null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getProcessName(Context context) {
        int mypid = Process.myPid();
        // get process name from service
        String mProcessName = readProcNameFromService(context, mypid);
        // get process name from cmd
        if (TextUtils.isEmpty(mProcessName)) {
            // An empty or null name from ActivityManager falls back to /proc, and the result may
            // still be null.
            mProcessName = readProcNameFromCmd(mypid);
        }
        return mProcessName;
    }

    private static String readProcNameFromCmd(int pid) {
        BufferedReader bufferedReader = null;
        try {
            // cmdline separates its entries with NUL bytes rather than line breaks; trim removes
            // trailing NULs because they are at or below space. An empty file makes readLine
            // return null, and the resulting exception ends in null.
            File file = new File("/proc/" + pid + "/cmdline");
            bufferedReader = new BufferedReader(new FileReader(file));
            return bufferedReader.readLine().trim();
        } catch (Throwable e) {
            // unreadable cmdline: fall through and return null
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static String readProcNameFromService(@NonNull Context context, int pid) {
        try {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            // A missing ActivityManager gives an empty name, which getProcessName treats like a
            // failed lookup.
            if (am == null) {
                return "";
            }
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            // A null process list throws inside the try and also ends in an empty string.
            for (ActivityManager.RunningAppProcessInfo procInfo : runningAppProcesses) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Run code on main thread
     *
     * @param runnable code
     */
    public static void runOnUiThread(final Runnable runnable) {
        sAppHandler.post(runnable);
    }

    public static void setContext(Context outSideContext) {
        // Stored statically; each call replaces the previous context.
        context = outSideContext;
    }
}
