/*
 * Displays SD card format progress as a percentage label alongside a progress view. setProgress
 * always stores the value. If the views exist, it updates them at once; otherwise onCreateView
 * applies the stored value when the view is created.
 */
package com.solleza.comfyer.support.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.comfyer.databinding.SdcardFormatDialogBinding
import com.solleza.hw.core.base.BaseDialogFragment

class SDcardFormatDialog : BaseDialogFragment(), View.OnClickListener {

    private var mViewBinding: SdcardFormatDialogBinding? = null

    private var progress = 0

    override fun onClick(view: View?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = SdcardFormatDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        mViewBinding?.progressText?.text = "$progress%"
        mViewBinding?.progressView?.setProgress(progress)

        return mViewBinding!!.root
    }

    /**
     * The value is not clamped, and the label shows it as given: for example, 45 becomes "45%".
     */
    fun setProgress(p: Int) {
        progress = p
        mViewBinding?.progressText?.text = "$progress%"
        mViewBinding?.progressView?.setProgress(p)
    }
}
