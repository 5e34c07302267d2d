/*
 * Carries everything needed to open a commissioning window so the work can run off the caller's
 * thread. On run it first stores the device's network location, then asks the controller to open
 * the window with the requested duration, iteration count, discriminator and passcode, reporting
 * through an OpenWindowCallback.
 */
package com.calverex.sdk.matterlib;

import chip.devicecontroller.ChipDeviceController;

import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

public class OpenWindowTask implements Runnable {
    public final ChipDeviceController controller;
    public final long devicePointer;
    public final ThingMatterDeviceBean matterDeviceBean;
    public final IThingDataCallback callback;
    public final IThingMatterMultipleFabricDevice.MultipleFabricPasscode passcode;
    public final  MatterPipeline pipeline;

    public OpenWindowTask(MatterPipeline pipeline, ThingMatterDeviceBean matterDeviceBean, ChipDeviceController controller, long l, IThingMatterMultipleFabricDevice.MultipleFabricPasscode multipleFabricPasscode, IThingDataCallback callback) {
        this.pipeline = pipeline;
        this.matterDeviceBean = matterDeviceBean;
        this.controller = controller;
        this.devicePointer = l;
        this.passcode = multipleFabricPasscode;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The network location is stored before the window is opened, so it is in place before the
        // controller starts the request.
        MatterPipeline.registerNetworkLocation(matterDeviceBean, controller);
        this.controller.openPairingWindowWithPINCallback(this.devicePointer, this.passcode.duration, this.passcode.iteration, this.passcode.discriminator, this.passcode.passcode, new OpenWindowCallback(this));
    }
}
