/*
 * Inflates the fragment's layout through data binding, ties the binding to the view lifecycle, and
 * sends loading requests from the base class to a single BaseLoadingDialog. The dialog is created
 * on the first show, or recovered from the child fragment manager, and shown or dismissed by the
 * bean's flag.
 */
package com.solleza.hw.core.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 描述　: ViewModel+DataBinding+BaseViewModelFragment
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {
    //声明DataBinding对象
    lateinit var mDatabind: DB
    var mLoadingDialog: BaseLoadingDialog? = null
    override fun getRootView(inflater: LayoutInflater, group: ViewGroup?): View {
        // attachToRoot is false because the fragment manager adds the returned root itself;
        // mDatabind must be assigned here, since reading a lateinit field earlier throws.
        mDatabind = DataBindingUtil.inflate<DB>(
            inflater,
            getLayout(),
            group,
            false
        )
        LogUtils.e("getRootView mDatabind-$mDatabind")

        // Using viewLifecycleOwner rather than the fragment stops bound LiveData from updating a
        // view after onDestroyView.
        mDatabind.setLifecycleOwner(viewLifecycleOwner)
        // A loading dialog restored after recreation is picked up, so later dismissals reach it.
        mLoadingDialog = mLoadingDialog
            ?: childFragmentManager.fragments.filterIsInstance<BaseLoadingDialog>().firstOrNull()
        return mDatabind.root
    }

    override fun showLoading(bean: LoadingChangeBean) {
        // One dialog instance is reused across calls, and the same bean.flag is later passed to
        // dismissByFlag.
        if (mLoadingDialog == null) {
            mLoadingDialog = BaseLoadingDialog()
        }
        mLoadingDialog?.showByFlag(childFragmentManager, bean.flag)
    }

    override fun dismissLoading(bean: LoadingChangeBean) {
        // This does nothing when no dialog has been created or restored.
        mLoadingDialog?.dismissByFlag(bean.flag)
    }
}
