/*
 * Shows a bottom-anchored dialog that cannot be cancelled, listing how many Bluetooth devices a
 * scan found. Each ScanDeviceBean carried in a ResponseBean becomes a PumpDeviceBean named from
 * the breast_pump string and is collected in one list. setDeviceBean starts a fresh list, and
 * updateFindDevicesNum appends to it. Tapping close or add sets status 1 or 200 on the stored
 * response, passes it and the list to the callback, and dismisses the dialog.
 */
package com.solleza.comfyer.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.FindBluetoothDevicesBinding
import com.solleza.hw.core.base.BaseDialogFragment
import com.solleza.hw.data.bean.PumpDeviceBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.ble.api.ScanDeviceBean

class FindBluetoothDevicesDialog(context: Context) : BaseDialogFragment(), View.OnClickListener {
    /**
     * Context from the constructor is used for string lookups, so the setters can build names
     * before the fragment is attached.
     */
    private var mContext: Context? = null
    private var callback: ((responseDevice: ResponseBean<ScanDeviceBean>, resultDeviceList: ArrayList<PumpDeviceBean>) -> Unit)? =
        null
    private var showCallback: (() -> Unit)? = null
    private var viewBinding: FindBluetoothDevicesBinding? = null

    private var responseDevice: ResponseBean<ScanDeviceBean>? = null
    /**
     * The same list instance is cleared, appended to, and handed to the callback.
     */
    private val resultDeviceList: ArrayList<PumpDeviceBean> by lazy {
        arrayListOf()
    }

    private var devicesCount: Int = 0

    init {
        mContext = context
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_right_close -> {
                // The status is written onto the stored response object itself, and the callback
                // fires only if a response was set, while the dismiss happens either way.
                responseDevice?.apply {
                    status = 1
                }
                responseDevice?.let { callback?.invoke(it, resultDeviceList) }
                dismissAllowingStateLoss()
            }

            R.id.tv_add_device -> {
                responseDevice?.apply {
                    // 200 marks the add choice, as opposed to 1 for close.
                    status = 200
                }
                responseDevice?.let { callback?.invoke(it, resultDeviceList) }
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FindBluetoothDevicesBinding.inflateView(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val wl = dialog?.window?.attributes?.also {
            it.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
            it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.BOTTOM
        }
        dialog!!.window!!.attributes = wl

        // Back presses and outside touches do not close the dialog, so the two buttons are its own
        // ways out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // A count of zero or less shows empty text instead of a zero count.
        viewBinding?.pumpDeviceNumText?.text = if (devicesCount > 0)
            mContext?.getString(com.solleza.hw.res.R.string.main_find_dev_num, devicesCount) else ""

        viewBinding?.addDeviceText?.setOnClickListener(this)
        viewBinding?.rightCloseButton?.setOnClickListener(this)

        return viewBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        showCallback?.invoke()
    }

    fun setCallback(callback: ((responseDevice: ResponseBean<ScanDeviceBean>, resultDeviceList: ArrayList<PumpDeviceBean>) -> Unit)?) {
        this.callback = callback
    }

    fun setShowCallback(showCallback: (() -> Unit)?) {
        this.showCallback = showCallback
    }


    /**
     * Replaces the stored response and restarts the list with at most one entry, for example a
     * count of 3 with data present still leaves a list of size 1. The count text is only applied
     * at the next onCreateView.
     */
    fun setDeviceBean(responseDevice: ResponseBean<ScanDeviceBean>?, devicesCount: Int) {
        this.responseDevice = responseDevice
        resultDeviceList.clear()
        responseDevice?.apply {
            data?.apply {
                val pumpDeviceBean = PumpDeviceBean()
                pumpDeviceBean.uuID = this.uuid
                pumpDeviceBean.devId = this.id
                pumpDeviceBean.name =
                    mContext?.getString(com.solleza.hw.res.R.string.breast_pump).toString()
                resultDeviceList.add(pumpDeviceBean)
            }
        }
        this.devicesCount = devicesCount
    }

    /**
     * Appends without clearing and keeps the original response. After setDeviceBean with data and
     * two updates with data, the list holds 3 entries. The text is set even when the count is 0,
     * unlike onCreateView.
     */
    fun updateFindDevicesNum(bean: ResponseBean<ScanDeviceBean>?, devicesCount: Int) {
        this.devicesCount = devicesCount
        bean?.apply {
            data?.apply {
                val pumpBean = PumpDeviceBean()
                pumpBean.uuID = this.uuid
                pumpBean.devId = this.id
                pumpBean.name =
                    mContext?.getString(com.solleza.hw.res.R.string.breast_pump).toString()
                resultDeviceList.add(pumpBean)
            }
        }

        viewBinding?.pumpDeviceNumText?.text =
            mContext?.getString(com.solleza.hw.res.R.string.main_find_dev_num, this.devicesCount)
    }


}
