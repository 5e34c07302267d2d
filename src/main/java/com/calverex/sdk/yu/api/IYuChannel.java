/*
 * Declares the channel that carries device data to and from nodes: subscribing and syncing devices
 * by id, reporting and sending dps strings, reporting online state and querying other nodes
 * through a listener. Implementations decide the call order; nothing here enforces one.
 */
package com.calverex.sdk.yu.api;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.calverex.sdk.yu.api.bean.DeviceYuStatus;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.Map;
import java.util.Set;

/**
 * 与手机IOT节点之间的数据Channel接口
 */
@Keep
public interface IYuChannel {
    void start();
    DeviceYuStatus getStatus(@Nullable String devId);
    boolean isSubscribed(String devId);
    boolean isYuOnline(String devId);
    boolean isLocalOnline(String devId);

    /**
     * 订阅设备子设备变化
     */
    void subscribeAndSync();

    /**
     * 订阅子设备
     *
     * @param devId
     */
    void subscribe(String devId);

    void subscribe(String devId, Set<String> subGwMap);

    void unsubscribe(String devId);

    void sync(String devId);

    void onlineStatusChanged(String subId, boolean online, String networkId);

    void reportDps(final String subId, String dps, Map<String, Long> allOfDpTime);

    void sendDps(final String subId, String dps, IResultCallback callback);

    void sendYuState(String subId, int status);

    void offlineYuAndAddLocalDevice(String subId);

    void removeLocal(String subId);

    void queryOtherNodes(String ttid, IYuNodeQueryListener listener);

    void release();
}
