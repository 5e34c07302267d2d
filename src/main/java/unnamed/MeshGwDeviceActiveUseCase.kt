/*
 * Activates a mesh gateway over Wi-Fi by handing one discovered device and the current mesh to the
 * blue mesh Wi-Fi activator. start reads the discovered device's data string from ScanDataStore
 * and reports an invalid parameter unless ssid, that data and builder.currentMeshBean are all
 * present. startMeshActivator parses the data into a SearchDeviceBean, builds the activator with
 * ssid, password, version "2.2" and home id, keeps it in blueMeshActivator and starts it. Its
 * listener collects successes and, on finish, reports error "1006" if none succeeded before
 * calling onFinish on the mesh listener. stop() stops the stored activator and calls
 * proceedCurrent.
 */
package unnamed

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IThingMeshDeviceActiveListener
import com.calverex.smart.android.blemesh.api.IThingBlueMeshActivatorListener
import com.calverex.smart.android.blemesh.bean.SearchDeviceBean
import com.calverex.smart.android.blemesh.builder.ThingBlueMeshActivatorBuilder
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.sdk.api.bluemesh.IThingBlueMeshActivator
import com.calverex.smart.sdk.bean.BlueMeshBean
import com.calverex.smart.sdk.bean.DeviceBean

import java.util.ArrayList
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.loge

class MeshGwDeviceActiveUseCase : BaseActiveUseCase() {
    /**
     * Set by startMeshActivator and used by stop(); it stays null when start fails validation, and
     * then stop() only calls proceedCurrent.
     */
    private var blueMeshActivator: IThingBlueMeshActivator? = null
    private fun startMeshActivator(
        builder: ThingDeviceActiveBuilder,
        alreadyMeshBean: BlueMeshBean,
        meshData: String?
    ) {
        // Local to one run, this list records each success so that onFinish can tell whether any
        // device was bound.
        val devices: MutableList<DeviceBean> = ArrayList<DeviceBean>()
        // meshData is asserted non-null because start calls this only after TextUtils.isEmpty has
        // ruled out null and empty; it is parsed into exactly one SearchDeviceBean inside a
        // one-item list.
        val meshActivatorBuilder = ThingBlueMeshActivatorBuilder()
            .setWifiSsid(builder.ssid)
            .setWifiPassword(builder.password)
            .setVersion("2.2")
            .setSearchDeviceBeans(
                mutableListOf(
                    JSON.parseObject(
                        meshData!!,
                        SearchDeviceBean::class.java
                    )
                )
            )
            .setBlueMeshBean(alreadyMeshBean)
            .setHomeId(builder.relationId)
            .setThingBlueMeshActivatorListener(object : IThingBlueMeshActivatorListener {
                // Per-device errors are only logged and not forwarded; a run in which every device
                // fails reaches the listener through the "1006" error in onFinish.
                override fun onError(mac: String, errorCode: String, errorMsg: String) {
                    loge( "mac = $mac , code = $errorCode,errorMsg = $errorMsg")
                }

                override fun onFinish() {
                    logi( "onFinish")
                    // E.g. a run with no successes gives onActiveError with "1006" followed by
                    // onFinish, while one success gives only onFinish; the cast requires the
                    // listener to implement IThingMeshDeviceActiveListener.
                    if (devices.size==0){
                        builder.listener.onActiveError(buildErrorBean("1006","there is no device bind success",ThingDeviceActiveModeEnum.MESH_GW))
                    }
                    (builder.listener as IThingMeshDeviceActiveListener).onFinish()
                }

                override fun onSuccess(mac: String, devBean: DeviceBean) {
                    logi( "onSuccess:" + "mac = " + mac + " , deviceBean = " + devBean.name)
                    devices.add(devBean)
                    builder.listener.onActiveSuccess(devBean)
                }
            })

        blueMeshActivator = ThingActivatorDeviceCoreKit.getBlueMeshConfig()
            .newWifiActivator(meshActivatorBuilder)

        blueMeshActivator?.startActivator()
    }

    override fun start(builder: ThingDeviceActiveBuilder) {
        var meshData: String? = null
        if (builder.thingActivatorScanDeviceBean != null) {
            // A missing scan bean or data leaves meshData null, which the check below rejects.
            meshData = ScanDataStore.getDiscoverData(builder.thingActivatorScanDeviceBean)
                ?.scanDeviceBean?.data
        }

        if (TextUtils.isEmpty(builder.ssid) || TextUtils.isEmpty(meshData) || builder.currentMeshBean==null) {
            L.e("MeshGwDeviceActiveUseCase", "meshBean or ssid  is empty!")
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.MESH_GW
                )
            )
            return
        }
        logi("")
        startMeshActivator(builder, builder.currentMeshBean, meshData)
    }

    override fun stop() {
        logi("stop")
        blueMeshActivator?.stopActivator()
        proceedCurrent()
    }
}
