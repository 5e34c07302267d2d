/*
 * Presents a full-screen chooser for the temperature unit and reports the choice as an integer
 * through a callback set beforehand. Celsius yields 0, Fahrenheit 1 and cancel -1. Only the cancel
 * path dismisses the dialog, so picking a unit leaves it open.
 */
package com.solleza.comfyer.support.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.TemperatureUnitDialogBinding
import com.solleza.hw.core.base.BaseDialogFragment

class TemperatureUnitDialog : BaseDialogFragment(), View.OnClickListener {

    private var mViewBinding: TemperatureUnitDialogBinding? = null
    private var mCallback: ((Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = TemperatureUnitDialogBinding.inflateViewWithParent(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.decorView?.setBackgroundColor(0)
        // The attributes are widened to match the parent in both directions and written back, so
        // the transparent window covers the whole screen rather than wrapping its content.
        val lp = dialog?.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = lp

        mViewBinding?.tvTemperatureUnitCelsius?.setOnClickListener(this)
        mViewBinding?.tvTemperatureUnitFahrenheit?.setOnClickListener(this)
        mViewBinding?.rlTemperatureUnitCancel?.setOnClickListener(this)
        return mViewBinding!!.root
    }

    fun setCallback(callback: ((Int) -> Unit)?) {
        mCallback = callback
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_temperature_unit_celsius -> {
                // 摄氏度
                mCallback?.invoke(0)
            }
            R.id.tv_temperature_unit_fahrenheit -> {
                // 华氏度
                mCallback?.invoke(1)
            }
            R.id.rl_temperature_unit_cancel -> {
                // 取消
                mCallback?.invoke(-1)
                dismissAllowingStateLoss()
            }
        }
    }

}
