// Stand-in for the IoT SDK's IDpEventAnalysis: the statistics that a data-point publish is
// recorded in.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.enums.DPEventSrcEnum;

public interface IDpEventAnalysis {
    void recordPublishDpEvent(String devId, DPEventSrcEnum eventSrcEnum, String dps);
}
