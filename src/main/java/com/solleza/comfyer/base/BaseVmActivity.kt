/*
 * Pairs an activity with a lazily created ViewModel. In onCreate it sets the layout, then calls
 * initView, then initData.
 */
package com.solleza.comfyer.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solleza.hw.core.base.getVmClazz

abstract class BaseVmActivity<VM : BaseViewModel> : BaseActivity() {
    //是否需要使用DataBinding 子类通过改变此属性使用数据绑定 ，在 BaseVmDbActivity 中会自动改变此属性
    var useDb: Boolean = false

    //ViewModel 的类型由继承时传入的泛型指定
    val mViewModel: VM by lazy {
        // Created on first access from the class that getVmClazz returns, and scoped to this
        // activity.
        ViewModelProvider(this).get(getVmClazz(this) as Class<out VM>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //在DataBind 初始化时会自动将当前布局setContentView 所以仅在不需要DataBind 的情况下手动注入
        if (!useDb) {
            // useDb has to be set before this onCreate runs, as BaseVmDbActivity does before
            // calling super.
            setContentView(getLayout())
        }
        initView()
        initData()
    }

    //获取当前布局id
    abstract fun getLayout(): Int

    //初始化相关控件
    open fun initView() {}

    //初始化相关数据，子类复写
    open fun initData() {}
}
