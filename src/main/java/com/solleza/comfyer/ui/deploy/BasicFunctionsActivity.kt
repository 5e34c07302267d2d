/*
 * Shows a device's basic settings and changes them: three on/off switches, a talk mode screen and
 * a camera calibration request. The screen binds to AppService in initData, and once connected it
 * hands the service to the view model, sets the switches from the service's current values and
 * fetches the talk mode. A tap stores the requested value in a pending field and asks the view
 * model to apply it. The observers in createObserver copy that value to the switch only when the
 * reply status is 200, and otherwise show a failure toast.
 */
package com.solleza.comfyer.ui.deploy

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.solleza.comfyer.databinding.BasicFunctionsActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.ui.dialog.PpWTipSettingWin
import com.solleza.comfyer.vm.deploy.BasicFunctionsViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.DeviceSettingsBean
import com.solleza.hw.res.R

class BasicFunctionsActivity : AppActivity<BasicFunctionsViewModel, BasicFunctionsActBinding>(), View.OnClickListener {

    /**
     * Taken from the launching intent or the saved bundle, saved again in onSaveInstanceState and
     * passed to TalkModeActivity; it is empty when neither source has it.
     */
    private var deviceId = ""
    /**
     * Stays 0 until a talk mode reply has a numeric settingValue; a missing or non-numeric value
     * keeps the previous number.
     */
    private var talkMode = 0
    /**
     * Each pending flag holds the value last sent for its switch; the matching observer applies it
     * on success.
     */
    private var pendingIndicatorLights = false
    private var pendingScreenFlip = false
    private var pendingTimeWatermark = false

    /**
     * Null until onServiceConnected runs; conn is kept so onDestroy can unbind the same
     * connection.
     */
    private var service: AppService? = null
    private var conn: ServiceConnection? = null

    /**
     * Created on the first calibration tap and reused after that; it is dismissed when a
     * calibration reply arrives or in onDestroy.
     */
    private var ppWSettingWin: PpWTipSettingWin? = null

    // Reload the talk mode when returning from the talk mode screen
    private val changeTalkModeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        mViewModel.getTalkMode()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.changeIndicatorLightsResult.observe(this) { bean ->
            if (bean.status == 200) {
                // The switch is set to the value that was last requested, so repeated taps before
                // the reply arrives leave it matching the value sent.
                mDatabind.indicatorLights.isSelected = pendingIndicatorLights
            } else {
                ToastUtils.showToast(R.string.channel_setting_fail)
            }
        }
        mViewModel.changeScreenFlipResult.observe(this) { bean ->
            if (bean.status == 200) {
                mDatabind.screenFlip.isSelected = pendingScreenFlip
            } else {
                ToastUtils.showToast(R.string.channel_setting_fail)
            }
        }
        mViewModel.changeTimeWatermarkResult.observe(this) { bean ->
            if (bean.status == 200) {
                mDatabind.timeWatermark.isSelected = pendingTimeWatermark
            } else {
                ToastUtils.showToast(R.string.channel_setting_fail)
            }
        }
        // Any reply, success or failure, closes the confirmation popup before the toast is shown.
        mViewModel.changeCameraCalibrationResult.observe(this) { bean ->
            ppWSettingWin?.dismiss()
            if (bean.status == 200) {
                ToastUtils.showToast(R.string.home_security_set_password_success)
            } else {
                ToastUtils.showToast(R.string.channel_setting_fail)
            }
        }
        mViewModel.getTalkModeResult.observe(this) { bean ->
            val settingValue = (bean.data as DeviceSettingsBean?)?.settingValue
            talkMode = settingValue?.toIntOrNull() ?: talkMode
            if (settingValue == "0") {
                mDatabind.talkModeText.setText(R.string.ipc_basic_talkmode_two)
            } else {
                mDatabind.talkModeText.setText(R.string.ipc_basic_talkmode_one)
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.basic_functions_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The saved bundle is used only after the activity is recreated; on a first launch the
        // intent extra is read.
        if (null == savedInstanceState) {
            deviceId = intent.getStringExtra(IntentAction.DATA_DEVICE_ID) ?: ""
        } else {
            deviceId = savedInstanceState.getString(IntentAction.DATA_DEVICE_ID) ?: ""
        }

        conn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                // The cast expects AppService's binder to be AppService.MyBinder; any other binder
                // type throws here.
                service = (binder as AppService.MyBinder).service
                mViewModel.initService(service)
                mViewModel.getTalkMode()
                // Each switch uses the service's cached value under its key and falls back to off
                // when there is no value.
                mDatabind.indicatorLights.setSelected(service?.getCurrentValue("basic_indicator", Boolean::class.java) ?: false)
                mDatabind.screenFlip.setSelected(service?.getCurrentValue("basic_flip", Boolean::class.java) ?: false)
                mDatabind.timeWatermark.setSelected(service?.getCurrentValue("basic_osd", Boolean::class.java) ?: false)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        // BIND_AUTO_CREATE creates the service if it isn't running; this binding is released by
        // unbindService in onDestroy.
        bindService(Intent(this, AppService::class.java), conn!!, Context.BIND_AUTO_CREATE)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.indicatorLights.setOnClickListener(this)
        mDatabind.talkMode.setOnClickListener(this)
        mDatabind.screenFlip.setOnClickListener(this)
        mDatabind.timeWatermark.setOnClickListener(this)
        mDatabind.cameraCalibration.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The title bar reports its left image click with this id, and it closes the screen.
            R.id.top_control_left_img -> finish()
            com.solleza.comfyer.R.id.iv_basic_func_indicator_lights -> {
                // The request is the opposite of what the switch shows now, and the switch itself
                // changes only when the observer sees status 200.
                pendingIndicatorLights = !mDatabind.indicatorLights.isSelected
                mViewModel.changeIndicatorLights(pendingIndicatorLights)
            }
            com.solleza.comfyer.R.id.iv_basic_func_screen_flip -> {
                pendingScreenFlip = !mDatabind.screenFlip.isSelected
                mViewModel.changeScreenFlip(pendingScreenFlip)
            }
            com.solleza.comfyer.R.id.iv_basic_func_time_watermark -> {
                pendingTimeWatermark = !mDatabind.timeWatermark.isSelected
                mViewModel.changeTimeWatermark(pendingTimeWatermark)
            }
            com.solleza.comfyer.R.id.ll_basic_functions_talk_mode -> {
                changeTalkModeLauncher.launch(Intent(this, TalkModeActivity::class.java).apply {
                    putExtra(IntentAction.DATA_DEVICE_ID, deviceId)
                    // talkMode is sent as last loaded from the device setting.
                    putExtra(IntentAction.DATA_TALK_MODE, talkMode)
                })
            }
            com.solleza.comfyer.R.id.ll_basic_functions_camera_calibration -> {
                if (null == ppWSettingWin) {
                    ppWSettingWin = PpWTipSettingWin(this)
                }
                // Each tap shows the popup again and sets a new callback, which replaces the one
                // set on the previous tap.
                ppWSettingWin!!.showAtLocation(mDatabind.root, Gravity.CENTER, 0, 0)
                ppWSettingWin!!.setButtonStyle(0)
                ppWSettingWin!!.setDataSource(R.string.ipc_basic_calibration, R.string.ipc_basic_calibration_text)
                ppWSettingWin!!.setCallback {
                    // Only a value above zero sends the calibration request; zero or less sends
                    // nothing.
                    if (it > 0) {
                        mViewModel.changeCameraCalibration(true)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // conn is set in initData, so this unbinds the connection made there.
        conn?.let { unbindService(it) }
        if (ppWSettingWin?.isShowing == true) {
            ppWSettingWin?.dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps deviceId so that initData can read it back after the activity is recreated.
        outState.putString(IntentAction.DATA_DEVICE_ID, deviceId)
    }

}
