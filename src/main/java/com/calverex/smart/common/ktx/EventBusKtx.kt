/*
 * Hands an action that registers the object on ThingSdk's event bus, one that unregisters it, and
 * an empty third action to simple or simpleB, which decide when each runs.
 */
package com.calverex.smart.common.ktx

import androidx.lifecycle.LifecycleOwner

import com.calverex.smart.sdk.ThingSdk

fun LifecycleOwner.simpleEventBus(any: Any) {
    simple({
        ThingSdk.getEventBus().register(any)
    }, {
        ThingSdk.getEventBus().unregister(any)
    }, {})
}

fun LifecycleOwner.simpleEventBusB(any: Any) {
    simpleB({
        ThingSdk.getEventBus().register(any)
    }, {
        ThingSdk.getEventBus().unregister(any)
    }, {})
}
