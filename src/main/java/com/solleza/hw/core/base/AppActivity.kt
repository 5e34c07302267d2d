/*
 * Base activity that binds a layout, obtains its ViewModel by generic type and turns the
 * ViewModel's loading events into one shared BaseLoadingDialog. The ViewModel gets this activity
 * as its context and its lifecycleScope, and it observes the activity lifecycle until onDestroy
 * removes it.
 */
package com.solleza.hw.core.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 描述　: ViewModel + DataBinding 的 Activity 基类
 *
 * onCreate sets the layout of [getLayout] through data binding, creates the ViewModel of the
 * first type argument, then runs initView, createObserver and initData in that order, so
 * observers are in place before initData asks the ViewModel for data.
 */
abstract class AppActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity() {

    //页面数据管理类
    @get:JvmName("viewModel")
    lateinit var mViewModel: VM

    /**
     * On the JVM the property getter is renamed to viewModel, which frees the name getMViewModel
     * for this function; without that rename the two signatures would clash.
     */
    fun getMViewModel(): VM = mViewModel

    //DataBinding 对象
    lateinit var mDatabind: DB

    var mLoadingDialog: BaseLoadingDialog? = null

    //获取当前布局id
    abstract fun getLayout(): Int

    //初始化相关控件
    open fun initView(savedInstanceState: Bundle?) {}

    //初始化相关数据
    open fun initData(savedInstanceState: Bundle?) {}

    //创建观察者
    open fun createObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, getLayout())
        // Without a lifecycle owner, LiveData bound in the layout never updates the views.
        mDatabind.lifecycleOwner = this
        // ViewModelProvider keeps the ViewModel across configuration changes, so context and
        // lifecycleScope are set again on every onCreate to point at the current activity.
        mViewModel = ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
        mViewModel.context = this
        mViewModel.lifecycleScope = lifecycleScope
        lifecycle.addObserver(mViewModel)
        // After a recreation the FragmentManager restores a loading dialog fragment that was
        // already shown; picking it up here keeps showLoading from creating a second one.
        mLoadingDialog = supportFragmentManager.fragments.filterIsInstance<BaseLoadingDialog>().firstOrNull()
        registerUiChange()
        initView(savedInstanceState)
        createObserver()
        initData(savedInstanceState)
    }

    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading(it) }
    }

    open fun showLoading(bean: LoadingChangeBean) {
        // Created lazily and reused, so repeated loading events share one dialog instance.
        if (mLoadingDialog == null) {
            mLoadingDialog = BaseLoadingDialog()
        }
        mLoadingDialog?.showByFlag(supportFragmentManager, bean.flag)
    }

    open fun dismissLoading(bean: LoadingChangeBean) {
        // Only an existing dialog is told; a dismiss that arrives before any show does nothing.
        mLoadingDialog?.dismissByFlag(bean.flag)
    }

    override fun onDestroy() {
        // The isInitialized check covers an onCreate that failed before the ViewModel was
        // assigned.
        if (::mViewModel.isInitialized) lifecycle.removeObserver(mViewModel)
        super.onDestroy()
    }
}
