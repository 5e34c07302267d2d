/*
 * Shows a full-width progress dialog with two layouts: show type 0 shows a title, a percent text
 * and a progress bar, and show type 1 shows a completion layout without a bar. Title, progress and
 * type live in fields, so setters called before the view exists are applied in onCreateView, and
 * later calls update the bound views directly. The confirm button reports 1 and both cancel
 * buttons report -1 through the callback, and none of them dismisses the dialog. The show callback
 * runs on every resume.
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
import com.solleza.comfyer.databinding.FileProgressDialogBinding
import com.solleza.hw.core.base.BaseDialogFragment

/**
 * show_type:
 * 0 常规样式，进度条
 * 1 上传日志完成样式，无进度条
 */
class FileProgressDialog : BaseDialogFragment(), View.OnClickListener {
    private var callback: ((type: Int) -> Unit)? = null
    private var showCallback: (() -> Unit)? = null
    private var viewBinding: FileProgressDialogBinding? = null

    private var progress = 0
    private var titleStr: String = ""
    private var showType: Int = 0

    /**
     * Types other than 0 and 1 leave both containers with the visibility they already have.
     */
    private fun changeType() {
        if (showType == 0) {
            viewBinding?.firstContainer?.visibility = View.VISIBLE
            viewBinding?.secondContainer?.visibility = View.GONE
        } else if (showType == 1) {
            viewBinding?.firstContainer?.visibility = View.GONE
            viewBinding?.secondContainer?.visibility = View.VISIBLE
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_upload_log_sure -> {
                callback?.invoke(1)
            }
            // Each container has its own cancel button, and both report the same -1.
            R.id.iv_upload_log_cancel, R.id.iv_upload_log_cancel1 -> {
                callback?.invoke(-1)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewBinding = FileProgressDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val wl = dialog?.window?.attributes?.also {
            it.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
            it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        }
        dialog!!.window!!.attributes = wl

        viewBinding?.sureIcon?.setOnClickListener(this)
        viewBinding?.cancelIcon?.setOnClickListener(this)
        viewBinding?.secondCancelIcon?.setOnClickListener(this)
        viewBinding?.titleText?.text = titleStr
        // The raw integer is shown with a percent sign, for example 42 becomes "42%", and the same
        // value goes to the bar, so how full the bar looks depends on the bar's configured max.
        viewBinding?.progressText?.text = "$progress%"
        viewBinding?.progressBar?.progress = progress
        // Applies a type set through showType before the view was created.
        changeType()
        return viewBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        showCallback?.invoke()
    }

    fun setCallback(callback: ((type: Int) -> Unit)?) {
        this.callback = callback
    }

    fun setShowCallback(showCallback: (() -> Unit)?) {
        this.showCallback = showCallback
    }

    /**
     * Resets progress to 0, so reusing the dialog for a new title starts again from 0%.
     */
    fun setDialogContext(titleStr: String) {
        this.titleStr = titleStr
        this.progress = 0
        viewBinding?.titleText?.text = titleStr
        viewBinding?.progressText?.text = "$progress%"
        viewBinding?.progressBar?.progress = progress
    }

    /**
     * The value is not clamped, so out-of-range numbers are shown as given in the text.
     */
    fun showProgress(progress: Int) {
        this.progress = progress
        viewBinding?.progressText?.text = "$progress%"
        viewBinding?.progressBar?.progress = progress
    }

    fun showType(showType: Int) {
        this.showType = showType
        changeType()
    }

}
