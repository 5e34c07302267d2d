/*
 * Shows a full-screen popup with a transparent background, an optional title and message, and
 * confirm and cancel buttons, and reports the user's choice through a single integer callback. The
 * constructor inflates the layout and wires the click listeners. Callers then set text with one of
 * the setDataSource overloads, pick buttons with setButtonStyle and register setCallback before
 * showing it. A click on the view with id btn_ppw_sure reports 1, btn_ppw_cancel reports 0, and
 * rl_ppw_win_container closes the popup without reporting. When a callback runs, it runs before
 * dismiss.
 */
package com.solleza.comfyer.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.PpwTipSettingWinBinding
import com.solleza.hw.core.utils.SizeUtils

class PpWTipSettingWin (context: Context?) :
    PopupWindow(context), View.OnClickListener {

    /**
     * Receives 1 or 0 from onClick; while it is null, those clicks only dismiss the popup.
     */
    private var mCallback: ((Type: Int) -> Unit)? = null

    private var mViewBinding: PpwTipSettingWinBinding? = null

    private lateinit var context: Context

    init {
        // Throws if a null context is passed, so the popup cannot be built without one.
        this.context = context!!
        initView()
    }

    private fun initView() {
        mViewBinding =  PpwTipSettingWinBinding.inflate(LayoutInflater.from(context), null, false)

        contentView = mViewBinding?.root
        // Both dimensions fill the parent, so the transparent background covers the area and taps
        // outside the content land on the root layout's click listener.
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Not focusable, so the popup does not take key focus, such as the back key, from the
        // window beneath.
        isFocusable = false
        isOutsideTouchable = false // 取决于需不需要点击边缘消失

        mViewBinding?.btnCancel?.setOnClickListener(this)
        mViewBinding?.btnSure?.setOnClickListener(this)
        mViewBinding?.rootLayout?.setOnClickListener(this)
    }

    /**
     * Takes string resource ids, with -1 hiding a view as INVISIBLE so it still keeps its space.
     * For example, title -1 with a valid msg id leaves a blank title row above the message.
     */
    fun setDataSource(title: Int, msg: Int) {
        if (title != -1) {
            mViewBinding?.tvTitle?.setText(title)
            mViewBinding?.tvTitle?.visibility = View.VISIBLE
        } else {
            mViewBinding?.tvTitle?.visibility = View.INVISIBLE
        }
        if (msg != -1) {
            mViewBinding?.tvContent?.setText(msg)
            mViewBinding?.tvContent?.visibility = View.VISIBLE
        } else {
            mViewBinding?.tvContent?.visibility = View.INVISIBLE
        }
    }

    /**
     * Null and empty strings both hide the view, the same way -1 does in the resource-id overload.
     */
    fun setDataSource(title: String?, msg: String?) {
        if (title != null && !title.isEmpty()) {
            mViewBinding?.tvTitle?.text = title
            mViewBinding?.tvTitle?.visibility = View.VISIBLE
        } else {
            mViewBinding?.tvTitle?.visibility = View.INVISIBLE
        }
        if (msg != null && !msg.isEmpty()) {
            mViewBinding?.tvContent?.text = msg
            mViewBinding?.tvContent?.visibility = View.VISIBLE
        } else {
            mViewBinding?.tvContent?.visibility = View.INVISIBLE
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_ppw_sure -> {
                mCallback?.invoke(1)
                dismiss()
            }
            R.id.btn_ppw_cancel -> {
                mCallback?.invoke(0)
                dismiss()
            }
            R.id.rl_ppw_win_container -> dismiss()
        }
    }


    //0，确认取消都显示  1，只显示确认
    fun setButtonStyle(type: Int = 0) {
        // Any type other than 0 or 1 changes nothing. Type 1 hides cancel with GONE and gives the
        // bottom layout wrap-content, horizontally centred params with 16dp start, top and end
        // margins and no bottom margin. Type 0 only sets button visibility and leaves those params
        // as they are.
        when (type) {
            0 -> {
                mViewBinding?.btnCancel?.visibility = View.VISIBLE
                mViewBinding?.btnSure?.visibility = View.VISIBLE
            }
            1 -> {
                mViewBinding?.btnCancel?.visibility = View.GONE
                val layoutParam = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParam.gravity = Gravity.CENTER_HORIZONTAL
                layoutParam.setMargins(
                    SizeUtils.instance.dp2px(16f),
                    SizeUtils.instance.dp2px(16f),
                    SizeUtils.instance.dp2px(16f),
                    0
                )
                mViewBinding?.layoutBtm?.layoutParams = layoutParam
                mViewBinding?.btnSure?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Replaces any earlier callback; passing null stops the reports while clicks still dismiss.
     */
    fun setCallback(mCallback: ((Type: Int) -> Unit)?) {
        this.mCallback = mCallback
    }
}
