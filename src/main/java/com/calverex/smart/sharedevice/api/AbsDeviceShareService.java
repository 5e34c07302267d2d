/*
 * Declares a micro service that opens device or group sharing screens from a Context and reports
 * whether a device or group supports sharing.
 */
package com.calverex.smart.sharedevice.api;

import android.content.Context;

import com.calverex.smart.api.service.MicroService;

/**
 * description:Service of Device Share
 *
 */
public abstract class AbsDeviceShareService extends MicroService {

    public abstract void gotoShareDeviceManager(Context context,String devId);

    public abstract void gotoShareDevice(Context context,String devId);

    /**
     * Group ids are boxed Long here, unlike the String device ids, so a caller can pass null.
     */
    public abstract void gotoShareGroup(Context context,Long groupId);

    public abstract boolean isSupportDeviceShare(String devId);

    public abstract boolean isSupportGroupShare(Long devId);

}
