/*
 * Runs the live camera panel for one device: it swaps portrait and landscape layouts, ties
 * preview, talk, mute and keep-screen-on to the activity lifecycle, turns touches on a direction
 * pad into ptz_control commands, and reacts to reconnect results pushed through IDeviceConnect.
 * onResume registers this activity with mAppService only when isBind is true, and onPause removes
 * it, mutes, stops talk and preview and detaches the camera view. Device callbacks therefore reach
 * only a panel that is in the foreground. onDestroy then releases the device, clears the call
 * listener and unbinds mConn.
 */
package com.solleza.comfyer.ui.device

import android.content.ServiceConnection
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.LiveFunctionAdapter
import com.solleza.comfyer.databinding.DeviceLivePanelActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.service.IDeviceConnect
import com.solleza.comfyer.support.tuya.LocalCameraMonitor
import com.solleza.comfyer.ui.dialog.PpWSettingWin
import com.solleza.comfyer.vm.device.DeviceLivePanelViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.enums.DeviceFunc
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.data.bean.UserDeviceBean
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.ui.ICallInterfaceListener
import com.calverex.smart.camera.middleware.widget.ThingCameraView
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Implements IDeviceConnect so that the bound service can deliver reconnectResult; the click,
 * touch and seek bar listener interfaces let the activity handle those events itself.
 */
open class DeviceLivePanelActivity :
    AppActivity<DeviceLivePanelViewModel, DeviceLivePanelActBinding>(),
    ICallInterface,
    View.OnClickListener,
    View.OnTouchListener,
    SeekBar.OnSeekBarChangeListener,
    IDeviceConnect {

    /**
     * Set only once a function is chosen, so each read in reconnectResult first checks
     * isInitialized to avoid UninitializedPropertyAccessException.
     */
    private lateinit var mCurrentFunc: DeviceFunc
    lateinit var mDeviceId: String
    var videoClarity: Int = 0
    var isAccept: Boolean = false
    var isOpenCamera: Boolean = false
    var mThingCameraView: ThingCameraView? = null
    private var mFunctionAdapter: LiveFunctionAdapter? = null
    var videoTalkConnected: Boolean = false
    private var mPpWSettingWin: PpWSettingWin? = null
    var isVideoPause: Boolean = false

    private var mDeviceBean: UserDeviceBean? = null

    /**
     * The pad size and centre are measured lazily on the first touch; a sizeW of 0 or less means
     * they have not been measured yet.
     */
    private var sizeW: Float = 0f
    private var sizeH: Float = 0f
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var distanceCenter: Float = 0f

    override var call: ThingCall? = null

    override var listener: ICallInterfaceListener? = null
    /**
     * True only between onResume and onPause.
     */
    var isResume: Boolean = false
    var isLivingLoading: Boolean = false
    var isPrivacyModeOn: Boolean = false
    var isCallOut: Boolean = false
    /**
     * Gates the service-dependent work in onResume; while it is false nothing is registered with
     * mAppService.
     */
    var isBind: Boolean = false
    private var mAppService: AppService? = null

    private var mConn: ServiceConnection? = null
    var mLocalCameraMonitor: LocalCameraMonitor? = null

    /**
     * 监听竖屏,横屏做视图切换
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The branches below read resources.configuration rather than newConfig; an orientation
        // that is neither portrait nor landscape changes nothing.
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

            // Height 0 with the ratio below lets ConstraintLayout derive the height from the
            // width: a 1080 px wide panel becomes 1080 × 9 / 16 = 607.5, about 608 px tall.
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
            mDatabind.ivSpeakerIcon.isSelected = true
            mDatabind.ivHdIcon.visibility = View.GONE
            mDatabind.ivQualityIcon.visibility = View.GONE
            mDatabind.ivSdIcon.visibility = View.GONE
            mDatabind.ivPtzUp.visibility = View.GONE
            mDatabind.barrierTop.visibility = View.GONE
            mDatabind.bottomControlLayout.visibility = View.GONE

            // In landscape the quality panel fills the parent, constrained on all four sides with
            // no top margin.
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
        setupBackPressHandler()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRunRecordTimeUI()
        // The listener is told first and only then dropped, so it sees onViewDestroy before the
        // references are cleared.
        listener?.onViewDestroy()
        listener = null
        call = null
        mDatabind.ivTalkIcon.clearAnimation()
        (mDatabind.ivPtzLeft.drawable as AnimationDrawable).stop()
        mAppService?.releaseTuyaDevice()

        // Unbinds only when a connection was actually created.
        mConn?.let { unbindService(it) }

        // Dismisses the settings window only while it is showing.
        if (mPpWSettingWin != null && mPpWSettingWin!!.isShowing) {
            mPpWSettingWin?.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.e("onPause->")
        isResume = false
        // Removed first, so no device callbacks arrive while the panel is hidden; onResume adds it
        // back.
        mAppService?.removeDeviceInterface(this)
        mThingCameraView?.onPause()
        // 设置静音模式
        mViewModel.temporarySetupMute(1)
        // 结束对讲
        stopTalk()
        // 停止预览
        stopPreview()
        // Teardown runs in order: mute, stop talk, stop preview, close the camera channel, detach
        // the camera view, then notify the call listener.
        disConnectCameraChannel()
        mAppService?.cameraP2P?.generateCameraView(null)
        listener?.onDisconnect()
        // 取消屏幕常亮
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // 预览回调
    fun onPreviewResult(success: Boolean) {
        // Both outcomes end the loading state; only the offline view differs.
        if (success) {
            showLivingLoading(false)
            hideDeviceOfflineUI()
        } else {
            showLivingLoading(false)
            showDeviceOfflineUI()
        }
    }

    /**
     * Progress is ignored while dragging; the final value is sent once in onStopTrackingTouch.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        startTimerTask()
        // 设定标记为true,处理页面可见状态
        isResume = true
        // mDeviceId is lateinit and must be set before the first onResume, or this line throws.
        mViewModel.getMuteStatus(mDeviceId)
        // 获取设备消息列表数据
        mViewModel.requestMessageNew()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Only a bound service gets the refresh, the registration and the resume; privacy mode
        // then re-shows the bottom panel and pushes the flag to the adapter.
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
        // Saved only when a bean exists, under the same key that is used to pass it in by intent.
        mDeviceBean?.let { outState.putParcelable(IntentAction.DATA_USER_DEVICE, it) }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Each bar marks one of sbBrightness and sbVolume as selected and clears the other, so one
        // control is highlighted at a time.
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
        when (seekBar?.id) {
            R.id.sb_play_lullaby_volume -> {
                // Both bars send their final progress through the same call with the same flag.
                mViewModel.changeVolumeAdjustment(seekBar.progress, true)
            }
            R.id.sb_live_panel_adjust_volume -> {
                mViewModel.changeVolumeAdjustment(seekBar.progress, true)
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (v?.id) {
            R.id.cl_device_panel_camera_direction -> {
                // Centre comes from fullScreenLayout's size, not from v, and is cached after the
                // first measurement.
                if (sizeW <= 0) {
                    sizeW = mDatabind.fullScreenLayout.width.toFloat()
                    sizeH = mDatabind.fullScreenLayout.height.toFloat()
                    centerX = sizeW / 2
                    centerY = sizeH / 2
                }
                // Action 2 is ACTION_MOVE. A null event fails both checks and falls to the stop
                // branch.
                if ((event?.action == MotionEvent.ACTION_DOWN) ||
                    (2 == event?.action)
                ) {//按下或移动
                    distanceCenter = sqrt(
                        (event.x - centerX).toDouble().pow(2.0) +
                                (event.y - centerY).toDouble().pow(2.0)
                    ).toFloat()
                    // A ring from 40 px out to half the width moves the camera; a touch nearer the
                    // centre or beyond the ring sends ptz_stop. The diagonals x = y and y = sizeW
                    // − x split the ring into four sectors. With a 400×400 pad centred at
                    // (200,200), a touch at (350,200) gives panel 4 and "2", (200,50) gives panel
                    // 1 and "0", (200,350) gives panel 2 and "4", and (50,200) gives panel 3 and
                    // "6".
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
                    // Any other action, such as lifting the finger, hides the direction highlight
                    // and stops the camera.
                    showOperationPanel(-1)
                    mViewModel.controlCameraDirection("ptz_stop", true)
                }
            }
        }
        // Always consumes the event, so the view receives the whole gesture, including moves and
        // the final up.
        return true
    }

    fun openCamera() {
        // Posts to the UI thread so that openCamera can be called from background callbacks.
        runOnUiThread {
            openCameraOnUiThread(this)
        }
    }

    override fun reconnectResult(isOnline: Boolean, offlineTimeStr: String) {
        LogUtils.e("reconnectResult->isOnline=$isOnline,offlineTimeStr=$offlineTimeStr")
        // Offline: the loading state ends, the disconnect time is shown and the settings row
        // appears; an active voice call is ended and an active recording goes through recordClick.
        if (!isOnline) {
            showLivingLoading(false)
            showFunctionStatus()
            mDatabind.tvTimeStart.text =
                getString(com.solleza.hw.res.R.string.device_disconnect_time, offlineTimeStr)
            mDatabind.settingsLayout.visibility = View.VISIBLE
            // 关闭语音通话
            if (this::mCurrentFunc.isInitialized && mCurrentFunc == DeviceFunc.VOICE_CALL) {
                mDatabind.ivQualityIcon.isSelected = false
                stopTalk()
            }
            // 关闭视频录制
            if (this::mCurrentFunc.isInitialized && mCurrentFunc == DeviceFunc.VIDEO_TAPE) recordClick()
        } else if (isPrivacyModeOn) {
            LogUtils.e("reconnectResult,isPrivacyModeOn=$isPrivacyModeOn")
            showLivingLoading(false)
            mDatabind.clBottomPanel.visibility = View.VISIBLE
        } else {
            startPreview()
        }
    }

    fun showMessageListFragment() {
        // A clickable container consumes touches, so taps do not reach the live views beneath the
        // fragment.
        mDatabind.flPlayback.isClickable = true
        mDatabind.flPlayback.isFocusable = true
        mDatabind.viewBottomDivider.visibility = View.GONE
        mDatabind.viewBottomDivider.isSelected = true
        val tag = "messageListFragment"
        val fragmentManager = supportFragmentManager
        val existingFragment = fragmentManager.findFragmentByTag(tag)
        val transaction = fragmentManager.beginTransaction()
        // The tag lookup means the fragment is added once and only shown on later calls, so
        // repeated calls never stack duplicates.
        if (existingFragment == null) {
            val fragment = DeviceLiveMessageListFragment()
            transaction.add(R.id.fragment_container, fragment, tag)
        } else {
            transaction.show(existingFragment)
        }
        transaction.commit()
    }
}
