/*
 * Base callback class whose methods all have empty bodies, so a subclass overrides only the
 * native-log, APM or full-link callbacks it needs.
 */
package com.calverex.smart.avlogger.api;

import androidx.annotation.Keep;

@Keep
public abstract class ThingAvLoggerListener {

    public final String TAG = "ThingAvLoggerListener";

    public ThingAvLoggerListener() {

    }

    public void onNativeLogSender(String log) {

    }

    public void onApmLogSender(String eventId, String value) {
    }

    public void onFullLinkLogSender(String sessionId, String stage, String error, String ext, String extn, long flag) {

    }

}
