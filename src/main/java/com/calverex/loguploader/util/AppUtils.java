/*
 * Reads facts about the app and its process: the version code and name from the package manager,
 * and the current process name. getProcessName tries sources in turn and stops at the first
 * non-empty answer: the platform API or ActivityThread via reflection, then the ActivityManager's
 * running-process list matched by pid, then /proc/<pid>/cmdline. Each helper catches its own
 * failures and returns a fallback instead of throwing.
 */
package com.calverex.loguploader.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calverex.smart.android.common.utils.L;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

@Keep
public class AppUtils {

    private static final String TAG = "LogUpload";

    /**
     * 为了兼容线上环境获取Process Name
     */
    public static String getProcessName(Application app) {
        // When reflection fails this yields "", which sends the lookup on to the next source.
        String processName = getProcessNameFromActivityThread();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        int pid = android.os.Process.myPid();
        processName = readProcNameFromService(app, pid);
        L.d(TAG,"readProcNameFromService: " + processName);
        // Reached only when the service lookup gave null or "". If the cmdline read also fails,
        // the result is null.
        if (TextUtils.isEmpty(processName)) {
            processName = readProcNameFromCmd(pid);
            L.d(TAG,"readProcNameFromCmd: " + processName);
        }
        return processName;
    }


    /**
     * 从ActivityThread获取Process Name
     */
    private static String getProcessNameFromActivityThread() {
        // API 28 added Application.getProcessName; older releases call the static
        // ActivityThread.currentProcessName by reflection, with null as the receiver.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try {
            Class clzActivityThread = Class.forName("android.app.ActivityThread");
            Method currentProcessName = clzActivityThread.getDeclaredMethod("currentProcessName");
            String currentProcess = (String) currentProcessName.invoke(null);
            return currentProcess;
        } catch (Throwable e) {
        }

        // Reached only when the reflective lookup threw.
        return "";
    }

    /**
     * 获取App version code
     */
    public static int getVersionCode(@NonNull Context context) {
        // Stays 0 if the package lookup throws.
        int versionCode = 0;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取App Version Name
     */
    public static String getVersionName(@NonNull Context context) {
        String versionName = "0";
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            // A null or empty versionName is also reported as "0", so this method never returns
            // null.
            if (TextUtils.isEmpty(versionName)) {
                return "0";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionName;
    }

    /**
     * 使用cmdline文件从系统文件中获取Process Name。
     */
    private static String readProcNameFromCmd(int pid) {
        BufferedReader cmdlineReader = null;
        try {
            // cmdline separates arguments with NUL bytes and has no newline, so readLine returns
            // the whole file, and trim drops trailing NULs because it strips characters up to
            // U+0020.
            File cmdlineFile = new File("/proc/" + pid + "/cmdline");
            cmdlineReader = new BufferedReader(new FileReader(cmdlineFile));
            // An empty file makes readLine return null; the resulting exception is caught and null
            // is returned.
            return cmdlineReader.readLine().trim();
        } catch (Throwable ex) {
            //ignore
        } finally {
            // Closing in finally also runs after the return inside try.
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 通过系统Service来获取Process Name。
     */
    private static String readProcNameFromService(
            @NonNull Context context,
            int pid
    ) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A missing service or process list ends the lookup with "" rather than null.
            if (am == null) {
                return "";
            }
            List<ActivityManager.RunningAppProcessInfo> runningPros = am.getRunningAppProcesses();
            if (runningPros == null) {
                return "";
            }
            for (ActivityManager.RunningAppProcessInfo info : runningPros) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }

        } catch (Exception e) {
            //ignore
        }
        // Also returned when no entry has this pid or when the call throws.
        return "";
    }
}
