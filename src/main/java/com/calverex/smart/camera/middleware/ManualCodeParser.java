/*
 * Runs the camera native stack's one-time start-up behind a double-checked volatile flag, so
 * concurrent callers run it once. The order is: start the AV logger and route its APM, full-link
 * and native logs to StateServiceUtil, set the log interval to 10, touch ThingIPCSdk.getP2P,
 * initialise ThingCameraSDKManager with the app context, then initialise the camera engine and
 * point its log path at the cache directory. Only after all of that succeeds is the flag set.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.avlogger.ThingAvLoggerManager;
import com.calverex.smart.avlogger.api.ThingAvLoggerListener;
import com.calverex.smart.camera.ThingCameraEngine;
import com.calverex.smart.camera.ThingCameraSDKManager;
import com.calverex.smart.camera.chaos.middleware.MiddlewareUtils;
import com.calverex.smart.camera.chaos.middleware.StateServiceUtil;
import com.calverex.smart.camera.utils.chaos.L;

public final class ManualCodeParser {
    public static volatile boolean initialized;

    /**
     * Worked out when the class loads, so MiddlewareUtils must already hold a context before
     * anything touches this class.
     */
    public static final String logPath = MiddlewareUtils.getContext().getCacheDir().getPath();

    public static void ensureInitialized() {
        if (!initialized) {
            synchronized (ManualCodeParser.class) {
                if (!initialized) {
                    try {
                        L.i("LibInitialUtil", "init");
                        ThingAvLoggerManager.init();
                        ThingAvLoggerManager.getInstance().initAvLogger(new ThingAvLoggerListener() {
                            @Override
                            public final void onApmLogSender(String eventId, String value) {
                                StateServiceUtil.sendAPMLog(eventId, value);
                            }

                            @Override
                            public final void onFullLinkLogSender(String sessionId, String stage, String error, String ext, String extn, long flag) {
                                // The arguments are reordered: ext and extn are passed ahead of
                                // stage and error.
                                StateServiceUtil.sendFullLinkLog(sessionId, ext, extn, stage, error, flag);
                            }

                            @Override
                            public final void onNativeLogSender(String log) {
                                StateServiceUtil.sendNativeLog(log);
                            }
                        });
                        ThingAvLoggerManager.getInstance().setLogInterval(10);
                        ThingIPCSdk.getP2P();

                        ThingCameraSDKManager.init(MiddlewareUtils.getContext());
                        ThingCameraEngine.getInstance().initialize();
                        ThingCameraEngine.getInstance().setLogPath(logPath);

                        initialized = true;
                    } catch (Exception e) {
                        L.e("LoadLibUtil", "loadLibrary failed :" + e.getMessage());
                        initialized = false;
                    }
                }
            }
        }
    }


}
