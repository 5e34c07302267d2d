/*
 * Dialog fragment base with a lazily obtained, fragment-scoped ViewModel. onCreateView builds the
 * view with getRootView, which inflates getLayout() without attaching it, and then runs initView.
 * Subclasses that use DataBinding override getRootView. Unlike BaseVmFragment, there is no
 * initData step.
 */
package com.solleza.comfyer.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.solleza.hw.core.base.BaseDialogFragment
import com.solleza.hw.core.base.getVmClazz

abstract class BaseVmDialogFragment<VM : BaseViewModel> : BaseDialogFragment() {
    val mViewModel: VM by lazy {
        // Created on first access from the class that getVmClazz returns, and kept in this
        // fragment's ViewModel store.
        ViewModelProvider(this).get(getVmClazz(this) as Class<out VM>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 如果不是使用的DataBinding,可以直接通过复写此方法，直接返回Fragment的根布局
     *
     * @return
     */
    open fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        //如果不是使用的dataBinding 则默认为使用布局id  那么viewModel的类型就为具体的vm
        return inflater.inflate(getLayout(), container, false)
    }

    /**
     * 默认截获了[onCreateView]，来初始化DataBinding或是getView
     *
     * 此方法不用管，getView，由[getRootView]实现即可
     *
     *
     * [getRootView]
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The framework adds the returned view to the container itself, so getRootView must not
        // attach it.
        val rootView = getRootView(inflater, container)
        // getView() still returns null during initView, because the fragment only stores the view
        // after onCreateView returns.
        initView()
        return rootView
    }

    //获取当前布局id
    abstract fun getLayout(): Int

    //初始化相关控件
    open fun initView() {}
}
