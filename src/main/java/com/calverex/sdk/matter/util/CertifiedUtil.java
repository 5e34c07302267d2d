/*
 * Static helpers for the certified plugin path. They log through android.util.Log by reflection,
 * time commissioning steps, check whether the certified plugin class is present, set the heartbeat
 * timeout, and start discovery. Discovery runs a DNS-SD scan and posts a BLE scan task 15 seconds
 * later. The timing helpers share startTime and lastStepTime. startCommissionTimer must run first;
 * logTimeConsumed then reports the gap since the previous step and advances lastStepTime, and
 * logTotalTime reports the gap since the start.
 */
package com.calverex.sdk.matter.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Keep;

import com.calverex.sdk.matter.api.IMatterNsdDiscoverListener;
import com.calverex.sdk.matter.discover.DiscoverServiceImp;
import com.calverex.sdk.matter.discover.bean.DiscoveryBean;
import com.calverex.sdk.matterlib.DiscriminatorMatcher;
import com.calverex.sdk.matterlib.OnlineStatusManager;
import com.calverex.sdk.matterlib.DiscoverySearchListener;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.lang.reflect.Method;
import java.util.List;

/**
 * @description: 认证插件相关：dns-sd 扫描、日志输出与配网耗时统计
 */
public class CertifiedUtil {
    public static final String LOG_TAG = "thing-matter";

    /**
     * Main-looper handler, used here to post the delayed BLE scan task.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by setCommissionStarted and never reset in this class.
     */
    public static boolean commissionStarted = false;
    /**
     * elapsedRealtime milliseconds, 0 until startCommissionTimer runs.
     */
    public static long startTime;
    public static long lastStepTime;

    public static void logErrorWithCause(String tag, String msg, Throwable e) {
        try {
            // The reflective lookup means a missing class or failed call is printed to stderr
            // instead of thrown. The message goes out under LOG_TAG as tag, two spaces, then msg.
            Method logMethod = Class.forName("android.util.Log").getMethod("e", String.class, String.class, Throwable.class);
            logMethod.invoke(null, LOG_TAG, tag + "  " + msg, e);
        } catch (Throwable c) {
            c.printStackTrace();
        }
    }

    public static void logTimeConsumed(String tag, String msg) {
        try {
            long now = SystemClock.elapsedRealtime();
            // With lastStepTime 1000 and now 1350 this logs "consumeTime: 350" and moves
            // lastStepTime to 1350. Before startCommissionTimer, the first gap is the whole
            // elapsedRealtime.
            long timeDiff = now - lastStepTime;
            Method logMethod = Class.forName("android.util.Log").getMethod("i", String.class, String.class);
            logMethod.invoke(null, "CommissionTime", tag + " consumeTime: " + timeDiff + "  " + msg);
            // Skipped when the log call throws, so the next step's gap then also covers this step.
            lastStepTime = now;
        } catch (Throwable c) {
            c.printStackTrace();
        }
    }

    public static void logInfo(String tag, String msg) {
        try {
            Method logMethod = Class.forName("android.util.Log").getMethod("i", String.class, String.class);
            logMethod.invoke(null, LOG_TAG, tag + "  " + msg);
        } catch (Throwable c) {
            c.printStackTrace();
        }
    }

    public static void logErrorMessage(String tag, String msg) {
        try {
            Method logMethod= Class.forName("android.util.Log").getMethod("e", String.class, String.class);
            logMethod.invoke(null, LOG_TAG, tag + "  " + msg);
        } catch (Throwable c) {
            c.printStackTrace();
        }
    }

    public static void startCommissionTimer() {
        // Both timers get the same instant, so the "start" entry logs a consumeTime of 0.
        lastStepTime = startTime = SystemClock.elapsedRealtime();
        logTimeConsumed("", "start");
    }

    public static boolean isCommissionStarted() {
        return commissionStarted;
    }

    public static void setCommissionStarted() {
        commissionStarted = true;
    }

    /**
     * Class.forName also initializes the class. Only ClassNotFoundException yields false; other
     * linkage errors propagate to the caller.
     */
    public static boolean hasCertifiedPlugin() {
        try {
            Class.forName("com.calverex.sdk.matter.certified.MatterCertifiedPlugin");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
    @Keep
    public static void setHeartbeatTime(int time) {
        OnlineStatusManager.setHeartbeatTimeout(time);
        logInfo(LOG_TAG, "set heartbeat timeout: " + time);
    }
    public static void logTotalTime() {
        try {
            long now = SystemClock.elapsedRealtime();
            // Reads startTime only; neither timer is changed, so it can be logged more than once.
            long timeDiff = now - startTime;
            Method logMethod = Class.forName("android.util.Log").getMethod("i", String.class, String.class);
            logMethod.invoke(null, "CommissionTime", " total: " + timeDiff + "  " + "end");
        } catch (Throwable c) {
            c.printStackTrace();
        }
    }
    /**
     * The same timeout is passed to both the DNS-SD discovery and the BLE scan task.
     */
    public static void startDiscovery(long timeout, int discriminator, boolean shortDiscriminator, List<DiscoverySearchListener> discoveryListenerList) {
        CertifiedUtil.logInfo(LOG_TAG, "has certify plugin, start scan by dns-sd.");
        L.i(LOG_TAG, "start scan by dns-sd.");
        DiscoverServiceImp.getInstance().startDiscoveryServicesByNsd(timeout, new IMatterNsdDiscoverListener() {
            @Override
            public void matterDnsDiscover(MatterDiscoveryInfo matterDiscoveryInfo) {
                L.i(LOG_TAG, "startDiscoveryServicesByNsd success: " + matterDiscoveryInfo);
                // Results whose discriminator does not match are only logged.
                if (DiscriminatorMatcher.matches(matterDiscoveryInfo.discriminator, discriminator, shortDiscriminator)) {
                    for (DiscoverySearchListener listener : discoveryListenerList) {

                        DiscoveryBean discoveryBean = new DiscoveryBean();
                        discoveryBean.setDeviceType(MatterDeviceTypeEnum.ON_NETWORK);
                        // Marked as thing-matter only when the rotating device identifier is
                        // present.
                        discoveryBean.setThingMatter(matterDiscoveryInfo.thingRotatingDeviceIdentifier != null);
                        discoveryBean.setDiscoveryType(DiscoveryResult.DiscoveryType.MDNS);
                        discoveryBean.setParseObject(matterDiscoveryInfo);
                        discoveryBean.setMsv(matterDiscoveryInfo.msv);
                        discoveryBean.setDiscoveryDiscriminator(matterDiscoveryInfo.discriminator);
                        listener.onDiscovered(discoveryBean);
                    }
                } else {
                    L.d(LOG_TAG, "**** matterDiscoveryInfo.discriminator"+matterDiscoveryInfo.discriminator+" origin: "+discriminator+" shortDiscriminator: "+shortDiscriminator);
                }

            }

            @Override
            public void onError(String errorCode, String errorName) {
                L.w(LOG_TAG, "startDiscoveryServicesByNsd error: " + errorName);
                // On error this listener is removed from the discover service, and no discovery
                // listener is notified.
                DiscoverServiceImp.getInstance().removeListener(this);
            }
        });
        // Posted unconditionally after a fixed 15000 ms, whatever the DNS-SD scan finds; nothing
        // here cancels it.
        mainHandler.postDelayed(new CertifiedBleScanTask(timeout, discriminator, shortDiscriminator, discoveryListenerList), 15000L);
    }
}
