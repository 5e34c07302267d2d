/*
 * Static entry points that forward login, logout and log upload requests to the per-context local
 * worker's feature object or to the shared FileManager.
 */
package com.calverex.loguploader.init;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.loguploader.LogFileCallback;
import com.calverex.loguploader.builder.DotDogBuilder;
import com.calverex.loguploader.core.log.FileManager;
import com.calverex.loguploader.core.worker.DotDogLogLocalWorker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * DotDog门面类.
 */
@Keep
public final class DotDog {

    public static void login(@NonNull Context context, @NonNull String uid, @NonNull String p2pId) {
        DotDogLogLocalWorker.get(context).getDotDogFeature().login(uid, p2pId);
    }

    public static void logout(@NonNull Context context) {
        DotDogLogLocalWorker.get(context).getDotDogFeature().logout();
    }

    /**
     * Uploads through the shared FileManager rather than the worker feature; the callback is set
     * before doUpload is called, and null is passed as its second argument.
     */
    public static void upload(@NonNull Context context, @Nullable LogFileCallback logFileCallback) {
        FileManager fileManager = FileManager.instance;
        fileManager.setUploadCallback(logFileCallback);
        fileManager.doUpload(context, null);
    }

    /**
     * 日志上报API。
     * @param context Android Context
     * @param logInfoMap 随上报附带的日志信息
     * @param callback 上报结果回调
     */
    public static void upload(
            @NonNull Context context,
            @NonNull HashMap<String, Serializable> logInfoMap,
            @Nullable LogFileCallback callback) {
        // The commit happens first, so it is complete before the worker feature receives the log
        // info map and callback.
        DotDogBuilder.logcatBuilder(context).commit();
        DotDogLogLocalWorker.get(context).getDotDogFeature().upload(logInfoMap, callback);
    }
}
