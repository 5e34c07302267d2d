/*
 * Relays one pairing's token write and activation result: the constructor registers this object
 * with MatterActivatorManager, a successful write sets the pair status and asks the manager to
 * check activation for the token, and each success or error reaches the wrapped listener once,
 * since the listener is then set to null and later callbacks are dropped.
 */
package com.calverex.sdk.matterlib;

import chip.devicecontroller.ChipClusters;

import com.calverex.sdk.matter.api.IMatterActivatorListener;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.DeviceBean;

public class MatterDeviceActivatorImpl implements ChipClusters.DefaultClusterCallback, IMatterActivatorListener {

    public static final String TAG = "thing_matter _ThingMatterDeviceActivatorImpl";

    public String token;
    public IMatterActivatorListener listener;

    public MatterDeviceActivatorImpl(String token, IMatterActivatorListener listener) {
        this.token = token;
        this.listener = listener;
        register();
    }

    public final void register() {
        MatterActivatorManager.getInstance().setListener2(this);
    }

    @Override
    public void onActivatorSuccess(DeviceBean bean) {
        if (null != listener) {
            listener.onActivatorSuccess(bean);
            listener = null;
        }
    }

    @Override
    public void onError(Exception e) {
        // A failed token write is reported to the listener as code "3005".
        L.i(TAG, "writeActiveToken failed. e=" + e);
        if (null != listener) {
            listener.onError("3005", "Device wrote token failed");
            listener = null;
        }
    }

    @Override
    public void onSuccess() {
        // Status is set before the check so the manager sees the written state.
        PairStatus.currentStatus = PairStatus.STATUS_TOKEN_WRITTEN;
        L.i(TAG, "[PAIR_MATTER_ ] current activator status is: " + com.calverex.sdk.matterlib.PairStatus.currentStatus);
        MatterActivatorManager.getInstance().checkDeviceActiveStatus(token);
    }

    @Override
    public void onError(String s, String s1) {
        if (null != listener) {
            listener.onError(s, s1);
            listener = null;
        }

    }
}
