/*
 * Shows a permission-request dialog with an optional title and description and two buttons, and
 * reports which button was pressed through a DialogListener. Callers set the title, content and
 * listener first, and onCreateView reads those fields once to fill the layout. Tapping either
 * button calls the matching listener method and then dismisses the dialog.
 */
package com.solleza.hw.core.support.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.solleza.hw.core.R
import com.solleza.hw.core.base.BaseDialogFragment
import com.solleza.hw.core.databinding.RequestPermissionsLayoutBinding

class RequestPermissionsDialog : BaseDialogFragment() , View.OnClickListener {

    /**
     * Both callbacks have empty default bodies, so a subclass overrides only the one it cares
     * about.
     */
    open abstract class DialogListener{
        open fun onSure(){

        }

        open fun onCancel(){

        }
    }

    private var listener : DialogListener? = null

    private var titleTxt:String? = null
    private var describeTxt:String? = null
    private var showTitle:Boolean= true
    private var showDescribe:Boolean = true

    private lateinit var mViewBinding: RequestPermissionsLayoutBinding

    /**
     * Only the two ids below are handled; a click from any other view does nothing. The listener
     * is called before the dismiss, and a null listener just dismisses.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.rl_agree_dialog_sure -> {
                listener?.onSure()
                dismissAllowingStateLoss()
            }
            R.id.rl_agree_dialog_cancel -> {
                listener?.onCancel()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The setters must be called before this runs, because title, description and visibility are
     * read only here and are not pushed to the view afterwards.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = RequestPermissionsLayoutBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val attributes = dialog?.window?.attributes
        attributes?.width = requireActivity().resources.getDimensionPixelOffset(com.solleza.hw.res.R.dimen.dp_360)
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // This needs a dialog with a window, or the !! throws; the layout has a fixed
        // dimension-resource width and wraps its height.
        dialog!!.window!!.attributes = attributes

        mViewBinding.sureLayout.setOnClickListener(this)
        mViewBinding.cancelLayout.setOnClickListener(this)

        if(showTitle){
            mViewBinding.titleText.visibility = View.VISIBLE
            // A null title is shown as an empty string rather than hiding the view; only showTitle
            // = false hides it.
            mViewBinding.titleText.text = titleTxt?:""
        }else{
            mViewBinding.titleText.visibility = View.GONE
        }

        if(showDescribe){
            mViewBinding.describeText.visibility = View.VISIBLE
            mViewBinding.describeText.text = describeTxt?:""
        }else{
            mViewBinding.describeText.visibility = View.GONE
        }
        return mViewBinding.root
    }

    fun setTitle(txt:String,  showTitle:Boolean = true){
        this.titleTxt = txt
        this.showTitle = showTitle
    }

    public fun setContent(txt:String, showDescribe:Boolean = true){
        this.describeTxt = txt
        this.showDescribe = showDescribe
    }

    public fun setListener(listener: DialogListener?){
        this.listener = listener
    }


    public fun setCallback(){

    }
}
