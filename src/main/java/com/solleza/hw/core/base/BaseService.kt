package com.solleza.hw.core.base

import android.app.Service
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 描述　: Service 基类. It is a lifecycle owner (CREATED..DESTROYED follow onCreate/onDestroy,
 * STARTED follows the first start or bind), so lifecycleScope work stops with the service, and
 * it keeps the ViewModels created for it until it is destroyed.
 */
abstract class BaseService : Service(), LifecycleOwner, ViewModelStoreOwner {

    private val mLifecycleRegistry = LifecycleRegistry(this)

    private val mViewModelStore = ViewModelStore()

    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

    override val viewModelStore: ViewModelStore
        get() = mViewModelStore

    override fun onCreate() {
        super.onCreate()
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start repeats ON_START; the registry ignores a move to the state it is already in.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Subclasses that return a binder call super first so the lifecycle reaches STARTED.
     */
    override fun onBind(intent: Intent): android.os.IBinder? {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        return null
    }

    override fun onDestroy() {
        // Observers see ON_DESTROY before the ViewModels are cleared.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        mViewModelStore.clear()
        super.onDestroy()
    }
}
