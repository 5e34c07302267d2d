/*
 * Activates a batch of beacon devices over BLE in a single request. start looks up stored
 * discovery data for each mesh search bean, collects the scan beans found into scanDeviceBeans,
 * and passes a copy of that list, the home id and a timeout to the BLE activator's beacon call.
 * The listener turns each device's outcome into a call on builder.listener: code "132" becomes a
 * limit report, other failures become an error bean, and a non-null device bean becomes a success.
 * stop() halts every collected device and then calls proceedCurrent, while stop(uuid) halts one
 * device only.
 */
package unnamed

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.active.resumeactive.IDeviceActiveStopExt
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IThingMeshDeviceActiveListener
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.logw
import com.calverex.smart.android.ble.api.ActivateBLEDeviceListener
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.bean.BatchBeaconActivatorBean
import com.calverex.smart.sdk.bean.DeviceBean

import java.util.ArrayList
import com.calverex.smart.activator.core.kit.utils.loge

class BeaconDeviceActiveUseCase : BaseActiveUseCase(),IDeviceActiveStopExt {


    /**
     * Filled by start and read by stop(), so stop() can halt each gathered device by its uuid.
     */
    private val scanDeviceBeans: MutableList<ScanDeviceBean> = ArrayList()

    override fun start(builder: ThingDeviceActiveBuilder) {
        for (thingActivatorScanDeviceBean in builder.meshSearchBeans) {
            // A bean with no stored discovery data is skipped by continue, and one whose data has
            // no scan bean is skipped by the null check below, so the batch can be smaller than
            // meshSearchBeans or even empty.
            val discoverDeviceData =
                ScanDataStore.getDiscoverData(thingActivatorScanDeviceBean) ?: continue
            val scanDeviceBean = discoverDeviceData.scanDeviceBean
            if (scanDeviceBean != null) {
                scanDeviceBeans.add(scanDeviceBean)
                logi("prepare Active  beacon device: " + scanDeviceBean.uuid,"BeaconDeviceActiveUseCase")
            }

        }
        // timeOut is multiplied by 1000, e.g. a timeOut of 120 passes 120000 to setTimeout; the
        // scan list is copied with toMutableList, so later changes to scanDeviceBeans do not reach
        // the built bean.
        val bean = BatchBeaconActivatorBean.Builder()
            .setHomeId(builder.relationId)
            .setTimeout(builder.timeOut * 1000)
            .setScanDeviceList(scanDeviceBeans.toMutableList())
            .build()

        ThingActivatorDeviceCoreKit.getActivator().newBleActivator()
            .startBeaconActivator(bean, object : ActivateBLEDeviceListener {
                override fun onActivateFail(uuid: String?, code: String?, msg: String?) {
                    loge( "onActiveError: uuid" + uuid + ",code = " + code + "  msg = " + msg + " ")
                    // Only when isSameErrorCode matches "132" against code is msg read as a limit
                    // description instead of an error.
                    if (isSameErrorCode("132", code)) {
                        // msg is parsed as JSON into a limit bean; if parsing yields null, this
                        // failure reaches the listener neither as a limit nor as an error.
                        val thingActivatorLimitBean = JSON.parseObject(
                            msg,
                            ThingDeviceActiveLimitBean::class.java
                        )
                        if (thingActivatorLimitBean != null) {
                            // The limit bean is stamped with BEACON mode before it is forwarded.
                            thingActivatorLimitBean.mode = ThingDeviceActiveModeEnum.BEACON
                            builder.listener.onActiveLimited(thingActivatorLimitBean)
                        }
                    } else {
                        // code.toString() on a null code gives the string "null", which is then
                        // passed as the error code.
                        builder.listener.onActiveError(
                            buildErrorBean(
                                code.toString(),
                                msg,
                                ThingDeviceActiveModeEnum.BEACON,
                                uuid
                            )
                        )
                    }
                }

                override fun onActivateSuccess(uuid: String?, deviceBean: DeviceBean?) {
                    // A null device bean is dropped silently, so the listener hears neither
                    // success nor error for that uuid.
                    if (deviceBean == null) {
                        return
                    }
                    logi( "onSuccess: deviceBean = " + deviceBean.name)
                    builder.listener.onActiveSuccess(
                        DeviceBeanUtils.withUuid(
                            deviceBean,
                            uuid
                        )
                    )
                }

                // The cast requires builder.listener to implement IThingMeshDeviceActiveListener;
                // a listener of another type makes it throw ClassCastException.
                override fun onFinish() {
                    logw(
                        "onFinish:  ","BeaconDeviceActiveUseCase"
                    )
                    (builder.listener as IThingMeshDeviceActiveListener).onFinish()
                }
            })
    }

    /**
     * An empty uuid is ignored, and unlike stop() this overload never calls proceedCurrent.
     */
    override fun stop(uuid: String) {
        if (!TextUtils.isEmpty(uuid)) {
            logi( "stop  beacon device: $uuid")
            ThingActivatorDeviceCoreKit.getActivator().newBleActivator().stopActivator(uuid)
        }
    }

    override fun stop() {
        logi("stop")
        // The isNotEmpty check only skips an empty loop; proceedCurrent below runs in both cases.
        if (scanDeviceBeans.isNotEmpty()){
            for (scanDeviceBean in scanDeviceBeans) {
                logi("stop one device: " + scanDeviceBean.uuid,"BeaconDeviceActiveUseCase")
                ThingActivatorDeviceCoreKit.getActivator().newBleActivator()
                    .stopActivator(scanDeviceBean.uuid)
            }
        }
        proceedCurrent()
    }
}
