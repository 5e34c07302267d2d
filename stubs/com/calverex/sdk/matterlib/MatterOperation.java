// Stand-in for the IoT SDK's MatterOperation: the operations of one Matter device as the plug-in hands them out.
package com.calverex.sdk.matterlib;

import com.calverex.smart.sdk.api.IThingMatterOperation;

public class MatterOperation implements IThingMatterOperation {
    private final String devId;

    public MatterOperation(String devId) {
        this.devId = devId;
    }
}
