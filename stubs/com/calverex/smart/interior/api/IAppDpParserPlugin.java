// Stand-in for the IoT SDK's IAppDpParserPlugin: the plug-in that keeps a data-point parser per
// device or group (served by the dp parser module's DeviceDpParserPlugin).
package com.calverex.smart.interior.api;

import com.calverex.smart.dp.parser.api.IDeviceDpParser;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;

public interface IAppDpParserPlugin {
    IDeviceDpParser getParser(String devId);

    void remove(String devId);

    void removeAll(List<String> devIds);

    IDeviceDpParser update(DeviceBean deviceBean);

    IDeviceDpParser update(GroupBean groupBean);
}
