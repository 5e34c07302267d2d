/*
 * Shares one blocking system DNS lookup per hostname among overlapping callers, and delivers each
 * result or exception to that caller's callback from a coroutine on the IO dispatcher. Later
 * callers await the in-flight Deferred stored in the map instead of starting another lookup.
 */
package com.calverex.smart.android.network.http.dns.utils

import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.Dns

object DnsLookupManager {
    /**
     * An entry exists only from the start of a lookup until the coroutine that started it finishes
     * awaiting it.
     */
    private val ongoingRequests = ConcurrentHashMap<String, Deferred<List<InetAddress>>>()

    fun lookupHostnameWithCallback(hostname: String, callback: DnsLookupCallback) {
        val existingRequest = ongoingRequests[hostname]
        if (existingRequest != null) {
            // 复用已有的请求
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val result = existingRequest.await()
                    callback.onSuccess(result)
                } catch (e: Exception) {
                    callback.onFailure(e)
                }
            }
        } else {
            // 发起新的 DNS 查找
            val newRequest = CoroutineScope(Dispatchers.IO).async {
                Dns.SYSTEM.lookup(hostname) // 默认的block查找
            }
            ongoingRequests[hostname] = newRequest

            // 使用回调处理结果
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val result = newRequest.await()
                    callback.onSuccess(result)
                } catch (e: Exception) {
                    callback.onFailure(e)
                } finally {
                    // Runs on success and on failure, so the next call after completion starts a
                    // fresh lookup instead of reusing an old result.
                    ongoingRequests.remove(hostname)
                }
            }
        }
    }
}
