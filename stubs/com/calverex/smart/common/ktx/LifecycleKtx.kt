// Stand-in for the SDK's Kotlin lifecycle helpers that EventBusKtx runs on: three steps bound to a
// lifecycle owner, the first at the opening event of a span (LifecycleRange), the second at its
// closing event, the third once the owner is destroyed (after which nothing more runs).
package com.calverex.smart.common.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** The create-destroy span: [begin] on create, [end] on destroy, then [destroyed]. */
fun LifecycleOwner.simple(begin: () -> Unit, end: () -> Unit, destroyed: () -> Unit) {
    simpleRange(LifecycleRange.CREATE_DESTROY, begin, end, destroyed)
}

/** The start-stop span: [begin] on each start, [end] on each stop, [destroyed] on destroy. */
fun LifecycleOwner.simpleB(begin: () -> Unit, end: () -> Unit, destroyed: () -> Unit) {
    simpleRange(LifecycleRange.START_STOP, begin, end, destroyed)
}

private fun LifecycleOwner.simpleRange(
    range: LifecycleRange,
    begin: () -> Unit,
    end: () -> Unit,
    destroyed: () -> Unit
) {
    val (open, close) = when (range) {
        LifecycleRange.CREATE_DESTROY -> Lifecycle.Event.ON_CREATE to Lifecycle.Event.ON_DESTROY
        LifecycleRange.START_STOP -> Lifecycle.Event.ON_START to Lifecycle.Event.ON_STOP
        LifecycleRange.RESUME_PAUSE -> Lifecycle.Event.ON_RESUME to Lifecycle.Event.ON_PAUSE
    }
    // An owner already past the opening event gets it replayed by the registry on addObserver.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                open -> begin()
                close -> end()
                else -> Unit
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                destroyed()
            }
        }
    })
}
