/*
 * Looks up plugin services from PluginManager and offers thin getters that forward to them for
 * device activation, device data, BLE, Bluetooth mesh, SIG mesh and Matter. The first four plugins
 * are typed as non-null, so their getters forward without checks. The Matter plugin is nullable,
 * and its two getters return null when no plugin was resolved. Each newXxxInstance method passes a
 * device id to the matching plugin factory and returns the object that factory builds.
 */
package com.calverex.smart.activator.core.kit

import android.os.Build
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import com.calverex.sdk.core.PluginManager
import com.calverex.sdk.matter.activator.IMatterActivator
import com.calverex.sdk.matter.activator.IMatterDiscoveryActivator
import com.calverex.smart.android.ble.IThingBleManager
import com.calverex.smart.android.ble.IThingBleOperator
import com.calverex.smart.android.blemesh.api.IThingBlueMeshClient
import com.calverex.smart.android.blemesh.api.IThingBlueMeshConfig
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice
import com.calverex.smart.android.blemesh.api.IThingSigMeshClient
import com.calverex.smart.home.sdk.api.IActivator
import com.calverex.smart.home.sdk.api.IThingDeviceActivator
import com.calverex.smart.interior.api.IThingBlePlugin
import com.calverex.smart.interior.api.IThingBlueMeshPlugin
import com.calverex.smart.interior.api.IThingDeviceActivatorPlugin
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.api.IThingDeviceListManager
import com.calverex.smart.sdk.api.IThingMatterDevicePlugin

@Keep
object ThingActivatorDeviceCoreKit {

    /**
     * These property initializers run when the object is first initialized, so the first use of
     * any member resolves all five services at once.
     */
    val iThingActivator: IThingDeviceActivatorPlugin =
        PluginManager.service(IThingDeviceActivatorPlugin::class.java)

    val mBlePlugin: IThingBlePlugin = PluginManager.service(IThingBlePlugin::class.java)

    val mBlueMeshPlugin: IThingBlueMeshPlugin =
        PluginManager.service(IThingBlueMeshPlugin::class.java)

    val mDevicePlugin: IThingDevicePlugin =
        PluginManager.service(IThingDevicePlugin::class.java)

    /**
     * The setter is private, so only code inside this object could replace the plugin, and the
     * code here never does.
     */
    var mMatterPlugin: IThingMatterDevicePlugin? = PluginManager.service(IThingMatterDevicePlugin::class.java)
        private set

    fun getDataInstance(): IThingDeviceListManager {
        return mDevicePlugin.thingSmartDeviceInstance
    }

    fun getActivator(): IActivator {
        return iThingActivator.activator
    }

    fun getActivatorInstance(): IThingDeviceActivator {
        return iThingActivator.activatorInstance
    }

    /**
     * 获取Matter扫描设备实例
     * @return IMatterDiscoveryActivator
     */
    internal fun getMatterDiscoverInstance(): IMatterDiscoveryActivator? {
        return mMatterPlugin?.discoveryActivatorInstance
    }

    /**
     * 获取Matter配网激活实例
     * @return IMatterActivator
     */
    @RequiresApi(Build.VERSION_CODES.M)
    internal fun getMatterActivatorInstance(): IMatterActivator? {
        // Callers must run on API level 23 or later, as the annotation requires, and they get null
        // when the Matter plugin was not resolved.
        return mMatterPlugin?.matterDevActivatorInstance
    }

    fun getBleManager(): IThingBleManager {
        return mBlePlugin.thingBleManager
    }

    fun getBleOperator(): IThingBleOperator {
        return mBlePlugin.thingBleOperator
    }

    fun getBlueMeshClient(): IThingBlueMeshClient {
        return mBlueMeshPlugin.thingBlueMeshClient
    }

    fun getSigMeshClient(): IThingSigMeshClient {
        return mBlueMeshPlugin.thingSigMeshClient
    }

    fun getBlueMeshConfig(): IThingBlueMeshConfig {
        return mBlueMeshPlugin.thingBlueMeshConfig
    }

    /**
     * Passes the device id to the plugin unchanged, with no checks here.
     */
    fun newDeviceInstance(devId: String): IThingDevice {
        return mDevicePlugin.newDeviceInstance(devId)
    }

    fun newBlueMeshDeviceInstance(devId: String): IThingBlueMeshDevice {
        return mBlueMeshPlugin.newBlueMeshDeviceInstance(devId)
    }

    /**
     * Uses a separate factory from the blue mesh method, although both return
     * IThingBlueMeshDevice.
     */
    fun newSigMeshDeviceInstance(devId: String): IThingBlueMeshDevice {
        return mBlueMeshPlugin.newSigMeshDeviceInstance(devId)
    }

}
