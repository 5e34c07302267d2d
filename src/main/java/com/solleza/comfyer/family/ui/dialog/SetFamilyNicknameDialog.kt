/*
 * Shows an editable text dialog with a title and sure and cancel buttons, and returns the trimmed
 * input through a callback. The setters store the title, initial text, button style and callback.
 * onCreateView applies the title and wires both buttons, then onStart fills the text field and
 * sets button visibility from btnStyle.
 */
package com.solleza.comfyer.family.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.comfyer.family.databinding.SetFamilyNameDialogBinding
import com.solleza.hw.core.R
import com.solleza.hw.core.base.BaseDialogFragment

class SetFamilyNicknameDialog : BaseDialogFragment(), View.OnClickListener {

    private var mViewBinding: SetFamilyNameDialogBinding? = null
    private var mTitle: String? = null
    private var content = ""
    // 0 = sure and cancel buttons, 1 = sure button only
    private var btnStyle = 0
    private var mCallback: ((String) -> Unit)? = null


    fun setButtonStyle(btnStyle: Int = 0) {
        this.btnStyle = btnStyle
    }

    fun setTitle(str: String) {
        mTitle = str
    }

    fun setContent(str: String) {
        content = str
    }

    fun setCallback(callback: ((String) -> Unit)?) {
        mCallback = callback
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_ppw_sure -> {
                // With no callback set, tapping sure does nothing.
                mCallback?.run {
                    // Sure does not dismiss the dialog. The input is trimmed, so " Home " is
                    // passed as "Home".
                    val content_str = mViewBinding?.contentEdit?.text.toString().trim()
                    this.invoke(content_str)
                }
            }
            R.id.btn_ppw_cancel -> dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = SetFamilyNameDialogBinding.inflateInGroup(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        mTitle?.run {
            mViewBinding?.titleText?.text = this
        }
        mViewBinding?.cancelButton?.setOnClickListener(this)
        mViewBinding?.sureButton?.setOnClickListener(this)
        return mViewBinding!!.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the dialog resets the field to content and
        // drops unsaved edits.
        mViewBinding?.contentEdit?.setText(content)
        // Style values other than 0 or 1 leave the layout's default visibility.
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
}
