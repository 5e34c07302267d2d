/*
 * Callback contract for connect, disconnect and reconnect outcomes, the last carrying the device's
 * current model.
 */
package com.solleza.comfyer.service

interface IDeviceConnect {

    /**连接结果 [result]为true时，表示连接成功*/
    fun connectResult(result:Boolean)

    /**断开设备连接*/
    fun disconnectDevice():Boolean

    fun reconnectResult(result:Boolean,deviceCurrentModel:String)
}
