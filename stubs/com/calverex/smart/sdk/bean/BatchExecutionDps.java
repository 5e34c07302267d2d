// Stand-in for the IoT SDK's BatchExecutionDps: data points to send to one device in a batch, with
// the callback of its outcome.
package com.calverex.smart.sdk.bean;

import com.calverex.smart.sdk.api.IResultCallback;

public class BatchExecutionDps {
    private final String devId;
    private final String dps;
    private final IResultCallback callback;

    public BatchExecutionDps(String devId, String dps, IResultCallback callback) {
        this.devId = devId;
        this.dps = dps;
        this.callback = callback;
    }
}
