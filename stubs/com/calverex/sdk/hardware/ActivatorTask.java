// Stand-in for the IoT SDK's pairing task of one device in a parallel multi-mode pairing: its name,
// the device's pairing bean, running and cancelling it. The pairing itself (BLE hardware) is not
// rebuilt: a task does what its subclass runs.
package com.calverex.sdk.hardware;

import com.calverex.smart.sdk.bean.MultiModeActivatorBean;

public abstract class ActivatorTask implements Runnable {
    private final String name;
    private final MultiModeActivatorBean activatorBean;

    protected ActivatorTask(String name, MultiModeActivatorBean activatorBean) {
        this.name = name;
        this.activatorBean = activatorBean;
    }

    public String getName() {
        return name;
    }

    public MultiModeActivatorBean getActivatorBean() {
        return activatorBean;
    }

    public abstract void cancel();
}
