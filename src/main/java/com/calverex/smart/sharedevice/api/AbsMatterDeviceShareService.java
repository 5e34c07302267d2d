/*
 * Declares a micro service for Matter device sharing: opening the share screen, writing access
 * control entries for a device, and showing a warning dialog whose outcome goes to the supplied
 * callback.
 */
package com.calverex.smart.sharedevice.api;

import android.app.Activity;
import android.content.Context;

import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.sharedevice.api.matter.ITripartiteMatterWarnCallback;

public abstract class AbsMatterDeviceShareService extends MicroService {

    public abstract void gotoMatterShareDevice(Context context, String devId);

    public abstract void writeMatterAcl(String devId);

    /**
     * Overload that lets the caller set admin and manage access explicitly instead of relying on
     * the single-argument form.
     */
    public abstract void writeMatterAcl(String devId, boolean adminAccess, boolean manageAccess);

    public abstract void showTripartiteMatterWarnDialog(Activity activity, ITripartiteMatterWarnCallback iTripartiteMatterWarnCallback);
}
