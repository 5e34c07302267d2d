/*
 * Declares a micro service whose single method supplies an IDeviceShareUseCase instance.
 */
package com.calverex.smart.sharedevice.api;

import com.calverex.smart.api.service.MicroService;

public abstract class AbsDeviceShareUseCaseService extends MicroService {
    public abstract IDeviceShareUseCase obtainDeviceShareUseCase();
}
