/*
 * Gives each ViewModel a main-thread coroutine scope that is cancelled in onCleared. No lifecycle
 * callbacks are overridden here.
 */
package com.solleza.comfyer.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {
    /**
     * This scope is cancelled when the ViewModel is cleared.
     */
    val mScope: CoroutineScope = MainScope()

    override fun onCleared() {
        super.onCleared()
        // Stops every coroutine still running in mScope; no new work can be launched in it
        // afterwards.
        mScope.cancel()
    }
}
