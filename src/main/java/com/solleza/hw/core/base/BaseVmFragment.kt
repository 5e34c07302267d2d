package com.solleza.hw.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 描述　: ViewModel 的 Fragment 基类
 *
 * The ViewModel (first type argument) is scoped to the fragment, not its view, so it lives
 * across view rebuilds. onViewCreated runs initView, createObserver and initData in that order.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : BaseFragment() {

    //页面数据管理类
    val mViewModel: VM by lazy {
        // Created on first access; requireContext throws if that comes before the fragment is
        // attached.
        ViewModelProvider(this).get(getVmClazz<Class<VM>>(this)).also {
            it.context = requireContext()
            it.lifecycleScope = lifecycleScope
            // Added once, when the ViewModel is created, so a view rebuild does not add it again.
            lifecycle.addObserver(it)
        }
    }

    //获取当前布局id
    abstract fun getLayout(): Int

    //初始化相关控件
    open fun initView() {}

    //初始化相关数据
    open fun initData() {}

    //创建观察者
    open fun createObserver() {}

    abstract fun showLoading(bean: LoadingChangeBean)

    abstract fun dismissLoading(bean: LoadingChangeBean)

    /**
     * Returns the root view of the fragment; the data binding subclass inflates it through
     * DataBindingUtil.
     */
    open fun getRootView(inflater: LayoutInflater, group: ViewGroup?): View {
        return inflater.inflate(getLayout(), group, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return getRootView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so each view has one pair of observers and they stop
        // with it.
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading(it) }
        initView()
        createObserver()
        initData()
    }
}
