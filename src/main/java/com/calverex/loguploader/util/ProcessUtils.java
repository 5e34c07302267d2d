/*
 * Classifies the current process by the name that AppUtils.getProcessName returns.
 */
package com.calverex.loguploader.util;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * 进程工具类
 *
 */
@Keep
public class ProcessUtils {

    private static final String TAG = "LogUpload";

    /**
     * 是否在主进程
     */
    public static boolean isMainProcess(@NonNull Application app) {
        String processName = AppUtils.getProcessName(app);
        // An empty or null name counts as the main process. For example, process com.example in
        // package com.example matches, while com.example:remote does not.
        return TextUtils.equals(processName, app.getPackageName()) || TextUtils.isEmpty(processName);
    }

    public static boolean isWorkProcess(@NonNull Application app) {
        String processName = AppUtils.getProcessName(app);
        // Matches any process name with this suffix, such as com.example:DotDogWorker.
        return processName.endsWith("DotDogWorker");
    }
}
