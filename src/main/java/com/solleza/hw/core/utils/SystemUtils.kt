/*
 * Answers connectivity questions about the active network through the companion's single instance.
 * Both methods read the capabilities of ConnectivityManager's active network, and a missing
 * network yields NONE or false.
 */
package com.solleza.hw.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import com.solleza.hw.core.enums.SystemWifiType

class SystemUtils private constructor(context: Context) {

    companion object: SingletonHolder<SystemUtils, Context>(::SystemUtils)

    fun getWifiFrequencyBand(context: Context): SystemWifiType {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkCapabilities: NetworkCapabilities? = connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) }
        if (networkCapabilities == null) return SystemWifiType.NONE
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            // From Android Q the WifiInfo comes from the capabilities' transport info. Older
            // releases ask WifiManager for the current connection instead.
            val wifiInfo: WifiInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                networkCapabilities.transportInfo as? WifiInfo
            } else {
                (context.applicationContext
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager)
                    .connectionInfo
            }

            val frequency = wifiInfo?.frequency
            // Frequency is in MHz. 2437 maps to WIFI_2_4G and 5180 maps to WIFI_5G. A null
            // frequency, or one outside both ranges such as 5955, maps to NONE.
            return when (frequency) {
                in 2400..2499 -> SystemWifiType.WIFI_2_4G
                in 5000..5899 -> SystemWifiType.WIFI_5G
                else -> SystemWifiType.NONE
            }
        } else {
            return SystemWifiType.NONE
        }

    }
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Retrieve the network capabilities of the active network
        val networkCapabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        if (networkCapabilities == null) return false
        // The answer rests only on the capability the network declares, and no connection is
        // attempted.
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

    }


}
