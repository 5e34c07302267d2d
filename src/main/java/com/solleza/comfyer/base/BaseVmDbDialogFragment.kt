/*
 * Builds the dialog's root view from a DataBinding inflate. BaseVmDialogFragment calls getRootView
 * before initView, so mDatabind is ready there.
 */
package com.solleza.comfyer.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseVmDbDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDialogFragment<VM>() {
    //DataBinding 对象 为了useDb时访问
    lateinit var mDatabind: DB

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mDatabind = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // The owner here is the fragment itself, not its view lifecycle.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }
}
