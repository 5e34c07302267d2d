/*
 * Shows and edits a device's recording settings through a bound AppService. initData binds the
 * service. Once it connects, the callback passes the service to the view model and fills the
 * switches and mode text from record_switch, record_loop, ipc_mute_record and record_mode. Clicks
 * send change requests through the view model. The observers in createObserver flip the matching
 * icon only on a result with status 200 and show a failure toast otherwise. The mode and timing
 * rows open other screens, and the mode text is reread from the service when the mode screen
 * returns.
 */
package com.solleza.comfyer.ui.deploy

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.vm.deploy.RecordSettingViewModel
import com.solleza.comfyer.databinding.RecordSettingActBinding
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R

class RecordSettingActivity : AppActivity<RecordSettingViewModel, RecordSettingActBinding>(), View.OnClickListener {
    /**
     * Taken from the launching intent or from saved state, with a missing value becoming an empty
     * string, and forwarded to the mode and timing screens.
     */
    private var mDeviceId = ""

    /**
     * Null until onServiceConnected runs. Every read uses a safe call, so before binding the
     * switches read as off and the mode shows the non-event text.
     */
    private var mService: AppService? = null

    private var mConn: ServiceConnection? = null

    /**
     * Loaded from record_loop on connect, and set true after any successful loop change in either
     * direction. While it is false, turning recording on also requests loop recording.
     */
    private var mRecordSettingLoopRecordFlag = false

    /**
     * Set while the automatic loop request started by the record switch is pending, so repeated
     * taps do not send another one. The loop result observer clears it whether the request
     * succeeded or failed.
     */
    private var mChangeLoopIng = false

    /**
     * Runs whatever result the mode screen returns. With no service the elvis yields false, which
     * never equals "1", so the text falls back to the continuous-mode string.
     */
    private val setRecordModeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        (mService?.getCurrentValue("record_mode", String::class.java) ?: false).let { value ->
            if (value == "1") {
                mDatabind.modeText.text = getString(R.string.ipc_sdcard_record_mode_event)
            } else {
                mDatabind.modeText.text = getString(R.string.ipc_sdcard_record_mode_ctns)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // The icon is toggled locally instead of being reread from the service, so it stays in
        // step only if every 200 result matches the change that was requested.
        mViewModel.changeRecordSwitchResult.observe(this) { result: ResponseBean<Any> ->
            if (result.status == 200) {
                mDatabind.switchIcon.isSelected = !mDatabind.switchIcon.isSelected
                if (mDatabind.switchIcon.isSelected) {
                    mDatabind.loopRecordLayout.visibility = View.VISIBLE
                    mDatabind.muteRecordLayout.visibility = View.VISIBLE
                    mDatabind.modeLayout.visibility = View.VISIBLE
                    mDatabind.timingLayout.visibility = View.VISIBLE
                }
                else {
                    mDatabind.loopRecordLayout.visibility = View.GONE
                    mDatabind.muteRecordLayout.visibility = View.GONE
                    mDatabind.modeLayout.visibility = View.GONE
                    mDatabind.timingLayout.visibility = View.GONE
                }
                // When recording is switched on, the mode text is blanked and then filled one
                // second later from the service's record_mode.
                if (mDatabind.switchIcon.isSelected) {
                    // 模式
                    mDatabind.modeText.text = ""
                    mDatabind.modeText.postDelayed(fun() {
                        (mService?.getCurrentValue("record_mode", String::class.java) ?: false).let { value ->
                            if (value == "1") {
                                mDatabind.modeText.text = getString(R.string.ipc_sdcard_record_mode_event)
                            } else {
                                mDatabind.modeText.text = getString(R.string.ipc_sdcard_record_mode_ctns)
                            }
                        }
                    }, 1000)
                }
            } else {
                ToastUtils.showToast(R.string.fail)
            }
        }

        mViewModel.changeLoopRecordResult.observe(this) { result: ResponseBean<Any> ->
            if (result.status == 200) {
                mDatabind.loopRecordIcon.isSelected = !mDatabind.loopRecordIcon.isSelected
                // Set true even when loop recording was just turned off, so the record switch will
                // not turn it on automatically after that.
                mRecordSettingLoopRecordFlag = true
            } else {
                ToastUtils.showToast(R.string.fail)
            }
            mChangeLoopIng = false
        }

        mViewModel.changeMuteRecordResult.observe(this) { result: ResponseBean<Any> ->
            if (result.status == 200) {
                mDatabind.muteRecordIcon.isSelected = !mDatabind.muteRecordIcon.isSelected
            } else {
                ToastUtils.showToast(R.string.fail)
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.record_setting_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (savedInstanceState == null) {
            mDeviceId = intent.getStringExtra(IntentAction.DATA_DEVICE_ID).orEmpty()
        } else {
            mDeviceId = savedInstanceState.getString(IntentAction.DATA_DEVICE_ID).orEmpty()
        }

        mConn = object : ServiceConnection {
            override fun onServiceConnected(manager: ComponentName?, iBinder: IBinder?) {
                mService = (iBinder as AppService.MyBinder).service
                mViewModel.initService(mService)
                // Comparing with true turns a null or missing value into false; every boolean read
                // below works the same way.
                val value = mService?.getCurrentValue("record_switch", Boolean::class.java) == true
                mDatabind.switchIcon.isSelected = value

                mRecordSettingLoopRecordFlag =
                            mService?.getCurrentValue("record_loop", Boolean::class.java) == true

                mDatabind.loopRecordIcon.isSelected = mService?.getCurrentValue("record_loop", Boolean::class.java) == true
                if (value) {
                    mDatabind.loopRecordLayout.visibility = View.VISIBLE
                    mDatabind.muteRecordLayout.visibility = View.VISIBLE
                    mDatabind.modeLayout.visibility = View.VISIBLE
                    mDatabind.timingLayout.visibility = View.VISIBLE
                }
                else {
                    mDatabind.loopRecordLayout.visibility = View.GONE
                    mDatabind.muteRecordLayout.visibility = View.GONE
                    mDatabind.modeLayout.visibility = View.GONE
                    mDatabind.timingLayout.visibility = View.GONE
                }

                // 静音
                mDatabind.muteRecordIcon.isSelected = mService?.getCurrentValue("ipc_mute_record", Boolean::class.java) == true
                // 模式
                (mService?.getCurrentValue("record_mode", String::class.java) ?: false).let { value ->
                    if (value == "1") {
                        mDatabind.modeText.text = getString(R.string.ipc_sdcard_record_mode_event)
                    } else {
                        mDatabind.modeText.text = getString(R.string.ipc_sdcard_record_mode_ctns)
                    }
                }
            }

            override fun onServiceDisconnected(manager: ComponentName?) {}
        }
        val intent = Intent(this, AppService::class.java)
        // BIND_AUTO_CREATE creates the service if needed. mConn was assigned just above, so the
        // non-null assertion holds.
        bindService(intent, mConn!!, Context.BIND_AUTO_CREATE)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.switchIcon.setOnClickListener(this)
        mDatabind.loopRecordIcon.setOnClickListener(this)
        mDatabind.muteRecordIcon.setOnClickListener(this)
        mDatabind.modeLayout.setOnClickListener(this)
        mDatabind.timingLayout.setOnClickListener(this)

        mDatabind.modeTitleText.isSelected = true
        mDatabind.modeText.isSelected = true

    }

    override fun onClick(view: View?) {
        // A null view matches no branch and does nothing.
        when (view?.id) {
            // 返回
            R.id.top_control_left_img -> {
                finish()
            }
            // 录像 开/关
            com.solleza.comfyer.R.id.iv_record_setting_switch -> {
                // Requests the opposite of the icon's current state. The icon changes only when
                // the result arrives.
                mViewModel.changeRecordSwitch(!mDatabind.switchIcon.isSelected)
                // 开启录像时，若循环录像尚未设置过，同时开启循环录像
                if (!mDatabind.switchIcon.isSelected && mRecordSettingLoopRecordFlag.not() && mChangeLoopIng.not()) {
                    mChangeLoopIng = true
                    mViewModel.changeLoopRecord(true)
                }
            }
            // 循环录像
            com.solleza.comfyer.R.id.iv_record_setting_loop_record -> {
                // This path does not set mChangeLoopIng, but its result still clears it.
                mViewModel.changeLoopRecord(!mDatabind.loopRecordIcon.isSelected)
            }
            // 静音录制
            com.solleza.comfyer.R.id.iv_record_setting_mute_record -> {
                mViewModel.changeMuteRecord(!mDatabind.muteRecordIcon.isSelected)
            }
            // 录像模式
            com.solleza.comfyer.R.id.ll_record_setting_mode -> {
                val intent = Intent(this, RecordModeActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                // Launched for a result so the mode text refreshes on return, whatever the result
                // code.
                setRecordModeLauncher.launch(intent)
            }
            // 录像区间
            com.solleza.comfyer.R.id.ll_record_setting_timing -> {
                val intent = Intent(this, TimingListActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                // The timing list is started without waiting for a result, so nothing on this
                // screen refreshes when it closes.
                intent.putExtra(IntentAction.DATA_TIMING_TASK_TYPE, 1)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding made in initData. mConn is set there, so the let only skips if
        // initData never ran.
        mConn?.let { unbindService(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets initData read the id from the bundle after recreation instead of from the intent.
        outState.putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
    }
}
