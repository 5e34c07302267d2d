/*
 * Sets up the log uploader and, in the main process only, routes intercepted SDK log lines into
 * the event pipeline. Both init overloads first call DotDogInit.build with the app id from
 * ThingSmartNetWork.mAppId. They then register a log interceptor whose callback drops entries with
 * an empty tag or message or a priority below 4, and passes the rest to trackLog. trackLog turns
 * each entry into a ThingLog event through the builder factory and commits it. fetchLogs hands the
 * callback straight to DotDog.upload.
 */
package com.calverex.loguploader;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.calverex.loguploader.builder.DotDogBuilder;
import com.calverex.loguploader.init.DotDog;
import com.calverex.loguploader.init.DotDogInit;
import com.calverex.loguploader.sdk.api.builder.ThingLogBuilder;
import com.calverex.loguploader.util.ProcessUtils;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.home.sdk.ThingHomeSdk;

@Keep
public class TLogSDK {

    /**
     * SDK初始化
     *
     * @param application application
     */
    public static void init(Application application) {
        // Default values of 60 and 3 fill the same slots that the other overload takes as
        // fetchTime and maxFileSize.
        DotDogInit.build(application, ThingSmartNetWork.mAppId, 60L, 3);
        // Only the main process registers the interceptor, so other processes get the DotDogInit
        // setup but forward no log lines.
        if (ProcessUtils.isMainProcess(application)) {
            ThingHomeSdk.setLogInterception(3,  (priority, tag, msg) -> {
                // Priority 4 is Log.INFO, so VERBOSE (2) and DEBUG (3) entries are skipped here;
                // for example, priority 3 with tag "net" returns without tracking.
                if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg) || priority < 4) {
                    return;
                }
                trackLog(priority, tag, msg, application);
            });
        }
    }


    private static void trackLog(int priority, String tag, String msg, Application application){
        ThingLogBuilder.Level level;
        // Only WARN (5) and ERROR (6) get their own levels; INFO (4) and anything else, such as
        // ASSERT (7), fall through to Info.
        switch (priority){
            case Log.WARN:
                level = ThingLogBuilder.Level.Warn;
                break;
            case Log.ERROR:
                level = ThingLogBuilder.Level.Error;
                break;
            default:
                level = ThingLogBuilder.Level.Info;
                break;
        }
        // A fresh builder is made for every line, and commit sends nothing if msg is empty, which
        // the interceptor has already ruled out.
        DotDogBuilder.thingLogBuilder(application).level(level).tag(tag).msg(msg).commit();
    }

    /**
     * SDK初始化
     *
     * @param application application
     * @param fetchTime   缓冲时间
     * @param maxFileSize 日志上传大小
     */
    public static void init(Application application, long fetchTime, int maxFileSize) {
        DotDogInit.build(application, ThingSmartNetWork.mAppId, fetchTime, maxFileSize);
        if (ProcessUtils.isMainProcess(application)) {
            ThingHomeSdk.setLogInterception(3,  (priority, tag, msg) -> {
                if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg) || priority < 4) {
                    return;
                }
                trackLog(priority, tag, msg, application);
            });
        }
    }

    /**
     * 拉取日志
     * @param context context
     * @param callback LogFileCallback
     */
    public static void fetchLogs(Context context, LogFileCallback callback) {
        DotDog.upload(context, callback);
    }

}
