/*
 * Shows a non-cancelable dialog with a picker over the ten labels 5 to 50 and reports the choice
 * through callback. The caller should call setSelectPosition and setCallback before the view is
 * built, because onCreateView reads selectPosition only once. onClick turns the picker's 1-based
 * position back into that label's number. Confirm passes the number and the position, cancel
 * passes 0 and the current position, and both dismiss the dialog.
 */
package com.solleza.comfyer.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.SettingDeviceOfftimeDialogBinding
import com.solleza.hw.core.base.BaseDialogFragment

class SettingDeviceOffTimeDialog : BaseDialogFragment(),
    View.OnClickListener {

    private var viewBinding: SettingDeviceOfftimeDialogBinding? = null
    private var callback: ((Int, Int) -> Unit)? = null
    private var showCallback: (() -> Unit)? = null
    /**
     * These are the labels shown by the picker, and picker value n maps to numbers[n - 1].
     */
    val numbers = arrayOf("5","10","15","20","25","30","35","40","45","50")
    private  var numberPicker: NumberPicker? = null
    /**
     * This 1-based picker position is applied only in onCreateView, and the default of 1 shows
     * "5".
     */
    private var selectPosition: Int = 1


    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_ppw_sure -> {
                numberPicker?.let {
                    val value = it.value
                    // For example, value 3 gives numbers[2] = "15", so the callback receives (15,
                    // 3).
                    callback?.invoke(numbers[value - 1].toInt(), value)
                }
                dismissAllowingStateLoss()
            }
            R.id.btn_ppw_cancel -> {
                // 0 marks cancel, and the position falls back to 1 when there is no picker.
                callback?.invoke(0, numberPicker?.value ?: 1)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = SettingDeviceOfftimeDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val attributes = dialog?.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The !! throws if the fragment has no dialog window at this point.
        dialog!!.window!!.attributes = attributes
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        viewBinding?.cancelButton?.setOnClickListener(this)
        viewBinding?.sureButton?.setOnClickListener(this)
        numberPicker = viewBinding?.numberPicker
        (numberPicker?.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
        numberPicker?.displayedValues = numbers
        numberPicker?.minValue = 1;
        numberPicker?.maxValue = numbers.size;
        numberPicker?.value = selectPosition
        numberPicker?.wrapSelectorWheel = false
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values can only be scrolled, not typed.
        numberPicker?.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        return viewBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        showCallback?.invoke()
    }

    fun setCallback(callback: ((Int, Int) -> Unit)?) {
        this.callback = callback
    }

    // Picker values are 1-based positions in numbers
    fun setSelectPosition(value: Int) {
        // For example, 15 is at index 2, which gives position 3. A value not in numbers gives 0,
        // which is below the picker's minimum of 1. This has no effect on a picker that is already
        // built.
        selectPosition = numbers.indexOf(value.toString()) + 1
    }

}
