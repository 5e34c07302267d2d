/*
 * Shows a non-cancelable dialog fragment anchored to the bottom, with a back control and two
 * removal options. It reports 0 for back, 2 for tv_remove_dev and 3 for tv_remove_dev_data,
 * invoking the callback before dismissing. The window setup gives it a transparent background,
 * full width and wrap-content height. setHideRetFactory hides the data option and its divider
 * either before the view exists, through a flag read in onCreateView, or afterwards, by changing
 * the views directly.
 */
package com.solleza.comfyer.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.RemoveDeviceDialogBinding
import com.solleza.hw.core.base.BaseDialogFragment

class RemoveDeviceDialog : BaseDialogFragment(), View.OnClickListener {

    private var mViewBinding: RemoveDeviceDialogBinding? = null
    private var mCallback: ((Type: Int) -> Unit)? = null
    private var mShowCallback: (()->Unit)? = null

    /**
     * Only setHideRetFactory sets this, and nothing clears it, so the option stays hidden for this
     * instance even when the view is recreated.
     */
    private var mHideRetFactory = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mViewBinding = RemoveDeviceDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM
        dialog!!.window!!.attributes = params
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        mViewBinding?.backLayout?.setOnClickListener(this)
        mViewBinding?.deviceText?.setOnClickListener(this)
        mViewBinding?.deviceDataText?.setOnClickListener(this)

        // Applies a hide request made before inflation, when setHideRetFactory had no binding to
        // change.
        if(mHideRetFactory){
            mViewBinding?.centerLine?.visibility = View.GONE
            mViewBinding?.deviceDataText?.visibility = View.GONE
        }

        return mViewBinding!!.root
    }

    override fun onClick(v: View?) {
        // Ids other than these three fall through with no callback and no dismiss.
        when(v?.id){
            R.id.img_remove_back-> {
                mCallback?.invoke(0)
                dismissAllowingStateLoss()
            }
            R.id.tv_remove_dev-> {
                mCallback?.invoke(2)
                dismissAllowingStateLoss()
            }
            R.id.tv_remove_dev_data-> {
                mCallback?.invoke(3)
                dismissAllowingStateLoss()
            }
        }


    }

    override fun onResume() {
        super.onResume()
        mShowCallback?.invoke()
    }

    fun setCallback(mCallback: ((Type: Int) -> Unit)?) {
        this.mCallback = mCallback
    }

    fun setHideRetFactory() {
        this.mHideRetFactory = true
        // Before onCreateView the binding is null and these calls do nothing, so the flag carries
        // the request; after inflation they hide the views at once.
        mViewBinding?.centerLine?.visibility = View.GONE
        mViewBinding?.deviceDataText?.visibility = View.GONE
    }
}
