/*
 * Shows a full-width, bottom-anchored dialog fragment with up to three text options and a back
 * image, and reports which one was tapped through a callback. setContent must be called before the
 * view is created, because onCreateView is the only place the stored strings are copied into the
 * views. A tap passes 0 for back, or 1 to 3 for the options, and then dismisses. The show callback
 * runs on every resume, whenever one is set.
 */
package com.solleza.app.user.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.solleza.app.user.R
import com.solleza.app.user.databinding.SelectPictureDialogBinding
import com.solleza.hw.core.base.BaseDialogFragment

class SelectPictureDialog : BaseDialogFragment(), View.OnClickListener {
    private var mViewBinding: SelectPictureDialogBinding? = null
    private var mCallback: ((Int) -> Unit)? = null
    private var mContent1: String? = null
    private var mContent2: String? = null
    private var mContent3: String? = null
    private var mShowCallback: (() -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = SelectPictureDialogBinding.inflate(inflater, container, false)
        // Both the window background and the decor view are made transparent, so only the inflated
        // layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val lp = dialog?.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        // The window attributes are written back here. This requires the fragment to be showing as
        // a dialog, because dialog!! throws otherwise.
        dialog!!.window!!.attributes = lp
        // Back presses and outside taps cannot close the dialog, so the back image or an option is
        // the only way out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        mViewBinding?.tvContent1?.text = mContent1
        mViewBinding?.tvContent2?.text = mContent2
        mViewBinding?.tvContent3?.text = mContent3

        // The third option and its divider line2 appear only when content3 is non-null. An empty
        // string still shows an empty third row.
        if (mContent3 != null) {
            mViewBinding?.tvContent3?.visibility = View.VISIBLE
            mViewBinding?.line2?.visibility = View.VISIBLE
        } else {
            mViewBinding?.line2?.visibility = View.GONE
            mViewBinding?.tvContent3?.visibility = View.GONE
        }
        mViewBinding?.tvContent1?.setOnClickListener(this)
        mViewBinding?.tvContent2?.setOnClickListener(this)
        mViewBinding?.tvContent3?.setOnClickListener(this)
        mViewBinding?.tvContent3?.setOnClickListener(this)
        mViewBinding?.imgSelectPictureBack?.setOnClickListener(this)
        return mViewBinding!!.root
    }


    /**
     * This runs each time the fragment resumes, for example after returning from another screen,
     * not only the first time it is shown.
     */
    override fun onResume() {
        super.onResume()
        mShowCallback?.invoke()
    }

    /**
     * dismissAllowingStateLoss is used so that dismissing does not throw if it happens after the
     * host has saved its state.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_select_picture_back -> {
                mCallback?.invoke(0)
                dismissAllowingStateLoss()
            }
            R.id.tv_content_1 -> {
                mCallback?.invoke(1)
                dismissAllowingStateLoss()
            }
            R.id.tv_content_2 -> {
                mCallback?.invoke(2)
                dismissAllowingStateLoss()
            }
            R.id.tv_content_3 -> {
                mCallback?.invoke(3)
                dismissAllowingStateLoss()
            }

        }
    }

    fun setCallback(action: ((res: Int) -> Unit)?) {
        this.mCallback = action
    }

    /**
     * Values set after the view exists do not update the labels.
     */
    fun setContent(content1: String, content2: String, content3: String?) {
        mContent1 = content1
        mContent2 = content2
        mContent3 = content3
    }

}
