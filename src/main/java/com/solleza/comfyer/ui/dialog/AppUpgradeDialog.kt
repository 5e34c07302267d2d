/*
 * Shows a full-width dialog with transparent window backgrounds that displays a current and a
 * latest version string and reports the user's choice to a caller-supplied callback, 1 for confirm
 * and -1 for cancel. The version strings are kept in fields, so setDialogContent can run before or
 * after the view exists: onCreateView applies the stored values, and later calls update the live
 * text views. A separate show callback runs on every resume.
 */
package com.solleza.comfyer.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.AppUpgradeDialogBinding
import com.solleza.hw.core.base.BaseDialogFragment

class AppUpgradeDialog : BaseDialogFragment(), View.OnClickListener {
    private var callback: ((type: Int) -> Unit)? = null
    private var showCallback: (() -> Unit)? = null
    private var viewBinding: AppUpgradeDialogBinding? = null

    private var currentVersion = ""
    private var lastVersion = ""

    override fun onClick(v: View?) {
        when (v?.id) {
            // Confirm only reports 1 and does not dismiss the dialog here.
            R.id.iv_app_version_sure -> {
                callback?.invoke(1)
            }
            R.id.iv_app_version_cancel -> {
                // Cancel reports -1 before dismissing, and dismissAllowingStateLoss avoids an
                // exception if the host state has already been saved.
                callback?.invoke(-1)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewBinding = AppUpgradeDialogBinding.inflateWithParent(inflater, container, false)
        // Both the window and its decor view are cleared so that only the layout's own drawn
        // background is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val wl = dialog?.window?.attributes?.also {
            it.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
            it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        }
        // The attributes are assigned back to the window so the width and height changes take
        // effect.
        dialog!!.window!!.attributes = wl
        viewBinding?.sureIcon?.setOnClickListener(this)
        viewBinding?.cancelIcon?.setOnClickListener(this)
        // Applies any versions stored by an earlier setDialogContent call.
        viewBinding?.currentVersionText?.text = currentVersion
        viewBinding?.lastVersionText?.text = lastVersion
        return viewBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so it fires again after returning from the background, not only on
        // the first show.
        showCallback?.invoke()
    }

    fun setCallback(callback: ((type: Int) -> Unit)?) {
        this.callback = callback
    }

    fun setShowCallback(showCallback: (() -> Unit)?) {
        this.showCallback = showCallback
    }

    /**
     * Before onCreateView the binding is null, so the safe calls do nothing and the stored fields
     * carry the values into the view.
     */
    fun setDialogContent(currentVersion: String, lastVersion: String) {
        this.currentVersion = currentVersion
        this.lastVersion = lastVersion
        viewBinding?.currentVersionText?.text = currentVersion
        viewBinding?.lastVersionText?.text = lastVersion
    }
}
