/*
 * Shows a full-width dialog fragment anchored to the bottom, with two image buttons, and reports
 * which one was tapped through an integer callback. onCreateView inflates the layout, styles the
 * window and makes the dialog non-cancelable. After that, clicks on the views with ids
 * img_remove_back (reports 0) and img_remove_submit (reports 1) are what close it. The callback
 * runs before the dismiss.
 */
package com.solleza.comfyer.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.RemoveDeviceMilkDialogBinding
import com.solleza.hw.core.base.BaseDialogFragment

class RemoveDeiceMilkDialog : BaseDialogFragment(), View.OnClickListener {

    private var mViewBinding: RemoveDeviceMilkDialogBinding? = null
    private var mCallback: ((Type: Int) -> Unit)? = null
    /**
     * Optional hook run from onResume each time the fragment returns to the foreground.
     */
    private var mShowCallback: (()->Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mViewBinding = RemoveDeviceMilkDialogBinding.inflate(inflater, container, false)
        // Clearing both the window background and the decor view background lets the layout's own
        // drawing show without the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM
        // Writing the attributes back makes the window apply the new size and bottom gravity; the
        // !! throws if the dialog or its window is absent here.
        dialog!!.window!!.attributes = params
        // Neither the back key nor an outside tap closes it, so closing depends on the click
        // handler.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        mViewBinding?.leftImage?.setOnClickListener(this)
        mViewBinding?.rightImage?.setOnClickListener(this)

        return mViewBinding!!.root
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.img_remove_back-> {
                mCallback?.invoke(0)
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
                // host has saved its state.
                dismissAllowingStateLoss()
            }
            R.id.img_remove_submit-> {
                mCallback?.invoke(1)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mShowCallback?.invoke()
    }

    fun setCallback(mCallback: ((Type: Int) -> Unit)?) {
        this.mCallback = mCallback
    }
}
