/*
 * Delivers each set or posted value to observers at most once. Setters raise a shared pending
 * flag, and the wrapped observer clears it.
 */
package com.solleza.hw.core.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 *    desc   : 每次设置的值只分发一次
 */
class SingleLiveEvent<T> : MutableLiveData<T>(){

    private val pending: AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // compareAndSet lets only the first observer that runs consume a value, so other observers
        // and later re-subscribers skip it.
        super.observe(owner) { t -> if (pending.compareAndSet(true, false)) observer.onChanged(t) }
    }

    override fun postValue(value: T?) {
        pending.set(true)
        super.postValue(value)
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
