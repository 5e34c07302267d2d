// Stand-in for the IoT SDK's IThingHardwarePlugin (looked up through PluginManager): the LAN channel to
// gateways found on the local network. No component of this build serves it: the lookup answers null.
package com.calverex.smart.interior.api;

import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.interior.hardware.ThingLocalNormalControlBean;
import com.calverex.smart.interior.hardware.builder.ThingQueryInfoBuilder;
import com.calverex.smart.sdk.api.IResultCallback;

public interface IThingHardwarePlugin {
    IThingHardware getHardwareInstance();

    IThingHardwareBusiness getHardwareBusinessInstance();

    interface IThingHardware {
        HgwBean getDevId(String devId);

        void normalControl(ThingLocalNormalControlBean controlBean, IResultCallback callback);
    }

    interface IThingHardwareBusiness {
        FrameTypeQueryManager getFrameTypeQueryManager();
    }

    interface FrameTypeQueryManager {
        HardwareQuery newHardwareQueryInstance(ThingQueryInfoBuilder builder);
    }

    interface HardwareQuery {
        void query();
    }
}
