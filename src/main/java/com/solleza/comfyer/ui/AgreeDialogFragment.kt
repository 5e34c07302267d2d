/*
 * Shows a confirm or cancel dialog whose title and description are set up before it is displayed.
 * setTitle and setContent only store text and visibility flags, and onCreateView applies them when
 * it inflates the layout. They therefore take effect only when called before the view is created.
 * onCreateView also makes the window background transparent, takes the width from a dimension
 * resource and lets the height wrap content. Either button notifies the optional listener and then
 * dismisses the dialog.
 */
package com.solleza.comfyer.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.solleza.comfyer.R
import com.solleza.hw.core.base.BaseDialogFragment
import com.solleza.comfyer.databinding.AgreeDialogLayoutBinding

class AgreeDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private var showTitle: Boolean = true
    private var showDescribe: Boolean = true
    private var titleTxt: String? = null
    private var describeTxt: String? = null

    private var listener: DialogListener? = null

    private lateinit var mViewBinding: AgreeDialogLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = AgreeDialogLayoutBinding.inflate(inflater, container, false)
        // Colour value 0 is fully transparent, so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.decorView?.setBackgroundColor(0)
        val params = dialog?.window?.attributes
        params?.width = requireActivity().resources.getDimensionPixelOffset(R.dimen.agree_dialog_w)
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT

        // Needs an existing dialog window; this throws if the fragment is not shown as a dialog.
        // Writing the params back applies the new width and height.
        dialog!!.window!!.attributes = params

        mViewBinding.rlAgreeDialogSure.setOnClickListener(this)
        mViewBinding.rlAgreeDialogCancel.setOnClickListener(this)

        if (showTitle) {
            mViewBinding.tvAgreeDialogTitle.visibility = View.VISIBLE
            // A title that was never set shows as empty text.
            mViewBinding.tvAgreeDialogTitle.text = titleTxt ?: ""
        } else {
            mViewBinding.tvAgreeDialogTitle.visibility = View.GONE
        }

        if (showDescribe) {
            mViewBinding.tvAgreeDialogDescribe.visibility = View.VISIBLE
            mViewBinding.tvAgreeDialogDescribe.text = describeTxt ?: ""
        } else {
            mViewBinding.tvAgreeDialogDescribe.visibility = View.GONE
        }

        return mViewBinding.root
    }

    override fun onClick(v: View?) {
        // Other ids, or a null view, are ignored and leave the dialog open.
        when (v?.id) {
            R.id.rl_agree_dialog_sure -> {
                listener?.onSure()
                // The listener runs before dismissal, and dismissal is allowed even after state
                // has been saved.
                dismissAllowingStateLoss()
            }
            R.id.rl_agree_dialog_cancel -> {
                listener?.onCancel()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Only stores the values, so a call made after onCreateView changes nothing on screen.
     */
    fun setTitle(txt: String, isShow: Boolean = true) {
        titleTxt = txt
        showTitle = isShow
    }

    fun setContent(txt: String, isShow: Boolean = true) {
        describeTxt = txt
        showDescribe = isShow
    }

    fun setListener(mListener: DialogListener?) {
        listener = mListener
    }

    /**
     * The empty defaults let callers override just the callback they need.
     */
    abstract class DialogListener {
        open fun onSure() {}

        open fun onCancel() {}
    }

}
