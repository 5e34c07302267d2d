package com.solleza.hw.core.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 描述　: DialogFragment 基类
 */
open class BaseDialogFragment : DialogFragment() {

    /**
     * Shows the dialog unless it is already added; after the state of [manager] is saved the
     * transaction is committed allowing state loss instead of throwing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // isAdded turns true only when the transaction runs; BaseLoadingDialog covers that gap
        // with mShowing.
        if (isAdded) {
            return
        }
        if (manager.isStateSaved) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } else {
            super.show(manager, tag)
        }
    }
}
