package com.solleza.comfyer.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {
    /**
     * This scope is never cancelled in this class, so its jobs can outlive the ViewModel.
     */
    val mScope: CoroutineScope = MainScope()
}
