/*
 * Inflates a binding by reflection. mBinding reads the first Class type argument of the subclass's
 * direct superclass and calls its static inflate(LayoutInflater). For example, MainActivity :
 * XBaseActivity<ActivityMainBinding> calls ActivityMainBinding.inflate(layoutInflater).
 */
package com.solleza.comfyer.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

abstract class XBaseActivity<DB : ViewDataBinding> : BaseActivity(), BaseBinding<DB> {
    //使用懒加载拿到 viewBinding
    val mBinding: DB by lazy {
        (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.filterIsInstance(
            Class::class.java)[0].getDeclaredMethod("inflate",LayoutInflater::class.java).invoke(
            null,layoutInflater) as DB
    }

    /**
     * The content view is set first, then initObserve runs, then initBinding on mBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注入布局
        setContentView(mBinding.root)
        //初始化监听
        initObserve()
        //初始化viewBinding
        mBinding.initBinding()
    }

    //初始化视图操作步骤
    abstract fun initObserve()
}
