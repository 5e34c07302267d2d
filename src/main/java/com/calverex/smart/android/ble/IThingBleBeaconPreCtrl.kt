package com.calverex.smart.android.ble

import com.calverex.smart.android.ble.api.ScanDeviceBean

/**
 * 信标预控制定义
 */
interface IThingBleBeaconPreCtrl {
    /**
     * 判断对该设备的信标预控制是否支持
     */
    fun supportPreCtrl(device: ScanDeviceBean?): Boolean

    /**
     * 发送信标控制广播
     * @param device 信标的扫描到结果
     * @param data 信标控制的数据
     * @param advTime 信标广播的持续时长
     * @return int 向系统中放信标广播返回的状态码
     */
    fun sendData(device: ScanDeviceBean?, data: ByteArray?, advTime: Long = 2000L): Int

    /**
     * 闪烁信标的灯
     * @param flashTime 闪烁次数
     * @return int 向系统中放信标广播返回的状态码
     */
    fun flash(device: ScanDeviceBean?, flashTime: Int = 3, advTime: Long = 2000L): Int

    /**
     * 打开信标的灯
     * @return int 向系统中放信标广播返回的状态码
     */
    fun on(device: ScanDeviceBean?, advTime: Long = 2000L): Int

    /**
     * 关闭信标的灯
     * @return int 向系统中放信标广播返回的状态码
     */
    fun off(device: ScanDeviceBean?, advTime: Long = 2000L): Int

    /**
     * 开灯转关灯，关灯转开灯
     * @return int 向系统中放信标广播返回的状态码
     */
    fun reverse(device: ScanDeviceBean?, advTime: Long = 2000L): Int
}
