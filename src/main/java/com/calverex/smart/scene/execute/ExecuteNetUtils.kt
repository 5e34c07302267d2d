/*
 * Answers two yes/no questions about the device's active network for scene execution: whether it
 * claims internet access but has not passed validation, and whether it runs over Wi-Fi. Both
 * methods follow the same guarded path: get the ConnectivityManager, require ACCESS_NETWORK_STATE,
 * read the active network, then read its capabilities. Each returns false at the first step that
 * fails, so false can also mean the state could not be read.
 */
package com.calverex.smart.scene.execute

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.core.content.ContextCompat

/**
 * 执行时的网络判断。
 */
object ExecuteNetUtils {

    /**
     * 是否已连接网络但无法访问因特网（具备 INTERNET 能力但未通过 VALIDATED 验证）。无权限或无网络时返回 false。
     */
    fun isConnectedButNoInternet(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) return false

        // activeNetwork is null when there is no default network, and a SecurityException is
        // handled the same way, ending in false.
        val network = try {
            connectivityManager.activeNetwork
        } catch (_: SecurityException) {
            null
        } ?: return false

        // This yields null for a network the system no longer tracks, for example one that dropped
        // after the previous call.
        val capabilities = try {
            connectivityManager.getNetworkCapabilities(network)
        } catch (_: SecurityException) {
            null
        } ?: return false

        val hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val hasRealInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Example: INTERNET true and VALIDATED false gives true. If both are true, the result is
        // false. If INTERNET is false, the result is false whatever VALIDATED is.
        return hasInternet && !hasRealInternet
    }

    /**
     * 是否通过 WiFi 连接。无权限或无网络时返回 false。
     */
    fun isConnectedViaWifi(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) return false

        val network = try {
            connectivityManager.activeNetwork
        } catch (_: SecurityException) {
            null
        } ?: return false

        val capabilities = try {
            connectivityManager.getNetworkCapabilities(network)
        } catch (_: SecurityException) {
            null
        } ?: return false

        // Only the transport is checked, so a Wi-Fi network without validated internet still
        // returns true.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
