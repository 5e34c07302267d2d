// Stand-in for the IoT SDK's IThingHomePatch (IThingHomePlugin.newHomePatchInstance(homeId)): the
// business properties of a home's devices.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;

import java.util.List;

public interface IThingHomePatch {
    List<DeviceBizPropBean> getDeviceBizPropList();
}
