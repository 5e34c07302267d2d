/*
 * Presents a full-screen chooser between taking a photo and picking from the gallery. It reports
 * the choice as an integer through the callback given to setCallback. The window is made
 * transparent and stretched to MATCH_PARENT in both directions so the layout covers the screen,
 * and the two text views and the root layout all send their clicks to onClick.
 */
package com.solleza.comfyer.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams

import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.ImageChooseDialogBinding
import com.solleza.hw.core.base.BaseDialogFragment

class ImageChooseDialog : BaseDialogFragment(), View.OnClickListener {
    private var mViewBinding: ImageChooseDialogBinding? = null
    private var mCallback: ((Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = ImageChooseDialogBinding.inflateView(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.decorView?.setBackgroundColor(0)
        var dialogLp = dialog?.window?.attributes
        dialogLp?.width = LayoutParams.MATCH_PARENT
        dialogLp?.height = LayoutParams.MATCH_PARENT
        // The !! calls require the fragment to be hosting a real dialog when its view is created.
        dialog!!.window!!.attributes = dialogLp
        mViewBinding?.secondTextView?.setOnClickListener(this)
        mViewBinding?.firstTextView?.setOnClickListener(this)
        mViewBinding?.rootLayout?.setOnClickListener(this)
        return mViewBinding!!.root
    }

    override fun onClick(v: View?) {
        // tv_take_photo gives 0, tv_image_gallery gives 1 and rl_image_choose_cancel gives -1.
        // Only the cancel case dismisses, so after 0 or 1 the dialog stays up until the caller
        // closes it. Any other id does nothing.
        when (v?.id) {
            R.id.tv_take_photo -> {
                mCallback?.invoke(0)
            }
            R.id.tv_image_gallery -> {
                mCallback?.invoke(1)
            }
            R.id.rl_image_choose_cancel -> {
                mCallback?.invoke(-1)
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
