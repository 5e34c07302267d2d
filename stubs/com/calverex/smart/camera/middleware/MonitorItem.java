// Stand-in for the camera middleware's MonitorItem (which no file holds): one picture of the
// committed ThingMultiCameraView, its monitor proxy with the stream type, the index and the order
// it shows in.
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.ipccamerasdk.monitor.AbsMonitorViewProxy;

public class MonitorItem {
    public int type;
    public int index;
    public int order;
    public AbsMonitorViewProxy viewProxy;
}
