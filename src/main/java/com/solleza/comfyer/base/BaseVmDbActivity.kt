/*
 * Inflates the layout through DataBinding before BaseVmActivity's onCreate runs, so initView and
 * initData can already use mDatabind.
 */
package com.solleza.comfyer.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 描述  具有ViewModel 与 DataBinding 的Activity 基类
 */


abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {
    //DataBinding 对象 为了useDb时访问
    lateinit var mDatabind: DB

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super so that BaseVmActivity skips its own setContentView.
        useDb = true
        mDatabind = DataBindingUtil.setContentView(this, getLayout())
        super.onCreate(savedInstanceState)
        mDatabind.lifecycleOwner = this
        if (useDb)
            setContentView(mDatabind.root)
    }
}
