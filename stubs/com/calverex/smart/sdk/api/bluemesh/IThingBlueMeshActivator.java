// Stand-in for the IoT SDK's IThingBlueMeshActivator: a running mesh sub-device pairing, to which
// more devices found may be appended.
package com.calverex.smart.sdk.api.bluemesh;

import com.calverex.smart.android.blemesh.bean.SearchDeviceBean;

import java.util.List;

public interface IThingBlueMeshActivator {
    void startActivator();

    void stopActivator();

    void append(List<SearchDeviceBean> searchDeviceBeans);
}
