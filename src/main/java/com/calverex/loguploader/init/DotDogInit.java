/*
 * Initializes the logging SDK according to the current process. build checks whether it runs in
 * the main process or the worker process and fills a file config, replacing missing values with
 * defaults. In either of those processes it passes the config to DotDogFileInit and schedules log
 * setup on the IO scheduler. Only the main process also obtains the local worker, starts the
 * background worker connection, adds the log file channel and registers the page tracker. In any
 * other process nothing is initialized.
 */
package com.calverex.loguploader.init;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.loguploader.core.DotDogChannelProvider;
import com.calverex.loguploader.core.DotDogFileInit;
import com.calverex.loguploader.core.channel.LogFileChannel;
import com.calverex.loguploader.core.worker.DotDogLogLocalWorker;
import com.calverex.loguploader.core.worker.upload.DotDogWorker;
import com.calverex.loguploader.thread.ThreadEnv;
import com.calverex.loguploader.tracker.PagerTracker;
import com.calverex.loguploader.util.AppUtils;
import com.calverex.loguploader.util.ProcessUtils;

/**
 * SDK初始化类，需要在App启动的时候调用{@link #build(Application, String)}。
 */
@Keep
public final class DotDogInit {
    private DotDogInit() {
    }

    public static void build(@NonNull Application application, @NonNull String appId) {
        // Zero size and count select the defaults in the full overload: 60 MB per file and 3
        // files.
        build(application, appId, 0, 0);
    }

    private static void initMainProcess(Application application) {
        Context context = application.getApplicationContext();
        // Obtains the local worker for this context ahead of the worker connection and channel
        // setup below.
        DotDogLogLocalWorker.get(context);

        /*
         * Android O 及以上，等到首个 Activity 恢复后再启动后台 Service。
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The listener unregisters itself in onActivityResumed, so the background worker
            // starts only once, at the first activity resume after this registration.
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    startBackgroundWorker(context);
                    application.unregisterActivityLifecycleCallbacks(this);
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                }
            });
        } else {
            startBackgroundWorker(context);
        }

        // The channel and page tracker are registered immediately on every API level; they do not
        // wait for the deferred worker start.
        DotDogChannelProvider.get(context).addChannel(
                new LogFileChannel(DotDogLogLocalWorker.get(context).getDotDogFeature())
        );
        application.registerActivityLifecycleCallbacks(new PagerTracker());
    }

    private static void startBackgroundWorker(Context context) {
        // The binder is wrapped in a Messenger and stored on the local worker before
        // registerLocalMessenger is called.
        DotDogWorker.start(context, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                DotDogLogLocalWorker worker = DotDogLogLocalWorker.get(context);
                worker.talkWorkerProcessor = new Messenger(iBinder);
                worker.registerLocalMessenger();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                DotDogLogLocalWorker worker = DotDogLogLocalWorker.get(context);
                // Leaves talkWorkerProcessor null until onServiceConnected runs again.
                worker.talkWorkerProcessor = null;
            }
        });
    }

    /**
     * 初始化 DotDog SDK。
     *
     * @param application 应用的Application
     * @param appId       应用的APP-ID，为空时使用包名
     * @param maxFileSize 设定日志本地存储的单文件体积上限，单位M。默认值60M
     * @param maxFileNum  设定日志本地存储的文件数量上限 默认值3个
     */
    public static void build(
            @NonNull Application application,
            @NonNull String appId,
            @NonNull long maxFileSize,
            int maxFileNum
    ) {
        // If neither flag is true, both branches below are skipped and nothing is initialized; if
        // both were true, the main-process branch wins.
        boolean isMain = ProcessUtils.isMainProcess(application);    // 是否主进程
        boolean isWork = ProcessUtils.isWorkProcess(application);   // 是否后台进程(worker)
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to the
        // package name.
        DotDogFileConfig.Builder builder =
                new DotDogFileConfig.Builder()
                        .setApplication(application)
                        .setAppId(TextUtils.isEmpty(appId) ? application.getPackageName() : appId)
                        .setVersionName(AppUtils.getVersionName(application))
                        .setVersionCode(AppUtils.getVersionCode(application));
        // Any value of zero or less, including the 0 from the two-argument build, becomes 60.
        // scaleMaxFileSize then multiplies the builder's 1,048,576-byte base, so 60 gives
        // 62,914,560 bytes and 5 gives 5,242,880.
        maxFileSize = maxFileSize <= 0 ? 60 : maxFileSize;    //未设置时默认60M
        builder.scaleMaxFileSize(maxFileSize);  //在此计算得到单文件设计体积，单位为字节
        // A zero or negative count becomes 3, matching the builder default.
        maxFileNum = maxFileNum <= 0 ? 3 : maxFileNum;
        builder.setMaxFileNumber(maxFileNum);

        if (isMain) {    //门面主进程
            // The config is passed to DotDogFileInit before initLog is scheduled, and initLog runs
            // later on the IO scheduler, so build can return before log setup finishes.
            DotDogFileInit.init(builder.setMain(true).build());
            ThreadEnv.getIoScheduler().schedule(DotDogFileInit::initLog);
            initMainProcess(application);
        } else if (isWork) {  //后台工作进程
            // The worker process gets the same config with isMain false and the same log setup,
            // but no worker connection, channel or page tracker.
            DotDogFileInit.init(builder.setMain(false).build());
            ThreadEnv.getIoScheduler().schedule(DotDogFileInit::initLog);
        }
    }
}
