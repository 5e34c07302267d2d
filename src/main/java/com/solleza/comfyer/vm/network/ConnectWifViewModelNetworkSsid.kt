/*
 * Reads the current Wi-Fi SSID and emits it, or emits an empty string when none is found. On
 * Android 12 and later, a Wi-Fi network callback is given a shared reference to write into and a
 * latch to wait on. Older versions read the WifiManager connection info directly. Both paths then
 * strip quotes and angle brackets before emitting.
 */
package com.solleza.comfyer.vm.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build

import com.orhanobut.logger.Logger

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.emitNetworkSsid(viewModel: ConnectWifViewModel) {
    // 使用支持 Android 12+ 的方式获取当前连接的 Wi-Fi SSID
    // 回调通过共享引用写回 SSID
    val ssid = Ref.ObjectRef<String>()
    ssid.element = ""
    val sdkInt = Build.VERSION.SDK_INT
    val cm = viewModel.mContext!!.getSystemService(ConnectivityManager::class.java)!!
    if (sdkInt >= Build.VERSION_CODES.S) {
        // Android 12+ 使用 registerNetworkCallback 获取 capabilities
        val latch = CountDownLatch(1)
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        val callback = SsidNetworkCallback(ssid, latch)

        cm.registerNetworkCallback(request, callback)
        try {
            // Blocks the caller for at most three seconds; the result is whatever the callback has
            // written by then.
            latch.await(3, TimeUnit.SECONDS)
        } catch (ignored: InterruptedException) {
        } finally {
            // Runs in finally, so the callback is removed after a timeout as well.
            cm.unregisterNetworkCallback(callback)
        }
    } else {
        @Suppress("DEPRECATION")
        val cur = viewModel.mContext!!.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        val info = cur.connectionInfo
        @Suppress("DEPRECATION")
        ssid.element = info?.ssid ?: ""
        Logger.e("onCapabilitiesChanged->ssid=${info?.ssid}")
    }
    // Example: "Home" becomes Home, and <unknown ssid> becomes unknown ssid, which the next check
    // clears to empty.
    ssid.element =
        ssid.element.replace("\"", "").replace("<", "").replace(">", "")

    if (ssid.element.contains("unknown ssid", true)) {
        ssid.element = ""
    }
    emit(ssid.element)
}
