/*
 * Shows a dialog fragment with an optional title, an editable text field pre-filled from
 * setContent, and confirm/cancel buttons. The setters only store values: the title is applied in
 * onCreateView, while the content and button style are applied in every onStart. Confirm passes
 * the trimmed field text to the callback but leaves the dialog open. Cancel dismisses without
 * calling the callback.
 */
package com.solleza.app.user.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.app.user.databinding.SetFeedBackEmailDialogBinding
import com.solleza.hw.core.R
import com.solleza.hw.core.base.BaseDialogFragment

class SetFeedBackEmailDialog : BaseDialogFragment(), View.OnClickListener {
    private var mViewBinding: SetFeedBackEmailDialogBinding? = null
    private var mCallback: ((email: String) -> Unit)? = null
    private var mTitle: String? = null
    private var content: String = ""
    private var btnStyle:Int=0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mViewBinding = SetFeedBackEmailDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // The title is replaced only when setTitle was called; otherwise the layout's own text
        // stays.
        if (mTitle != null)
            mViewBinding?.tvTitle?.text = mTitle!!
        mViewBinding?.btnCancel?.setOnClickListener(this)
        mViewBinding?.btnSure?.setOnClickListener(this)
        return mViewBinding!!.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_ppw_sure -> {
                mCallback?.invoke(mViewBinding?.etContent?.text.toString().trim())
            }
            R.id.btn_ppw_cancel -> {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * onStart runs each time the dialog becomes visible, so the field is reset to the stored
     * content on every start. This overwrites anything the user typed before the app went to the
     * background.
     */
    override fun onStart() {
        super.onStart()
        mViewBinding?.etContent?.setText(content)
        // Style values other than 0 and 1 leave both buttons unchanged.
        when (btnStyle) {
            0 -> {
                mViewBinding?.btnSure?.visibility = View.VISIBLE
                mViewBinding?.btnCancel?.visibility = View.VISIBLE
            }
            1 -> {
                mViewBinding?.btnSure?.visibility = View.VISIBLE
                mViewBinding?.btnCancel?.visibility = View.GONE
            }
        }
    }

    fun setCallback(action: ((email: String) -> Unit)?) {
        this.mCallback = action
    }

    /**
     * 0? 展示2个按钮："取消"和"确认"
     * 1? 只展示"确认"按钮
     * default  默会展示"取消"和"确认"
     */
    fun setButtonStyle(style: Int=0){
        // The style is only stored here and takes effect at the next onStart.
        this.btnStyle=style
    }

    fun setTitle(str: String) {
        this.mTitle = str
    }

    fun setContent(str: String) {
        this.content = str
    }
}
