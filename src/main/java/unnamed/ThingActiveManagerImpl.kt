/*
 * Chooses and drives one activation implementation for each request mode. startActive first asks
 * ThingActivateConfigExt for a chain for the mode and, if one exists, runs the builder through it;
 * otherwise it builds a fresh use case from the mode and starts it. The wifi list, resume and
 * per-device stop operations work only when the held use case implements the matching extension
 * interface, and otherwise they just log. stopActive stops whichever of the use case and the chain
 * are held.
 */
package unnamed

import com.calverex.smart.activator.core.kit.ThingActivateConfigExt
import com.calverex.smart.activator.core.kit.active.chains.IChain
import com.calverex.smart.activator.core.kit.active.chains.Request
import com.calverex.smart.activator.core.kit.active.inter.IDeviceActiveUseCase
import com.calverex.smart.activator.core.kit.active.inter.IThingActiveManager
import com.calverex.smart.activator.core.kit.active.resumeactive.IDeviceActiveResumeExt
import com.calverex.smart.activator.core.kit.active.resumeactive.IDeviceActiveStopExt
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder
import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean
import com.calverex.smart.activator.core.kit.bean.WifiInfoRequestBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.activator.core.kit.utils.loge

/**
 * @see IThingActiveManager
 */
class ThingActiveManagerImpl : IThingActiveManager {

    /**
     * Overwritten on every selectUseCase call, while the chain path in startActive leaves it as it
     * was.
     */
    private var activeUseCase: IDeviceActiveUseCase? = null

    /**
     * Reassigned on every startActive, so it becomes null when no chain exists for the new mode.
     */
    private var activeChain: IChain? = null

    /**
     * Each call builds a new instance and overwrites the field. Some modes share one
     * implementation: INFRARED and GPRS both give GprsScanTask, and BLE_WIFI and MULT_MODE both
     * give MultiModeActivateUseCase.
     */
    private fun selectUseCase(activeMode: ThingDeviceActiveModeEnum) {
        activeUseCase =
        when (activeMode) {
            ThingDeviceActiveModeEnum.EZ -> {
                EzActivator()
            }

            ThingDeviceActiveModeEnum.AP -> {
                ApDeviceActiveUseCase()
            }

            ThingDeviceActiveModeEnum.QC -> {
                CubeActivator()
            }

            ThingDeviceActiveModeEnum.WN -> {
                GatewayActivateUseCase()
            }

            ThingDeviceActiveModeEnum.SUB -> {
                SubDeviceScanTask()
            }

            ThingDeviceActiveModeEnum.NB -> {
                NbActivator()
            }

            ThingDeviceActiveModeEnum.INFRARED, ThingDeviceActiveModeEnum.GPRS -> {
                GprsScanTask()
            }

            ThingDeviceActiveModeEnum.QR -> {
                QrCodeActivator()
            }

            ThingDeviceActiveModeEnum.SINGLE_BLE -> {
                SingleBleActivator()
            }

            ThingDeviceActiveModeEnum.BLE_WIFI, ThingDeviceActiveModeEnum.MULT_MODE -> {
                MultiModeActivateUseCase()
            }

            ThingDeviceActiveModeEnum.BLE_WIRED -> {
                BleWiredActivateUseCase()
            }

            ThingDeviceActiveModeEnum.MESH_GW -> {
                MeshGwDeviceActiveUseCase()
            }

            ThingDeviceActiveModeEnum.MESH_SUB -> {
                BlueMeshActivateUseCase()
            }

            ThingDeviceActiveModeEnum.SIGMESH_SUB -> {
                SigMeshSubActivator()
            }

            ThingDeviceActiveModeEnum.LIGHTNING -> {
                LightningDeviceActiveUsecase()
            }

            ThingDeviceActiveModeEnum.FREE_PASS -> {
                AutoConfigActivator()
            }

            ThingDeviceActiveModeEnum.GW_ROUTER -> {
                GwRouterActivator()
            }

            ThingDeviceActiveModeEnum.EZ_NO_BIND -> {
                EzWifiActivator()
            }

            ThingDeviceActiveModeEnum.QC_NO_WIFI -> {
                QcNoWifiActivator()
            }

            ThingDeviceActiveModeEnum.MULT_BLE, ThingDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST -> {
                BleActivator()
            }

            ThingDeviceActiveModeEnum.ZIGBEE_SUB -> {
                ZigbeeSubActivator()
            }

            ThingDeviceActiveModeEnum.BLE_CAT1 -> {
                BleCat1DeviceActiveUseCase()
            }

            ThingDeviceActiveModeEnum.BT_QRCODE -> {
                QRCodeSingleBleDeviceActiveUseCase()
            }
            ThingDeviceActiveModeEnum.VIRTUAL -> {
                VirtualActivator()
            }

            ThingDeviceActiveModeEnum.THING_LINK -> {
                ThingLinkUseCase()
            }

            ThingDeviceActiveModeEnum.DIRECT_CONNECTION -> {
                DirectConnectionActivator()
            }

            ThingDeviceActiveModeEnum.ROUTER_BROADBAND -> {
                BroadbandRouterActivator()
            }

            ThingDeviceActiveModeEnum.MATTER -> {
                MatterDeviceActiveUseCase()
            }

            ThingDeviceActiveModeEnum.MATTER_DISCOVERY -> {
                MatterDiscoverDeviceUseCase()
            }

            ThingDeviceActiveModeEnum.BEACON -> {
                BeaconDeviceActiveUseCase()
            }

            ThingDeviceActiveModeEnum.BLE_WIFI_BATCH -> {
                BleWifiBatchActivator()
            }
            ThingDeviceActiveModeEnum.THING_4G_GW -> {
                FourGGatewayActiveUsecase() // 4G gateway
            }

            else -> {
                // Modes without a case leave activeUseCase null, so startActive starts nothing and
                // the optional operations only log.
                null
            }
        }
    }

    override fun requestWifiList(
        requestBean: WifiInfoRequestBean,
        callback: IResultResponse<List<ThingActiveWifiInfoBean>>
    ) {
        // A use case selected earlier is reused even if requestBean.modeEnum differs; only a null
        // field triggers selection. Example: after an AP start, a request for EZ goes to the AP
        // instance.
        if (activeUseCase == null) {
            selectUseCase(requestBean.modeEnum)
        }
        // A null use case also fails the type check and takes the log branch, which prints null
        // for the type.
        if (activeUseCase is IDeviceActiveResumeExt) {
            (activeUseCase as IDeviceActiveResumeExt).requestWifiList(requestBean, callback)
        } else {
            loge(
                "This type [${activeUseCase?.javaClass?.simpleName}] cannot support request wifi list."
            )
        }
    }

    override fun resumeActive(builder: ThingResumeActiveBuilder) {
        // No selection happens here, so resume works only after startActive or requestWifiList has
        // created a use case that supports it.
        if (activeUseCase is IDeviceActiveResumeExt) {
            (activeUseCase as IDeviceActiveResumeExt).resumeActive(builder)
        } else {
            loge(" can not support resumeActive")
        }
    }

    override fun startActive(builder: ThingDeviceActiveBuilder) {
        // When the config supplies a chain, the builder is wrapped in a Request, proceed runs it,
        // and return skips selection, so activeUseCase keeps any earlier value.
        activeChain = ThingActivateConfigExt.getActiveUseCase(builder.activeModel)

        activeChain?.run {
            proceed(Request(builder))
            return
        }

        // Without a chain, a new use case replaces any instance kept from requestWifiList, so the
        // wifi list and the start do not share an instance.
        selectUseCase(builder.activeModel)
        activeUseCase?.start(builder)
    }

    override fun stop(uuid: String) {
        // Delegates only when the held use case supports a per-device stop by uuid; otherwise the
        // call is logged and nothing stops.
        if (activeUseCase is IDeviceActiveStopExt) {
            (activeUseCase as IDeviceActiveStopExt).stop(uuid)
        } else {
            loge(
                "This type [${activeUseCase?.javaClass?.simpleName}] cannot support stop device active."
            )
        }
    }

    override fun stopActive() {
        // Both are stopped when both are held, for example a use case from requestWifiList and a
        // chain from startActive.
        if (activeUseCase != null) {
            activeUseCase?.stop()
        }

        if (activeChain != null) {
            activeChain?.stop()
        }
    }
}
