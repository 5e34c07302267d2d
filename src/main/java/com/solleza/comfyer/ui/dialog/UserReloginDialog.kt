/*
 * Shows a full-width dialog that the user can leave only through its single confirm button, which
 * reports 1 to callback and then dismisses. Back presses and outside touches are turned off in
 * onCreateView. showCallback, when set, runs on every onResume.
 */
package com.solleza.comfyer.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.UserReloginDialogBinding
import com.solleza.hw.core.base.BaseDialogFragment

class UserReloginDialog : BaseDialogFragment(),
    View.OnClickListener {

    private var viewBinding: UserReloginDialogBinding? = null
    private var callback: ((Int) -> Unit)? = null
    private var showCallback: (() -> Unit)? = null

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_app_version_sure -> {
                // 1 is the only value this dialog ever sends.
                callback?.invoke(1)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = UserReloginDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val attributes = dialog?.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The !! throws if the fragment has no dialog window at this point.
        dialog!!.window!!.attributes = attributes
        // With both of these off, only the button handled in onClick closes the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        viewBinding?.ivAppVersionSure?.setOnClickListener(this)
        return viewBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        showCallback?.invoke()
    }

    fun setCallback(callback: ((Int) -> Unit)?) {
        this.callback = callback
    }
}
