package com.calverex.smart.sdk.api;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * <em>IDevExtendListener</em> extends {@link IDevListener} and adds onAdded/onRemoved/onStatusChanged with an error code.
 **/
public abstract class IDevExtendListener implements IDevListener {


    /**
     * Added devices are reported only through this method; it is abstract and has no counterpart
     * in the base listener.
     */
    public abstract void onAdded(String devId);

    @Override
    public abstract void onRemoved(String devId);

    /**
     * @param devId     device id
     * @param online    whether the device is online
     * @param errorCode error code of the status change
     */
    public abstract void onStatusChanged(String devId, boolean online, int errorCode);

    /**
     * Left empty so subclasses only implement the error-code form. A call that arrives here is
     * dropped unless a subclass overrides it.
     */
    @Override
    public void onStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {

    }

    /**
     * dps may be null, so read dpStr when it is absent.
     */
    public abstract void onDpUpdate(String devId, String dpStr, @Nullable Map<String,Long> dps, int errorCode);

    /**
     * Left empty for the same reason as the two-argument onStatusChanged.
     */
    @Override
    public void onDpUpdate(String devId, String dpStr){

    }

    @Override
    public void onDevInfoUpdate(String devId){

    }
}
