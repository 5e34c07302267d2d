/*
 * Shows a dialog fragment with an optional title, an optional message and one or two buttons.
 * Setters store the text ids, button style, cancel flag and callback, and onStart applies them, so
 * they take effect only if set before the dialog starts. onCreateView inflates the binding, makes
 * the window transparent, full width and centred, and routes both buttons' clicks to onClick.
 * onClick passes 0 to the callback for the view with id btn_ppw_sure, and -1 followed by a dismiss
 * for btn_ppw_cancel.
 */
package com.solleza.hw.core.support.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.solleza.hw.core.R
import com.solleza.hw.core.base.BaseDialogFragment
import com.solleza.hw.core.databinding.DefaultTipDialogBinding
import com.solleza.hw.core.utils.SizeUtils

//默认tip Dialog
class DefaultTipDialog : BaseDialogFragment(), View.OnClickListener {
    private var mCallback: ((code: Int) -> Unit)? = null

    /**
     * -1 means unset; onStart then hides the matching text view.
     */
    private var titleId: Int = -1
    private var contentId: Int = -1
    /**
     * -1 matches neither case in onStart, so button visibility stays as laid out unless
     * setButtonStyle is called.
     */
    private var btnStyle: Int = -1
    /**
     * Governs both back-press cancelling and touch-outside cancelling; false by default.
     */
    private var outCancel = false

    fun setDataSource(titleId: Int, contentId: Int) {
        this.titleId = titleId
        this.contentId = contentId
    }

    fun setOutCancel(outCancel: Boolean) {
        this.outCancel = outCancel
    }

    fun setCallback(callback: ((code: Int) -> Unit)?) {
        this.mCallback = callback
    }

    /**
     * @param btnStyle
     *
     *           0：两个按钮；默认 1：一个按钮
     */
    fun setButtonStyle(btnStyle: Int = 0) {
        this.btnStyle = btnStyle
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_ppw_sure -> {
                // This path does not dismiss the dialog; the callback must do that if needed.
                mCallback?.invoke(0)
            }

            R.id.btn_ppw_cancel -> {
                mCallback?.invoke(-1)
                dismissAllowingStateLoss()
            }
        }
    }

    private var mViewBinding: DefaultTipDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in a field because onStart reads it to fill in text and set visibility.
        mViewBinding = DefaultTipDialogBinding.inflateLayoutInto(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        mViewBinding?.cancelButton?.setOnClickListener(this)
        mViewBinding?.sureButton?.setOnClickListener(this)
        // The binding was assigned just above, so it is non-null here.
        return mViewBinding!!.root
    }

    override fun onStart() {
        super.onStart()
        if (titleId != -1) {
            mViewBinding?.titleText?.setText(titleId)
            mViewBinding?.titleText?.visibility = View.VISIBLE
        } else {
            mViewBinding?.titleText?.visibility = View.GONE
        }
        if (this.contentId != -1) {
            mViewBinding?.contentText?.setText(contentId)
            mViewBinding?.contentText?.visibility = View.VISIBLE
        } else {
            mViewBinding?.contentText?.visibility = View.GONE
        }
        when (btnStyle) {
            0 -> {
                mViewBinding?.sureButton?.visibility = View.VISIBLE
                mViewBinding?.cancelButton?.visibility = View.VISIBLE
            }

            1 -> {
                mViewBinding?.sureButton?.visibility = View.VISIBLE
                mViewBinding?.cancelButton?.visibility = View.GONE

                // Style 1 replaces the button container's params with wrap-content, horizontally
                // centred, with 16dp margins on every side except the bottom.
                val layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                val margin = SizeUtils.instance.dp2px(16F)
                layoutParams.setMargins(margin, margin, margin, 0)
                mViewBinding?.buttonLayout?.layoutParams = layoutParams
            }
        }
        // Applied on every start, so a value changed through setOutCancel takes effect the next
        // time the dialog starts.
        dialog?.setCancelable(outCancel)
        dialog?.setCanceledOnTouchOutside(outCancel)
    }
}
