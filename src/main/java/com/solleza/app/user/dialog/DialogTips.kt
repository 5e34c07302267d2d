/*
 * Shows a full-screen, transparent popup with a title, a message and confirm/cancel buttons, and
 * reports the user's choice through a callback. The constructor inflates the layout and wires
 * every click listener at once, so setDataSource, setButtonStyle and setCallback work whether they
 * are called before or after the popup is shown. Confirm reports 1 and cancel reports 0, and both
 * then dismiss. A tap on the container dismisses only when clickOutDiss is true, and in that case
 * no choice is reported.
 */
package com.solleza.app.user.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.solleza.app.user.R
import com.solleza.app.user.databinding.DialogTipsBinding
import com.solleza.hw.core.utils.SizeUtils

class DialogTips(context: Context?, private var clickOutDiss: Boolean) :
    PopupWindow(context), View.OnClickListener {
    /**
     * The constructor takes a nullable Context, but this line throws at construction time if null
     * is passed.
     */
    private var context: Context = context!!
    private var mViewBinding: DialogTipsBinding? = null
    private var mCallback: ((choice: Int) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        mViewBinding = DialogTipsBinding.inflate(LayoutInflater.from(context), null, false)
        contentView = mViewBinding?.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Focus and outside touch are set together and only when clickOutDiss is true. This lets
        // touches outside the content close the popup; when clickOutDiss is false, neither flag is
        // set.
        if (clickOutDiss) {
            this.isFocusable = true
            this.isOutsideTouchable = true
        }
        mViewBinding?.btnPpwCancel?.setOnClickListener(this)
        mViewBinding?.btnPpwSure?.setOnClickListener(this)
        mViewBinding?.rootLayout?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_ppw_sure -> {
                // The callback runs before dismiss so the caller sees the choice first. If no
                // callback is set, the button only closes the popup.
                mCallback?.invoke(1)
                this.dismiss()
            }
            R.id.btn_ppw_cancel -> {
                mCallback?.invoke(0)
                this.dismiss()
            }
            R.id.rl_ppw_win_container -> if (clickOutDiss) this.dismiss()
        }
    }

    /**
     * An empty string hides its view with INVISIBLE, not GONE, so the view keeps its space and the
     * layout does not shift. For example, ("", "Saved") leaves a blank area where the title would
     * be.
     */
    fun setDataSource(title: String, content: String) {
        if (title.isNotEmpty()) {
            mViewBinding?.tvPpwTitle?.text = title
            mViewBinding?.tvPpwTitle?.visibility = View.VISIBLE
        } else mViewBinding?.tvPpwTitle?.visibility = View.INVISIBLE
        if (content.isNotEmpty()) {
            mViewBinding?.tvPpwContent?.text = content
            mViewBinding?.tvPpwContent?.visibility = View.VISIBLE
        } else mViewBinding?.tvPpwContent?.visibility = View.INVISIBLE

    }

    /**
     * 0? 展示2个按钮："取消"和"确认"
     * 1? 只展示"确认"按钮
     * default  默会展示"取消"和"确认"
     */
    fun setButtonStyle(style: Int = 0) {
        // Values other than 0 and 1 change nothing, so the buttons keep whatever visibility they
        // had before.
        when (style) {
            0 -> {
                mViewBinding?.btnPpwCancel?.visibility = View.VISIBLE
                mViewBinding?.btnPpwSure?.visibility = View.VISIBLE
            }
            1 -> {
                // Cancel is removed, and layoutBtm is re-laid out as wrap-content, centered
                // horizontally, with 16dp margins on the left, top and right and 0 at the bottom.
                mViewBinding?.btnPpwCancel?.visibility = View.GONE
                val params =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                params.gravity = Gravity.CENTER_HORIZONTAL
                params.setMargins(SizeUtils.instance.dp2px(16f),
                    SizeUtils.instance.dp2px(16f),
                    SizeUtils.instance.dp2px(16f),
                    0)
                mViewBinding?.layoutBtm?.layoutParams = params
                mViewBinding?.btnPpwSure?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Passing null clears the callback, and the buttons then only dismiss.
     */
    fun setCallback(action: ((choice: Int) -> Unit)?) {
        this.mCallback = action
    }
}
