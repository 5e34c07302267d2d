/*
 * Asks the user to confirm an action from a full-width dialog that back presses and outside
 * touches cannot cancel. Its two icons are the only exits. The sure icon reports 1 to the callback
 * from setCallback and dismisses. The cancel icon dismisses without calling the callback, so a
 * caller learns of a cancellation only by never receiving 1.
 */
package com.solleza.comfyer.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams

import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.NoAccountLoginDialogBinding
import com.solleza.hw.core.base.BaseDialogFragment

class NoAccountLoginDialog : BaseDialogFragment(), View.OnClickListener {

    private var mViewBinding: NoAccountLoginDialogBinding? = null
    private var mCallback: ((Int) -> Unit)? = null
    private var mShowCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = NoAccountLoginDialogBinding.inflateWithParent(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.decorView?.setBackgroundColor(0)
        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = LayoutParams.MATCH_PARENT
        layoutParams?.height = LayoutParams.WRAP_CONTENT
        // Writing the attributes back applies the new width and height; the !! calls require the
        // fragment to be hosting a real dialog when the view is created.
        dialog!!.window!!.attributes = layoutParams
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        mViewBinding?.sureIcon?.setOnClickListener(this)
        mViewBinding?.cancelIcon?.setOnClickListener(this)
        return mViewBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        mShowCallback?.invoke()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_app_version_sure -> {
                mCallback?.invoke(1)
                dismissAllowingStateLoss()
            }
            // No callback is made here, unlike the sure branch.
            R.id.iv_app_version_cancel -> {
                dismissAllowingStateLoss()
            }
            else -> {

            }
        }
    }

    fun setCallback(callback: ((Int) -> Unit)?) {
        this.mCallback = callback
    }
}
