/*
 * Gives a service a ViewModel in onCreate, wires the service in as its context and coroutine
 * scope, and only then lets subclasses register observers.
 */
package com.solleza.hw.core.base

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

abstract class BaseVmService<out VM : BaseViewModel> : BaseService() {
    //页面数据管理类
    lateinit var mViewModel: @UnsafeVariance VM

    //Service创建时，创建观察者
    open fun createObserver() {

    }

    //初始化ViewModel相关
    override fun onCreate() {
        super.onCreate()
        this.mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        mViewModel.context = this
        mViewModel.scope = this.lifecycleScope
        mViewModel.lifecycleScope = this.lifecycleScope
        // This runs last so that observers see a fully wired mViewModel.
        createObserver()
    }
}
