/*
 * Mutable holder of a monitor view proxy with its mode, channel and stream type.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.ipccamerasdk.monitor.AbsMonitorViewProxy;

public final class MonitorViewState {
    public int channel = -1;
    public AbsMonitorViewProxy monitorProxy;
    public int mode;
    public int streamType = -1;
}
