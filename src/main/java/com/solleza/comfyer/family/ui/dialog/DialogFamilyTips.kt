/*
 * A full-screen popup that shows a tip with an optional title and content, and either one button
 * or two. The constructor inflates the layout and wires the clicks. The caller then uses
 * setButtonStyle and setDataSource to fill it in and setCallback to receive the result. The cancel
 * and confirm buttons report 0 or 1 and then close the popup. Tapping the backdrop closes it
 * without a callback, and only when clickOutDiss is true.
 */
package com.solleza.comfyer.family.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.solleza.comfyer.family.R
import com.solleza.comfyer.family.databinding.DialogFamilyJoinTipsBinding
import com.solleza.hw.core.utils.SizeUtils

/**
 * 家庭提示弹窗
 * */
class DialogFamilyTips(context:Context?,private val clickOutDiss:Boolean):PopupWindow(context),
    View.OnClickListener {

    private var mViewBinding: DialogFamilyJoinTipsBinding? = null

    private var mCallback: ((type: Int) -> Unit)? = null

    /**
     * This is a non-null copy of the constructor argument, so passing a null context throws a
     * NullPointerException during construction.
     */
    private val context: Context = context!!

    init {

        initView()
    }

    private fun initView(){
        // The layout is inflated with no parent and sized to match the parent on both axes, so its
        // root container acts as a backdrop covering the whole screen.
        mViewBinding = DialogFamilyJoinTipsBinding.inflateLayoutWithAttach(LayoutInflater.from(context), null, false)
        contentView = mViewBinding?.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A focusable popup also receives the back key, so with clickOutDiss set, the back key and
        // outside touches can close it too.
        if (clickOutDiss){
            isFocusable = true
            isOutsideTouchable = true
        }
        mViewBinding?.cancelButton?.setOnClickListener(this)
        mViewBinding?.sureButton?.setOnClickListener(this)
        mViewBinding?.dialogLayout?.setOnClickListener(this)
    }

    /**
     * style :0,两按钮；1，单按钮
     * */
    fun setButtonStyle(style:Int = 0){
        // Style 1 hides cancel and gives bottomLayout new LinearLayout params: wrap-content,
        // centered, with 16dp margins on the left, top and right and 0 at the bottom. Style 0
        // shows both buttons but does not restore those params. Any other value changes nothing.
        when(style){
            0 -> {
                mViewBinding?.cancelButton?.visibility  = View.VISIBLE
                mViewBinding?.sureButton?.visibility  = View.VISIBLE
            }
            1 -> {
                mViewBinding?.cancelButton?.visibility  = View.GONE
                // margin
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.gravity = Gravity.CENTER_HORIZONTAL
                lp.setMargins(SizeUtils.getInstance().dp2px(16.0f), SizeUtils.getInstance().dp2px(16.0f), SizeUtils.getInstance().dp2px(16.0f),0)
                mViewBinding?.bottomLayout?.layoutParams = lp

                mViewBinding?.sureButton?.visibility  = View.VISIBLE
            }
            else ->{}
        }

    }

    override fun onClick(view: View?) {
        when(view?.getId()) {
            // A backdrop tap only dismisses, with no callback, so the caller gets no result in
            // that case.
            R.id.rl_ppw_win_container -> {
                if (clickOutDiss) dismiss()
            }
            R.id.btn_ppw_cancel -> {
                mCallback?.invoke(0)
                dismiss()
            }
            R.id.btn_ppw_sure -> {
                mCallback?.invoke(1)
                dismiss()
            }
        }
    }

    fun setCallback(mCallback: ((type: Int) -> Unit)?) {
        this.mCallback = mCallback
    }

    /**
     * An empty string makes the view INVISIBLE rather than GONE, so its space is kept and the
     * popup's layout does not shift.
     */
    fun setDataSource(title:String,content:String){
        if (title.isNotEmpty()){
            mViewBinding?.titleText?.text = title
            mViewBinding?.titleText?.visibility  = View.VISIBLE
        }else{
            mViewBinding?.titleText?.visibility  = View.INVISIBLE
        }

        if (content.isNotEmpty()){
            mViewBinding?.contentText?.text = content
            mViewBinding?.contentText?.visibility  = View.VISIBLE
        }else{
            mViewBinding?.contentText?.visibility  = View.INVISIBLE
        }
    }

}
