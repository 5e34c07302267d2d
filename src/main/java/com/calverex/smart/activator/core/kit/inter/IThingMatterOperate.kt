/*
 * Declares the Matter setup steps without implementing them. A QR code string is parsed into a
 * nullable SetupPayload, a device is connected from a builder, and the resulting ConnectResult
 * feeds the Wi-Fi search. Commissioning can be resumed after attestation fails, or setup
 * cancelled.
 */
package com.calverex.smart.activator.core.kit.inter

import com.calverex.sdk.matter.activator.SetupPayload
import com.calverex.smart.sdk.api.IThingMatterAvailableWiFiListCallback
import com.calverex.smart.sdk.bean.ConnectDeviceBuilder
import com.calverex.smart.sdk.bean.ConnectResult

/**
 * continueCommissioningAfterAttestationFailure takes the same two Long handles that
 * onDeviceAttestationFailed reports.
 */
interface IThingMatterOperate {

    /**
     * matter code 码是否合法
     */
    fun checkMatterCodeInvalid(qrCodeStr: String): SetupPayload?

    /**
     * 当前设备是否支持 matter
     */
    fun isSupportMatter(): Boolean

    /**
     * 连接设备
     */
    fun connectDevice(builder: ConnectDeviceBuilder)

    /**
     * 取消配网
     */
    fun cancelActivator()

    /**
     * 搜索可用的wifi
     * @param connectResult 连接设备的结果
     */
    fun searchAvailableWiFiList(
        connectResult: ConnectResult,
        callback: IThingMatterAvailableWiFiListCallback
    )

    /**
     * 继续后续配网流程
     * [deviceControllerPtr] 连接设备后得到的设备控制器的引用地址
     * [devicePtr] 连接设备后得到的设备的引用地址
     * [ignoreAttestationFailure] 是否继续后续配网流程，true:表示继续
     */
    fun continueCommissioningAfterAttestationFailure(
        deviceControllerPtr: Long,
        devicePtr: Long,
        ignoreAttestationFailure: Boolean
    )
}
