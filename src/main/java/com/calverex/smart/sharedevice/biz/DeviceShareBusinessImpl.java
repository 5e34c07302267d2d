/*
 * Registered under the AbsDeviceShareBusiness service name; holds one IThirdSharePlugin, which
 * obtain returns as set by bindThirdSharePlugin, null before any bind, the latest after several.
 */
package com.calverex.smart.sharedevice.biz;

import com.calverex.smart.sharedevice.api.AbsDeviceShareBusiness;
import com.calverex.smart.sharedevice.api.share.IThirdSharePlugin;
import com.calverex.smart.thingmodule_annotation.ThingService;

@ThingService("com.calverex.smart.sharedevice.api.AbsDeviceShareBusiness")
public class DeviceShareBusinessImpl extends AbsDeviceShareBusiness {

    private IThirdSharePlugin mExtraSharePlugin;

    @Override
    public void bindThirdSharePlugin(IThirdSharePlugin extraSharePlugin) {
        mExtraSharePlugin = extraSharePlugin;
    }

    @Override
    public IThirdSharePlugin obtain() {
        return mExtraSharePlugin;
    }
}
