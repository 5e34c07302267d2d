package com.calverex.smart.activator.core.kit.inter

import android.content.Context
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanKey
import com.calverex.smart.activator.core.kit.builder.ThingActivatorScanBuilder
import com.calverex.smart.activator.core.kit.callback.ThingActivatorScanCallback
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.android.ble.api.ScanType

/**
 * Every start method returns a key, or null, used to stop that scan later. The convenience methods
 * take the same values that ThingActivatorScanBuilder holds.
 */
interface IThingActivatorScanDevice {

    /**
     * call this method to start scan action.
     *
     * @param scanBuilder scan action params.
     * @param scanCallback scan result or failure bean.
     */
    fun startScan(scanBuilder: ThingActivatorScanBuilder, scanCallback: ThingActivatorScanCallback): ThingActivatorScanKey?

    /**
     * if the scan action need config params, we recommend to use this method to call scan action.
     * @param context context
     * @param ssid current router ssid
     * @param pwd current router ssid pwd
     * @param token EZ / AP token
     * @param millisTimeOut duration timeout.
     * @param thingActivatorScanCallback scan callback
     */
    fun startEzDeviceSearch(context: Context,
                            ssid: String,
                            pwd: String? = "",
                            token: String,
                            millisTimeOut: Long,
                            thingActivatorScanCallback: ThingActivatorScanCallback): ThingActivatorScanKey?

    /**
     * start mesh gateway devices search action
     *
     * @param gatewayId gateway id
     * @param millisTimeOut duration timeout.
     * @param thingActivatorScanCallback scan callback
     */
    fun startGatewaySubDeviceSearch(gatewayId: String,
                                    millisTimeOut: Long,
                                    thingActivatorScanCallback: ThingActivatorScanCallback): ThingActivatorScanKey?

    /**
     * start lightning device search action
     *
     * @param devIdList extra params, devIdList
     * @param millisTimeOut duration timeout.
     * @param thingActivatorScanCallback scan callback
     */
    fun startLightningDeviceSearch(devIdList: List<String>? = null,
                                   millisTimeOut: Long,
                                   thingActivatorScanCallback: ThingActivatorScanCallback): ThingActivatorScanKey?

    /**
     * start free password device search action
     *
     * @param context context
     * @param devIdList uuid list
     * @param token active token
     * @param millisTimeOut duration timeout.
     * @param thingActivatorScanCallback scan callback
     */
    fun startFreePwdDeviceSearch(context: Context,
                                 devIdList: List<String>? = null,
                                 token: String,
                                 millisTimeOut: Long,
                                 thingActivatorScanCallback: ThingActivatorScanCallback): ThingActivatorScanKey?

    /**
     * start gateway router device search action
     *
     * @param context context
     * @param devIdList uuid list
     * @param token active token
     * @param millisTimeOut duration timeout.
     * @param thingActivatorScanCallback scan callback
     */
    fun startGatewayRouterDeviceSearch(context: Context,
                                       token: String,
                                       devIdList: List<String>,
                                       millisTimeOut: Long,
                                       thingActivatorScanCallback: ThingActivatorScanCallback): ThingActivatorScanKey?

    /**
     * start blue tooth device search action
     *
     * @param millisTimeOut duration timeout.
     * @param thingActivatorScanCallback scan callback
     */
    fun startBlueToothDeviceSearch(millisTimeOut: Long,
                                   scanTypeList: List<ScanType>,
                                   thingActivatorScanCallback: ThingActivatorScanCallback): ThingActivatorScanKey?

    /**
     * start matter device search action
     *
     * @param millisTimeOut duration timeout.
     * @param thingActivatorScanCallback scan callback
     */
    fun startMatterDeviceSearch(millisTimeOut: Long,
                                thingActivatorScanCallback: ThingActivatorScanCallback): ThingActivatorScanKey?


    fun startLocalGatewayDeviceSearch(millisTimeOut: Long,
                                thingActivatorScanCallback: ThingActivatorScanCallback): ThingActivatorScanKey?


    fun stopScan(scanKey: ThingActivatorScanKey?)

    /**
     * Stops only the given scan type under this key, whereas stopScan takes the key alone.
     */
    fun stopPartScan(scanKey: ThingActivatorScanKey?, scanType: ThingActivatorScanType)

}
