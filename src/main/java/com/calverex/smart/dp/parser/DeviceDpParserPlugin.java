/*
 * Exposes device data-point parsers as the application's IAppDpParserPlugin component, registered
 * through its service annotation. init does nothing and dependencies declares IThingDevicePlugin
 * as a required component. Each parser operation forwards unchanged to the shared
 * DpParserManager.INSTANCE, keyed by a device id or built from a device or group bean.
 */
package com.calverex.smart.dp.parser;

import dp.parser.DpParserManager;

import android.app.Application;

import com.calverex.sdk.core.AbstractComponentService;
import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.dp.parser.api.IDeviceDpParser;
import com.calverex.smart.interior.api.IAppDpParserPlugin;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ThingComponentsService(IAppDpParserPlugin.class)
public class DeviceDpParserPlugin extends AbstractComponentService implements IAppDpParserPlugin {
    @Override
    public void init(Application application) {

    }

    @Override
    public void dependencies() {
        dependsOn(IThingDevicePlugin.class);
    }

    /**
     * The result is nullable, so callers must handle a device that has no parser.
     */
    @Override
    @Nullable
    public IDeviceDpParser getParser(@NotNull String devId) {
        return DpParserManager.INSTANCE.getParser(devId);
    }

    @Override
    public void remove(@NotNull String devId) {
        DpParserManager.INSTANCE.remove(devId);
    }

    @Override
    public void removeAll(@NotNull List<String> devIds) {
        DpParserManager.INSTANCE.removeAll(devIds);
    }

    /**
     * Unlike getParser, both update overloads are declared to return a non-null parser for the
     * given bean.
     */
    @Override
    @NotNull
    public IDeviceDpParser update(@NotNull DeviceBean deviceBean) {
        return DpParserManager.INSTANCE.update(deviceBean);
    }

    @Override
    @NotNull
    public IDeviceDpParser update(@NotNull GroupBean groupBean) {
        return DpParserManager.INSTANCE.update(groupBean);
    }
}
