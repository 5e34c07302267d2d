package unnamed

import com.calverex.smart.activator.core.kit.bean.SearchDeviceInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanFailureBean
import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.ThingMatterDiscovery

/**
 * <h1>搜索结果监听</h1>
 */
interface ScanResultListener {
    /**
     * 配网失败回调
     */
    fun onFoundError(failure: ThingActivatorScanFailureBean)

    /**
     * 免密配网模式配网成功的回调
     */
    fun onFoundFreePwd(deviceBean: DeviceBean)

    /**
     * EZ模式配网成功的回调
     */
    fun onFoundEzDevice(deviceBean: DeviceBean)

    /**
     * 路由器配网模式配网成功的回调
     */
    fun onFoundGwRouter(deviceBean: DeviceBean)

    /**
     * 子设备配网模式配网成功的回调
     */
    fun onFoundSub(deviceBean: DeviceBean)

    /**
     * 本地网关配网模式配网成功的回调
     */
    fun onFoundGateway(searchDeviceInfoBean: SearchDeviceInfoBean)

    /**
     * 闪电配网模式配网成功的回调
     */
    fun onFoundLightning(searchDeviceInfoBean: SearchDeviceInfoBean)

    /**
     * Matter配网模式配网成功的回调
     */
    fun onFoundMatter(discovery: ThingMatterDiscovery)

    /**
     * 首次蓝牙配网模式配网成功的回调
     */
    fun onFoundBlueTooth(thingDiscoverDeviceData: ThingDiscoverDeviceData)

    /**
     * 再次连接
     */
    fun onFoundBlueToothRepeat(thingDiscoverDeviceData: ThingDiscoverDeviceData)

}
