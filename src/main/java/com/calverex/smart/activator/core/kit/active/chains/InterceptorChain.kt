/*
 * Builds and drives an activation chain for one activation mode. createChain picks one activator
 * for the mode and links the optional before and after interceptors around it through
 * setNextInterceptor. It then wraps the first link in an InterceptorChain. proceed and stop only
 * call that first link; later links run only if each interceptor passes the call on itself.
 */
package com.calverex.smart.activator.core.kit.active.chains

import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum

import unnamed.BeaconDeviceActiveUseCase
import unnamed.BleCat1DeviceActiveUseCase
import unnamed.QRCodeSingleBleDeviceActiveUseCase
import unnamed.DirectConnectionActivator
import unnamed.EzActivator
import unnamed.EzWifiActivator
import unnamed.AutoConfigActivator
import unnamed.GatewayActivateUseCase
import unnamed.GwRouterActivator
import unnamed.GprsScanTask
import unnamed.LightningDeviceActiveUsecase
import unnamed.MeshGwDeviceActiveUseCase
import unnamed.BlueMeshActivateUseCase
import unnamed.BleActivator
import unnamed.MultiModeActivateUseCase
import unnamed.NbActivator
import unnamed.CubeActivator
import unnamed.QcNoWifiActivator
import unnamed.QrCodeActivator
import unnamed.SigMeshSubActivator
import unnamed.SingleBleActivator
import unnamed.SubDeviceScanTask
import unnamed.VirtualActivator
import unnamed.ApDeviceActiveUseCase
import unnamed.ZigbeeSubActivator

/**
 * Holds only the first interceptor; the others are reached through each interceptor's next link.
 */
class InterceptorChain(private val firstInterceptor: AbsInterceptor) : IChain {

    /**
     * Starts the first link only; each later link runs only when the one before it calls goNext.
     */
    override fun proceed(request: IRequest) {
        firstInterceptor.execute(request)
    }

    /**
     * With the default interrupt in AbsInterceptor, the stop is passed link by link to the end of
     * the chain.
     */
    override fun stop() {
        firstInterceptor.interrupt()
    }

    companion object {
        /**
         * Each call creates a new activator, but it rewires the before and after interceptors that
         * are passed in. setNextInterceptor replaces their next link, so if the same objects are
         * used in two chains, the links from the later call hold.
         */
        fun createChain(
            active: ThingDeviceActiveModeEnum,
            beforeInterceptor: AbsInterceptor?,
            afterInterceptor: AbsInterceptor?
        ): InterceptorChain {
            // Maps the mode to exactly one activator. Any mode not listed falls back to
            // SingleBleActivator.
            val interceptor: AbsInterceptor = when (active) {
                ThingDeviceActiveModeEnum.EZ -> EzActivator()
                ThingDeviceActiveModeEnum.AP -> ApDeviceActiveUseCase()
                ThingDeviceActiveModeEnum.QC -> CubeActivator()
                ThingDeviceActiveModeEnum.WN -> GatewayActivateUseCase()
                ThingDeviceActiveModeEnum.SUB -> SubDeviceScanTask()
                ThingDeviceActiveModeEnum.NB -> NbActivator()
                // INFRARED shares the GPRS activator.
                ThingDeviceActiveModeEnum.INFRARED,
                ThingDeviceActiveModeEnum.GPRS -> GprsScanTask()
                ThingDeviceActiveModeEnum.QR -> QrCodeActivator()
                ThingDeviceActiveModeEnum.SINGLE_BLE -> SingleBleActivator()
                // BLE_WIFI and MULT_MODE share one activator type.
                ThingDeviceActiveModeEnum.BLE_WIFI, ThingDeviceActiveModeEnum.MULT_MODE -> MultiModeActivateUseCase()
                ThingDeviceActiveModeEnum.MESH_GW -> MeshGwDeviceActiveUseCase()
                ThingDeviceActiveModeEnum.MESH_SUB -> BlueMeshActivateUseCase()
                ThingDeviceActiveModeEnum.SIGMESH_SUB -> SigMeshSubActivator()
                ThingDeviceActiveModeEnum.LIGHTNING -> LightningDeviceActiveUsecase()
                ThingDeviceActiveModeEnum.FREE_PASS -> AutoConfigActivator()
                ThingDeviceActiveModeEnum.GW_ROUTER -> GwRouterActivator()
                ThingDeviceActiveModeEnum.EZ_NO_BIND -> EzWifiActivator()
                ThingDeviceActiveModeEnum.QC_NO_WIFI -> QcNoWifiActivator()
                // MULT_BLE and BLE_WIFI_BLE_FIRST share BleActivator.
                ThingDeviceActiveModeEnum.MULT_BLE,ThingDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST -> BleActivator()
                ThingDeviceActiveModeEnum.ZIGBEE_SUB -> ZigbeeSubActivator()
                ThingDeviceActiveModeEnum.BLE_CAT1 -> BleCat1DeviceActiveUseCase()
                ThingDeviceActiveModeEnum.BT_QRCODE -> QRCodeSingleBleDeviceActiveUseCase()
                ThingDeviceActiveModeEnum.VIRTUAL -> VirtualActivator()
                ThingDeviceActiveModeEnum.DIRECT_CONNECTION -> DirectConnectionActivator()
                ThingDeviceActiveModeEnum.BEACON -> BeaconDeviceActiveUseCase()
                else -> SingleBleActivator()
            }
            // The order is always before, then the activator, then after, and the chain starts at
            // the first link that is not null. For example, with both given the chain is before →
            // activator → after and starts at before; with neither given it is just the activator.
            val first = when {
                beforeInterceptor != null && afterInterceptor != null -> {
                    beforeInterceptor.setNextInterceptor(interceptor)
                    interceptor.setNextInterceptor(afterInterceptor)
                    beforeInterceptor
                }

                // Only before is given, so the activator is the last link and its goNext does
                // nothing.
                beforeInterceptor != null -> {
                    beforeInterceptor.setNextInterceptor(interceptor)
                    beforeInterceptor
                }

                // Only after is given, so the chain starts at the activator.
                afterInterceptor != null -> {
                    interceptor.setNextInterceptor(afterInterceptor)
                    interceptor
                }

                else -> interceptor
            }
            return InterceptorChain(first)
        }
    }
}
