/*
 * Registered under the AbsDeviceShareUseCaseService service name; each obtainDeviceShareUseCase
 * call builds a new DefaultDeviceShareUseCase, so callers never share a chunk queue.
 */
package com.calverex.smart.sharedevice.biz;

import com.calverex.smart.sharedevice.api.AbsDeviceShareUseCaseService;
import com.calverex.smart.sharedevice.api.IDeviceShareUseCase;
import com.calverex.smart.thingmodule_annotation.ThingService;

@ThingService("com.calverex.smart.sharedevice.api.AbsDeviceShareUseCaseService")
public class DeviceShareUseCaseService extends AbsDeviceShareUseCaseService {
    @Override
    public IDeviceShareUseCase obtainDeviceShareUseCase() {
        return new DefaultDeviceShareUseCase();
    }
}
