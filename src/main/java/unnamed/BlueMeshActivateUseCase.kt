/*
 * Activates a batch of Bluetooth mesh sub-devices into the builder's current mesh. start checks
 * the input list and the mesh, parses each bean's stored discovery data from JSON into a
 * SearchDeviceBean, sizes a timeout to the batch, and builds a mesh activator. That activator's
 * listener turns per-device errors and successes into calls on the builder's listener. The
 * activator is kept in a field so that stop and the error path can stop it, and stop then calls
 * proceedCurrent.
 */
package unnamed

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IThingMeshDeviceActiveListener
import com.calverex.smart.android.blemesh.api.IThingBlueMeshActivatorListener
import com.calverex.smart.android.blemesh.bean.SearchDeviceBean
import com.calverex.smart.android.blemesh.builder.ThingBlueMeshActivatorBuilder
import com.calverex.smart.sdk.api.bluemesh.IThingBlueMeshActivator
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.loge

class BlueMeshActivateUseCase : BaseActiveUseCase() {

    /**
     * Filled in start from discovery data; its size sets the activation timeout.
     */
    private val searchBeans: MutableList<SearchDeviceBean> = ArrayList()

    private var activator: IThingBlueMeshActivator? = null

    override fun start(builder: ThingDeviceActiveBuilder) {
        val devList = builder.meshSearchBeans
        // A missing or empty list, or no current mesh, reports INVALID_PARAMETER under MESH_SUB
        // and starts nothing.
        if (devList == null || devList.isEmpty() || builder.currentMeshBean == null) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode, "",
                    ThingDeviceActiveModeEnum.MESH_SUB
                )
            )
            return
        }

        for (bean in devList) {
            // A bean with no stored discovery data is skipped; the rest are still collected.
            val data: ThingDiscoverDeviceData = ScanDataStore.getDiscoverData(bean) ?: continue
            // The data string of the stored scan bean is parsed with fastjson into the SDK's
            // search bean.
            val deviceBean =
                JSON.parseObject(data.scanDeviceBean?.data, SearchDeviceBean::class.java)
            searchBeans.add(deviceBean)
        }
        //配网时长说明
        //5个以内设备配网时长是100s，超过的话一个+15s
        var timeOut = 100

        // Eight beans give 100 + (8 - 5) * 15 = 145 seconds, while five or fewer stay at 100.
        if (searchBeans.size > 5) {
            timeOut += (searchBeans.size - 5) * 15
        }

        val bluemeshActivatorBuilder = ThingBlueMeshActivatorBuilder()
            .setSearchDeviceBeans(searchBeans)
            .setVersion("1.0")
            .setTimeOut(timeOut)
            .setBlueMeshBean(builder.currentMeshBean)
            .setThingBlueMeshActivatorListener(object : IThingBlueMeshActivatorListener {
                override fun onError(macAddress: String, errorCode: String, errorMsg: String) {
                    loge("onError: mac=$macAddress,code = $errorCode  msg = $errorMsg ")
                    val errorBean = ThingDeviceActiveErrorBean()
                    errorBean.id = macAddress
                    errorBean.errMsg = errorMsg
                    errorBean.mode = ThingDeviceActiveModeEnum.MESH_SUB
                    // Code "103" stops the whole activator and is reported as
                    // BUSINESS_NETWORK_ERROR even when no mac is given; any other error with an
                    // empty mac is dropped without reporting.
                    if (errorCode == "103") {
                        activator?.stopActivator()
                        errorBean.errCode = ThingDeviceActiveErrorCode.BUSINESS_NETWORK_ERROR.errorCode
                    } else if (TextUtils.isEmpty(macAddress)) {
                        return
                    } else if (errorCode == "20019") {
                        errorBean.errCode = ThingDeviceActiveErrorCode.MESH_FAILURE_CAN_RETRY.errorCode
                        //可以重试
                        errorBean.isCanRetry = true
                    } else {
                        errorBean.errCode = errorCode
                    }
                    builder.listener.onActiveError(errorBean)
                }

                override fun onFinish() {
                    (builder.listener as IThingMeshDeviceActiveListener).onFinish()
                }

                override fun onSuccess(macAddress: String, deviceBean: DeviceBean) {
                    logi("onSuccess: deviceBean = ${deviceBean.name}")
                    builder.listener.onActiveSuccess(deviceBean)
                }
            })
        // Stored in the field so stop and the "103" branch can stop it; the listener reads the
        // field when it fires, so it sees the value assigned here.
        activator = ThingActivatorDeviceCoreKit.getBlueMeshConfig()
            .newActivator(bluemeshActivatorBuilder)
        activator?.startActivator()
    }


    /**
     * Stops the mesh activator if start created one, which does nothing otherwise, and then calls
     * proceedCurrent.
     */
    override fun stop() {
        logi("stop")
        activator?.stopActivator()
        proceedCurrent()
    }

}
