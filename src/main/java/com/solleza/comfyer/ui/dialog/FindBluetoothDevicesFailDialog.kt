/*
 * Shows a full-width, transparent-backed notice that a Bluetooth device search failed, which the
 * user can close only through its OK image. onCreateView inflates the layout, adjusts the hosting
 * dialog's window and wires the click listener. onClick then reports the code 1 to the callback
 * registered through setCallback and dismisses.
 */
package com.solleza.comfyer.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams

import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.FindBluetoothDevicesFailBinding
import com.solleza.hw.core.base.BaseDialogFragment

class FindBluetoothDevicesFailDialog : BaseDialogFragment(), View.OnClickListener {

    private var mViewBinding: FindBluetoothDevicesFailBinding? = null
    private var mCallback: ((Int) -> Unit)? = null
    private var mShowCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = FindBluetoothDevicesFailBinding.inflate(inflater, container, false)
        // The window and decor backgrounds are cleared so only the inflated layout's own drawing
        // shows; reassigning the attributes below is what makes the window apply the MATCH_PARENT
        // width and WRAP_CONTENT height.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.decorView?.setBackgroundColor(0)
        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = LayoutParams.MATCH_PARENT
        layoutParams?.height = LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = layoutParams
        // Back presses and outside touches are ignored, so the OK click is the only way out of the
        // dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        mViewBinding?.okImage?.setOnClickListener(this)
        return mViewBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        mShowCallback?.invoke()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_ok -> {
                mCallback?.invoke(1)
                // The state-loss variant avoids an exception if the click arrives after the host
                // has saved its state.
                dismissAllowingStateLoss()
            }
            else -> {

            }
        }
    }

    fun setCallback(callback: ((Int) -> Unit)?) {
        this.mCallback = callback
    }
}
