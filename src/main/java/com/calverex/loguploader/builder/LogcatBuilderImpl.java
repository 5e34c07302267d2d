/*
 * Builds logcat events that carry only a type and a time: it leaves out the payload and uses the
 * forward channel, and because validCheck is not overridden, every commit emits.
 */
package com.calverex.loguploader.builder;

import android.content.Context;

import androidx.annotation.Keep;

import com.calverex.loguploader.core.Event;
import com.calverex.loguploader.sdk.api.builder.LogcatBuilder;

/**
 * logcat上报的实现类。
 * <p>
 * 重写{@link BaseBuilderImpl#buildEvent()}方法，以通道类型{@link Event#CHANNEL_TYPE_FORWARD}返回不带payload的logcat事件。 <p>
 */
@Keep
public class LogcatBuilderImpl extends BaseBuilderImpl implements LogcatBuilder {

    public LogcatBuilderImpl(Context context) {
        super(context);
    }

    @Override
    public String getType() {
        return Event.TYPE.LOGCAT;
    }

    @Override
    public Event buildEvent() {
        // Any field added with put is lost here, because the payload argument is null.
        return new Event(Event.CHANNEL_TYPE_FORWARD, getType(), null);
    }
}
