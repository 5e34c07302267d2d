/*
 * Keeps one shared registry that creates a ThingSmartNvrP2P for a device id the first time that id
 * is asked for. Later lookups for the same id get that same cached instance until removeNvr drops
 * it. The single registry is built by the holder class's static initializer.
 */
package com.calverex.smart.camera.middleware.nvr;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.calverex.smart.camera.middleware.p2p.ThingSmartNvrP2P;
import com.calverex.smart.camera.utils.chaos.L;

import java.util.HashMap;
import java.util.Map;

@Keep
public class NvrP2PManager {
    private static final String TAG = "NvrP2PManager";
    /**
     * holders
     */
    private final Map<String, ThingSmartNvrP2P> nvrP2pHolderMap = new HashMap<>();


    private NvrP2PManager() {

    }

    public static NvrP2PManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final NvrP2PManager INSTANCE = new NvrP2PManager();
    }

    /**
     * Synchronized, so two threads asking for a new id cannot each create and store their own
     * instance. A null or empty id is logged and returns null, and nothing is stored.
     */
    public synchronized ThingSmartNvrP2P getNvr(String devId) {
        if (TextUtils.isEmpty(devId)) {
            L.e(TAG, "create NvrP2PManager, devId is null");
            return null;
        }
        if (!nvrP2pHolderMap.containsKey(devId)) {
            ThingSmartNvrP2P nvrP2P = new ThingSmartNvrP2P();
            nvrP2pHolderMap.put(devId, nvrP2P);
            L.d(TAG, "create NvrP2PManager, devId: " + devId);
            return nvrP2P;
        }
        return nvrP2pHolderMap.get(devId);
    }

    /**
     * After removal, the next getNvr call for this id builds a fresh instance instead of returning
     * the old one.
     */
    public void removeNvr(String devId) {
        nvrP2pHolderMap.remove(devId);
    }


}
