/*
 * Loads the stored record for an SSID or creates one, sets its password, inserts it and emits
 * true.
 */
package com.solleza.comfyer.vm.network

import com.solleza.hw.data.bean.WifiInfoQrBean

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.saveWifiInfo(
    viewModel: ConnectWifViewModel,
    name: String,
    psw: String
) {
    val bean = viewModel.mWifiInfoDao.getWifiInfo(name) ?: WifiInfoQrBean()
    bean.ssid = name
    bean.password = psw
    viewModel.mWifiInfoDao.insertWifiInfo(bean)
    emit(true)
}
