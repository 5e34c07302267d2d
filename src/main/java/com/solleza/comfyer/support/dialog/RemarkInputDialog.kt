/*
 * Collects a short text entry in a centered dialog. When the confirm button is clicked, the
 * trimmed input goes to a callback and dismissal is left to the caller; cancel only dismisses. The
 * setters must run before the dialog is shown. inputType picks the hint in onCreateView: 1 gives a
 * location remark, and any other value gives the alarm text. content and the button style are
 * applied later, in onStart.
 */
package com.solleza.comfyer.support.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.solleza.comfyer.databinding.RemarkInputDialogBinding
import com.solleza.hw.core.R
import com.solleza.hw.core.base.BaseDialogFragment
import com.solleza.hw.core.utils.SizeUtils

class RemarkInputDialog : BaseDialogFragment(), View.OnClickListener {

    private var mViewBinding: RemarkInputDialogBinding? = null

    private var mCallback: ((String) -> Unit)? = null

    /** 1 位置备注，其他 闹钟文本*/
    private var inputType = 0

    private var content: String =  ""

    /**
     * The value -1 matches neither case in onStart, so the buttons keep the visibility set in the
     * layout until setButtonStyle is called.
     */
    private var btnStyle = -1

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_ppw_sure -> {
                // The input is trimmed, so whitespace-only input arrives as an empty string, and
                // the dialog stays open afterwards.
                mCallback?.invoke(mViewBinding?.contentEdit?.text.toString().trim())
            }
            R.id.btn_ppw_cancel -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = RemarkInputDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        mViewBinding?.cancelButton?.setOnClickListener(this)
        mViewBinding?.sureButton?.setOnClickListener(this)

        if (inputType == 1) {
            mViewBinding?.contentEdit?.hint = getString(com.solleza.hw.res.R.string.hs_location_remark_placeholder)
        } else {
            mViewBinding?.contentEdit?.hint = getString(com.solleza.hw.res.R.string.alarm_tip)
        }

        return mViewBinding!!.root
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so the field is reset to content whenever the dialog restarts,
        // replacing anything typed before.
        mViewBinding?.contentEdit?.setText(content)
        when(btnStyle) {
            1 -> {
                // 仅显示确定按钮
                mViewBinding?.sureButton?.visibility = View.VISIBLE // 确定按钮
                mViewBinding?.cancelButton?.visibility = View.GONE // 取消按钮
                // Replaces bottomLayout's params with wrap-content ones, centered horizontally,
                // with 16 dp margins on the left, top and right and none at the bottom.
                val divider = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                divider.gravity = Gravity.CENTER_HORIZONTAL
                val margin = SizeUtils.getInstance().dp2px(16F)
                divider.setMargins(margin, margin,margin,0)
                mViewBinding?.bottomLayout?.layoutParams = divider
            }
            0 -> { //普通样式
                mViewBinding?.sureButton?.visibility = View.VISIBLE // 确定按钮
                mViewBinding?.cancelButton?.visibility = View.VISIBLE // 取消按钮
            }
        }

    }

    fun setCallback(callback: ((String) -> Unit)?) {
        mCallback = callback
    }

    fun setInputType( t: Int) {
        inputType = t
    }

    fun setContent(c: String) {
        content = c
    }

    /**0正常按钮样式，1仅显示确定按钮*/
    fun setButtonStyle(s: Int = 0) {
        btnStyle = s
    }

}
