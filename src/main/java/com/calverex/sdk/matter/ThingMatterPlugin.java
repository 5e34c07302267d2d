/*
 * Exposes the Matter device module to the rest of the SDK as the IThingMatterDevicePlugin service,
 * so callers get device handles, operations, activators and managers through its factory methods.
 * Device, operation and activator objects are created anew on every call. The fabric manager,
 * connect manager and device cache come from shared singletons, so state held there outlives any
 * single caller. When the user plugin is present, init(Application) ties onDestroy to logout and
 * to account cancellation, which tears down the shared fabric manager, the NSD resolver and the
 * engine file cache.
 */
package com.calverex.sdk.matter;

import android.app.Application;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.calverex.sdk.core.AbstractComponentService;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.activator.IMatterActivator;
import com.calverex.sdk.matter.activator.IMatterDiscoveryActivator;
import com.calverex.sdk.matter.api.IMatterModel;
import com.calverex.sdk.matter.control.cache.EngineFileCacheManager;
import com.calverex.sdk.matter.discover.nsd.NsdResolver;
import com.calverex.sdk.matter.presenter.MatterDeviceInstance;
import com.calverex.sdk.matter.presenter.MatterFabricManager;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.presenter.ThingMatterMultipleFabricDevice;
import com.calverex.sdk.matterlib.MatterActivatorImpl;
import com.calverex.sdk.matterlib.MatterDeviceCache;
import com.calverex.sdk.matterlib.MatterOperation;
import com.calverex.sdk.matterlib.ThingMatterDiscoveryActivator;
import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.interior.api.IThingUserListenerPlugin;
import com.calverex.smart.interior.callback.ICancelAccountListener;
import com.calverex.smart.interior.callback.ILoginSuccessListener;
import com.calverex.smart.interior.callback.ILogoutSuccessListener;
import com.calverex.smart.sdk.api.IThingMatterDevice;
import com.calverex.smart.sdk.api.IThingMatterDeviceCacheManager;
import com.calverex.smart.sdk.api.IThingMatterDeviceConnectManager;
import com.calverex.smart.sdk.api.IThingMatterDevicePlugin;
import com.calverex.smart.sdk.api.IThingMatterFabricManager;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;
import com.calverex.smart.sdk.api.IThingMatterOperation;

/**
 * IThingMatterDevicePlugin implementation
 **/
@ThingComponentsService(IThingMatterDevicePlugin.class)
@RequiresApi(api = Build.VERSION_CODES.M)
public class ThingMatterPlugin extends AbstractComponentService implements IThingMatterDevicePlugin {

    @Override
    public void init(Application context) {
        // The user listener plugin is looked up through PluginManager. If it is not registered,
        // init returns without hooking any session events, and onDestroy then runs only when
        // called directly.
        IThingUserListenerPlugin plugin = PluginManager.service(IThingUserListenerPlugin.class);
        if (null == plugin) {
            return;
        }
        // Logout runs the same teardown as account cancellation below, releasing fabric, discovery
        // and cache state held by shared singletons.
        plugin.registerLogoutListener(new ILogoutSuccessListener() {
            @Override
            public void logoutSuccess() {
                onDestroy();
            }
        });
        plugin.registerLoginSuccessListener(new ILoginSuccessListener() {
            @Override
            public void loginSuccess() {

            }
        });
        plugin.registerCancelAccountListener(new ICancelAccountListener() {
            @Override
            public void onCancelAccountSuccess() {
                onDestroy();
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void dependencies() {

    }

    /**
     * Each call builds a new MatterDeviceInstance, so two calls for the same deviceId give two
     * independent objects. The operation, multiple-fabric device and activator factories below
     * behave the same way.
     */
    @Override
    public IThingMatterDevice newMatterDeviceInstance(String deviceId) {
        return new MatterDeviceInstance(deviceId);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public IThingMatterFabricManager getFabricManager() {
        // Shared singleton: setDeviceControllerInitCallback and onDestroy act on this same
        // instance.
        return MatterFabricManager.getInstance();
    }

    @Override
    public IThingMatterOperation getMatterOperationInstance(String deviceId) {
        return new MatterOperation(deviceId);
    }

    @Override
    public IThingMatterDeviceConnectManager getMatterConnectManager() {
        // Enum singleton, so every caller sees the same connection manager and its state.
        return ThingMatterDeviceConnectManager.INSTANCE;
    }

    @Override
    public IThingMatterMultipleFabricDevice newMatterMultipleFabricDeviceInstance(String deviceId) {
        return new ThingMatterMultipleFabricDevice(deviceId);
    }

    @Override
    public IMatterDiscoveryActivator getDiscoveryActivatorInstance() {
        return new ThingMatterDiscoveryActivator();
    }

    /**
     * Releases the fabric manager, stops NSD resolution, then clears the engine file cache. Each
     * is a shared instance, so the effect reaches every holder of those managers.
     */
    @Override
    public void onDestroy() {
        MatterFabricManager.getInstance().release();
        NsdResolver.getInstance().stop();
        EngineFileCacheManager.INSTANCE.clearCache();
    }

    @Override
    public void setDeviceControllerInitCallback(DeviceControllerInitCallback callback) {
        // The callback is handed to the shared fabric manager, and this plugin keeps no reference
        // to it.
        MatterFabricManager.getInstance().setControllerInitCallback(callback);
    }

    @Override
    public IThingMatterDeviceCacheManager getMatterDevCacheManager() {
        // Returns the shared device cache singleton rather than a new object.
        return MatterDeviceCache.getInstance();
    }

    @Override
    public IMatterActivator getMatterDevActivatorInstance() {
        return new MatterActivatorImpl();
    }

    @Override
    public IMatterModel newMatterModel() {
        return null;
    }

}
