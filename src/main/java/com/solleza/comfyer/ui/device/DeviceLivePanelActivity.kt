package com.solleza.comfyer.ui.device

import android.content.ServiceConnection
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.solleza.comfyer.adapter.AlarmDetectionAdapter
import com.solleza.comfyer.adapter.LiveFunctionAdapter
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.DeviceLivePanelActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.service.IDeviceConnect
import com.solleza.comfyer.support.tuya.LocalCameraMonitor
import com.solleza.comfyer.ui.dialog.PpWSettingWin
import com.solleza.comfyer.ui.dialog.VideoQualityWin
import com.solleza.comfyer.vm.device.DeviceLivePanelViewModel
import com.solleza.comfyer.vm.user.DeviceLiveShareViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.base.BaseActivity
import com.solleza.hw.core.enums.DeviceFunc
import com.solleza.hw.core.support.dialog.RequestPermissionsDialog
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.IPCMessageBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.data.bean.UserInfoBean
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.ui.ICallInterfaceListener
import com.calverex.smart.camera.middleware.widget.ThingCameraView
import com.calverex.smart.sdk.enums.TempUnitEnum
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlinx.coroutines.Job

// Section of the live camera panel activity: its state, its setup, the observers for user info and
// snapshots, and the handlers for talk, privacy, night vision, motion and lullaby controls.
// showFunctionStatus(), startTalk(), stopTalk(), createObserver() and callUpdate() live in other sections.
open class DeviceLivePanelActivity : AppActivity<DeviceLivePanelViewModel, DeviceLivePanelActBinding>(),
    ICallInterface, View.OnClickListener, View.OnTouchListener,
    SeekBar.OnSeekBarChangeListener, IDeviceConnect {

    /**
     * Result codes 3 and 4 come back from the settings screen after privacy mode was switched
     * there; 3 means on, 4 means off. Codes 5 and 6 only redraw the function state and the privacy
     * icons. Any other code is only logged.
     */
    private val mDeviceSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            LogUtils.e("露脸测试 ${it.resultCode}")
            when (it.resultCode) {
                3 -> {
                    ToastUtils.showToast(com.solleza.hw.res.R.string.device_privacy_mode_on_tip)
                    isPrivacyModeOn = true
                    // Pushes the current "basic_private" value back through the service as a
                    // data-change command so other listeners pick up the new state. When the
                    // service has no value yet, false is sent.
                    mAppService?.sendCommand(
                        AppConfig.COMMAND_KEY_CHANGE_DATA_VALUE to (mAppService?.getDPData(
                            "basic_private"
                        ) ?: false
                                to "basic_private")
                    )
                }

                4 -> {
                    isPrivacyModeOn = false
                    ToastUtils.showToast(com.solleza.hw.res.R.string.device_privacy_mode_off_tip)
                    mAppService?.sendCommand(
                        AppConfig.COMMAND_KEY_CHANGE_DATA_VALUE to (mAppService?.getDPData(
                            "basic_private"
                        ) ?: false
                                to "basic_private")
                    )
                }

                5 -> {
                    showFunctionStatus()
                    changeDevicePrivacyMode(true)
                }

                6 -> {
                    showFunctionStatus()
                    changeDevicePrivacyMode(false)
                }

                else -> {
                    LogUtils.e("没用传递参数")
                }
            }
        }
    var mAppService: AppService? = null
    private var mDeviceBean: UserDeviceBean? = null
    private var mRecordScheduledThreadPoolExecutor: ScheduledThreadPoolExecutor? = null
    private var call: ThingCall? = null
    private var listener: ICallInterfaceListener? = null
    private var offset = 0
    private var mRecordAnimation: Animation? = null
    private var mLiveLoadingAnim: Animation? = null
    /**
     * Starts at 4 and is replaced by the value picked in the video quality window before
     * changeVideoClarity() runs.
     */
    private var videoClarity = 4
    private var changeRecordMode = "-1"

    private var lullbayMode: Int = 0

    private var mDeviceId: String = ""

    private var changeOpenRecord = false

    // 是否在加载中
    private var isLivingLoading = false
    private val mViewCallback by lazy {
        DeviceLivePanelActivityViewCallback(
            this
        )
    }
    private var userId: String = ""
    private var operationPanelType = -1
    private var mChangeLoopIng: Boolean = false
    private var mTimerJob: Job? = null
    private var mPermissionDialog: RequestPermissionsDialog? = null
    private var mFunctionAdapter: LiveFunctionAdapter? = null
    private var mMessageListAdapter: AlarmDetectionAdapter? = null
    private var mPpWSettingRecord: PpWSettingWin? = null
    private var mPpWSettingWin: PpWSettingWin? = null
    private var mThingCameraView: ThingCameraView? = null


    // 是否隐私模式下
    private var isPrivacyModeOn = false

    // 自己呼出去或结束
    private var isCallOut: Boolean = false
    private val mAnim by lazy {
        AnimationUtils.loadAnimation(this@DeviceLivePanelActivity, com.solleza.hw.res.R.anim.anim_rotate)
            .apply {
                interpolator = LinearInterpolator()
                duration = 1500
                repeatCount = Animation.INFINITE
            } as Animation
    }
    private var mConn: ServiceConnection? = null
    private var isOpenCamera = false

    // 是否初始化音量
    private var mInitSetVolume = true

    // 已接通对讲
    private var videoTalkConnected = false
    private var startRecordTime: Long = 0
    private val mMessageListCallback by lazy {
        DeviceLivePanelActivityMessageListCallback(
            this@DeviceLivePanelActivity
        )
    }

    var selectIPCMessageBean: IPCMessageBean? = null
    private var isAccept: Boolean = false
    private var mShareViewModel: DeviceLiveShareViewModel? = null
    private var isVideoPause: Boolean = false
    private var videoPath: String = ""
    private var videoName: String = ""


    // 本地摄像头监听
    private var mLocalCameraMonitor: LocalCameraMonitor? = null

    private var mRecordSettingLoopRecordFlag = false

    private var isBind: Boolean = false

    private var volumeSize: Int = 0
    var mCurrentFunc: DeviceFunc = DeviceFunc.NONE
    private var isResume = false

    // 记录按下上次点击的坐标
    private var centerX = 0f
    private var centerY = 0f

    private var distanceCenter = 0f
    private var sizeW = 0f
    private var sizeH = 0f
    private val deviceLullabyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The lullaby screen returns LIVE_FINISH_CODE when the live panel should close as
            // well, so this activity finishes with it.
            if (it.resultCode == BaseActivity.LIVE_FINISH_CODE) {
                finish()
            }
        }
    /**
     * Created lazily on first use, so the window and its callback are built once and then reused
     * for every quality change.
     */
    private val mVideoQualityWin by lazy {
        VideoQualityWin(this@DeviceLivePanelActivity) { value ->
            videoClarity = value
            changeVideoClarity()
        }
    }

    /**
     * Starts as Celsius and is switched to Fahrenheit only when the user info reports
     * temperatureUnit 2.
     */
    var temperatureUnit = TempUnitEnum.Celsius.type

    // Observer for the user info: keeps the user id and the temperature unit display
    private fun onUserInfoChanged(bean: UserInfoBean?) {
        // The uid is copied only when present; a null bean or a null uid keeps the previous
        // userId.
        if (bean?.uid != null) {
            userId = bean.uid!!
        }
        // Any unit other than 2, including a null bean, falls back to Celsius. Both branches reset
        // the temperature and net speed text to zero until live values arrive.
        if (bean != null && bean.temperatureUnit == 2) {
            temperatureUnit = TempUnitEnum.Fahrenheit.type
            mDatabind.tvTemperature.text =
                "0" + getString(com.solleza.hw.res.R.string.unit_fahrenheit)
            mDatabind.tvNetSpeed.text = "0KB/s"
        } else {
            temperatureUnit = TempUnitEnum.Celsius.type
            mDatabind.tvTemperature.text =
                "0" + getString(com.solleza.hw.res.R.string.unit_celsius)
            mDatabind.tvNetSpeed.text = "0KB/s"
        }
    }

    // Observer for the snapshot result
    private fun onScreenshotResult(bean: ResponseBean) {
        // Only status 200 counts as a saved snapshot; any other status shows the failure toast.
        if (bean.status == 200) {
            ToastUtils.showToast(com.solleza.hw.res.R.string.ipc_panel_v3_screenshot_saved)
        } else {
            ToastUtils.showToast(com.solleza.hw.res.R.string.screenshot_saved_failed)
        }
        // The snapshot function is finished either way, so the current function is cleared and the
        // status row redrawn.
        mCurrentFunc = DeviceFunc.NONE
        showFunctionStatus()
    }

    /**
     * Both branches use a zero height with vertical weight 1, so the bottom layout fills whatever
     * is left under its top anchor. With the alarm list shown it hangs below ttvTop with a 10dp
     * gap; otherwise it hangs below barrierTop with 20dp.
     */
    private fun changeAlarmDetectionContainer(isVisibility: Boolean) {
        if (isVisibility) {
            mDatabind.bottomControlLayout.layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
                    .apply {
                        verticalWeight = 1.0f
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = mDatabind.ttvTop.id
                        topMargin = SizeUtils.getInstance().dp2px(10f)
                    }
        } else {
            mDatabind.bottomControlLayout.layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
                    .apply {
                        verticalWeight = 1.0f
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = mDatabind.barrierTop.id
                        topMargin = SizeUtils.getInstance().dp2px(20f)
                    }
        }

    }

    /**
     * Index 0, 1 and 2 each select one icon and hint, and show exactly one of the top control,
     * full screen and zoom layouts. Any other index leaves the views unchanged.
     */
    private fun changeTab(index: Int) {
        when (index) {
            0 -> {
                mDatabind.ivPtzZoomOut.isSelected = false
                mDatabind.ivLockIcon.isSelected = true
                mDatabind.ivPresetIcon.isSelected = false

                mDatabind.tvSnapshotHint.isSelected = false
                mDatabind.tvSpeakerHint.isSelected = true
                mDatabind.tvMicHint.isSelected = false
                mDatabind.topControlLayout.visibility = View.VISIBLE
                mDatabind.zoomLayout.visibility = View.GONE
                mDatabind.fullScreenLayout.visibility = View.GONE
            }

            1 -> {
                mDatabind.ivPtzZoomOut.isSelected = true
                mDatabind.ivLockIcon.isSelected = false
                mDatabind.ivPresetIcon.isSelected = false

                mDatabind.tvSnapshotHint.isSelected = true
                mDatabind.tvSpeakerHint.isSelected = false
                mDatabind.tvMicHint.isSelected = false
                mDatabind.topControlLayout.visibility = View.GONE
                mDatabind.zoomLayout.visibility = View.GONE
                mDatabind.fullScreenLayout.visibility = View.VISIBLE
            }

            2 -> {
                mDatabind.ivPtzZoomOut.isSelected = false
                mDatabind.ivLockIcon.isSelected = false
                mDatabind.ivPresetIcon.isSelected = true

                mDatabind.tvSnapshotHint.isSelected = false
                mDatabind.tvSpeakerHint.isSelected = false
                mDatabind.tvMicHint.isSelected = true
                mDatabind.topControlLayout.visibility = View.GONE
                mDatabind.zoomLayout.visibility = View.VISIBLE
                mDatabind.fullScreenLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Only the selected state of these four icons changes; the device itself is not sent a command
     * here.
     */
    private fun changeDevicePrivacyMode(isPrivacyOn: Boolean) {
        mDatabind.ivHdIcon.isSelected = isPrivacyOn
        mDatabind.ivQualityIcon.isSelected = isPrivacyOn
        mDatabind.ivSdIcon.isSelected = isPrivacyOn
        mDatabind.ivPtzUp.isSelected = isPrivacyOn
    }

    /**
     * The checks run in order: loading, then offline, then privacy mode, then an ongoing
     * recording. Talk starts only when all of them pass, and a second tap during a voice call
     * stops it.
     */
    private fun clickStartOrStopTalk() {

        if (isLivingLoading) {
            ToastUtils.showToast(com.solleza.hw.res.R.string.thing_activator_matter_search_ing_title)
            return
        }

        if (!AppConfig.isCurrentDeviceOnline()) {
            ToastUtils.showToast(com.solleza.hw.res.R.string.device_offline)
            return
        }

        if (isPrivacyModeOn) {
            ToastUtils.showToast(com.solleza.hw.res.R.string.privacy_mode_on_limit_tip)
            return
        }

        when (mCurrentFunc) {
            DeviceFunc.VIDEO_TAPE -> {
                ToastUtils.showToast(com.solleza.hw.res.R.string.ipc_recording_on_pip)
                return
            }

            DeviceFunc.VOICE_CALL -> {
                clickStopTalk()
            }

            else -> {
                // The current function is set before startTalk() so that showFunctionStatus()
                // draws the talk state.
                mCurrentFunc = DeviceFunc.VOICE_CALL
                LogUtils.e("开始对讲")
                startTalk()
                showFunctionStatus()
            }
        }
    }

    private fun clickStopTalk() {
        stopTalk()
    }

    /**
     * Restores the same layout that changeAlarmDetectionContainer(false) sets: weight 1 under
     * barrierTop with a 20dp margin, plus the default panel background.
     */
    private fun closeLullabySetting() {
        mDatabind.portraitLayout.visibility = View.GONE
        mDatabind.bottomControlLayout.layoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0).apply {
                verticalWeight = 1.0f
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = mDatabind.barrierTop.id
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = SizeUtils.getInstance().dp2px(20f)
            }

        mDatabind.bottomControlLayout.setBackgroundResource(com.solleza.hw.res.R.drawable.device_panel_bg)
    }

    /**
     * Does nothing until the service is bound. The settings window is created once and reused, so
     * its callback is replaced each time this method runs.
     */
    private fun changeIghtisionMode() {
        if (mAppService == null) return
        if (mPpWSettingWin == null)
            mPpWSettingWin = PpWSettingWin(this)

        val currentValue = mAppService?.getCurrentValue("basic_nightvision", String::class.java)
        var currentIndex = 0
        // Only "0", "1" and "2" are recognised; any other value, including null, preselects index
        // 0.
        when (currentValue) {
            "0" -> currentIndex = 0
            "1" -> currentIndex = 1
            "2" -> currentIndex = 2
        }

        mPpWSettingWin!!.showAtLocation(mDatabind.root, Gravity.CENTER, 0, 0)
        mPpWSettingWin!!.setButtonStyle(1)
        mPpWSettingWin!!.setSelectIdPosition(currentIndex)
        mPpWSettingWin!!.setDataSource(
            com.solleza.hw.res.R.string.ipc_basic_night_vision,
            arrayListOf(
                com.solleza.hw.res.R.string.ipc_basic_night_vision_auto,
                com.solleza.hw.res.R.string.ipc_basic_night_vision_off,
                com.solleza.hw.res.R.string.ipc_basic_night_vision_on
            ),
            currentIndex
        )

        mPpWSettingWin!!.setCallback { position ->
            LogUtils.e("夜视模式   selectIdx=$position")
            // Position -1 means nothing was chosen. The window is dismissed whether or not a mode
            // was sent.
            if (position != -1) {
                mViewModel.changeIghtisionMode(
                    when (position) {
                        // The list order is auto, off, on, so each list position is sent as the
                        // matching string index.
                        0 -> "0"
                        1 -> "1"
                        2 -> "2"
                        else -> "0"
                    }
                )
            }
            mPpWSettingWin!!.dismiss()
        }
    }

    private fun changeMotionDetected() {

        if (mAppService == null) {
            return
        }

        // A null answer from the service counts as not supported.
        if (!(mAppService?.querySupportByDPCode("motion_switch") ?: false)) {
            ToastUtils.showToast(com.solleza.hw.res.R.string.device_not_support_motion_detected)
            return
        }

        // toggle against the current state shown in the function list
        mViewModel.changeMotionDetected(
            !mFunctionAdapter!!.isSelect(7)
        )
    }

    private fun changeMotionTracking() {

        if (mAppService == null) {
            return
        }

        if (!(mAppService?.querySupportByDPCode("motion_tracking") ?: false)) {
            ToastUtils.showToast(com.solleza.hw.res.R.string.device_not_support_motion_tracking)
            return
        }

        // toggle against the current state shown in the function list
        mViewModel.changeMotionTracking(
            !mFunctionAdapter!!.isSelect(6)
        )
    }

    private fun changeSoundDetection() {

        if (mAppService == null) {
            return
        }

        if (!(mAppService?.querySupportByDPCode("decibel_switch") ?: false)) {
            ToastUtils.showToast(com.solleza.hw.res.R.string.device_not_support_decibel_switch)
            return
        }

        // toggle against the current state shown in the function list
        mViewModel.changeSoundDetection(
            !mFunctionAdapter!!.isSelect(8)
        )
    }

    /**
     * Unlike the toggles above, the target state is passed in by the caller rather than read from
     * the function list.
     */
    private fun changePrivacyMode(isPrivacyMode: Boolean) {
        if (mAppService == null) {
            return
        }
        if (!(mAppService?.querySupportByDPCode("basic_private") ?: false)) {
            ToastUtils.showToast(com.solleza.hw.res.R.string.device_not_support_privacy_mode)
            return
        }
        mViewModel.changePrivacyMode(isPrivacyMode)
    }

    /**
     * Stops the phone camera capture sent over P2P and pauses the local camera monitor. The flag
     * is cleared even when the service or the P2P object is null.
     */
    private fun closeCamera() {
        mAppService?.getCameraP2P()?.stopVideoCapture()
        isOpenCamera = false
        mLocalCameraMonitor?.onPause()
    }
}
