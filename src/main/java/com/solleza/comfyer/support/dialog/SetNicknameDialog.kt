/*
 * Shows a text-entry dialog for a nickname whose setters only store values in fields. onCreateView
 * applies the title and length limit and wires both buttons; onStart fills the input and picks
 * which buttons show, so all setters must run before the dialog is shown. Confirm passes the
 * trimmed input to the callback without dismissing, while cancel dismisses without calling it.
 */
package com.solleza.comfyer.support.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.comfyer.databinding.SetNicknameDialogBinding
import com.solleza.hw.core.R
import com.solleza.hw.core.base.BaseDialogFragment

class SetNicknameDialog : BaseDialogFragment(), View.OnClickListener {

    private var mViewBinding: SetNicknameDialogBinding? = null
    private var mCallback: ((String) -> Unit)? = null
    private var mTitle: String? = null
    private var content = ""
    /**
     * Zero or less means no length filter is installed.
     */
    private var mMaxLength = 0
    /**
     * 0 shows confirm and cancel, 1 shows confirm only, and any other value leaves the layout's
     * visibility as is.
     */
    private var btnStyle = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = SetNicknameDialogBinding.inflate(inflater, container, false)
        // Clearing the window and decor backgrounds lets the layout's own shape show instead of
        // the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.decorView?.setBackgroundColor(0)
        mTitle?.let {
            mViewBinding?.titleText?.text = it
        }
        if (mMaxLength > 0) {
            mViewBinding?.contentEdit?.filters = arrayOf(InputFilter.LengthFilter(mMaxLength))
        }
        mViewBinding?.cancelButton?.setOnClickListener(this)
        mViewBinding?.sureButton?.setOnClickListener(this)
        return mViewBinding!!.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the dialog resets the field to the preset
        // content and drops typed text.
        mViewBinding?.contentEdit?.setText(content)

        when (btnStyle) {
            0 -> {
                mViewBinding?.sureButton?.visibility = View.VISIBLE
                mViewBinding?.cancelButton?.visibility = View.VISIBLE
            }

            1 -> {
                mViewBinding?.sureButton?.visibility = View.VISIBLE
                mViewBinding?.cancelButton?.visibility = View.GONE
            }
        }
    }

    fun setTitle(title: String) {
        mTitle = title
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setButtonStyle(style: Int = 0) {
        btnStyle = style
    }

    fun setInputMaxLength(maxLength: Int) {
        mMaxLength = maxLength
    }

    fun setCallback(callback: ((String) -> Unit)?) {
        mCallback = callback
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_ppw_sure -> {
                mCallback?.let {
                    // Whitespace is trimmed, so "  Ann " is delivered as "Ann" and an all-space
                    // entry becomes an empty string.
                    it(mViewBinding?.contentEdit?.text.toString().trim())
                }
            }

            R.id.btn_ppw_cancel -> {
                dismissAllowingStateLoss()
            }
        }
    }
}
