// Stand-in for the IoT SDK's DNS lookup callback: the addresses of a host, or the failure.
package com.calverex.smart.android.network.http.dns.utils

import java.net.InetAddress

interface DnsLookupCallback {
    fun onSuccess(addresses: List<InetAddress>)

    fun onFailure(e: Exception)
}
