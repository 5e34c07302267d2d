/*
 * Declares a micro service for registering a third-party share plugin with bindThirdSharePlugin
 * and retrieving one through obtain.
 */
package com.calverex.smart.sharedevice.api;

import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.sharedevice.api.share.IThirdSharePlugin;

public abstract class AbsDeviceShareBusiness extends MicroService {
    public abstract void bindThirdSharePlugin(IThirdSharePlugin iThirdSharePlugin);

    public abstract IThirdSharePlugin obtain();

}
