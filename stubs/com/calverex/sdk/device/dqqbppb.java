// Stand-in for the IoT SDK's yu channel (the SDK's renamed IYuChannel, as YuPlugin creates it):
// the channel that reaches mesh devices through the cloud's MQTT. The stand-in cloud serves no
// MQTT and no mesh hardware is rebuilt: it keeps the subscribed and locally online devices, no
// device is online through it and what it would send is refused.
package com.calverex.sdk.device;

import androidx.annotation.Nullable;

import com.calverex.sdk.yu.api.IYuChannel;
import com.calverex.sdk.yu.api.IYuNodeQueryListener;
import com.calverex.sdk.yu.api.bean.DeviceYuStatus;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class dqqbppb implements IYuChannel {
    private final String clientId;
    private final Set<String> subscribed = ConcurrentHashMap.newKeySet();
    private final Set<String> localOnline = ConcurrentHashMap.newKeySet();

    public dqqbppb(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public void start() {
    }

    @Override
    public DeviceYuStatus getStatus(@Nullable String devId) {
        return null;
    }

    @Override
    public boolean isSubscribed(String devId) {
        return subscribed.contains(devId);
    }

    @Override
    public boolean isYuOnline(String devId) {
        return false;
    }

    @Override
    public boolean isLocalOnline(String devId) {
        return localOnline.contains(devId);
    }

    @Override
    public void subscribeAndSync() {
    }

    @Override
    public void subscribe(String devId) {
        subscribed.add(devId);
    }

    @Override
    public void subscribe(String devId, Set<String> subGwMap) {
        subscribed.add(devId);
        subscribed.addAll(subGwMap);
    }

    @Override
    public void unsubscribe(String devId) {
        subscribed.remove(devId);
    }

    @Override
    public void sync(String devId) {
    }

    @Override
    public void onlineStatusChanged(String subId, boolean online, String networkId) {
        if (online) {
            localOnline.add(subId);
        } else {
            localOnline.remove(subId);
        }
    }

    @Override
    public void reportDps(String subId, String dps, Map<String, Long> allOfDpTime) {
    }

    @Override
    public void sendDps(String subId, String dps, IResultCallback callback) {
        if (callback != null) {
            callback.onError(Business.API_NOT_SERVED, "the stand-in cloud serves no yu channel");
        }
    }

    @Override
    public void sendYuState(String subId, int status) {
    }

    @Override
    public void offlineYuAndAddLocalDevice(String subId) {
        localOnline.add(subId);
    }

    @Override
    public void removeLocal(String subId) {
        localOnline.remove(subId);
    }

    @Override
    public void queryOtherNodes(String ttid, IYuNodeQueryListener listener) {
    }

    @Override
    public void release() {
        subscribed.clear();
        localOnline.clear();
    }
}
