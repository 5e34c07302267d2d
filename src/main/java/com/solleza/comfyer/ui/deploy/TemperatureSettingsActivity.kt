/*
 * Lets the user view and change a high and a low temperature alarm threshold and their on/off
 * switches, working through a bound AppService and TemperatureSettingsViewModel. initData restores
 * the device and user ids, then binds the service; once it connects, the current switch states and
 * thresholds are read from it. Tapping the high or low row marks that row selected and requests
 * user info, and the userInfoResult observer then shows the shared editor with that row's switch,
 * seek bar range and value in the user's unit. Drag releases and +/- taps call temperatureChange,
 * which sends a new threshold only if the two thresholds stay at least two degrees apart. The
 * result observers then re-read the values from the service, or roll the editor back on failure.
 */
package com.solleza.comfyer.ui.deploy

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.SeekBar
import com.solleza.comfyer.databinding.TemperatureSettingsActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.vm.deploy.TemperatureSettingsViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.res.R

class TemperatureSettingsActivity :
    AppActivity<TemperatureSettingsViewModel, TemperatureSettingsActBinding>(),
    View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {

    /**
     * Set just before the +/- buttons change the progress in code, because setProgress reports
     * fromUser as false; it makes onProgressChanged still refresh the label, and is cleared there
     * on the next handled change.
     */
    private var isUserChange = false

    /**
     * Null until onServiceConnected runs, so every read through it falls back to false or 0 before
     * binding completes.
     */
    private var mService: AppService? = null
    private var mConn: ServiceConnection? = null

    private var mDeviceId: String = ""
    private var mUserId: String = ""

    /**
     * Comes from the user info's temperatureUnit each time a row is selected; 2 shows Fahrenheit,
     * and any other value shows Celsius.
     */
    private var unitType = 1
    /**
     * Last thresholds read from the service, in whole degrees Celsius after integer division of
     * tenths, e.g. 305 becomes 30; used to restore the editor and for the gap check against the
     * other threshold.
     */
    private var temperatureMax = 0
    private var temperatureMin = 0
    /**
     * Candidate thresholds computed from the seek bar in temperatureChange, before they are sent.
     */
    private var temperatureSetMax = 0
    private var temperatureSetMin = 0

    /**
     * On recreation the saved bundle is used instead of the intent; onSaveInstanceState writes the
     * ids under the same keys, so both paths agree.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (null == savedInstanceState) {
            mDeviceId = intent.getStringExtra(IntentAction.DATA_DEVICE_ID) ?: ""
            mUserId = intent.getStringExtra(IntentAction.DATA_LOGIN_USER_ID) ?: ""
        } else {
            mDeviceId = savedInstanceState.getString(IntentAction.DATA_DEVICE_ID) ?: ""
            mUserId = savedInstanceState.getString(IntentAction.DATA_LOGIN_USER_ID) ?: ""
        }
        // The callbacks arrive asynchronously after bindService, so the row labels and thresholds
        // keep their defaults until the service connects.
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                mService = (service as AppService.MyBinder).service
                // The view model is given the service before any reads, so its later change
                // requests can go through it.
                mViewModel.initService(mService)
                val maxSwitchOn = mService?.getCurrentValue("temp_max_switch", Boolean::class.java) ?: false
                if (maxSwitchOn) {
                    mDatabind.tvTemperatureSettingHighSwitch.setText(R.string.ipc_switch_on)
                } else {
                    mDatabind.tvTemperatureSettingHighSwitch.setText(R.string.ipc_switch_off)
                }

                val minSwitchOn = mService?.getCurrentValue("temp_min_switch", Boolean::class.java) ?: false
                if (minSwitchOn) {
                    mDatabind.tvTemperatureSettingLowSwitch.setText(R.string.ipc_switch_on)
                } else {
                    mDatabind.tvTemperatureSettingLowSwitch.setText(R.string.ipc_switch_off)
                }

                // The service stores thresholds in tenths of a degree
                temperatureMax =
                    (mService?.getCurrentValue("temp_max_cvalue", Int::class.java) ?: 0) / 10
                temperatureMin =
                    (mService?.getCurrentValue("temp_min_cvalue", Int::class.java) ?: 0) / 10
            }

            override fun onServiceDisconnected(name: ComponentName) {
            }
        }
        // BIND_AUTO_CREATE starts the service if it is not already running.
        bindService(Intent(this, AppService::class.java), mConn!!, BIND_AUTO_CREATE)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topControl.setOnViewClickListener(this)
        mDatabind.llTemperatureSettingContent.visibility = View.GONE
        mDatabind.llTemperatureSettingLow.setOnClickListener(this)
        mDatabind.llTemperatureSettingHigh.setOnClickListener(this)
        mDatabind.rbTemperatureSettingSwitch.setOnClickListener(this)
        mDatabind.sbTemperatureSettingValue.setOnSeekBarChangeListener(this)
        mDatabind.tvTemperatureAdd.setOnClickListener(this)
        mDatabind.tvTemperatureReduce.setOnClickListener(this)
    }

    override fun createObserver() {
        super.createObserver()
        // Fills the editor only for whichever row is currently selected, and reads the switch
        // state from the service rather than from the response.
        mViewModel.userInfoResult.observe(this) {
            if (it.status == 200 && null != it.data) {
                if (mDatabind.llTemperatureSettingHigh.isSelected) {//高温报警
                    unitType = (it.data as UserInfoBean?)?.temperatureUnit ?: 1
                    mDatabind.llTemperatureSettingContent.visibility = View.VISIBLE
                    val flag = mService?.getCurrentValue("temp_max_switch", Boolean::class.java) ?: false
                    mDatabind.rbTemperatureSettingSwitch.isSelected = flag
                    mDatabind.tvTemperatureSettingTitle.setText(R.string.high_temperature_threshold_alarm)
                    // With the +2 offset used for the high threshold, progress 0..48 covers 2..50
                    // °C; the low bar below covers 0..50 °C with no offset.
                    mDatabind.sbTemperatureSettingValue.max = 48
                    restoreTemperature()
                }
                if (mDatabind.llTemperatureSettingLow.isSelected) {
                    unitType = (it.data as UserInfoBean?)?.temperatureUnit ?: 1
                    mDatabind.llTemperatureSettingContent.visibility = View.VISIBLE
                    val flag = mService?.getCurrentValue("temp_min_switch", Boolean::class.java) ?: false
                    mDatabind.rbTemperatureSettingSwitch.isSelected = flag
                    mDatabind.tvTemperatureSettingTitle.setText(R.string.low_temperature_threshold_alarm)
                    mDatabind.sbTemperatureSettingValue.max = 50
                    restoreTemperature()
                }
            }
        }
        // The toggle flips locally only after a success, and both row labels are re-read from the
        // service instead of being derived from the request.
        mViewModel.changeTemperatureSwitchResult.observe(this) {
            if (it.status == 200) {
                mDatabind.rbTemperatureSettingSwitch.isSelected = !mDatabind.rbTemperatureSettingSwitch.isSelected
                val maxSwitchOn = mService?.getCurrentValue("temp_max_switch", Boolean::class.java) ?: false
                if (maxSwitchOn) {
                    mDatabind.tvTemperatureSettingHighSwitch.setText(R.string.ipc_switch_on)
                } else {
                    mDatabind.tvTemperatureSettingHighSwitch.setText(R.string.ipc_switch_off)
                }

                val minSwitchOn = mService?.getCurrentValue("temp_min_switch", Boolean::class.java) ?: false
                if (minSwitchOn) {
                    mDatabind.tvTemperatureSettingLowSwitch.setText(R.string.ipc_switch_on)
                } else {
                    mDatabind.tvTemperatureSettingLowSwitch.setText(R.string.ipc_switch_off)
                }
                LogUtils.e("maxSwitchOn = $maxSwitchOn  minSwitchOn = $minSwitchOn")
            } else {
                ToastUtils.showToast(R.string.channel_setting_fail)
            }
        }
        // On success the thresholds are re-read from the service, so the next gap check uses what
        // it now holds; on failure the editor is put back to the last known values.
        mViewModel.changeTemperatureResult.observe(this) {
            if (it.status == 200) {
                ToastUtils.showToast(R.string.home_security_set_password_success)
                temperatureMax =
                    (mService?.getCurrentValue("temp_max_cvalue", Int::class.java) ?: 0) / 10
                temperatureMin =
                    (mService?.getCurrentValue("temp_min_cvalue", Int::class.java) ?: 0) / 10
                LogUtils.e("changeTemperatureResult->temperatureMax=$temperatureMax  temperatureMin=$temperatureMin")
            } else {
                restoreTemperature()
                ToastUtils.showToast(R.string.channel_setting_fail)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back arrow id comes from the shared resource module, while the other ids come
            // from this app's R.
            R.id.top_control_left_img -> {
                finish()
            }
            com.solleza.comfyer.R.id.ll_temperature_setting_high -> {//高温报警
                mDatabind.llTemperatureSettingHigh.isSelected = true
                mDatabind.llTemperatureSettingLow.isSelected = false
                // The editor stays empty until the user info request returns and its observer
                // runs.
                mViewModel.getUserInfo(mUserId)
            }
            com.solleza.comfyer.R.id.ll_temperature_setting_low -> {//低温报警
                mDatabind.llTemperatureSettingHigh.isSelected = false
                mDatabind.llTemperatureSettingLow.isSelected = true
                mViewModel.getUserInfo(mUserId)
            }
            com.solleza.comfyer.R.id.tv_temperature_reduce -> {
                // At the lower bound nothing is sent; the progress is only pinned to 0.
                if (mDatabind.sbTemperatureSettingValue.progress <= 0) {
                    mDatabind.sbTemperatureSettingValue.progress = 0
                    return
                }
                // The flag must be set before the progress changes, because setting progress calls
                // onProgressChanged at once; the bounds check above guarantees the value actually
                // changes, so the callback fires. Each tap then sends a request immediately.
                isUserChange = true
                mDatabind.sbTemperatureSettingValue.progress = mDatabind.sbTemperatureSettingValue.progress - 1
                temperatureChange()
            }
            com.solleza.comfyer.R.id.tv_temperature_add -> {
                if (mDatabind.sbTemperatureSettingValue.progress >= mDatabind.sbTemperatureSettingValue.max) {
                    mDatabind.sbTemperatureSettingValue.progress = mDatabind.sbTemperatureSettingValue.max
                    return
                }
                isUserChange = true
                mDatabind.sbTemperatureSettingValue.progress = mDatabind.sbTemperatureSettingValue.progress + 1
                temperatureChange()
            }
            // Requests the opposite of the current toggle state for the selected row; the first
            // argument picks the high (true) or low (false) switch.
            com.solleza.comfyer.R.id.rb_temperature_setting_switch -> {
                if (mDatabind.llTemperatureSettingHigh.isSelected) {//高温
                    mViewModel.changeTemperatureSwitch(
                        true,
                        !mDatabind.rbTemperatureSettingSwitch.isSelected
                    )
                } else if (mDatabind.llTemperatureSettingLow.isSelected) {//低温
                    mViewModel.changeTemperatureSwitch(
                        false,
                        !mDatabind.rbTemperatureSettingSwitch.isSelected
                    )
                }
            }
        }
    }

    /**
     * Only refreshes the label as the bar moves; nothing is sent until the drag ends or a button
     * is tapped. Example: high row at progress 28 gives 30 °C, or with unitType 2 gives 30 × 1.8 +
     * 32 = 86, formatted by changeFloat.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar?.id == com.solleza.comfyer.R.id.sb_temperature_setting_value) {
            if (fromUser || isUserChange) {
                isUserChange = false
                if (mDatabind.llTemperatureSettingHigh.isSelected) {//高温
                    // The high bar is offset by 2, matching restoreTemperature and
                    // temperatureChange.
                    val temperatureSet = mDatabind.sbTemperatureSettingValue.progress + 2
                    if (unitType == 2) {
                        val fValue = temperatureSet * 1.8f + 32
                        mDatabind.tvTemperatureSettingValue.text = TxtUtils.getInstance().changeFloat(fValue) + getString(R.string.unit_fahrenheit)
                    } else {
                        mDatabind.tvTemperatureSettingValue.text = "$temperatureSet${getString(R.string.unit_celsius)}"
                    }
                }
                if (mDatabind.llTemperatureSettingLow.isSelected) {//低温
                    val temperatureSet = mDatabind.sbTemperatureSettingValue.progress
                    if (unitType == 2) {
                        val fValue = temperatureSet * 1.8f + 32
                        mDatabind.tvTemperatureSettingValue.text = TxtUtils.getInstance().changeFloat(fValue) + getString(R.string.unit_fahrenheit)
                    } else {
                        mDatabind.tvTemperatureSettingValue.text =
                            "${temperatureSet}${getString(R.string.unit_celsius)}"
                    }
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Sends one request per drag, when the finger is released.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar?.id == com.solleza.comfyer.R.id.sb_temperature_setting_value) {
            temperatureChange()
        }
    }

    /**
     * Moving the progress here fires onProgressChanged with fromUser false, which normally skips
     * the label, so the label is written directly below.
     */
    private fun restoreTemperature() {
        LogUtils.e("temperatureMax = $temperatureMax  temperatureMin = $temperatureMin ")
        if (mDatabind.llTemperatureSettingHigh.isSelected) {
            // The high threshold seek bar is offset by 2 degrees
            mDatabind.sbTemperatureSettingValue.progress = temperatureMax - 2
            if (unitType == 2) {
                val fValue = temperatureMax * 1.8f + 32
                mDatabind.tvTemperatureSettingValue.text = TxtUtils.getInstance().changeFloat(fValue) + getString(R.string.unit_fahrenheit)
            } else {
                mDatabind.tvTemperatureSettingValue.text =
                    "${temperatureMax}${getString(R.string.unit_celsius)}"
            }
        }
        if (mDatabind.llTemperatureSettingLow.isSelected) {
            mDatabind.sbTemperatureSettingValue.progress = temperatureMin
            if (unitType == 2) {
                val fValue = temperatureMin * 1.8f + 32
                mDatabind.tvTemperatureSettingValue.text = TxtUtils.getInstance().changeFloat(fValue) + getString(R.string.unit_fahrenheit)
            } else {
                mDatabind.tvTemperatureSettingValue.text = "${temperatureMin}${getString(R.string.unit_celsius)}"
            }
        }
    }

    /**
     * Enforces at least a two-degree gap between the thresholds. High example: with the minimum at
     * 10, progress 9 gives 11, which is not greater than 11, so the editor is rolled back with a
     * tip; progress 10 gives 12, which sends 120 in tenths. Low example: with the maximum at 30,
     * progress 28 sends 280, while progress 29 fails because 30 < 30 is false.
     */
    private fun temperatureChange() {
        if (mDatabind.llTemperatureSettingHigh.isSelected) {
            temperatureSetMax = mDatabind.sbTemperatureSettingValue.progress + 2
            if (temperatureSetMax > temperatureMin + 1) {
                mViewModel.changeTemperature(true, temperatureSetMax * 10)
            } else {
                restoreTemperature()
                ToastUtils.showToast(R.string.temperature_settings_tip)
            }
        } else if (mDatabind.llTemperatureSettingLow.isSelected) {
            temperatureSetMin = mDatabind.sbTemperatureSettingValue.progress
            if (temperatureSetMin + 1 < temperatureMax) {
                mViewModel.changeTemperature(false, temperatureSetMin * 10)
            } else {
                restoreTemperature()
                ToastUtils.showToast(R.string.temperature_settings_tip_min)
            }
        }
    }

    /**
     * The layout comes from this app's R, not the shared resource module.
     */
    override fun getLayout() = com.solleza.comfyer.R.layout.temperature_settings_act

    /**
     * Saves the ids so that initData can restore them after the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putString(IntentAction.DATA_LOGIN_USER_ID, mUserId)
            putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
        }
    }

}
