/*
 * Drives a live camera panel for one device: it reads a UserDeviceBean from the launch intent or
 * saved state, binds AppService, and once the binder arrives it initializes the device, registers
 * this activity as the device listener and starts or connects the preview. Taps, seekbar drags and
 * PTZ pad touches go through onClick, onTouch and the seekbar callbacks into
 * DeviceLivePanelViewModel requests, and the results come back through the LiveData observers
 * registered in createObserver, which are mostly private extension functions in the companion. A
 * single mCurrentFunc value records the active feature, blocks conflicting actions and is drawn by
 * showFunctionStatus. Privacy, recording, loop-record and lullaby states are mirrored in fields
 * that are read from the service's data points and flipped when a change result reports status
 * 200. isBind and isResume let the device start correctly whether the service connects before or
 * after onResume.
 */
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
import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.view.MotionEvent
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calverex.smart.api.MicroContext
import com.calverex.smart.call.module.api.bean.ThingTargetState
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.feedback.api.FeedbackService
import com.calverex.smart.home.sdk.bean.MessageHasNew
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.solleza.comfyer.R
import com.solleza.comfyer.ui.deploy.DeviceLullabyActivity
import com.solleza.comfyer.ui.deploy.DeviceSettingActivity
import com.solleza.comfyer.ui.deploy.MotionAreaSettingActivity
import com.solleza.comfyer.ui.deploy.TemperatureSettingsActivity
import com.solleza.comfyer.ui.user.NewHelpCenterActivity
import com.solleza.hw.core.utils.GridSpaceItemDecoration
import android.widget.Toast
import androidx.core.view.isVisible
import com.solleza.hw.data.bean.LiveFunctionBean
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.utils.FileDirectory
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.res.R as ResR
import java.io.File
import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Section of the live camera panel activity: its state, its setup, the observers for user info and
// snapshots, and the handlers for talk, privacy, night vision, motion and lullaby controls.
// showFunctionStatus(), startTalk(), stopTalk(), createObserver() and callUpdate() live in other sections.
open class DeviceLivePanelActivity : AppActivity<DeviceLivePanelViewModel, DeviceLivePanelActBinding>(),
    ICallInterface, View.OnClickListener, View.OnTouchListener,
    SeekBar.OnSeekBarChangeListener, IDeviceConnect {

    /**
     * Result of the device settings screen, which the top bar's right button opens. Codes 3 and 4
     * set isPrivacyModeOn on or off, show the matching toast and send AppService a change-data
     * command. Codes 5 and 6 redraw the function state and then set the selection of the four
     * control icons. Any other code is only logged.
     */
    private val mDeviceSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            LogUtils.e("露脸测试 ${it.resultCode}")
            when (it.resultCode) {
                3 -> {
                    ToastUtils.showToast(com.solleza.hw.res.R.string.device_privacy_mode_on_tip)
                    isPrivacyModeOn = true
                    // The payload is a nested pair: the command key to (current basic_private
                    // value, or false when the service or value is missing, to the data point code
                    // "basic_private").
                    mAppService?.sendCommand(
                        AppConfig.COMMAND_KEY_CHANGE_DATA_VALUE to ((mAppService?.getDPData(
                            "basic_private"
                        ) ?: false)
                                to "basic_private")
                    )
                }

                4 -> {
                    isPrivacyModeOn = false
                    ToastUtils.showToast(com.solleza.hw.res.R.string.device_privacy_mode_off_tip)
                    mAppService?.sendCommand(
                        AppConfig.COMMAND_KEY_CHANGE_DATA_VALUE to ((mAppService?.getDPData(
                            "basic_private"
                        ) ?: false)
                                to "basic_private")
                    )
                }

                5 -> {
                    showFunctionStatus()
                    // changeDevicePrivacyMode runs after showFunctionStatus, so its selection of
                    // the four icons replaces the selection that showFunctionStatus has just
                    // drawn.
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
    /**
     * Assigned only in onServiceConnected and null until then. Most device calls in this class use
     * safe calls on it and quietly do nothing before binding; updateFunctionUIData asserts
     * non-null instead.
     */
    var mAppService: AppService? = null
    private var mDeviceBean: UserDeviceBean? = null
    private var mRecordScheduledThreadPoolExecutor: ScheduledThreadPoolExecutor? = null
    override var call: ThingCall? = null
    override var listener: ICallInterfaceListener? = null
    /**
     * Paging cursor for the alarm message list: the number of messages loaded so far. It is reset
     * to 0 before every fresh query and advanced by each successful page's size in
     * onEventListResult. A value of 0 therefore also tells onEventListResult to replace the list
     * rather than append to it.
     */
    private var offset = 0
    private var mRecordAnimation: Animation? = null
    private var mLiveLoadingAnim: Animation? = null
    /**
     * Current stream clarity, TuYaCommon.CLARITY_HD or CLARITY_SD. initData and startPreview
     * derive it from the device bean, and the quality window callback and onClarityResult
     * overwrite it. It is also passed to the motion area screen as the resolution type.
     */
    private var videoClarity = TuYaCommon.CLARITY_HD
    /**
     * Record mode as text. It is read from the record_mode data point when the record settings
     * window opens, with "-1" as the fallback when nothing can be read. onRecordModeResult flips
     * it between "1" and "2" after a successful change.
     */
    private var changeRecordMode = "-1"

    /**
     * Lullaby loop mode used as 0, 1 or 2. It picks loop_all_icon, loop_icon or loop_random_icon,
     * and it advances with (mode + 1) % 3 only after a successful mode change.
     */
    private var lullbayMode: Int = 0

    private var mDeviceId: String = ""

    /**
     * Mirror of the record_switch data point. It is refreshed from the service when the service
     * connects and when function 11 is tapped, and onOpenRecordResult flips it when a change
     * succeeds.
     */
    private var changeOpenRecord = false

    // 是否在加载中
    private var isLivingLoading = false
    /**
     * Built on first use in initP2P, which hands it to the camera view before createVideoView is
     * called.
     */
    private val mViewCallback by lazy {
        VideoViewCallback(
            this
        )
    }
    private var userId: String = ""
    /**
     * Which PTZ direction icon is highlighted: 1 to 4 for the four icons and -1 for none.
     * showOperationPanel compares against it so that a long drag does not redraw the same icon on
     * every move event.
     */
    private var operationPanelType = -1
    /**
     * True while a loop-record request is in flight. recordSettingLoop sets it, and
     * onLoopRecordResult clears it whatever the status, so at most one request is outstanding at a
     * time.
     */
    private var mChangeLoopIng: Boolean = false
    /**
     * Coroutine that refreshes status labels once a second while the activity is at least STARTED.
     * startTimerTask replaces it on each onResume.
     */
    private var mTimerJob: Job? = null
    /**
     * Shared by the screenshot and talk permission prompts. It is created once and reused, and its
     * title, content and listener are set again before every show.
     */
    private var mPermissionDialog: RequestPermissionsDialog? = null
    private var mFunctionAdapter: LiveFunctionAdapter? = null
    private var mMessageListAdapter: AlarmDetectionAdapter? = null
    /**
     * Popup for the record settings list, created on first use and reused. mPpWSettingWin below is
     * a separate instance for the night vision list.
     */
    private var mPpWSettingRecord: PpWSettingWin? = null
    private var mPpWSettingWin: PpWSettingWin? = null
    private var mThingCameraView: ThingCameraView? = null


    // 是否隐私模式下
    private var isPrivacyModeOn = false

    // 自己呼出去或结束
    private var isCallOut: Boolean = false
    /**
     * Spinner for the message list: anim_rotate with a linear interpolator, a 1500 ms cycle and
     * endless repeats. onClick starts it when the message tab opens on an empty list, and
     * onEventListResult clears it when a result arrives.
     */
    private val mAnim by lazy {
        AnimationUtils.loadAnimation(this@DeviceLivePanelActivity, com.solleza.hw.res.R.anim.anim_rotate)
            .apply {
                interpolator = LinearInterpolator()
                duration = 1500
                repeatCount = Animation.INFINITE
            }
    }
    /**
     * Created in initData and published through the share ViewModel. onDestroy unbinds with it.
     */
    private var mConn: ServiceConnection? = null
    /**
     * Whether local video capture is running. It holds startVideoCapture's result and is cleared
     * by closeCamera, so openCameraOnUiThread starts capture only once.
     */
    private var isOpenCamera = false

    // 是否初始化音量
    private var mInitSetVolume = true

    // 已接通对讲
    private var videoTalkConnected = false
    /**
     * Recording length in whole seconds, shown by updateTimerDisplay and checked against
     * TuYaCommon.RECORD_MIN_TIME before a stop. onStartRecordResult sets it to -1; the timer's
     * first tick runs at once and brings it to 0, then it rises by 1 each second.
     */
    private var startRecordTime: Long = 0
    private val mMessageListCallback by lazy {
        MessageListCallback(
            this@DeviceLivePanelActivity
        )
    }

    /**
     * Message picked in the alarm list. It is public so other code can set it, and
     * onMessageVideoResult forwards it to the video or image screen.
     */
    var selectIPCMessageBean: IPCMessageBean? = null
    /**
     * Checked in startPreview's success callback. When the call is not outgoing and this is false,
     * a successful preview only applies the automatic mute setup.
     */
    private var isAccept: Boolean = false
    private var mShareViewModel: DeviceLiveShareViewModel? = null
    /**
     * Set when pauseVideoTalk succeeds and cleared when resumeVideoTalk succeeds or the channel is
     * torn down. openCameraOnUiThread resumes the talk while it is set.
     */
    private var isVideoPause: Boolean = false
    /**
     * Folder and file name of the current local recording. They are set when recording starts, so
     * the stop request names the same file.
     */
    private var videoPath: String = ""
    private var videoName: String = ""


    // 本地摄像头监听
    private var mLocalCameraMonitor: LocalCameraMonitor? = null

    /**
     * Mirror of the record_loop data point. Once it is true, recordSettingLoop sends nothing.
     */
    private var mRecordSettingLoopRecordFlag = false

    /**
     * Set when the service connects. onResume and reConnect touch the device only when it is true,
     * because mAppService is null before then.
     */
    private var isBind: Boolean = false

    /**
     * Device volume as shown on the sliders, 0 to 100. It is read from basic_device_volume (0 when
     * unavailable) or taken from the slider that was dragged.
     */
    private var volumeSize: Int = 0
    /**
     * The one feature in progress. VIDEO_TAPE and VOICE_CALL block most other actions, VOLUME and
     * SCREENSHOT are short-lived, and showFunctionStatus draws icons and panels from it.
     */
    var mCurrentFunc: DeviceFunc = DeviceFunc.NONE
    /**
     * True between onResume and onPause. If the binder arrives after onResume has already run,
     * onServiceConnected uses this to run the device resume that onResume had to skip.
     */
    private var isResume = false
    /**
     * Read only by timeout(), which logs the elapsed recording time from it.
     */
    var recordStartTime: Long = 0

    // 记录按下上次点击的坐标
    private var centerX = 0f
    /**
     * Center of the PTZ pad. It is captured together with sizeW and sizeH on the first touch,
     * while sizeW is still 0, and then kept.
     */
    private var centerY = 0f

    /**
     * Distance of the latest PTZ touch from the pad center, in pixels.
     */
    private var distanceCenter = 0f
    /**
     * Width and height of the PTZ pad, read from fullScreenLayout once it has been laid out. The
     * direction sectors in onTouch use the width for both axes.
     */
    private var sizeW = 0f
    private var sizeH = 0f
    /**
     * Opens the lullaby list. If that screen returns LIVE_FINISH_CODE, this panel finishes as
     * well.
     */
    private val deviceLullabyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == BaseActivity.LIVE_FINISH_CODE) {
                finish()
            }
        }
    /**
     * Clarity picker built on the first tap of the quality label. Its callback stores the choice
     * in videoClarity before asking the ViewModel to apply it; onClarityResult later sets the
     * label from the result.
     */
    private val mVideoQualityWin by lazy {
        VideoQualityWin(this@DeviceLivePanelActivity).apply { setCallback { value ->
            videoClarity = value
            handleVideoQualityResult(this@DeviceLivePanelActivity, value)
        } }
    }

    /**
     * Type value of TempUnitEnum. It stays Celsius until user info says otherwise.
     */
    var temperatureUnit = TempUnitEnum.Celsius.type

    // Observer for the user info: keeps the user id and the temperature unit display
    private fun onUserInfoChanged(bean: UserInfoBean?) {
        // A null bean or a null uid leaves userId unchanged, so it stays empty until user info
        // arrives; intents built before then carry an empty user id.
        if (bean?.uid != null) {
            userId = bean.uid!!
        }
        // A temperatureUnit of 2 selects Fahrenheit. Any other value, or a null bean, selects
        // Celsius. Both branches reset the two hint labels to zero readings with the matching
        // unit.
        if (bean != null && bean.temperatureUnit == 2) {
            temperatureUnit = TempUnitEnum.Fahrenheit.type
            mDatabind.tvRecordHint.text =
                "0" + getString(com.solleza.hw.res.R.string.unit_fahrenheit)
            mDatabind.tvTalkHint.text = "0KB/s"
        } else {
            temperatureUnit = TempUnitEnum.Celsius.type
            mDatabind.tvRecordHint.text =
                "0" + getString(com.solleza.hw.res.R.string.unit_celsius)
            mDatabind.tvTalkHint.text = "0KB/s"
        }
    }

    // Observer for the snapshot result
    private fun onScreenshotResult(bean: ResponseBean<*>) {
        // The screenshot function ends either way: mCurrentFunc returns to NONE, so
        // showFunctionStatus re-enables every control that takeSnapshot locked.
        if (bean.status == 200) {
            ToastUtils.showToast(com.solleza.hw.res.R.string.ipc_panel_v3_screenshot_saved)
        } else {
            ToastUtils.showToast(com.solleza.hw.res.R.string.screenshot_saved_failed)
        }
        mCurrentFunc = DeviceFunc.NONE
        showFunctionStatus()
    }

    /**
     * Replaces the bottom control layout's params instead of editing them. Height 0 with vertical
     * weight 1 makes it fill down to the parent's bottom. When the alarm area is expanded it hangs
     * under the title bar with a 10 dp gap; otherwise it hangs under barrierTop with 20 dp, the
     * same place closeLullabySetting uses.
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
     * Each index selects exactly one of three icons and one of three hints, and shows exactly one
     * of topControlLayout, fullScreenLayout and zoomLayout. Any other index leaves the views
     * unchanged. initView starts on tab 2.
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
     * Marks the four control icons selected when privacy is on and clears them when it is off.
     * Only selection changes here, not whether the icons are enabled.
     */
    private fun changeDevicePrivacyMode(isPrivacyOn: Boolean) {
        mDatabind.ivHdIcon.isSelected = isPrivacyOn
        mDatabind.ivQualityIcon.isSelected = isPrivacyOn
        mDatabind.ivSdIcon.isSelected = isPrivacyOn
        mDatabind.ivPtzUp.isSelected = isPrivacyOn
    }

    /**
     * Guards run in a fixed order, each with its own toast: loading, device offline, privacy mode,
     * then a running recording. During a call the tap ends it. Otherwise VOICE_CALL is set before
     * startTalk so the UI shows the call at once, even though startTalk may still stop at the
     * permission request.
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
     * Hides the lullaby panel and puts the bottom layout back in its default place, under
     * barrierTop with a 20 dp gap and the device_panel_bg background. When the panel is already
     * hidden, it just reapplies the same layout.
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
     * Opens the night vision list at the screen center with the current basic_nightvision value
     * preselected. Nothing happens before the service is bound. The popup is created once and
     * reused.
     */
    private fun changeIghtisionMode() {
        if (mAppService == null) return
        if (mPpWSettingWin == null)
            mPpWSettingWin = PpWSettingWin(this)

        // The values "0", "1" and "2" map straight to list indexes 0 to 2; any other value,
        // including null, preselects 0. The list order is auto, off, on, so the chosen index is
        // sent back as the same digit.
        val currentValue = mAppService?.getCurrentValue("basic_nightvision", String::class.java)
        var currentIndex = 0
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
            // A position of -1 sends nothing. The window is dismissed in every case.
            if (position != -1) {
                mViewModel.changeIghtisionMode(
                    when (position) {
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

    /**
     * Toggles motion detection. Item 7 of the function list is filled from motion_switch by
     * updateFunctionUIData, and onFlashSwitchResult flips it on success. The adapter is created in
     * initView, so it exists by the time an item can be tapped.
     */
    private fun changeMotionDetected() {

        if (mAppService == null) {
            return
        }

        // A null answer from querySupportByDPCode counts as not supported.
        if (!(mAppService?.querySupportByDPCode("motion_switch") ?: false)) {
            ToastUtils.showToast(com.solleza.hw.res.R.string.device_not_support_motion_detected)
            return
        }

        // toggle against the current state shown in the function list
        mViewModel.changeMotionDetected(
            !mFunctionAdapter!!.isSelect(7)
        )
    }

    /**
     * Same pattern for motion_tracking, using item 6 of the function list.
     * onNightVisionSwitchResult flips that item on success.
     */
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

    /**
     * Same pattern for decibel_switch, using item 8 of the function list. onDecibelSwitchResult
     * flips that item on success.
     */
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
     * Requests the given privacy state after checking that the device supports basic_private. The
     * local flag does not change here; onPrivacyModeResult flips it when the request succeeds.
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
     * Stops local video capture and pauses the local preview monitor. It is called from
     * disConnectCameraChannel when the activity pauses.
     */
    private fun closeCamera() {
        mAppService?.getCameraP2P()?.stopVideoCapture()
        isOpenCamera = false
        mLocalCameraMonitor?.onPause()
    }

    /**
     * On first creation the device bean comes from the launch intent; after recreation it comes
     * from the saved bundle that onSaveInstanceState filled under the same key. API 33 and later
     * use the typed getParcelable; earlier versions use the untyped one with a cast.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (savedInstanceState == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mDeviceBean = intent.getParcelableExtra(IntentAction.DATA_USER_DEVICE, UserDeviceBean::class.java)
            } else {
                if (intent.getParcelableExtra<Parcelable>(IntentAction.DATA_USER_DEVICE) != null) {
                    mDeviceBean = intent.getParcelableExtra<Parcelable>(IntentAction.DATA_USER_DEVICE) as UserDeviceBean
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mDeviceBean = savedInstanceState.getParcelable(IntentAction.DATA_USER_DEVICE, UserDeviceBean::class.java)
            } else {
                if (savedInstanceState.getParcelable<Parcelable>(IntentAction.DATA_USER_DEVICE) != null) {
                    mDeviceBean = savedInstanceState.getParcelable<Parcelable>(IntentAction.DATA_USER_DEVICE) as UserDeviceBean
                }
            }
        }
        mRecordAnimation = AnimationUtils.loadAnimation(this,ResR.anim.anim_record);
        // The title falls back to the generic product name when the bean or its name is null.
        val deviceName = mDeviceBean?.devName ?: getString(ResR.string.product_camera_baby_monitor_name)
        mDatabind.ttvTop.setMidText(deviceName)
        mViewModel.getUserInfo()
        mViewModel.showFunctionList()
        // A device bean is required: if neither the intent nor the saved state held one, this
        // assertion throws.
        mDeviceId = mDeviceBean!!.devId
        // Publishes the device id through the share ViewModel as a ResponseBean with status 200,
        // the form its observers check for. If mShareViewModel is still null here, nothing is
        // published.
        mShareViewModel?.mDeviceID?.apply {
            value = ResponseBean<String>().also {
                it.status = 200
                it.data = mDeviceId
            }
        }

        //绑定后台服务,初始化涂演设备
        val intent = Intent(this@DeviceLivePanelActivity, AppService::class.java)
        mConn = object : ServiceConnection {
            override fun onBindingDied(name: ComponentName?) {
                super.onBindingDied(name)
                LogUtils.e(("onBindingDied-name=$name"))
            }

            override fun onNullBinding(name: ComponentName?) {
                super.onNullBinding(name)
                LogUtils.e(("onNullBinding-name=$name"))
            }

            // Order matters: mAppService is assigned first because the following calls use it with
            // non-null assertions. The activity registers itself as the device listener before
            // initP2P creates the video view, and updateFunctionUIData then reads the data points
            // into the function grid.
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // Assumes the binder is AppService.MyBinder; any other binder makes this cast
                // throw.
                mAppService = (service as AppService.MyBinder).service
                mShareViewModel?.mService?.apply {
                    value = ResponseBean<AppService>().also {
                        it.status = 200
                        it.data = mAppService
                    }
                }
                isBind = true
                LogUtils.e(("DeviceLivePanelActivity-->onServiceConnected,devID->${mDeviceId}"))
                mViewModel.initService(mAppService)
                mAppService!!.initTuyaDevice(mDeviceId)
                mAppService!!.addDeviceInterface(this@DeviceLivePanelActivity)
                LogUtils.e(("DeviceLivePanelActivity-->mAppService?.getCameraP2P()==null-->${mAppService?.cameraP2P==null}"))

                initP2P()
                updateFunctionUIData()

                // When recording is on, this also makes sure loop recording is on.
                // recordSettingLoop sends nothing if record_loop already reads true or a request
                // is pending.
                changeOpenRecord = mAppService?.getCurrentValue("record_switch", Boolean::class.java) == true
                mRecordSettingLoopRecordFlag =
                    mAppService?.getCurrentValue("record_loop", Boolean::class.java) == true
                if (changeOpenRecord) {
                    recordSettingLoop()
                }

                // If onResume ran before the binder arrived, its device part was skipped because
                // isBind was false, so it runs here.
                if (isResume) {
                    onDeviceResume()
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                LogUtils.e(("onServiceDisconnected-name=$name"))
            }
        }
        // BIND_AUTO_CREATE starts the service if needed. The binding lasts until onDestroy unbinds
        // with mConn.
        bindService(intent, mConn!!, Context.BIND_AUTO_CREATE)
        mShareViewModel?.mConn?.apply {
            value = ResponseBean<ServiceConnection>().also {
                it.status = 200
                it.data = mConn
            }
        }
        // Clarity defaults to SD and becomes HD only when resolutionIdx equals CLARITY_HD; a null
        // resolutionIdx stays SD. The label shown right after mirrors the result.
        videoClarity = TuYaCommon.CLARITY_SD
        if (mDeviceBean != null && mDeviceBean!!.resolutionIdx != null && TuYaCommon.CLARITY_HD == mDeviceBean!!.resolutionIdx) {
            videoClarity = TuYaCommon.CLARITY_HD
        }
        mDatabind.tvSettingsLabel.visibility = View.VISIBLE
        if (videoClarity == TuYaCommon.CLARITY_HD) {
            mDatabind.tvSettingsLabel.setText(ResR.string.ipc_resolution_hd)
        } else {
            mDatabind.tvSettingsLabel.setText(ResR.string.ipc_resolution_sd)
        }

    }

    /**
     * Wires every control to this activity's onClick, onTouch and seekbar callbacks, sets up the
     * function grid and the alarm message list, and hides labels and panels until data arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Scoped to this activity's ViewModel store, so it outlives configuration changes and is
        // shared with anything that asks the activity for it.
        mShareViewModel = ViewModelProvider(this)[DeviceLiveShareViewModel::class.java]
        initShareViewModel()

        mThingCameraView = mDatabind.cameraView
        mLocalCameraMonitor = mDatabind.localCameraMonitor
        mLiveLoadingAnim = AnimationUtils.loadAnimation(this, ResR.anim.connect_device_anim)

        mDatabind.llTalkPanel.setOnClickListener(this)
        mDatabind.llPresetPanel.setOnClickListener(this)
        mDatabind.llSpeedPanel.setOnClickListener(this)

        mDatabind.ttvTop.setOnViewClickListener(this);
        mDatabind.ivSpeakerIcon.setOnClickListener(this);
        mDatabind.rlPresetListPanel.setOnClickListener(this);
        // The PTZ pad uses a touch listener rather than a click so that press, drag and release
        // can each send a command.
        mDatabind.fullScreenLayout.setOnTouchListener(this);
        mDatabind.tvTimeEnd.setOnClickListener(this);
        mDatabind.btnPrimary.setOnClickListener(this);
        mDatabind.ivHdIcon.setOnClickListener(this);
        mDatabind.ivQualityIcon.setOnClickListener(this);
        mDatabind.sbVolume.setOnSeekBarChangeListener(this)
        mDatabind.sbBrightness.setOnSeekBarChangeListener(this)
        // SeekBar.min exists from API 26. On older versions the minimum stays 0, while the maximum
        // is 100 everywhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mDatabind.sbVolume.min = 1
            mDatabind.sbBrightness.min = 1
        }
        mDatabind.sbVolume.max = 100
        mDatabind.sbBrightness.max = 100
        mDatabind.llControlTwo.setOnClickListener(this);
        mDatabind.rlCruisePanel.setOnClickListener(this)
        mDatabind.rlDatePanel.setOnClickListener(this)
        mDatabind.ivSdIcon.setOnClickListener(this)
        mDatabind.ivMute.setOnClickListener(this)
        mDatabind.ivPtzUp.setOnClickListener(this)
        mDatabind.ivFullScreen.setOnClickListener(this)
        mDatabind.btnSecondary.setOnClickListener(this)
        mDatabind.ivRightArrow.setOnClickListener(this)
        mDatabind.ivSwitchIcon.setOnClickListener(this)
        mDatabind.flSpeaker.setOnClickListener(this)
        mDatabind.flRecord.setOnClickListener(this)
        mDatabind.flSnapshot.setOnClickListener(this)
        mDatabind.flMic.setOnClickListener(this)
        mDatabind.ivCloseIcon.setOnClickListener(this)
        mDatabind.ivLeftArrow.setOnClickListener(this)
        mDatabind.ivSettingsIcon.setOnClickListener(this)

        mDatabind.tvSettingsLabel.visibility = View.INVISIBLE
        mDatabind.tvSettingsLabel.setOnClickListener(this)
        mDatabind.rlTopPanel.visibility = View.INVISIBLE
        mDatabind.tvRecordHint.text = ""
        mDatabind.tvTalkHint.text = ""
        mDatabind.ivBack.setOnClickListener(this)
        mDatabind.tvSnapshotHint.isSelected = false
        mDatabind.ivBack.isSelected = true
        // Adapter positions double as function ids. onFunctionItemClick and updateFunctionUIData
        // both key on them, for example 3 for privacy, 7 for motion detection and 11 for
        // recording.
        mFunctionAdapter = LiveFunctionAdapter(this);
        mFunctionAdapter!!.clickFunction {
            onFunctionItemClick(it!!);
        }
        // Matches the four-column grid below, with spacing values of 30 dp and 20 dp.
        mDatabind.rvPresetList.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                SizeUtils.getInstance().dp2px(30f),
                SizeUtils.getInstance().dp2px(20f)
            )
        )
        mDatabind.rvPresetList.layoutManager = GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false)
        mDatabind.rvPresetList.adapter = mFunctionAdapter

        mDatabind.rvCruiseList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mMessageListAdapter = AlarmDetectionAdapter(this)
        mMessageListAdapter!!.setListener(mMessageListCallback)
        mDatabind.rvCruiseList.adapter = mMessageListAdapter

        changeTab(2)
        // Load-more stays off until a full page arrives; onEventListResult turns it on when a page
        // has at least CAMERA_MESSAGE_OFFSET items.
        mDatabind.srlRefresh.setEnableLoadMore(false)
        mDatabind.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // offset is 0 only before any page has loaded. In that case load-more just closes
                // its indicator instead of requesting the first page a second time.
                if (offset > 0) {
                    mDatabind.llPtzPanel.visibility = View.GONE
                    queryCameraMessageList()
                } else {
                    mDatabind.srlRefresh.finishLoadMore()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {

                mDatabind.llPtzPanel.visibility = View.GONE
                // Pull-to-refresh restarts from the first page, which onEventListResult then uses
                // to replace the list.
                offset = 0
                queryCameraMessageList()
            }
        })
    }

    /**
     * isCallOut comes from the current call's outgoing flag and is false when there is no call.
     * For an incoming or missing call, the listener is told to ring and the local camera monitor
     * is hidden; for an outgoing call it is shown. The video view is then created for this device,
     * and onDeviceResume later hands it to the P2P camera.
     */
    private fun initP2P() {
        isCallOut = call?.outgoing ?: false
        if (!isCallOut) {
            listener?.onRing()
            mLocalCameraMonitor?.visibility = View.GONE
        } else {
            mLocalCameraMonitor?.visibility = View.VISIBLE
        }
        mThingCameraView?.setViewCallback(mViewCallback)
        mThingCameraView?.createVideoView(mDeviceId)
    }

    /**
     * Hides the offline overlay that showDeviceOfflineUI and reconnectResult fill.
     */
    private fun hideDeviceOfflineUI() {
        mDatabind.let {
            it.settingsLayout.isVisible = false
        }
    }

    /**
     * Reacts when the message list fragment reports it has finished. Only beans with status 200
     * count: the fragment is removed, and data equal to true reloads the list from the first page.
     * Null or false data only removes the fragment.
     */
    private fun initShareViewModel() {
        mShareViewModel?.fragmentFinish?.observe(this) { bean ->
            if (null == bean || bean.status != 200) {
                return@observe
            } else {
                hideMessageListFragment()
                val data = bean.data as Boolean?
                if (null == data) {
                    return@observe
                } else {
                    if (data) {
                        offset = 0
                        queryCameraMessageList()
                    }
                }
            }
        }
    }

    // Handles a tap on an entry of the function menu, selected by its position
    private fun onFunctionItemClick(position: Int) {
        // Recording and calling block every function item, each with its own toast, before the
        // position is looked at.
        when (mCurrentFunc) {
            DeviceFunc.VIDEO_TAPE -> {
                ToastUtils.showToast(ResR.string.ipc_recording_on_pip)
                return
            }
            DeviceFunc.VOICE_CALL -> {
                ToastUtils.showToast(ResR.string.ipc_call_on_pip)
                return
            }
            else -> {}
        }
        var intent: Intent? = null
        // Positions without a branch, such as 2, do nothing. Every branch except 1 (album) and 3
        // (privacy toggle) first refuses while privacy mode is on.
        when (position) {
            0 -> {//回放
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(ResR.string.privacy_mode_on_limit_tip)
                    return
                }
                intent = Intent(this, CameraPlaybackActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                intent.putExtra(IntentAction.DATA_LOGIN_USER_ID, userId)
                startActivity(intent)
                return
            }
            1 -> {
                intent = Intent()
                intent.action = IntentAction.INTENT_ACTION_PHOTO_ALBUM
                intent.setPackage(packageName)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                intent.putExtra(IntentAction.DATA_LOGIN_USER_ID, userId)
                startActivity(intent)
                return
            }
            3 -> {//隐私模式
                if (mCurrentFunc == DeviceFunc.VOICE_CALL) {
                    ToastUtils.showToast(ResR.string.ipc_talking_on_pip)
                    return
                }
                if (mCurrentFunc == DeviceFunc.VIDEO_TAPE) {
                    ToastUtils.showToast(ResR.string.ipc_recording_on_pip)
                    return
                }
                // Requests the opposite of the current privacy state; isPrivacyModeOn only flips
                // when onPrivacyModeResult sees success.
                changePrivacyMode(!isPrivacyModeOn)
                return
            }
            4 -> {
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(ResR.string.privacy_mode_on_limit_tip)
                    return
                }
                changeIghtisionMode()
                return
            }
            5 -> {
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(ResR.string.privacy_mode_on_limit_tip)
                    return
                }
                // Motion area settings require support for motion_area_switch; a null or false
                // answer shows the generic failure toast.
                if (mAppService?.querySupportByDPCode("motion_area_switch") != true) {
                    ToastUtils.showToast(ResR.string.fail)
                    return
                }
                intent = Intent(this, MotionAreaSettingActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                intent.putExtra(IntentAction.DATA_LOGIN_USER_ID, userId)
                // The motion area screen receives the current clarity along with the device and
                // user ids.
                intent.putExtra(IntentAction.DATA_RESOLUTION_TYPE, videoClarity)
                startActivity(intent)
                return
            }
            6 -> {
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(ResR.string.privacy_mode_on_limit_tip)
                    return
                }
                changeMotionTracking()
                return
            }
            7 -> {//运动侦测
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(ResR.string.privacy_mode_on_limit_tip)
                    return
                }
                changeMotionDetected()
                return
            }
            8 -> {//声音侦测
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(ResR.string.privacy_mode_on_limit_tip)
                    return
                }
                changeSoundDetection()
                return
            }
            9 -> {//温度设置
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(ResR.string.privacy_mode_on_limit_tip)
                    return
                }
                intent = Intent(this, TemperatureSettingsActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                intent.putExtra(IntentAction.DATA_LOGIN_USER_ID, userId)
                startActivity(intent)
                return
            }
            10 -> {
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(ResR.string.privacy_mode_on_limit_tip)
                    return
                }
                // Opening the lullaby panel ends a volume popup and redraws the function state
                // before checking lullaby support.
                if (mCurrentFunc == DeviceFunc.VOLUME) {
                    mCurrentFunc = DeviceFunc.NONE
                }
                showFunctionStatus()
                if (mAppService?.querySupportByDPCode("ipc_lullaby") != true) {
                    ToastUtils.showToast(ResR.string.device_not_support_lullaby)
                    return
                }
                // The play button's selection mirrors whether ipc_lullaby_control reads "1".
                val lulliby = mAppService?.getCurrentValue("ipc_lullaby_control", String::class.java) == "1";
                mDatabind.ivRightArrow.isSelected = lulliby;
                // Mode 0, 1 or 2 chooses the loop icon; any other value leaves the icon as it was.
                // A missing value counts as 0.
                lullbayMode = mAppService?.getCurrentValue("ipc_lullaby_mode", Int::class.java) ?: 0
                when (lullbayMode) {
                    0 -> {
                        mDatabind.ivCloseIcon.setImageResource(ResR.drawable.loop_all_icon)
                    }
                    1 -> {
                        mDatabind.ivCloseIcon.setImageResource(ResR.drawable.loop_icon)
                    }
                    2 -> {
                        mDatabind.ivCloseIcon.setImageResource(ResR.drawable.loop_random_icon)
                    }
                    else -> {}
                }
                // Both sliders and both labels start from the device volume so the lullaby panel
                // and the volume popup agree; a volume of 35 shows "35" and "35%".
                volumeSize = mAppService?.getCurrentValue("basic_device_volume", Int::class.java) ?: 0
                mDatabind.sbBrightness.progress = volumeSize
                mDatabind.sbVolume.progress = volumeSize
                mDatabind.tvPlaybackHint.text = volumeSize.toString()
                mDatabind.tvDateLabel.text = volumeSize.toString() + "%"
                mDatabind.portraitLayout.visibility = View.VISIBLE
                return
            }
            11 -> {
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(ResR.string.privacy_mode_on_limit_tip)
                    return
                }
                // Re-reads both recording flags from the service so the decision below uses
                // current values rather than the ones cached at connect time.
                changeOpenRecord =
                    mAppService?.getCurrentValue("record_switch", Boolean::class.java) == true
                mRecordSettingLoopRecordFlag =
                    mAppService?.getCurrentValue("record_loop", Boolean::class.java) == true
                LogUtils.e("LoopRecordFlag=$mRecordSettingLoopRecordFlag")
                // When recording is off, a tap turns it on and makes sure loop recording is on,
                // without opening the window.
                if (!changeOpenRecord) {
                    mViewModel.changeRecordSwitch(true)
                    recordSettingLoop()
                } else {
                    if (null == mPpWSettingRecord) {
                        mPpWSettingRecord = PpWSettingWin(this)
                    }
                    mPpWSettingRecord!!.showAtLocation(
                        mDatabind.root,
                        Gravity.CENTER,
                        0,
                        0
                    )
                    mPpWSettingRecord!!.setButtonStyle(0)
                    changeRecordMode =
                        mAppService?.getCurrentValue("record_mode", String::class.java) ?: "-1"
                    val modeTitle = if (changeRecordMode == "1") {
                        getString(ResR.string.ipc_sdcard_record_mode_event)
                    } else {
                        getString(ResR.string.ipc_sdcard_record_mode_ctns)
                    }
                    // "1" preselects event mode at index 0, "switch" preselects the last entry at
                    // index 2, and every other value, including the "-1" fallback, preselects
                    // continuous mode at index 1.
                    var selectIndex = 2
                    if (changeRecordMode == "1") {
                        selectIndex = 0
                    } else if (changeRecordMode != "switch") {
                        selectIndex = 1
                    }
                    // This branch runs only when changeOpenRecord is true, so the third entry is
                    // always the turn-off label.
                    val stop = if (changeOpenRecord) {
                        ResR.string.set_off_record
                    } else {
                        ResR.string.set_open_record
                    }
                    mPpWSettingRecord!!.setDataSource(
                        ResR.string.ipc_record_setting,
                        arrayListOf(
                            ResR.string.ipc_sdcard_record_mode_event, ResR.string.ipc_sdcard_record_mode_ctns,
                            stop
                        ), selectIndex
                    )
                    mPpWSettingRecord!!.setSelectIdPosition(selectIndex)
                    // The window is dismissed before any action, and -1 does nothing more. Index 0
                    // switches to mode "1" unless that is already the mode. Index 1 sends "2" only
                    // when the mode is "1", and makes sure loop recording is on either way. Index
                    // 2 turns recording off.
                    mPpWSettingRecord!!.setCallback { i ->
                        mPpWSettingRecord?.dismiss()
                        if (i > -1) {
                            when (i) {
                                0 -> {
                                    if (changeRecordMode == "1") {
                                        return@setCallback
                                    }
                                    mViewModel.changeDeviceMode("1")
                                    recordSettingLoop()
                                }
                                1 -> {
                                    if (changeRecordMode == "1") {
                                        mViewModel.changeDeviceMode("2")
                                    }
                                    recordSettingLoop()
                                }
                                2 -> {
                                    mViewModel.changeRecordSwitch(false)
                                }
                                else -> {}
                            }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Tears down the two-way video path. It clears the pause and connection flags so
     * connectCameraChannel can start again later, stops local capture, and stops the video talk
     * without a callback.
     */
    private fun disConnectCameraChannel() {
        isOpenCamera = false
        isVideoPause = false
        closeCamera()
        videoTalkConnected = false
        mAppService?.getCameraP2P()?.stopVideoTalk(null)
    }

    /**
     * On success, flips changeRecordMode between the two modes: "1" becomes "2" with the
     * continuous-mode toast, and any other value becomes "1" with the event-mode toast. Any other
     * status shows a generic failure.
     */
    private fun onRecordModeResult(activity: DeviceLivePanelActivity, bean: ResponseBean<*>) {
        if (bean.status == 200) {
            if (activity.changeRecordMode == "1") {
                activity.changeRecordMode = "2"
                ToastUtils.showToast(ResR.string.set_mode_record_success)
            } else {
                activity.changeRecordMode = "1"
                ToastUtils.showToast(ResR.string.set_mode_record_event_success)
            }
        } else {
            ToastUtils.showToast(ResR.string.fail)
        }
    }

    /**
     * Shows loading and resumes the camera view. If there is no P2P camera, it initializes the
     * device again and reports offline with the current time so the offline overlay appears at
     * once. With a camera, it attaches the created view, then starts preview when isConnecting()
     * is true and otherwise asks the service to connect.
     */
    private fun onDeviceResume() {
        showLivingLoading(true)
        mThingCameraView?.onResume()
        if (mAppService?.getCameraP2P() == null) {
            mAppService?.initTuyaDevice(mDeviceId)
            reconnectResult(false, TxtUtils.getInstance().getTimeStr5(Calendar.getInstance()))
        }
        mAppService?.let {
            it.getCameraP2P()?.let { cameraP2P ->
                // 预览界面生成，这时开启预览
                cameraP2P.generateCameraView(mThingCameraView?.createdView())
                if (cameraP2P.isConnecting()) {
                    startPreview()
                } else {
                    LogUtils.e("startConnecting")
                    mAppService?.connectCurrentDevice()
                }
            }
        }
    }

    /**
     * 查询最近一年的摄像头消息列表
     * */
    private fun queryCameraMessageList() {
        // Query window from this moment one year ago until now, in whole seconds since the epoch
        // as Int. If now is T seconds, the start is T minus the length of that past year, for
        // example T minus 31,536,000 across a non-leap year.
        val endCalendar = Calendar.getInstance()
        val startCalendar = Calendar.getInstance()
        startCalendar.set(Calendar.YEAR, endCalendar.get(Calendar.YEAR) - 1)
        val startTime = (startCalendar.timeInMillis / 1000L).toInt()
        val endTime = (endCalendar.timeInMillis / 1000L).toInt()
        LogUtils.e("startTime=$startTime   endTime=$endTime  mDeviceId=$mDeviceId offset=$offset ")
        // CAMERA_MESSAGE_OFFSET is passed as the page size, and onEventListResult compares each
        // page against the same value to decide whether more pages may exist.
        mViewModel.getAlarmDetectionMessageList(mDeviceId, startTime, endTime, null, offset, AppConfig.CAMERA_MESSAGE_OFFSET)
    }

    /**
     * 重新连接设备
     * */
    private fun reConnect() {
        // Runs the same device steps as the bound branch of onResume; it is triggered by the
        // reconnect button on the offline overlay and does nothing before binding.
        if (isBind) {
            updateFunctionUIData()
            mAppService?.addDeviceInterface(this)
            onDeviceResume()
            if (isPrivacyModeOn) {
                mDatabind.clBottomPanel.visibility = View.VISIBLE
                mFunctionAdapter?.setPrivacyMode(isPrivacyModeOn)
                changeDevicePrivacyMode(isPrivacyModeOn)
            }
        }
    }

    /**
     * 录制loop
     * */
    private fun recordSettingLoop() {
        // Returns when loop recording is already on or a request is pending; otherwise it marks
        // the request pending and asks for loop recording.
        if (mRecordSettingLoopRecordFlag || mChangeLoopIng) {
            return
        }
        mChangeLoopIng = true
        mViewModel.changeLoopRecord(true)
    }

    /**
     * Starts from a locked state: the four feature panels are hidden and the four icons are
     * selected and disabled. It then unlocks only what mCurrentFunc allows: one icon and its panel
     * for SCREENSHOT, VOLUME, VIDEO_TAPE or VOICE_CALL, or all four icons with no panel for NONE.
     */
    private fun showFunctionStatus() {
        mDatabind.rlMotionPanel.visibility = View.GONE
        mDatabind.rlPresetListPanel.visibility = View.GONE
        mDatabind.rlCruisePanel.visibility = View.GONE
        mDatabind.rlDatePanel.visibility = View.GONE

        mDatabind.ivHdIcon.isSelected = true
        mDatabind.ivQualityIcon.isSelected = true
        mDatabind.ivSdIcon.isSelected = true
        mDatabind.ivPtzUp.isSelected = true
        mDatabind.ivHdIcon.isEnabled = false
        mDatabind.ivQualityIcon.isEnabled = false
        mDatabind.ivSdIcon.isEnabled = false
        mDatabind.ivPtzUp.isEnabled = false

        when (mCurrentFunc) {
            DeviceFunc.SCREENSHOT -> {
                mDatabind.rlMotionPanel.visibility = View.VISIBLE
                mDatabind.ivHdIcon.isSelected = false
                mDatabind.ivHdIcon.isEnabled = true
            }
            DeviceFunc.VOLUME -> {
                mDatabind.rlDatePanel.visibility = View.VISIBLE
                mDatabind.ivPtzUp.isSelected = false
                mDatabind.ivPtzUp.isEnabled = true
            }
            DeviceFunc.VIDEO_TAPE -> {
                mDatabind.rlCruisePanel.visibility = View.VISIBLE
                mDatabind.ivSdIcon.isSelected = false
                mDatabind.ivSdIcon.isEnabled = true
            }
            DeviceFunc.VOICE_CALL -> {
                // The talk animation on ivPtzLeft runs only during a call, and the check at the
                // end stops it in every other state. Both casts require the view's drawable to be
                // an AnimationDrawable.
                mDatabind.rlPresetListPanel.visibility = View.VISIBLE
                (mDatabind.ivPtzLeft.drawable as AnimationDrawable).start()
                mDatabind.ivQualityIcon.isSelected = false
                mDatabind.ivQualityIcon.isEnabled = true
            }
            else -> {
                mDatabind.ivHdIcon.isSelected = false
                mDatabind.ivQualityIcon.isSelected = false
                mDatabind.ivSdIcon.isSelected = false
                mDatabind.ivPtzUp.isSelected = false

                mDatabind.ivHdIcon.isEnabled = true
                mDatabind.ivQualityIcon.isEnabled = true
                mDatabind.ivSdIcon.isEnabled = true
                mDatabind.ivPtzUp.isEnabled = true
            }
        }

        if (mCurrentFunc != DeviceFunc.VOICE_CALL) {
            (mDatabind.ivPtzLeft.drawable as AnimationDrawable).stop()
        }
    }

    /**
     * 暂停视频通话
     * */
    private fun pauseVideoTalk() {
        // Only success changes state, setting isVideoPause; a failure leaves the flag as it was.
        mAppService?.getCameraP2P()?.pauseVideoTalk(object : OperationDelegateCallBack {
            override fun onSuccess(code: Int, requestType: Int, s: String?) {
                isVideoPause = true
            }

            override fun onFailure(code: Int, requestType: Int, extra: Int) {

            }
        })
    }

    /**
     * 恢复视频通话
     * */
    private fun resumeVideoTalk() {
        // Success clears isVideoPause; a failure keeps it set, so openCameraOnUiThread tries to
        // resume again next time.
        mAppService?.getCameraP2P()?.resumeVideoTalk(object : OperationDelegateCallBack {
            override fun onSuccess(code: Int, requestType: Int, data: String) {
                isVideoPause = false
            }

            override fun onFailure(code: Int, requestType: Int, extra: Int) {

            }
        })
    }

    /**
     * 录像点击事件：未选中功能时开始录制，录制中时停止录制
     */
    private fun recordClick() {
        // From NONE, it creates the per-device folder if needed and names the file after the
        // current time in milliseconds plus ".mp4"; onStartRecordResult handles the answer. While
        // recording, it refuses to stop before RECORD_MIN_TIME seconds have been counted: with a
        // minimum of 3, a stop at 2 s only shows a toast. In any other state nothing is sent.
        showFunctionStatus()
        if (mCurrentFunc == DeviceFunc.NONE) {
            videoPath = FileDirectory.getAppFilePath(mDeviceId)
            val file = File(videoPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            videoName = System.currentTimeMillis().toString() + ".mp4"
            LogUtils.e("startRecordLocalMp4 ->  videoPath=$videoPath  fileName=$videoName ")
            mViewModel.startRecordClick(mAppService?.getCameraP2P(), videoPath, videoName)
        } else if (mCurrentFunc == DeviceFunc.VIDEO_TAPE) {
            if (startRecordTime < TuYaCommon.RECORD_MIN_TIME) {
                ToastUtils.showToast(getString(com.solleza.hw.res.R.string.tip_record_min_time, TuYaCommon.RECORD_MIN_TIME))
                return
            }
            LogUtils.e("stopRecordClick ->  videoPath=$videoPath  fileName=$videoName ")
            mViewModel.stopRecordClick(mAppService?.getCameraP2P(), userId, mDeviceId, videoPath, videoName)
        }
    }

    /**
     * 返回键处理：消息列表显示时先关闭列表，录像中时提示
     * */
    private fun setupBackPressHandler() {
        // The message list counts as open while viewBottomDivider is selected, as
        // showMessageListFragment sets it. Back then closes the list and reloads from the first
        // page if the fragment reported changes. Otherwise back finishes the activity, except
        // during a recording, where it only shows a toast.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mDatabind.viewBottomDivider.isSelected) {
                    hideMessageListFragment()
                    val value = mShareViewModel?.fragmentFinish?.value
                    if (value != null && value.status == 200) {
                        // 消息列表有变动时重新加载
                        if (mShareViewModel?.fragmentFinish?.value?.data == true) {
                            offset = 0
                            queryCameraMessageList()
                        }
                    }
                    return
                }
                if (mCurrentFunc != DeviceFunc.VIDEO_TAPE) {
                    finish()
                    return
                }
                ToastUtils.showToast(com.solleza.hw.res.R.string.ipc_recording_on_pip)
            }
        })
    }

    /***
     * 显示设备处于离线的状态下的UI
     */
    private fun showDeviceOfflineUI() {
        // The disconnect time text uses the service's offline time, or an empty string while the
        // service is null.
        mDatabind.tvTimeStart.text = getString(com.solleza.hw.res.R.string.device_disconnect_time, mAppService?.getDeviceOfflineTime() ?: "")
        mDatabind.settingsLayout.visibility = View.VISIBLE
    }

    /**
     * 显示loading或关闭loading动画
     * */
    private fun showLivingLoading(isLivingLoading: Boolean) {
        // The stored flag makes talk, screenshot, record and volume taps show a loading toast
        // instead of acting. The animation starts only if it has not started yet, so repeated
        // calls do not restart it.
        this.isLivingLoading = isLivingLoading
        if (isLivingLoading) {
            LogUtils.e("开始加载动画")
            mDatabind.settingsLayout.visibility = View.GONE
            mDatabind.clBottomPanel.visibility = View.GONE
            mDatabind.rlSettingsPanel.visibility = View.VISIBLE
            if (mLiveLoadingAnim != null && !mLiveLoadingAnim!!.hasStarted()) {
                mLiveLoadingAnim?.let { mDatabind.ivPause.startAnimation(it) }
            }
        } else {
            LogUtils.e("开始停止动画")
            mDatabind.rlSettingsPanel.visibility = View.GONE
            mDatabind.ivPause.clearAnimation()
        }
    }

    /**
     * Recomputes clarity from the device bean, SD unless resolutionIdx equals CLARITY_HD, and
     * updates the label before the privacy check, so the label is right even when privacy mode
     * blocks the preview.
     */
    private fun startPreview() {
        videoClarity = TuYaCommon.CLARITY_SD
        mDeviceBean?.let { deviceBean ->
            deviceBean.resolutionIdx?.let {
                if (TuYaCommon.CLARITY_HD == it) {
                    videoClarity = TuYaCommon.CLARITY_HD
                }
            }
        }
        if (videoClarity == TuYaCommon.CLARITY_HD) {
            mDatabind.tvSettingsLabel.setText(ResR.string.ipc_resolution_hd)
        } else {
            mDatabind.tvSettingsLabel.setText(ResR.string.ipc_resolution_sd)
        }

        if (isPrivacyModeOn) {
            LogUtils.e("startPreview->isPrivacyModeOn=$isPrivacyModeOn")
            return
        }

        this.mAppService?.cameraP2P?.startPreview(videoClarity, object : OperationDelegateCallBack {

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                LogUtils.e("DeviceLivePanelActivity-2  requestId=$requestId errCode=$errCode ")
                runOnUiThread {
                    // View work is posted with runOnUiThread. A failure with code -40205 is
                    // ignored and leaves loading showing; any other code ends loading and shows
                    // the offline overlay.
                    if (errCode != -40205) {
                        onPreviewResult(false)
                    }
                }
            }

            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                LogUtils.e("DeviceLivePanelActivity-1  name=${Thread.currentThread().name},videoClarity=$videoClarity")
                runOnUiThread {
                    onPreviewResult(true)

                    // After a successful preview, an answered call starts talk, local capture and
                    // the video channel, and sends temporarySetupMute 0, the counterpart of the 1
                    // that onPause sends to mute. Outgoing calls need state ANSWER and accepted
                    // incoming calls need ALREADY_ANSWERED. When neither case applies, the
                    // ViewModel applies its automatic mute for this device.
                    if (isCallOut) {
                        if (call?.targetState == ThingTargetState.ANSWER) {
                            mViewModel.temporarySetupMute(0)
                            startTalk()
                            openCamera()
                            connectCameraChannel()
                        }
                    } else if (isAccept) {
                        // 被叫接通电话
                        if (call?.targetState == ThingTargetState.ALREADY_ANSWERED) {
                            mViewModel.temporarySetupMute(0)
                            startTalk()
                            openCamera()
                            connectCameraChannel()
                        }
                    } else {
                        mViewModel.autoSetupMute(this@DeviceLivePanelActivity.mDeviceId)
                    }

                }
            }
        })
    }

    private fun stopPreview() {
        this.mAppService?.cameraP2P?.stopPreview(StopPreviewCallback())
    }

    /**
     * 录制计时
     */
    private fun startRunRecordTimeUI() {
        // A one-thread scheduler ticks immediately and then one second after each tick finishes.
        // Each tick posts the increment and the redraw to the UI thread, so startRecordTime is
        // only changed there.
        mRecordScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(1)
        mRecordScheduledThreadPoolExecutor?.scheduleWithFixedDelay({
            runOnUiThread {
                startRecordTime += 1L
                updateTimerDisplay()
            }
        }, 0, 1, TimeUnit.SECONDS)
    }

    private fun stopRunRecordTimeUI() {
        // Shutdown cancels the periodic tick by default, and clearing the field lets the next
        // recording create a fresh executor.
        mRecordScheduledThreadPoolExecutor?.shutdown()
        mRecordScheduledThreadPoolExecutor = null
    }

    /**
     * 启动定时器
     */
    private fun startTimerTask() {
        // Cancels any previous job first, so only one refresh loop runs. The loop checks the
        // lifecycle on an IO thread, waits one second and posts refreshStatusLabels to the main
        // thread. Once the activity drops below STARTED the loop exits at its next check, and
        // lifecycleScope cancels it on destroy.
        if (mTimerJob != null && mTimerJob?.isCancelled == false) {
            mTimerJob?.cancel()
            mTimerJob = null
        }
        mTimerJob = lifecycleScope.launch(Dispatchers.IO) {
            while (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                delay(1000)
                launch(Dispatchers.Main) {
                    refreshStatusLabels()
                }

            }
        }
    }

    private fun onTimeoutFinish(activity: DeviceLivePanelActivity) {
        activity.finish()
    }

    /**
     * ipc_lullaby_list values 0 to 5 pick a song title. A missing value counts as 0, and any other
     * number shows the none label.
     */
    internal fun showLullabyName() {
        when (mAppService?.getCurrentValue("ipc_lullaby_list", Int::class.java) ?: 0) {
            0 -> mDatabind.tvCruiseName.setText(ResR.string.lullaby_song_0)
            1 -> mDatabind.tvCruiseName.setText(ResR.string.lullaby_song_1)
            2 -> mDatabind.tvCruiseName.setText(ResR.string.lullaby_song_2)
            3 -> mDatabind.tvCruiseName.setText(ResR.string.lullaby_song_3)
            4 -> mDatabind.tvCruiseName.setText(ResR.string.lullaby_song_4)
            5 -> mDatabind.tvCruiseName.setText(ResR.string.lullaby_song_5)
            else -> mDatabind.tvCruiseName.setText(ResR.string.none)
        }
    }

    /**
     * Highlights one direction icon: 1 ivMicIcon, 2 ivUnmute, 3 ivRecordIcon, 4 ivSnapshotIcon. -1
     * clears them all. A repeated call with the current type returns early.
     */
    private fun showOperationPanel(newType: Int) {
        if (operationPanelType == newType) return
        mDatabind.ivMicIcon.isSelected = newType == 1
        mDatabind.ivUnmute.isSelected = newType == 2
        mDatabind.ivRecordIcon.isSelected = newType == 3
        mDatabind.ivSnapshotIcon.isSelected = newType == 4
        operationPanelType = newType
    }

    /**
     * Media permissions are requested before the snapshot: on API 33 and later the three
     * READ_MEDIA permissions, and before that WRITE_EXTERNAL_STORAGE as well. takeSnapshot runs
     * only when every requested permission is granted.
     */
    private fun takeScreenshot() {
        XXPermissions.with(this).apply {
            Logger.e("sdk = " + Build.VERSION.SDK_INT)
            if (Build.VERSION.SDK_INT >= 33) {
                permission("android.permission.READ_MEDIA_VIDEO")
                permission("android.permission.READ_MEDIA_IMAGES")
                permission("android.permission.READ_MEDIA_AUDIO")
            } else {
                permission("android.permission.WRITE_EXTERNAL_STORAGE")
                permission("android.permission.READ_MEDIA_VIDEO")
                permission("android.permission.READ_MEDIA_IMAGES")
                permission("android.permission.READ_MEDIA_AUDIO")
            }
        }.request(object : OnPermissionCallback {
            // A denial opens the explanation dialog only when the user chose not to be asked
            // again; a plain denial does nothing.
            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                if (doNotAskAgain) {
                    if (mPermissionDialog == null) {
                        mPermissionDialog = RequestPermissionsDialog()
                    }
                    this@DeviceLivePanelActivity.mPermissionDialog!!.setTitle(getString(ResR.string.ipc_permission_request))
                    this@DeviceLivePanelActivity.mPermissionDialog!!.setContent(getString(ResR.string.ipc_permission_storage))
                    this@DeviceLivePanelActivity.mPermissionDialog!!.setListener(
                        ScreenshotPermissionDeniedListener(
                            this@DeviceLivePanelActivity,
                            permissions
                        )
                    )
                    this@DeviceLivePanelActivity.mPermissionDialog!!.show(supportFragmentManager, "RequestPermissionsDialog")
                }
            }

            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                LogUtils.e("takeScreenshot-> allGranted=$allGranted")
                if (!allGranted) {
                    return
                }
                this@DeviceLivePanelActivity.takeSnapshot()
            }
        })
    }

    /**
     * Formats the seconds counter: 3725 gives 1 hour, 2 minutes and 5 seconds, shown as
     * "01:02:05"; 125 gives "02:05" because the hour part is dropped while it is 0.
     */
    @SuppressLint("DefaultLocale")
    private fun updateTimerDisplay() {
        val hours = startRecordTime / 3600
        val min = startRecordTime % 3600 / 60
        val second = startRecordTime % 60
        val timerStr = if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, min, second)
        } else {
            String.format("%02d:%02d", min, second)
        }
        mDatabind.tvPtzHint.text = timerStr
    }

    override fun callCancel(call: ThingCall) {

    }

    /**
     * Only logs the call's target id; call state is handled in callUpdate.
     */
    override fun callStart(call: ThingCall) {
        LogUtils.e("callStart :" + call.targetId)
    }

    /**
     * Keeps the latest call and, when the P2P camera is connecting, starts the two-way session for
     * answered calls. If the camera is not ready yet, startPreview's success callback runs the
     * same steps using this stored call.
     */
    override fun callUpdate(call: ThingCall) {
        this.call = call
        LogUtils.e("call.targetState --" + call.targetState)
        when (call.targetState) {
            ThingTargetState.ANSWER -> if (this.mAppService?.cameraP2P?.isConnecting == true) {
                mViewModel.temporarySetupMute(0)
                startTalk()
                openCamera()
                connectCameraChannel()
            }

            ThingTargetState.ALREADY_ANSWERED -> if (this.mAppService?.cameraP2P?.isConnecting == true) {
                mViewModel.temporarySetupMute(0)
                startTalk()
                openCamera()
                connectCameraChannel()
            }

            else -> {}
        }
    }

    /**
     * Returns at once when the channel is already up. The flag is set only on success, so after a
     * failure the next call tries again.
     */
    fun connectCameraChannel() {
        if (videoTalkConnected) return

        this.mAppService?.cameraP2P?.startVideoTalk(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                videoTalkConnected = true
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                videoTalkConnected = false
            }

        })

    }

    /**
     * Acts on a successful connection only while the activity is at least STARTED; in any other
     * case, including a connection that arrives after the activity has stopped, it asks the
     * service to disconnect. In privacy mode it ends loading and shows the privacy panel instead
     * of a preview. The device volume is then sent back with false as the second argument.
     */
    override fun connectResult(connected: Boolean) {
        if (connected && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (isPrivacyModeOn) {
                showLivingLoading(false)
                mDatabind.clBottomPanel.visibility = View.VISIBLE
            } else {
                startPreview()
            }
            volumeSize = mAppService?.getCurrentValue("basic_device_volume", Int::class.java) ?: 0
            mViewModel.changeVolumeAdjustment(volumeSize, false)
        } else {
            this.mAppService?.disconnectDevice()
        }
    }

    /**
     * Shows the loading state while the device is being reconnected.
     */
    override fun disconnectDevice(): Boolean {
        LogUtils.e("${javaClass.simpleName}->设备已离线，开始尝试重新连接 mDeviceId=$mDeviceId")
        showLivingLoading(true)//显示loading
        //调用该方法决定是否需要重新连接
        return true
    }

    override fun getLayout(): Int = R.layout.device_live_panel_act

    /**
     * Every LiveData is observed with this activity as the lifecycle owner, so results arrive only
     * while it is at least STARTED and the observers are removed on destroy.
     * changeMotionTrackingResult, changeMotionDetectedResult and changeSoundDetectionResult feed
     * the handlers that flip function items 6, 7 and 8.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.apply {
            mUserInfo.observe(this@DeviceLivePanelActivity) {
                onUserInfoChanged(it)
            }
            takeSnapshotResult.observe(this@DeviceLivePanelActivity) { res ->
                onScreenshotResult(res)
            }
            getMsgNewResult.observe(this@DeviceLivePanelActivity) { res ->
                onNewMessageResult(res)
            }
            startRecordClickResult.observe(this@DeviceLivePanelActivity) { res ->
                onStartRecordResult(res)
            }
            stopRecordClickResult.observe(this@DeviceLivePanelActivity) { res ->
                onStopRecordResult(res)
            }
            startTalkResult.observe(this@DeviceLivePanelActivity) { res ->
                onStartCallResult(res)
            }
            stopTalkResult.observe(this@DeviceLivePanelActivity) {
                onStopCallResult(it)
            }
            mFunctionList.observe(this@DeviceLivePanelActivity) { data ->
                onFunctionListResult(data)
            }
            changeLoopRecordResult.observe(this@DeviceLivePanelActivity) {
                onLoopRecordResult(it)
            }
            responseEventList.observe(this@DeviceLivePanelActivity) { res ->
                onEventListResult(res)
            }
            //摇篮曲播放或停止
            playOrStopLullabyResult.observe(this@DeviceLivePanelActivity) {
                onRightArrowSwitchResult(it)
            }
            //调节播放音量
            changeVolumeAdjustmentResult.observe(this@DeviceLivePanelActivity) {
                onVolumeResult(it)
            }
            changePlayLullabyResult.observe(this@DeviceLivePanelActivity) {
                onRightArrowEnableResult(it)
            }
            changePlayLullabyModeResult.observe(this@DeviceLivePanelActivity) {
                onLullabyModeResult(it)
            }
            changePrivacyModeResult.observe(this@DeviceLivePanelActivity) {
                onPrivacyModeResult(it)
            }
            changeMotionTrackingResult.observe(this@DeviceLivePanelActivity) {
                onNightVisionSwitchResult(it)
            }
            changeIghtisionModeResult.observe(this@DeviceLivePanelActivity) {
                onNightVisionUpdateResult(it)
            }
            changeMotionDetectedResult.observe(this@DeviceLivePanelActivity) {
                onFlashSwitchResult(it)
            }
            changeSoundDetectionResult.observe(this@DeviceLivePanelActivity) {
                onDecibelSwitchResult(it)
            }
            setVideoClarityResult.observe(this@DeviceLivePanelActivity) {
                onClarityResult(it)
            }
            openHelpCenterResult.observe(this@DeviceLivePanelActivity) {
                onFeedbackResult(it)
            }
            queryRecordTimeSliceByDayResult.observe(this@DeviceLivePanelActivity) {
                onMessageVideoResult(it)
            }
            manualSetupMuteResult.observe(this@DeviceLivePanelActivity) {
                onBackToggleResult(it)
            }
            getMuteStatusResult.observe(this@DeviceLivePanelActivity) {
                onBackSelectedChanged(it)
            }
            changeLiveRecordSwitchResult.observe(this@DeviceLivePanelActivity) {
                onOpenRecordResult(it)
            }
            changeLivePanelDeviceModeResult.observe(this@DeviceLivePanelActivity) {
                onRecordModeResult(this@DeviceLivePanelActivity, it)
            }
        }
    }

    //移除消息列表页，恢复消息入口按钮
    fun hideMessageListFragment() {
        // Reverses showMessageListFragment: makes the playback container non-interactive again,
        // shows and deselects viewBottomDivider, and removes the fragment. With no fragment
        // present nothing changes, including the divider state.
        val fragment = supportFragmentManager.findFragmentByTag("messageListFragment")
        if (fragment != null) {
            mDatabind.flPlayback.isClickable = false
            mDatabind.flPlayback.isFocusable = false
            mDatabind.viewBottomDivider.visibility = View.VISIBLE
            mDatabind.viewBottomDivider.isSelected = false
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    // Routes each tapped view to its tab, control or dialog action.
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_tab_message_container -> {
                changeTab(0)
                if (mDatabind.portraitLayout.visibility == View.VISIBLE) {
                    closeLullabySetting()
                }
                // An empty list triggers a first-page load with a spinner; a list that already has
                // items is shown as it is.
                if ((mMessageListAdapter?.itemCount ?: 0) == 0) {
                    mDatabind.ivTalkIcon.visibility = View.VISIBLE
                    mDatabind.llPtzPanel.visibility = View.GONE
                    mDatabind.ivTalkIcon.startAnimation(mAnim)
                    offset = 0
                    queryCameraMessageList()
                }
            }

            R.id.ll_tab_direction_container -> {
                // Leaving the message tab collapses the alarm detection area if llControlTwo had
                // expanded it.
                if (mDatabind.llControlTwo.isSelected) {
                    mDatabind.llControlTwo.isSelected = false
                    changeAlarmDetectionContainer(false)
                }
                changeTab(1)
                if (mDatabind.portraitLayout.visibility == View.VISIBLE) {
                    closeLullabySetting()
                }
            }

            R.id.ll_tab_edit_container -> {
                if (mDatabind.llControlTwo.isSelected) {
                    mDatabind.llControlTwo.isSelected = false
                    changeAlarmDetectionContainer(false)
                }
                changeTab(2)
                if (mDatabind.portraitLayout.visibility == View.VISIBLE) {
                    closeLullabySetting()
                }
            }

            R.id.iv_ipc_live_change_screen -> {
                if (mCurrentFunc == DeviceFunc.VIDEO_TAPE) {
                    ToastUtils.showToast(ResR.string.ipc_recording_on_pip)
                    return
                }
                // onConfigurationChanged selects ivSpeakerIcon in landscape and clears it in
                // portrait, so its selection stands for the current orientation and the button
                // switches to the other one. A running recording blocks the switch.
                if (mDatabind.ivSpeakerIcon.isSelected) {
                    changeScreenToPortrait(mDatabind.viewBottomDivider)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    changeScreenToLandscape(mDatabind.viewBottomDivider)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }

            R.id.exit_full_screen -> {
                if (mDatabind.ivSpeakerIcon.isSelected) {
                    changeScreenToPortrait(mDatabind.viewBottomDivider)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    changeScreenToLandscape(mDatabind.viewBottomDivider)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }

            R.id.iv_ipc_live_screenshot, R.id.full_screen_screen_shot -> {
                // Guards in order, each with its own toast: loading, device offline, then privacy
                // mode.
                if (isLivingLoading) {
                    ToastUtils.showToast(ResR.string.thing_activator_matter_search_ing_title)
                } else {
                    if (AppConfig.isCurrentDeviceOnline()) {
                        if (isPrivacyModeOn) {
                            ToastUtils.showToast(ResR.string.privacy_mode_on_limit_tip)
                        } else {
                            takeScreenshot()
                        }
                    } else {
                        ToastUtils.showToast(ResR.string.device_offline)
                    }
                }
            }

            R.id.iv_ipc_live_take_video, R.id.rl_live_panel_device_record, R.id.full_screen_video -> {
                if (isLivingLoading) {
                    ToastUtils.showToast(ResR.string.thing_activator_matter_search_ing_title)
                } else {
                    if (AppConfig.isCurrentDeviceOnline()) {
                        if (isPrivacyModeOn) {
                            ToastUtils.showToast(ResR.string.privacy_mode_on_limit_tip)
                        } else {
                            // A record tap is refused during a call; otherwise recordClick starts
                            // or stops depending on mCurrentFunc.
                            if (mCurrentFunc == DeviceFunc.VOICE_CALL) {
                                ToastUtils.showToast(ResR.string.ipc_talking_on_pip)
                            } else {
                                recordClick()
                            }
                        }
                    } else {
                        ToastUtils.showToast(ResR.string.device_offline)
                    }
                }
            }

            R.id.ll_device_live_msg_show -> {
                showMessageListFragment()
            }

            R.id.iv_play_lullaby_play -> {
                // Play toggles: the requested state is the opposite of ivRightArrow's selection,
                // and onRightArrowSwitchResult flips the icon on success. The mode is passed
                // modulo 3.
                mViewModel.playOrStopLullaby(
                    lullbayMode % 3,
                    !mDatabind.ivRightArrow.isSelected
                )
            }

            R.id.iv_play_lullaby_previous -> {
                mViewModel.changePlayLullaby(false)
            }

            R.id.iv_play_lullaby_next -> {
                mViewModel.changePlayLullaby(true)
            }

            R.id.iv_device_lullaby_setting_close -> {
                closeLullabySetting()
            }

            R.id.iv_play_lullaby_loop -> {
                // Asks for the next loop mode, so 2 wraps to 0. lullbayMode itself advances only
                // when onLullabyModeResult sees success.
                mViewModel.changePlayLullabyMode((lullbayMode + 1) % 3)
            }

            R.id.iv_play_lullaby_list -> {
                deviceLullabyLauncher.launch(
                    Intent(this@DeviceLivePanelActivity, DeviceLullabyActivity::class.java).apply {
                        val action = IntentAction
                        putExtra(action.DATA_DEVICE_ID, mDeviceId)
                        putExtra(action.DATA_LOGIN_USER_ID, userId)
                    }
                )
            }

            R.id.btn_privacy_close -> {
                changePrivacyMode(false)
            }

            R.id.tv_ipc_live_image_quality -> {
                // The clarity window opens only once the P2P camera exists, because
                // handleVideoQualityResult needs it to apply a choice.
                if (mAppService?.cameraP2P == null) {
                    return
                }
                mVideoQualityWin.showAsDropDown(
                    mDatabind.tvSettingsLabel, 0,
                    resources.getDimensionPixelOffset(ResR.dimen.dp_10), Gravity.BOTTOM
                )
                mVideoQualityWin.setDataSource(videoClarity)
                mDatabind.tvSettingsLabel.visibility = View.VISIBLE
            }

            R.id.iv_ipc_live_intercom, R.id.full_screen_intercom, R.id.rl_live_panel_device_intercom -> {
                clickStartOrStopTalk()
            }

            R.id.iv_ipc_live_volume, R.id.full_screen_volume, R.id.rl_live_panel_device_adjust_volume -> {
                if (isLivingLoading) {
                    ToastUtils.showToast(ResR.string.thing_activator_matter_search_ing_title)
                } else {
                    if (AppConfig.isCurrentDeviceOnline()) {
                        if (isPrivacyModeOn) {
                            ToastUtils.showToast(ResR.string.privacy_mode_on_limit_tip)
                        } else {
                            // The lullaby panel shares space with the volume panel, so it is
                            // closed first.
                            closeLullabySetting()

                            // Tapping volume a second time closes the panel. The state toggles
                            // between VOLUME and NONE unless a recording or call is in progress,
                            // and showFunctionStatus then draws whichever one is current.
                            if (mCurrentFunc == DeviceFunc.VOLUME) {
                                mCurrentFunc = DeviceFunc.NONE
                            } else if (mCurrentFunc != DeviceFunc.VIDEO_TAPE && mCurrentFunc != DeviceFunc.VOICE_CALL) {
                                mCurrentFunc = DeviceFunc.VOLUME
                            }
                            // Both sliders start from the device volume, or 0 when it cannot be
                            // read.
                            volumeSize = mAppService?.getCurrentValue("basic_device_volume", Int::class.java)
                                ?: 0
                            mDatabind.sbBrightness.progress = volumeSize
                            mDatabind.sbVolume.progress = volumeSize
                            mDatabind.tvPlaybackHint.text = volumeSize.toString()
                            mDatabind.tvDateLabel.text = "${volumeSize}%"
                            showFunctionStatus()
                        }
                    } else {
                        ToastUtils.showToast(ResR.string.device_offline)
                    }
                }
            }

            R.id.tv_device_disconnect_view_help -> {
                startActivity(Intent(this, NewHelpCenterActivity::class.java))
            }

            R.id.btn_device_disconnect_re_connect -> {
                reConnect()
            }

            R.id.camera_mute -> {
                // Sends 1 when ivBack is not selected and 0 when it is; onBackToggleResult flips
                // the selection on success, and onBackSelectedChanged sets it from the queried
                // mute status.
                mViewModel.manualSetupMute(mDeviceId, if (!mDatabind.ivBack.isSelected) 1 else 0)
            }

            ResR.id.top_control_left_img -> {
                // In landscape, back returns to portrait first. In portrait it finishes unless a
                // recording or call is running.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    changeScreenToPortrait(mDatabind.viewBottomDivider)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    return
                }
                if (mCurrentFunc == DeviceFunc.VIDEO_TAPE) {
                    ToastUtils.showToast(ResR.string.ipc_recording_on_pip)
                    return
                }
                if (mCurrentFunc == DeviceFunc.VOICE_CALL) {
                    ToastUtils.showToast(ResR.string.ipc_call_on_pip)
                    return
                }
                finish()
            }

            ResR.id.top_control_right_img1 -> {
                // A volume popup is dismissed before the checks, so it never blocks opening
                // settings; recording and calling do.
                if (mCurrentFunc == DeviceFunc.VOLUME) {
                    mCurrentFunc = DeviceFunc.NONE
                }
                if (mCurrentFunc == DeviceFunc.VIDEO_TAPE) {
                    ToastUtils.showToast(ResR.string.ipc_recording_on_pip)
                    return
                }
                if (mCurrentFunc == DeviceFunc.VOICE_CALL) {
                    ToastUtils.showToast(ResR.string.ipc_call_on_pip)
                    return
                }
                showFunctionStatus();
                closeLullabySetting()
                // The result comes back to mDeviceSettingLauncher, which handles privacy codes 3
                // to 6.
                mDeviceSettingLauncher.launch(
                    Intent(this, DeviceSettingActivity::class.java).apply {
                        val action = IntentAction
                        putExtra(action.DATA_DEVICE_ID, mDeviceId)
                        putExtra(action.DATA_LOGIN_USER_ID, userId)
                        putExtra(action.DATA_DEV_NAME, mDeviceBean?.devName)
                    }
                )
            }

        }

    }

    /**
     * 监听竖屏,横屏做视图切换
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 横竖屏切换符合条件时回调此方法
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mDatabind.ivSpeakerIcon.isSelected = false
            mDatabind.ivHdIcon.visibility = View.VISIBLE
            mDatabind.ivQualityIcon.visibility = View.VISIBLE
            mDatabind.ivSdIcon.visibility = View.VISIBLE
            mDatabind.ivPtzUp.visibility = View.VISIBLE
            mDatabind.barrierTop.visibility = View.VISIBLE
            mDatabind.tvSettingsLabel.visibility = View.VISIBLE
            mDatabind.bottomControlLayout.visibility = View.VISIBLE

            // In portrait, rlQualityPanel is full width with its height taken from the 16:9 ratio;
            // the "h," prefix makes ConstraintLayout compute the height from the width, so a 1080
            // px wide panel gets about 607 px of height. It sits 20 dp below the title bar.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                0
            )
            layoutParams.dimensionRatio = "h,16:9" // 控制宽高比为 16:9
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToBottom = mDatabind.ttvTop.id
            layoutParams.topMargin = SizeUtils.getInstance().dp2px(20f)
            mDatabind.rlQualityPanel.layoutParams = layoutParams
            // 显示竖屏布局
            mDatabind.ivSpeakerIcon.visibility = View.VISIBLE
            mDatabind.llBottomBar.visibility = View.GONE
            mDatabind.ivFullScreen.visibility = View.GONE
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Selecting ivSpeakerIcon marks landscape for the orientation buttons in onClick. In
            // landscape, rlQualityPanel fills the whole parent with no margin, and the portrait
            // controls are hidden.
            mDatabind.ivSpeakerIcon.isSelected = true
            mDatabind.ivHdIcon.visibility = View.GONE
            mDatabind.ivQualityIcon.visibility = View.GONE
            mDatabind.ivSdIcon.visibility = View.GONE
            mDatabind.ivPtzUp.visibility = View.GONE
            mDatabind.barrierTop.visibility = View.GONE
            mDatabind.bottomControlLayout.visibility = View.GONE

            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topMargin = 0
            mDatabind.rlQualityPanel.layoutParams = layoutParams

            // 显示横屏布局
            mDatabind.llBottomBar.visibility = View.VISIBLE
            mDatabind.ivFullScreen.visibility = View.VISIBLE
            mDatabind.ivSpeakerIcon.visibility = View.GONE
            mDatabind.tvSettingsLabel.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setAutoBars(false)
        super.onCreate(savedInstanceState)
        // 屏幕方向切换为竖屏
        changeScreenToPortrait(mDatabind.viewBottomDivider)
        // The callback is registered with this activity as lifecycle owner, so the dispatcher
        // removes it on destroy.
        setupBackPressHandler()
    }

    /**
     * Stops the record timer, notifies and drops the call listener, stops both animations,
     * releases the device and unbinds the service. mConn is null only if initData never ran, and
     * then no unbind is attempted.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRunRecordTimeUI()
        listener?.onViewDestroy()
        listener = null
        call = null
        mDatabind.ivTalkIcon.clearAnimation()
        (mDatabind.ivPtzLeft.drawable as AnimationDrawable).stop()
        mAppService?.releaseTuyaDevice()

        mConn?.let { unbindService(it) }

        if (mPpWSettingWin != null && mPpWSettingWin!!.isShowing) {
            mPpWSettingWin?.dismiss()
        }
    }

    /**
     * Clears isResume so that a service connection arriving while paused does not start the
     * device. It then stops device callbacks, pauses the camera view, mutes, ends talk and
     * preview, tears down the video channel and detaches the view from the P2P camera.
     */
    override fun onPause() {
        super.onPause()
        LogUtils.e("onPause->")
        isResume = false
        mAppService?.removeDeviceInterface(this)
        mThingCameraView?.onPause()
        // 设置静音模式
        mViewModel.temporarySetupMute(1)
        // 结束对讲
        stopTalk()
        // 停止预览
        stopPreview()
        disConnectCameraChannel()
        mAppService?.cameraP2P?.generateCameraView(null)
        listener?.onDisconnect()
        // 取消屏幕常亮
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // 预览回调
    fun onPreviewResult(success: Boolean) {
        // Both outcomes end loading; success hides the offline overlay and failure shows it with
        // the service's offline time.
        if (success) {
            showLivingLoading(false)
            hideDeviceOfflineUI()
        } else {
            showLivingLoading(false)
            showDeviceOfflineUI()
        }
    }

    /**
     * Volume is sent only when a drag ends, in onStopTrackingTouch; progress during the drag is
     * ignored.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 100 is the request code that openCameraOnUiThread uses. Only the first result, the
        // CAMERA permission, is checked, and a grant retries openCamera.
        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        }
    }

    /**
     * The refresh timer, the mute status query and the new-message query run on every resume. The
     * device steps run only once bound; otherwise onServiceConnected runs them because isResume is
     * set. The screen stays on while visible, and onPause clears that flag.
     */
    override fun onResume() {
        super.onResume()
        startTimerTask()
        // 设定标记为true,处理页面可见状态
        isResume = true
        mViewModel.getMuteStatus(mDeviceId)
        // 获取设备消息列表数据
        mViewModel.requestMessageNew()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (isBind) {
            updateFunctionUIData()
            mAppService?.addDeviceInterface(this)
            onDeviceResume()
            if (isPrivacyModeOn) {
                mDatabind.clBottomPanel.visibility = View.VISIBLE
                mFunctionAdapter?.setPrivacyMode(isPrivacyModeOn)
                changeDevicePrivacyMode(isPrivacyModeOn)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that initData reads after recreation; a null bean writes
        // nothing.
        mDeviceBean?.let { outState.putParcelable(IntentAction.DATA_USER_DEVICE, it) }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Records which slider is being dragged through its selection, so onVolumeResult knows
        // which value and label to update.
        when (seekBar?.id) {
            R.id.sb_play_lullaby_volume -> {
                mDatabind.sbBrightness.isSelected = true
                mDatabind.sbVolume.isSelected = false
            }
            R.id.sb_live_panel_adjust_volume -> {
                mDatabind.sbBrightness.isSelected = false
                mDatabind.sbVolume.isSelected = true
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Both sliders send the same device volume request with true as the second argument; the
        // label updates only when the result succeeds.
        when (seekBar?.id) {
            R.id.sb_play_lullaby_volume -> {
                mViewModel.changeVolumeAdjustment(seekBar.progress, true)
            }
            R.id.sb_live_panel_adjust_volume -> {
                mViewModel.changeVolumeAdjustment(seekBar.progress, true)
            }
        }
    }

    /**
     * Maps a press or drag on the PTZ pad to a direction command and consumes every event by
     * returning true.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (v?.id) {
            R.id.cl_device_panel_camera_direction -> {
                if (sizeW <= 0) {
                    sizeW = mDatabind.fullScreenLayout.width.toFloat()
                    sizeH = mDatabind.fullScreenLayout.height.toFloat()
                    centerX = sizeW / 2
                    centerY = sizeH / 2
                }
                // Action value 2 is MotionEvent.ACTION_MOVE, so both pressing and dragging steer;
                // release, cancel and any other action fall to the stop branch.
                if ((event?.action == MotionEvent.ACTION_DOWN) ||
                    (2 == event?.action)
                ) {//按下或移动
                    distanceCenter = sqrt(
                        (event.x - centerX).toDouble().pow(2.0) +
                                (event.y - centerY).toDouble().pow(2.0)
                    ).toFloat()
                    // A touch counts only in the ring between 40 px from the center and half the
                    // width; anything closer or farther sends ptz_stop. The tests x >= y and y >=
                    // width - x split the ring into four sectors. Example: a 400 x 300 pad has its
                    // center at (200,150); a touch at (350,150) is 150 px out, has x >= y and 150
                    // >= 50, so icon 4 lights and ptz_control "2" is sent.
                    if (40 <= distanceCenter && distanceCenter <= sizeW / 2) {
                        if (event.x >= event.y) {
                            if (event.y >= sizeW - event.x) {
                                showOperationPanel(4)
                                mViewModel.controlCameraDirection(
                                    "ptz_control",
                                    "2"
                                )
                            } else {
                                showOperationPanel(1)
                                mViewModel.controlCameraDirection(
                                    "ptz_control",
                                    "0"
                                )
                            }
                        } else {
                            if (event.y >= sizeW - event.x) {
                                showOperationPanel(2)
                                mViewModel.controlCameraDirection(
                                    "ptz_control",
                                    "4"
                                )
                            } else {
                                showOperationPanel(3)
                                mViewModel.controlCameraDirection(
                                    "ptz_control",
                                    "6"
                                )
                            }
                        }
                    } else {
                        mViewModel.controlCameraDirection("ptz_stop", true)
                    }
                } else {
                    // On release the highlight is cleared and the camera is told to stop.
                    showOperationPanel(-1)
                    mViewModel.controlCameraDirection("ptz_stop", true)
                }
            }
        }
        return true
    }

    /**
     * Can be called from any thread; the permission check and the capture start happen on the UI
     * thread in openCameraOnUiThread.
     */
    fun openCamera() {
        runOnUiThread {
            openCameraOnUiThread(this)
        }
    }

    /**
     * Offline: ends loading, shows the offline overlay with the given time, and ends a running
     * call or recording. A recording shorter than RECORD_MIN_TIME is not stopped here, because
     * recordClick refuses to stop it and shows a toast. Online in privacy mode shows the privacy
     * panel; online otherwise starts the preview.
     */
    override fun reconnectResult(isOnline: Boolean, offlineTimeStr: String) {
        LogUtils.e("reconnectResult->isOnline=$isOnline,offlineTimeStr=$offlineTimeStr")
        if (!isOnline) {
            showLivingLoading(false)
            showFunctionStatus()
            mDatabind.tvTimeStart.text =
                getString(com.solleza.hw.res.R.string.device_disconnect_time, offlineTimeStr)
            mDatabind.settingsLayout.visibility = View.VISIBLE
            // 关闭语音通话
            if (mCurrentFunc == DeviceFunc.VOICE_CALL) {
                mDatabind.ivQualityIcon.isSelected = false
                stopTalk()
            }
            // 关闭视频录制
            if (mCurrentFunc == DeviceFunc.VIDEO_TAPE) recordClick()
        } else if (isPrivacyModeOn) {
            LogUtils.e("reconnectResult,isPrivacyModeOn=$isPrivacyModeOn")
            showLivingLoading(false)
            mDatabind.clBottomPanel.visibility = View.VISIBLE
        } else {
            startPreview()
        }
    }

    /**
     * Adds the fragment under the tag "messageListFragment" the first time and shows the existing
     * one afterwards. viewBottomDivider is hidden and selected, which the back handler reads as
     * the list being open.
     */
    fun showMessageListFragment() {
        mDatabind.flPlayback.isClickable = true
        mDatabind.flPlayback.isFocusable = true
        mDatabind.viewBottomDivider.visibility = View.GONE
        mDatabind.viewBottomDivider.isSelected = true
        val tag = "messageListFragment"
        val fragmentManager = supportFragmentManager
        val existingFragment = fragmentManager.findFragmentByTag(tag)
        val transaction = fragmentManager.beginTransaction()
        if (existingFragment == null) {
            val fragment = DeviceLiveMessageListFragment()
            transaction.add(R.id.fragment_container, fragment, tag)
        } else {
            transaction.show(existingFragment)
        }
        transaction.commit()
    }

    /**
     * Returns if the camera already reports talking. Otherwise it asks for RECORD_AUDIO; on a full
     * grant it marks VOICE_CALL and asks the ViewModel to start, and onStartCallResult then
     * confirms the state against the camera.
     */
    fun startTalk() {
        if (mAppService?.getCameraP2P()?.isTalking == true) {
            return
        }

        XXPermissions.with(this)
            // 录音权限
            .permission(Permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    LogUtils.e("startTalk-> allGranted=${allGranted}")
                    if (!allGranted) return
                    mCurrentFunc = DeviceFunc.VOICE_CALL
                    mViewModel.startTalk(mAppService?.getCameraP2P())
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // A permanent denial shows the explanation dialog with the recording text; a
                    // plain denial does nothing.
                    if (doNotAskAgain) {
                        if (mPermissionDialog == null) {
                            mPermissionDialog = RequestPermissionsDialog()
                        }
                        mPermissionDialog!!.setTitle(getString(ResR.string.ipc_permission_request))
                        mPermissionDialog!!.setContent(getString(ResR.string.pps_open_recording))
                        mPermissionDialog!!.setListener(TalkPermissionDeniedListener(this@DeviceLivePanelActivity, permissions))
                        mPermissionDialog!!.show(supportFragmentManager, "RequestPermissionsDialog")
                    }
                }
            })

    }

    fun stopTalk(){

        // The != false test is true while talking and also when the service or camera is null, so
        // the ViewModel call is made in those cases too. Only when a camera reports it is not
        // talking is the state reset directly; mAppService is then non-null, so the assertions in
        // updateFunctionUIData hold.
        if (mAppService?.getCameraP2P()?.isTalking != false) {
           mViewModel.stopTalk(mAppService?.getCameraP2P())
        }else{
            mCurrentFunc=DeviceFunc.NONE
            updateFunctionUIData()
        }
    }

    /**
     * Creates the per-device folder if needed, names the file after the current time in
     * milliseconds plus ".jpg", and marks SCREENSHOT so showFunctionStatus locks the other
     * controls until onScreenshotResult resets the state to NONE.
     */
    fun takeSnapshot() {

        val filePath = FileDirectory.getAppFilePath(mDeviceId)
        val dir = File(filePath)
        if (!dir.exists()) {
            val create: Boolean = dir.mkdirs()
            LogUtils.e("create dirs=$create  ")
        }
        val fileName = "${System.currentTimeMillis()}.jpg"
        mCurrentFunc = DeviceFunc.SCREENSHOT
        showFunctionStatus()

        mViewModel.takeSnapshot(mAppService?.getCameraP2P(),userId,mDeviceId,filePath,fileName)
    }

    /**
     * Callback can arrive off the main thread; the views are only touched inside runOnUiThread.
     * Nothing happens unless a recording is running, so a late timeout after a manual stop is
     * ignored.
     */
    override fun timeout() {
        runOnUiThread {
            if (mCurrentFunc == DeviceFunc.VIDEO_TAPE) {
                Toast.makeText(this, "录制超时,停止录制", Toast.LENGTH_SHORT)
                val duration = System.currentTimeMillis() - recordStartTime
                mCurrentFunc = DeviceFunc.NONE
                stopRunRecordTimeUI()
                showFunctionStatus()
                LogUtils.e("record stopTimer=${duration}")
            }
        }
    }

    //加载功能面板
    fun updateFunctionUIData() {
        // Builds a selection map keyed by function list position: 3 privacy, 5 motion area, 6
        // motion tracking, 7 motion detection, 8 sound detection, 11 recording. Each value is true
        // only when the data point reads exactly true. Each caller in this class runs it only
        // after mAppService has been assigned.
        val map = HashMap<Int, Boolean>()
        isPrivacyModeOn =
            mAppService!!.getCurrentValue("basic_private", Boolean::class.java) == true
        map[3] =
            mAppService!!.getCurrentValue("basic_private", Boolean::class.java) == true
        LogUtils.e("map[3]=$isPrivacyModeOn")
        map[5] = mAppService!!.getCurrentValue(
            "motion_area_switch",
            Boolean::class.java
        ) == true
        map[6] = mAppService!!.getCurrentValue(
            "motion_tracking",
            Boolean::class.java
        ) == true
        map[7] =
            mAppService!!.getCurrentValue("motion_switch", Boolean::class.java) == true
        map[8] =
            mAppService!!.getCurrentValue("decibel_switch", Boolean::class.java) == true
        map[11] =
            mAppService?.getCurrentValue("record_switch", Boolean::class.java) == true
        mFunctionAdapter?.setSelect(map)
        // Only the on state is pushed to the adapter here; onPrivacyModeResult and reConnect also
        // call setPrivacyMode.
        if (isPrivacyModeOn) {
            mFunctionAdapter?.setPrivacyMode(true)
        }

        changeDevicePrivacyMode(isPrivacyModeOn)

        if (isPrivacyModeOn) {
            // The privacy panel shows exactly while privacy is on.
            mDatabind.clBottomPanel.visibility = View.VISIBLE
        } else {
            mDatabind.clBottomPanel.visibility = View.GONE
        }
    }

    /**
     * The handlers are private extension functions on the activity. Because they are declared
     * inside the class, they can read and write its private fields.
     */
    companion object {

        // 异常报警通知
        private fun DeviceLivePanelActivity.onNewMessageResult(bean: ResponseBean<*>) {
            bean.run {
                if (status == 200) {
                    // On status 200 the hint icon is hidden whatever the message counts hold;
                    // other statuses leave it as it is.
                    val messageCounts = data as MessageHasNew?
                    if (messageCounts != null) {
                        messageCounts.isAlarm
                    }
                    mDatabind.ivHintIcon.visibility = View.GONE
                }
            }
        }

        // 开始录制
        private fun DeviceLivePanelActivity.onStartRecordResult(bean: ResponseBean<*>) {
            // On success: VIDEO_TAPE is set, the recording banner and its animation are shown, and
            // the seconds counter starts from -1 as described at startRecordTime. On failure the
            // state returns to NONE and the toast appends the error code from data, or nothing
            // when data is null.
            bean.run {
                if (bean.status == 200) {
                    startRecordTime = -1L
                    mCurrentFunc = DeviceFunc.VIDEO_TAPE
                    mDatabind.rlTopPanel.visibility = View.VISIBLE
                    mDatabind.ivPtzRight.startAnimation(mRecordAnimation)
                    startRunRecordTimeUI()
                    ToastUtils.showToast(
                        this@onStartRecordResult,
                        ResR.string.ipc_panel_v3_recording
                    )
                } else {
                    mCurrentFunc = DeviceFunc.NONE
                    val errorCode = data ?: ""
                    val message = "${getString(ResR.string.start_record_saved_failed)}errorCode=$errorCode"
                    ToastUtils.showToast(message)
                }
                showFunctionStatus()
            }
        }

        // 停止录制
        private fun DeviceLivePanelActivity.onStopRecordResult(bean: ResponseBean<*>) {
            // A failed stop keeps VIDEO_TAPE and the running timer, so the recording continues and
            // can be stopped again.
            bean.run {
                if (bean.status == 200) {
                    mCurrentFunc = DeviceFunc.NONE
                    stopRunRecordTimeUI()
                    mDatabind.ivPtzRight.clearAnimation()
                    mDatabind.rlTopPanel.visibility = View.GONE
                    ToastUtils.showToast(
                        this@onStopRecordResult,
                        ResR.string.ipc_multi_view_video_saved
                    )
                } else {
                    ToastUtils.showToast(
                        this@onStopRecordResult,
                        ResR.string.stop_record_saved_failed
                    )
                }
                showFunctionStatus()
            }
        }

        // 开始通话
        private fun DeviceLivePanelActivity.onStartCallResult(bean: ResponseBean<*>) {
            // Success is checked against the camera: status 200 with a camera that reports not
            // talking falls back to NONE. A null camera keeps VOICE_CALL.
            bean.run {
                if (bean.status == 200) {
                    val cameraP2P = mAppService?.getCameraP2P()
                    if (cameraP2P != null && !cameraP2P.isTalking) {
                        mCurrentFunc = DeviceFunc.NONE
                    } else {
                        mCurrentFunc = DeviceFunc.VOICE_CALL
                    }
                } else {
                    mCurrentFunc = DeviceFunc.NONE
                    ToastUtils.showToast(
                        ResR.string.start_call_failed
                    )
                }
                showFunctionStatus()
            }
        }

        // 停止通话
        private fun DeviceLivePanelActivity.onStopCallResult(bean: ResponseBean<*>) {
            // The call state ends whatever the outcome; only the toast differs.
            mCurrentFunc = DeviceFunc.NONE
            bean.run {
                if (bean.status == 200) {
                    ToastUtils.showToast(
                        ResR.string.stop_call_success
                    )
                } else {
                    ToastUtils.showToast(
                        ResR.string.fail
                    )
                }
                showFunctionStatus()
            }
        }

        // 列表
        private fun DeviceLivePanelActivity.onFunctionListResult(list: java.util.ArrayList<*>?) {
            // The list is cast unchecked to LiveFunctionBean items; a null list is passed through.
            mFunctionAdapter?.setDataSource(list as java.util.ArrayList<LiveFunctionBean>?)
        }

        /**
         * Success marks loop recording as on; the pending flag is cleared for any status so a
         * later request can be sent.
         */
        private fun DeviceLivePanelActivity.onLoopRecordResult(bean: ResponseBean<*>) {
            bean.run {
                if (bean.status == 200) {
                    mRecordSettingLoopRecordFlag = true
                }
                mChangeLoopIng = false
            }
        }

        /**
         * Always stops the spinner and both refresh indicators first. A full page enables
         * load-more: with a page size of 20, a page of 20 enables it and a page of 7 disables it.
         * An empty page leaves the setting unchanged. At the end, the empty-state view shows only
         * when the adapter holds no items.
         */
        private fun DeviceLivePanelActivity.onEventListResult(bean: ResponseBean<*>) {
            mDatabind.ivTalkIcon.clearAnimation()
            mDatabind.ivTalkIcon.visibility = View.GONE
            mDatabind.srlRefresh.finishRefresh()
            mDatabind.srlRefresh.finishLoadMore()
            bean.run {
                if (bean.status == 200) {
                    if (((data as ArrayList<*>?)?.size ?: 0) > 0) {
                        if (((data as ArrayList<*>?)?.size ?: 0) >= AppConfig.CAMERA_MESSAGE_OFFSET) {
                            mDatabind.srlRefresh.setEnableLoadMore(true)
                        } else {
                            mDatabind.srlRefresh.setEnableLoadMore(false)
                        }
                    }
                    LogUtils.e("responseEventList->" + Gson().toJson(data))
                    // the first page replaces the list, later pages are appended
                    if (offset == 0) {
                        mMessageListAdapter?.setDataSource(data as ArrayList<IPCMessageBean>?)
                    } else {
                        mMessageListAdapter?.addDataSource(data as ArrayList<IPCMessageBean>?)
                    }
                    // offset grows by the page size, for example 0, then 20, then 27 after pages
                    // of 20 and 7.
                    offset += (data as ArrayList<*>?)?.size ?: 0
                } else {
                    ToastUtils.showToast(ResR.string.home_adv_page_error)
                }
                if ((mMessageListAdapter?.itemCount ?: 0) == 0) {
                    mDatabind.llPtzPanel.visibility = View.VISIBLE
                } else {
                    mDatabind.llPtzPanel.visibility = View.GONE
                }
            }
        }

        /**
         * Success flips the play icon to match the new playing state.
         */
        private fun DeviceLivePanelActivity.onRightArrowSwitchResult(bean: ResponseBean<*>) {
            bean.run {
                if (bean.status == 200) {
                    mDatabind.ivRightArrow.isSelected = !mDatabind.ivRightArrow.isSelected
                } else {
                    ToastUtils.showToast(ResR.string.fail)
                }
            }
        }

        /**
         * On success, copies the dragged slider's value into volumeSize and its label. A failure
         * shows a toast, except for the very first result after launch, which may come from
         * connectResult's volume sync. mInitSetVolume is cleared after any result.
         */
        private fun DeviceLivePanelActivity.onVolumeResult(bean: ResponseBean<*>) {
            bean.run {
                if (bean.status == 200) {
                    if (mDatabind.sbBrightness.isSelected) {
                        volumeSize = mDatabind.sbBrightness.progress
                        mDatabind.tvPlaybackHint.text = volumeSize.toString()
                    } else if (mDatabind.sbVolume.isSelected) {
                        volumeSize = mDatabind.sbVolume.progress

                        mDatabind.tvDateLabel.text = "$volumeSize%"
                    }
                } else {
                    if (!mInitSetVolume) {
                        ToastUtils.showToast(ResR.string.fail)
                    }
                }
                mInitSetVolume = false
            }
        }

        /**
         * Switching to the next or previous song marks the play icon as playing on success.
         */
        private fun DeviceLivePanelActivity.onRightArrowEnableResult(bean: ResponseBean<*>) {
            bean.run {
                if (bean.status == 200) {
                    mDatabind.ivRightArrow.isSelected = true
                    ToastUtils.showToast(ResR.string.success)
                } else {
                    ToastUtils.showToast(ResR.string.fail)
                }
            }
        }

        /**
         * Advances the same way the request was computed in onClick, so after success lullbayMode
         * matches the mode that was sent.
         */
        private fun DeviceLivePanelActivity.onLullabyModeResult(bean: ResponseBean<*>) {
            bean.run {
                if (bean.status == 200) {
                    // cycles through the three loop modes
                    lullbayMode = (lullbayMode + 1) % 3

                    when (lullbayMode) {
                        0 -> mDatabind.ivCloseIcon.setImageResource(ResR.drawable.loop_all_icon)
                        1 -> mDatabind.ivCloseIcon.setImageResource(ResR.drawable.loop_icon)
                        2 -> mDatabind.ivCloseIcon.setImageResource(ResR.drawable.loop_random_icon)
                    }

                    ToastUtils.showToast(ResR.string.success)
                } else {
                    ToastUtils.showToast(ResR.string.fail)
                }
            }
        }

        /**
         * Success flips the local flag and switches between preview and the privacy panel: turning
         * off starts the preview and turning on stops it. Status -1 shows the offline toast when
         * msgCode is ERR_NUM_DEVICE_OFFLINE, and a generic failure otherwise; other statuses do
         * nothing.
         */
        private fun DeviceLivePanelActivity.onPrivacyModeResult(bean: ResponseBean<*>) {
            bean.run {
                when(bean.status){
                    200->{
                        isPrivacyModeOn = !isPrivacyModeOn
                        if (!isPrivacyModeOn) {
                            mDatabind.clBottomPanel.visibility = View.GONE
                            startPreview()
                        } else {
                            mDatabind.clBottomPanel.visibility = View.VISIBLE
                            stopPreview()
                        }

                        mFunctionAdapter?.setPrivacyMode(isPrivacyModeOn)
                        changeDevicePrivacyMode(isPrivacyModeOn)
                    }
                    -1->{
                        if(bean.msgCode == TuYaCommon.ERR_NUM_DEVICE_OFFLINE){
                            ToastUtils.showToast(ResR.string.device_offline)
                        }else{
                            ToastUtils.showToast(ResR.string.fail)
                        }
                    }
                }
            }
        }

        private fun DeviceLivePanelActivity.onNightVisionSwitchResult(bean: ResponseBean<*>) {
            bean.run {
                when(bean.status){
                    200->{
                        // flips the selection of function item 6
                        val status = HashMap<Int, Boolean>()
                        // Receives changeMotionTrackingResult. Success flips item 6, leaving the
                        // other items untouched; only statuses 200 and -1 are handled.
                        status[6] = !(mFunctionAdapter!!.isSelect(6))
                        mFunctionAdapter?.setSelect(status)
                    }
                    -1->{
                        ToastUtils.showToast(ResR.string.fail)
                    }
                }
            }
        }

        /**
         * Only status -1 is reported; success and other statuses change nothing on screen.
         */
        private fun onNightVisionUpdateResult(bean: ResponseBean<*>) {
            bean.run {
                when(bean.status){
                    // 失败
                    -1 -> {
                        ToastUtils.showToast(ResR.string.update_night_vision_failed)
                    }
                }
            }
        }

        private fun DeviceLivePanelActivity.onFlashSwitchResult(bean: ResponseBean<*>) {
            bean.run {
                when(bean.status){
                    200->{
                        // flips the selection of function item 7
                        val status = HashMap<Int, Boolean>()
                        // Receives changeMotionDetectedResult. Success flips item 7; status -1
                        // shows a failure toast.
                        status[7] = !(mFunctionAdapter!!.isSelect(7))
                        mFunctionAdapter?.setSelect(status)
                    }
                    -1->{
                        ToastUtils.showToast(ResR.string.fail)
                    }
                }
            }
        }

        private fun DeviceLivePanelActivity.onDecibelSwitchResult(bean: ResponseBean<*>) {
            bean.run {
                when(bean.status){
                    200->{
                        // flips the selection of function item 8
                        val status = HashMap<Int, Boolean>()
                        // Receives changeSoundDetectionResult. Success flips item 8; status -1
                        // shows its own failure toast.
                        status[8] = !(mFunctionAdapter!!.isSelect(8))
                        mFunctionAdapter?.setSelect(status)
                    }
                    -1->{
                        ToastUtils.showToast(ResR.string.set_decibel_switch_failed)
                    }
                }
            }
        }

        // 获取分辨率
        private fun DeviceLivePanelActivity.onClarityResult(bean: ResponseBean<*>) {
            bean.run {
                when(bean.status){
                    200->{
                        mDatabind.tvSettingsLabel.visibility = View.VISIBLE
                        // Any value other than CLARITY_HD, including null, counts as SD for both
                        // the label and videoClarity.
                        val clarity = data as Int?
                        if (clarity != null && clarity == TuYaCommon.CLARITY_HD) {
                            mDatabind.tvSettingsLabel.setText(ResR.string.ipc_resolution_hd)
                            videoClarity = TuYaCommon.CLARITY_HD
                        } else {
                            mDatabind.tvSettingsLabel.setText(ResR.string.ipc_resolution_sd)
                            videoClarity = TuYaCommon.CLARITY_SD
                        }
                    }
                    else->{
                        ToastUtils.showToast(ResR.string.fail)
                    }
                }
            }
        }

        /**
         * On success, looks up FeedbackService through MicroContext and opens its web help page;
         * if no service is found nothing opens.
         */
        private fun DeviceLivePanelActivity.onFeedbackResult(bean: ResponseBean<*>) {
            bean.run {
                when(bean.status){
                    200->{
                        // 设备反馈、帮助与反馈
                        val feedbackService = MicroContext.findServiceByInterface<FeedbackService>(
                            FeedbackService::class.java.name
                        )
                        LogUtils.e("设置  feedbackService = $feedbackService ")
                        feedbackService?.jumpToWebHelpPage(this@onFeedbackResult)
                    }
                }
            }
        }

        /**
         * Picks the viewer for the selected message: status 200 with data opens the video screen
         * with the time slices and IS_INIT_P2P set to true, while missing data or a failure opens
         * the image screen.
         */
        private fun DeviceLivePanelActivity.onMessageVideoResult(bean: ResponseBean<*>) {
            bean.run {
                when(bean.status){
                    200->{
                        if (data != null) {
                            val intent = Intent(this@onMessageVideoResult, MessageVideoActivity::class.java)
                            intent.putExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE, selectIPCMessageBean)
                            intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceBean?.devId ?: "")
                            intent.putExtra(IntentAction.DATA_LOGIN_USER_ID, userId)
                            intent.putExtra(IntentAction.DATA_VIDEO_SLICE, data as Serializable)
                            intent.putExtra(IntentAction.IS_INIT_P2P, true)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this@onMessageVideoResult, MessageImageActivity::class.java)
                            intent.putExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE, selectIPCMessageBean)
                            startActivity(intent)
                        }
                    }
                    else->{
                        val intent = Intent(this@onMessageVideoResult, MessageImageActivity::class.java)
                        intent.putExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE, selectIPCMessageBean)
                        startActivity(intent)
                    }
                }
            }
        }

        private fun DeviceLivePanelActivity.onBackToggleResult(bean: ResponseBean<*>) {
            bean.run {
                when(bean.status){
                    200->{
                        // Success flips the mute icon; failure leaves it as it was and shows a
                        // toast.
                        mDatabind.ivBack.isSelected = !mDatabind.ivBack.isSelected
                    }
                    else->{
                        ToastUtils.showToast(ResR.string.fail)
                    }
                }
            }
        }

        private fun DeviceLivePanelActivity.onBackSelectedChanged(isSelected:Boolean) {
            mDatabind.ivBack.isSelected = isSelected
        }

        private fun DeviceLivePanelActivity.onOpenRecordResult(bean: ResponseBean<*>) {
            bean.run {
                when(bean.status){
                    200->{
                        // Success flips the local recording flag and mirrors it into function item
                        // 11.
                        changeOpenRecord = !changeOpenRecord
                        // function item 11 mirrors the recording switch
                        val value = HashMap<Int, Boolean>()
                        value[11] = changeOpenRecord
                        mFunctionAdapter?.setSelect(value)

                        if (changeOpenRecord) {
                            ToastUtils.showToast(ResR.string.set_open_record_success)
                        } else {
                            ToastUtils.showToast(ResR.string.set_off_record_success)
                        }

                    }
                    else->{
                        ToastUtils.showToast(ResR.string.fail)
                    }
                }
            }
        }


        /**
         * 加载中动画
         * */
        private fun createLoadingAnimation(activity: DeviceLivePanelActivity): Animation {
            return AnimationUtils.loadAnimation(activity, com.solleza.hw.res.R.anim.loading_anim)
        }

        /**
         * 创建消息列表回调
         * */
        private fun createMessageListCallback(activity: DeviceLivePanelActivity): MessageListCallback {
            return MessageListCallback(activity)
        }

        /**
         * 创建视图回调
         * */
        private fun createViewCallback(activity: DeviceLivePanelActivity): VideoViewCallback {
            return VideoViewCallback(activity)
        }

        /**
         * 处理设备名称设置结果
         * */
        private fun handleDeviceSettingResult(activity: DeviceLivePanelActivity, result: ActivityResult) {
            // Only result code 1101 carrying a "devName" extra is handled; the bean and the title
            // bar then take the new name.
            if (result.resultCode == 1101) {
                result.data?.let {
                    if (it.hasExtra("devName")) {
                        val devName = it.getStringExtra("devName")
                        devName?.let {
                            activity.mDeviceBean?.devName = it
                            activity.mDatabind.ttvTop.setMidText(it)
                        }
                    }
                }
            }
        }

        /**
         * 创建清晰度调整窗口
         * */
        private fun createVideoQualityWin(activity: DeviceLivePanelActivity): VideoQualityWin {
            // Builds a clarity window whose callback forwards the choice to
            // handleVideoQualityResult without updating videoClarity.
            return VideoQualityWin(activity).apply {
                setCallback { clarity -> handleVideoQualityResult(activity, clarity) }
            }
        }

        /**
         * 处理清晰度选择结果
         * */
        private fun handleVideoQualityResult(activity: DeviceLivePanelActivity, s: Int) {
            // Does nothing until the P2P camera exists; otherwise asks the ViewModel to apply
            // clarity s, and the answer arrives in onClarityResult.
            if (activity.mAppService?.getCameraP2P() == null) {
                return
            }
            activity.mViewModel.setVideoClarity(activity.mAppService?.getCameraP2P(), activity.mDeviceId, s)
        }

        /**
         * 开启摄像头采集
         * */
        private fun openCameraOnUiThread(activity: DeviceLivePanelActivity) {
            // Without the CAMERA permission it only requests it with code 100 and returns, and
            // onRequestPermissionsResult retries on grant.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //用于处理权限申请
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 100)
            }
            else {
                //如果摄像头没有打开，就打开摄像头，进行推流
                if (!activity.isOpenCamera) {
                    // Starts capture only once; the flag keeps the result, which is false when
                    // there is no camera.
                    activity.isOpenCamera = activity.mAppService?.getCameraP2P()?.startVideoCapture() ?: false
                }

                if (activity.isVideoPause) {
                    activity.resumeVideoTalk()
                }
                activity.mLocalCameraMonitor?.onResume()
            }
        }
    }
}
