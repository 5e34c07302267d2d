/*
 * Runs repeated mDNS discovery through the NsdUDPResolver singleton and passes every resolved
 * record to a static set of listeners. startDiscoveryServicesByNsd registers a listener, starts
 * the resolver and arms a retry chain on a main-thread handler. That chain restarts the query
 * every 30 seconds until a deadline passes, then reports a timeout. Any resolved record cancels
 * the chain; the record is given parsed UUID information and passed to all listeners. The listener
 * set and the resolver are process-wide, so stop affects every caller.
 */
package com.calverex.sdk.matter.discover;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.calverex.sdk.matter.api.IDiscoverBonjourService;
import com.calverex.sdk.matter.api.IHostAddressListener;
import com.calverex.sdk.matter.api.IMatterNsdDiscoverListener;
import com.calverex.sdk.matter.util.uuid.ThingMatterUUIDParser;
import com.calverex.sdk.matterlib.PairStatus;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IDiscoveryServiceListener;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.bean.UuidInfo;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 基于 NsdUDPResolver 的 mdns 设备发现服务。
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class DiscoverServiceImp implements IDiscoverBonjourService {

    public static final String LOG_TAG = "thing_matter DiscoverServiceImp";

    public static final int MSG_RETRY_SCAN = 111;

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    public static volatile DiscoverServiceImp instance;

    /**
     * Static and shared by every instance. Being a set, it ignores a listener added twice, and
     * copy-on-write iteration lets a listener remove itself from inside a callback.
     */
    public static final CopyOnWriteArraySet<IMatterNsdDiscoverListener> listeners = new CopyOnWriteArraySet<>();

    //重新发起DNS查询请求的间隔(30s)
    public static final int RETRY_INTERVAL_MS = 30_000;

    public IHostAddressListener hostAddressListener;

    /**
     * Runs on the main looper, and each message carries a RetryBean. Example: a 45_000 timeout
     * started at elapsed time 0 sets the deadline to 45_000. The check near 30_000 is not past it,
     * so the query restarts and the check is rescheduled. The check near 60_000 is past it, so
     * 3004 is sent. A timeout under 30 seconds therefore still fails only after about 30 seconds.
     */
    public final Handler retryHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (MSG_RETRY_SCAN == msg.what) {
                RetryBean retryBean = (RetryBean) msg.obj;

                long currentTimestamp = SystemClock.elapsedRealtime();
                L.d(LOG_TAG, "Current elapsedRealtime: " + currentTimestamp);
                if (currentTimestamp > retryBean.endTimestamp) {
                    removeMessages(MSG_RETRY_SCAN);
                    L.i(LOG_TAG, "Scan time out.");
                    // Only the listener stored in this RetryBean gets the timeout, not the whole
                    // set.
                    retryBean.listener.onError("3004", "Scan time out.");
                    return;
                }

                L.i(LOG_TAG, "Retry dns sd discovery, " + retryBean);
                NsdUDPResolver.INSTANCE.stop();
                startDnsSdDiscovery();

                Message retryMessage = Message.obtain();
                retryMessage.what = MSG_RETRY_SCAN;
                retryMessage.obj = retryBean;
                // Rescheduling with the same RetryBean keeps the original deadline, so the retries
                // do not extend the search.
                sendMessageDelayed(retryMessage, RETRY_INTERVAL_MS);
            }
        }
    };

    public DiscoverServiceImp() {
        // Every resolved record clears pending retries, even one the caller later rejects. After
        // the first record, no timeout is reported for the current session.
        hostAddressListener = new IHostAddressListener() {
            @Override
            public void hostAddress(@NonNull MatterDiscoveryInfo mdnsRecord) {
                L.d(LOG_TAG, "discover mdns record: " + mdnsRecord);
                attachUuidInfo(mdnsRecord);
                retryHandler.removeMessages(MSG_RETRY_SCAN);
                notifyListeners(mdnsRecord);
            }

            @Override
            public void onFailure(String s, String s1) {
                L.w(LOG_TAG, s1);
            }
        };
        // Each construction replaces the listener on the shared resolver; creating through
        // getInstance keeps this to a single instance.
        NsdUDPResolver.INSTANCE.setListener(hostAddressListener);
    }

    public final void addListener(IMatterNsdDiscoverListener readyListener) {
        listeners.add(readyListener);
    }

    public static DiscoverServiceImp getInstance() {
        if (instance == null) {
            synchronized (DiscoverServiceImp.class) {
                if (instance == null) {
                    instance = new DiscoverServiceImp();
                }
            }
        }
        return instance;
    }

    /**
     * Pending retries are removed first, so a second call replaces the earlier chain and deadline.
     * The earlier listener stays in the set and still gets records, but no longer gets a timeout.
     * The retry is armed before the resolver starts.
     */
    @Override
    public void startDiscoveryServicesByNsd(long timeout, IMatterNsdDiscoverListener readyListener) {
        L.i(LOG_TAG, "start discovery services by nsd, timeout: " + timeout);
        long currentTimestamp = SystemClock.elapsedRealtime();
        long endTimestamp = currentTimestamp + timeout;
        L.d(LOG_TAG, "all elapsedRealtime: " + endTimestamp);
        retryHandler.removeMessages(MSG_RETRY_SCAN);
        Message retryMessage = Message.obtain();
        retryMessage.what = MSG_RETRY_SCAN;
        retryMessage.obj = new RetryBean(endTimestamp, readyListener);
        retryHandler.sendMessageDelayed(retryMessage, RETRY_INTERVAL_MS);
        addListener(readyListener);
        startDnsSdDiscovery();
    }

    public final void startDnsSdDiscovery() {
        L.i(LOG_TAG, "discover dns sd record");
        // A failure here is logged and the resolver is stopped, but no listener is told. If a
        // retry chain is armed, it still restarts the query later.
        try {
            PairStatus.currentStatus = PairStatus.mdnsDiscoveryStatus;
            L.i(LOG_TAG, "[PAIR_MATTER_ ] current status is: " + PairStatus.mdnsDiscoveryStatus);
            NsdUDPResolver.INSTANCE.start("_matterc._udp.");
        } catch (Throwable t) {
            t.printStackTrace();
            NsdUDPResolver.INSTANCE.stop();
            L.e(LOG_TAG, t.toString(), t);
        }
    }

    @Override
    public void connectDeviceByBle(int discriminator, boolean shortDiscriminator, long timeout, IDiscoveryServiceListener callback) {

    }

    /**
     * The singleton stays in place, so a later search must add its listener again.
     */
    public void stop() {
        NsdUDPResolver.INSTANCE.stop();
        retryHandler.removeMessages(MSG_RETRY_SCAN);
        listeners.clear();
    }

    public void removeListener(IMatterNsdDiscoverListener readyListener) {
        listeners.remove(readyListener);
    }

    public final void notifyListeners(@NonNull MatterDiscoveryInfo mdnsRecord) {
        for (IMatterNsdDiscoverListener readyListener : listeners) {
            readyListener.matterDnsDiscover(mdnsRecord);
        }
    }

    /**
     * Prefers thingRotatingDeviceIdentifier and falls back to rotatingDeviceIdentifier; if both
     * are empty, uuidInfo is left as it was. A null parse result becomes an empty UuidInfo. A
     * thrown error is only logged and also leaves uuidInfo unchanged, so listeners receive the
     * record either way.
     */
    public final void attachUuidInfo(@NonNull MatterDiscoveryInfo mdnsRecord) {
        //如果是TUYA配网码则从 thingRotatingDeviceIdentifier 字段拿 否则从 rotatingDeviceIdentifier 字段拿
        String uuidHex = mdnsRecord.thingRotatingDeviceIdentifier;
        if (TextUtils.isEmpty(uuidHex)) {
            uuidHex = mdnsRecord.rotatingDeviceIdentifier;
        }
        if (!TextUtils.isEmpty(uuidHex)) {
            try {
                UuidInfo uuidInfo = ThingMatterUUIDParser.INSTANCE.parseUuidInfo(uuidHex);
                //uuidInfo不应该为 null
                if (uuidInfo != null) {
                    mdnsRecord.uuidInfo = uuidInfo;
                } else {
                    L.w(LOG_TAG, "tuya uuid info is empty.");
                    mdnsRecord.uuidInfo = new UuidInfo();
                }
            } catch (Throwable t) {
                //防止解析失败
                L.w(LOG_TAG, "parse tuya uuid error：" + t);
            }
        }
    }

    /**
     * Travels in Message.obj to carry the deadline, on the elapsedRealtime clock, and the listener
     * to notify from one retry to the next.
     */
    public static class RetryBean implements Serializable {
        long endTimestamp;
        IMatterNsdDiscoverListener listener;

        public RetryBean(long endTimestamp, IMatterNsdDiscoverListener listener) {
            this.endTimestamp = endTimestamp;
            this.listener = listener;
        }

        @Override
        public String toString() {
            return "RetryBean{" +
                    ", endTimestamp=" + endTimestamp +
                    ", listener=" + listener +
                    '}';
        }
    }
}
