/*
 * A bottom-anchored, full-width confirmation dialog fragment with a title, a message, a back
 * button and a submit button. setTitle and setContent only store text, and onCreateView copies it
 * into the views. Because of this they must be called before the view is created, or the new text
 * will not appear. Each button reports 0 (back) or 1 (submit) to the callback and then closes the
 * dialog.
 */
package com.solleza.comfyer.family.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.solleza.comfyer.family.R
import com.solleza.comfyer.family.databinding.RemoveFamilyDialogBinding
import com.solleza.hw.core.base.BaseDialogFragment

class FamilyBottomDialog(): BaseDialogFragment(), View.OnClickListener {

    private var mCallback: ((type: Int) -> Unit)? = null
    private var mViewBinding: RemoveFamilyDialogBinding? = null

    /**
     * Both default to an empty string, so the text views are emptied even if no setter is called.
     */
    private var mTitle:String? = ""
    private var mContent:String? = ""

    private var mShowCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = RemoveFamilyDialogBinding.inflateView(inflater, container, false)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val p = dialog?.window?.attributes
        p?.width = WindowManager.LayoutParams.MATCH_PARENT
        p?.height = WindowManager.LayoutParams.WRAP_CONTENT
        p?.gravity = Gravity.BOTTOM
        dialog!!.window!!.attributes = p!!

        // Back and outside taps are ignored, so one of the two buttons always ends the dialog, and
        // it fires the callback as it does so.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)


        mViewBinding?.backButton?.setOnClickListener(this)
        mViewBinding?.submitButton?.setOnClickListener(this)


        // The let blocks skip only null, which the setters never store, so these assignments
        // always run.
        mTitle?.let { mViewBinding?.titleText?.text = it }
        mContent?.let { mViewBinding?.msgText?.text = it }

        return mViewBinding!!.root
    }


    override fun onResume() {
        super.onResume()
        mShowCallback?.invoke()
    }

    /**
     * The callback runs before dismissAllowingStateLoss, which does not throw if the host state
     * has already been saved.
     */
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.img_remove_back -> {
                mCallback?.invoke(0)
                dismissAllowingStateLoss()
            }
            R.id.img_remove_submit -> {
                mCallback?.invoke(1)
                dismissAllowingStateLoss()
            }
        }
    }

    fun setCallback(mCallback: ((type: Int) -> Unit)?) {
        this.mCallback = mCallback
    }

    fun setTitle(title:String){
        this.mTitle = title
    }

    fun setContent(content:String){
        this.mContent = content
    }

}
