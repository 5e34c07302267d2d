/*
 * Wraps a StateListener registered under a registry key so that it fires once. The first state
 * change removes this wrapper from that key's listener set, forwards the call, then passes the
 * proxy to the holder's removeRef. init is where the proxy was passed to addRef.
 */
package com.calverex.smart.camera.middleware

import com.calverex.smart.camera.middleware.weakref.WeakRefHolder
import java.lang.ref.WeakReference

/**
 * Remove listener after StateListener has been triggered
 */
class WeakListenerProxy (
    private val registryKey: Int,
    holder: WeakRefHolder,
    proxy: StateListener
) : StateListener {
    /**
     * The proxy is held only weakly here, so this wrapper alone does not keep it alive.
     */
    private val proxyRef: WeakReference<StateListener> = WeakReference(proxy)
    private val holderRef: WeakReference<WeakRefHolder>

    init {
        holder.addRef(proxy)
        holderRef = WeakReference(holder)
    }

    override fun onStateChanged(devId: String, isAfterPause: Boolean, status: Int) {
        // If the proxy has been collected, the wrapper stays registered and does nothing.
        val proxy = proxyRef.get() ?: return
        ListenerRegistry.ListenerSets.instance.getListeners(registryKey).remove(this)
        proxy.onStateChanged(devId, isAfterPause, status)
        holderRef.get()?.removeRef(proxy)
    }

    override fun onStateChanged(isAfterPause: Boolean, status: Int) {
        val proxy = proxyRef.get() ?: return
        ListenerRegistry.ListenerSets.instance.getListeners(registryKey).remove(this)
        proxy.onStateChanged(isAfterPause, status)
        holderRef.get()?.removeRef(proxy)
    }
}
