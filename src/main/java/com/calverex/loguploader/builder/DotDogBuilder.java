/*
 * Static factory that returns a new builder on every call, one kind per event type: ThingLog,
 * page, click, network, logcat, crash and custom. Each builder keeps the given context and passes
 * it to DotDogChannelProvider.get on commit, so callers never deal with channels directly. Because
 * each call starts with an empty payload, builders are not shared between events.
 */
package com.calverex.loguploader.builder;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calverex.loguploader.sdk.api.builder.ClickBuilder;
import com.calverex.loguploader.sdk.api.builder.CrashBuilder;
import com.calverex.loguploader.sdk.api.builder.CustomBuilder;
import com.calverex.loguploader.sdk.api.builder.LogcatBuilder;
import com.calverex.loguploader.sdk.api.builder.NetworkBuilder;
import com.calverex.loguploader.sdk.api.builder.PageBuilder;
import com.calverex.loguploader.sdk.api.builder.ThingLogBuilder;

/**
 * 创建埋点事件builder的工厂类。
 * <p>
 * 该类使用静态工厂方法模式设计。
 */
@Keep
public final class DotDogBuilder {

    /**
     * TLogSDK.trackLog uses this for intercepted log lines; the returned builder commits nothing
     * unless msg is non-empty.
     */
    public static ThingLogBuilder thingLogBuilder(@NonNull Context context) {
        return new ThingLogBuilderImpl(context);
    }

    /**
     * 页面事件上报的builder
     *
     * @return page builder
     */
    public static PageBuilder pageBuilder(@NonNull Context context) {
        return new PageBuilderImpl(context);
    }

    /**
     * 事件上报的builder
     *
     * @return click builder
     */
    public static ClickBuilder clickBuilder(@NonNull Context context) {
        return new ClickBuilderImpl(context);
    }

    /**
     * 网络相关事件上报的builder
     *
     * @return network builder
     */
    public static NetworkBuilder networkBuilder(@NonNull Context context) {
        // Unlike the other builders, a network builder with no url, networkType or success call
        // still passes validCheck and commits.
        return new NetworkBuilderImpl(context);
    }

    /**
     * logcat相关事件上报的builder
     *
     * @return logcat builder
     */
    public static LogcatBuilder logcatBuilder(@NonNull Context context) {
        // Logcat builders emit a forward-channel event with no payload.
        return new LogcatBuilderImpl(context);
    }

    /**
     * 崩溃事件上报builder
     *
     * @return crash builder
     */
    public static CrashBuilder crashBuilder(@NonNull Context context) {
        return new CrashBuilderImpl(context);
    }

    /**
     * 自定义事件上报builder
     *
     * @return custom builder
     */
    public static CustomBuilder customBuilder(@NonNull Context context) {
        return new CustomBuilderImpl(context);
    }

}
