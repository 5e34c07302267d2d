/*
 * Shows one device's detail fields and lets the user copy three of them to the clipboard. The
 * device id comes from the launch intent, or after recreation from the saved state that
 * onSaveInstanceState writes. initData passes that id to the view model, and createObserver writes
 * the deviceDetailInfo result into the text views. Copy taps read back whatever those views
 * currently display. copyValue sends the write through safeCopy on models that AppUtils flags, and
 * through copyToClipboard plus a toast on all others.
 */
package com.solleza.comfyer.ui.deploy

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import com.solleza.comfyer.databinding.UserDeviceInfoActBinding
import com.solleza.comfyer.vm.deploy.UserDeviceInfoViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R

/**
 *  用户设备设备详细信息页面
 */
class UserDeviceInfoActivity : AppActivity<UserDeviceInfoViewModel, UserDeviceInfoActBinding>(),
    View.OnClickListener {
    /**
     * Empty until initData runs, and stays empty when neither the intent nor the saved state
     * carries an id; that empty id is still passed to the request.
     */
    private var mDeviceId = ""

    /** 复制文本内容到粘贴板 */
    private fun copyValue(value: String) {
        // Only the non-flagged branch shows the copied toast; safeCopy writes the clip and logs a
        // SecurityException instead of showing anything.
        when {
            // 适配三星手机的粘贴文本问题
            AppUtils.getInstance().isSpecificSamsungModel() -> {
                this.safeCopy(this, value)
            }

            else -> {
                copyToClipboard(value)
                ToastUtils.showToast(this.getString(R.string.thing_copied))
            }
        }
    }

    /**
     * Returns true when merely reading the primary clip throws SecurityException and false when
     * the read succeeds; the clip that was read is discarded.
     */
    private fun isKnoxRestricted(manager: ClipboardManager): Boolean {
        return try {
            // 尝试读取剪贴板内容（受限时会抛出异常）
            manager.primaryClip
            false
        } catch (e: SecurityException) {
            true
        }
    }

    /**
     * 复制到剪切板
     */
    fun copyToClipboard(text: String) {
        // The !! throws if the system returns no clipboard service, and a SecurityException from
        // setPrimaryClip is not caught here, unlike in safeCopy.
        this.getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(
                ClipData.newPlainText(
                    "label",
                    text
                )
            )
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.deviceDetailInfo.observe(this) { bean ->
            if (bean.status == 200 && bean.data != null) {
                mDatabind.deviceVirtualIdText.text = bean.data!!.devId ?: this.getString(R.string.none)
                mDatabind.deviceIpAddressText.text = bean.data!!.ip ?: this.getString(R.string.none)
                mDatabind.deviceTimezoneText.text = bean.data!!.timezone ?: this.getString(R.string.none)
                // The signal value gets a dB suffix, e.g. 60 becomes "60dB", so copying this view
                // copies the suffix too.
                mDatabind.deviceSignalStrengthText.text = if (bean.data!!.wifiSignal != null) {
                    "${bean.data!!.wifiSignal}dB"
                } else {
                    this.getString(R.string.none)
                }
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.user_device_info_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A fresh start reads the id from the intent, while a recreated activity reads what
        // onSaveInstanceState stored under the same key.
        mDeviceId = if (savedInstanceState == null) {
            intent.getStringExtra(IntentAction.DATA_DEVICE_ID) ?: ""
        } else {
            savedInstanceState.getString(IntentAction.DATA_DEVICE_ID) ?: ""
        }
        mViewModel.getDeviceDetailInfo(mDeviceId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitleView.setOnViewClickListener(this)
        mDatabind.copyVirtualIdText.setOnClickListener(this)
        mDatabind.copyIpAddressText.setOnClickListener(this)
        mDatabind.copySignalStrengthText.setOnClickListener(this)
    }

    /**
     * The back icon finishes the page; each copy label copies the current text of its matching
     * value view, which is the none string when that field was missing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> finish()

            com.solleza.comfyer.R.id.tv_user_copy_virtual_id -> {
                copyValue(mDatabind.deviceVirtualIdText.text.toString())
            }

            com.solleza.comfyer.R.id.tv_user_copy_ip_address -> {
                copyValue(mDatabind.deviceIpAddressText.text.toString())
            }

            com.solleza.comfyer.R.id.tv_user_copy_signal_strength -> {
                copyValue(mDatabind.deviceSignalStrengthText.text.toString())
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the id across recreation so that initData requests the same device again.
        outState.putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
    }

    fun safeCopy(context: Context, text: String) {
        try {
            // 获取剪贴板服务
            val clipboard = context.getSystemService(ClipboardManager::class.java)!!

            // 安全设置剪贴板
            val clip = ClipData.newPlainText("label", text)
            // The clip is written before the restriction check runs, so the write is attempted
            // even when reading the clipboard turns out to be restricted.
            clipboard.setPrimaryClip(clip)

            // 检查是否有KNOX限制
            isKnoxRestricted(clipboard)
        } catch (e: SecurityException) {
            // 捕获KNOX限制异常
            LogUtils.e("SamsungClip Security Exception: ${e.message}")
        }
    }
}
