/*
 * Reports the current Wi-Fi SSID to a thread waiting on a latch. The FLAG_INCLUDE_LOCATION_INFO
 * flag asks for location-dependent details in transportInfo. On each capability change, the
 * cleaned SSID is written into the shared ObjectRef and the latch is counted down, so a waiter can
 * read ssid.element after await returns.
 */
package com.solleza.comfyer.vm.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * ssid 回调
 */
class SsidNetworkCallback(
    private val ssid: Ref.ObjectRef<String>,
    private val countDownLatch: CountDownLatch) :
    ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        val wifiInfo: WifiInfo? = networkCapabilities.transportInfo as WifiInfo?
        Logger.e("onCapabilitiesChanged->wifiInfo=${Gson().toJson(wifiInfo)}")
        // Removes quotes and angle brackets, so "\"Home\"" becomes Home. A missing WifiInfo or
        // SSID gives an empty string.
        ssid.element =
            wifiInfo?.ssid?.replace("\"", "")?.replace("<", "")?.replace(">", "") ?: ""
        // Each later change still overwrites ssid even after the latch has reached zero.
        countDownLatch.countDown()
    }
}
