/*
 * Reorders the resolved addresses for a hostname so that a remembered preferred IPv6 address and a
 * remembered preferred IPv4 address each come first within their family, and then alternates the
 * two families. reorderForOkhttp4 splits the list by family and reads Base64-encoded preferred
 * addresses cached under V6KEY or V4KEY plus the hostname. It moves any match to the front with
 * moveMatchingInetAddressToFist and merges the two lists with interleave.
 */
package com.calverex.smart.android.network.http.dns.utils

import android.text.TextUtils
import android.util.Base64
import com.calverex.smart.android.network.http.dns.cache.CacheUtils
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

const val V4KEY = "preferV4_"
const val V6KEY = "preferV6_"

/**
 * Alternates elements, starting with a, and appends the rest of the longer input once the shorter
 * one runs out; for example [1,2,3] and [x] give [1,x,2,3].
 */
fun <T: Any> interleave(a: Iterable<T>, b: Iterable<T>): List<T> {
    val o1 = a.iterator()
    val o2 = b.iterator()

    return buildList {
        while (o1.hasNext() || o2.hasNext()) {
            if (o1.hasNext()) add(o1.next())
            if (o2.hasNext()) add(o2.next())
        }
    }
}

fun moveMatchingInetAddressToFist(
    inetAddressList: MutableList<InetAddress>,
    targetInetAddress: InetAddress,
) {
    // 找到目标 InetAddress 并将其移到列表首位
    val index = inetAddressList.indexOf(targetInetAddress)
    if (index != -1) {
        inetAddressList.add(0, inetAddressList.removeAt(index)) // 移动到首位
    }
}

@Throws(UnknownHostException::class)
fun reorderForOkhttp4(hostname: String, addresses: List<InetAddress>): List<InetAddress> {
    // Zero or one address needs no ordering, so the input is returned as is.
    if (addresses.size < 2) {
        return addresses
    }

    val inet6Addresses = mutableListOf<InetAddress>()
    val inet4Addresses = mutableListOf<InetAddress>()

    // partition to IPv6 & IPv4
    for (address in addresses) {
        if (address is Inet6Address) {
            inet6Addresses.add(address)
        } else {
            inet4Addresses.add(address)
        }
    }

    // reorder
    val reorderedInet6Addresses: List<InetAddress>
    val reorderedInet4Addresses: List<InetAddress>

    // 如果列表为空，就没必要去调整顺序了
    if (inet6Addresses.isNotEmpty()) {
        val preferV6Key = V6KEY + hostname
        val preferV6String = CacheUtils.getString(preferV6Key, "")
        // An empty cache entry means there is no preference; the decoded bytes must have a valid
        // address length, otherwise getByAddress throws UnknownHostException.
        if (!TextUtils.isEmpty(preferV6String)) {
            val preferV6Address = InetAddress.getByAddress(Base64.decode(preferV6String, Base64.DEFAULT))
            moveMatchingInetAddressToFist(inet6Addresses, preferV6Address)
        }
        reorderedInet6Addresses = inet6Addresses
    } else {
        reorderedInet6Addresses = inet6Addresses
    }

    if (inet4Addresses.isNotEmpty()) {
        val preferV4Key = V4KEY + hostname
        val preferV4String = CacheUtils.getString(preferV4Key, "")
        if (!TextUtils.isEmpty(preferV4String)) {
            val preferV4Address = InetAddress.getByAddress(Base64.decode(preferV4String, Base64.DEFAULT))
            moveMatchingInetAddressToFist(inet4Addresses, preferV4Address)
        }
        reorderedInet4Addresses = inet4Addresses
    } else {
        reorderedInet4Addresses = inet4Addresses
    }

    return if (reorderedInet6Addresses.isEmpty()) {
        reorderedInet4Addresses
    } else if (reorderedInet4Addresses.isEmpty()) {
        reorderedInet6Addresses
    } else {
        // IPv4 leads, so [v4a, v4b] and [v6a] become [v4a, v6a, v4b].
        interleave(reorderedInet4Addresses, reorderedInet6Addresses)
    }
}
