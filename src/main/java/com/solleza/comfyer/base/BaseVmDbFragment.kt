package com.solleza.comfyer.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * The binding comes from the layout id, so getLayout must name a data binding layout.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {
    //DataBinding 对象 为了useDb时访问
    lateinit var mDatabind: DB

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mDatabind = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // The lifecycle owner is the fragment's view lifecycle, not the fragment itself.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }
}
