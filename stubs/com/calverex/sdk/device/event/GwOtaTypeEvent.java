// Stand-in for the IoT SDK's GwOtaTypeEvent: hears a gateway's answer to the OTA type query on the
// SDK's event bus.
package com.calverex.sdk.device.event;

import com.calverex.sdk.device.bean.GwOtaTypeEventBean;

public interface GwOtaTypeEvent {
    void onEventMainThread(GwOtaTypeEventBean bean);
}
