/*
 * Drives a live camera screen: it shows a loading state, attaches the camera view to the service's
 * P2P connection, and then either starts the preview or asks the service to connect. The current
 * function in mCurrentFunc controls which panel and icon are active, and recordClick and the back
 * handler read it to decide whether to start recording, stop recording or leave the screen. The
 * service reference and isBind must be set before reConnect does anything. The companion helpers
 * take the activity as a parameter and work on its private state, such as quality changes, rename
 * results and local camera capture.
 */
package com.solleza.comfyer.ui.device

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.solleza.comfyer.adapter.LiveFunctionAdapter
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.DeviceLivePanelActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.service.IDeviceConnect
import com.solleza.comfyer.support.tuya.LocalCameraMonitor
import com.solleza.comfyer.ui.dialog.VideoQualityWin
import com.solleza.comfyer.vm.device.DeviceLivePanelViewModel
import com.solleza.comfyer.vm.user.DeviceLiveShareViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.enums.DeviceFunc
import com.solleza.hw.core.utils.FileDirectory
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.UserDeviceBean
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.camera.middleware.widget.ThingCameraView
import java.io.File
import java.util.Calendar

/**
 * 设备直播控制面板界面
 * */
open class DeviceLivePanelActivity : AppActivity<DeviceLivePanelViewModel, DeviceLivePanelActBinding>()
    , ICallInterface, View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener
    , IDeviceConnect {

    private var mDeviceId = ""
    private lateinit var userId: String
    private var mDeviceBean: UserDeviceBean? = null

    /**
     * 推流的标识
     */
    private var mLocalCameraMonitor: LocalCameraMonitor? = null

    // Its created view is handed to the P2P object in onDeviceResume, so it must exist before the
    // preview can be bound.
    private var mThingCameraView: ThingCameraView? = null

    //录制视频存储的路径
    private lateinit var videoPath: String
    //录制视频存储的名称
    private lateinit var videoName: String
    //录制开始的时间
    private var startRecordTime = 0L

    /**
     * 判断摄像头是否打开
     */
    private var isOpenCamera = false

    /**
     * 设备服务
     */
    var mAppService: AppService? = null
    // reConnect does nothing while this is false, so the service must be bound before reconnection
    // has any effect.
    private var isBind = false
    // Set by recordSettingLoop before it sends the loop-record request; while it stays true, later
    // calls return early and send no duplicate request.
    private var mChangeLoopIng = false

    /**
     * 标记录像设置开关
     * */
    private var mRecordSettingLoopRecordFlag  = false

    /**
     * 加载中动画
     * */
    private var mLiveLoadingAnim: Animation? = null
    /**
     * 标记当前页面是否处于加载中
     * */
    private var isLivingLoading = false

    /**
     * 隐私模式
     * */
    private var isPrivacyModeOn = false

    /**
     * 标记视频是否处于暂停状态
     * */
    private var isVideoPause = false

    /**
     * 功能区adapter
     * */
    private var mFunctionAdapter: LiveFunctionAdapter? = null

    /**
     * 与消息列表页面共享的ViewModel
     * */
    private var mShareViewModel: DeviceLiveShareViewModel? = null

    /**
     * 消息列表分页偏移量
     * */
    private var offset = 0

    /**
     * 当前选中的功能
     * */
    var mCurrentFunc: DeviceFunc = DeviceFunc.NONE

    // The loading state is shown before any connection work. If the service has no P2P object yet,
    // it sets up the device and reports a failed reconnect stamped with the current time. The view
    // is then bound only if a P2P object exists by that point.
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
                // A connecting P2P object goes straight to preview. Otherwise the service is asked
                // to connect, and no preview starts in this call.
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
        // Both calendars start at the current instant. Only the year of the start is lowered, so
        // the range covers exactly one calendar year and ends now. Millisecond values are divided
        // by 1000, so the request uses whole seconds in an Int.
        val endCalendar = Calendar.getInstance()
        val startCalendar = Calendar.getInstance()
        startCalendar.set(Calendar.YEAR, endCalendar.get(Calendar.YEAR) - 1)
        val startTime = (startCalendar.timeInMillis / 1000L).toInt()
        val endTime = (endCalendar.timeInMillis / 1000L).toInt()
        LogUtils.e("startTime=$startTime   endTime=$endTime  mDeviceId=$mDeviceId offset=$offset ")
        mViewModel.getAlarmDetectionMessageList(mDeviceId, startTime, endTime, null, offset, AppConfig.CAMERA_MESSAGE_OFFSET)
    }

    /**
     * 重新连接设备
     * */
    private fun reConnect() {
        // The screen is re-registered as the service's device listener before the resume, so
        // connection callbacks reach this activity. If privacy mode was on, the bottom panel and
        // the adapter are set back to that mode.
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
        // The first flag blocks the request once loop recording is marked as set. The second
        // blocks it while a change is already in progress.
        if (mRecordSettingLoopRecordFlag || mChangeLoopIng) {
            return
        }
        mChangeLoopIng = true
        mViewModel.changeLoopRecord(true)
    }

    private fun showFunctionStatus() {
        // Resets everything first: all four panels hidden, and all four icons selected and
        // disabled. Each branch below then re-enables only the icon for the active function. NONE
        // or any unlisted function leaves every icon unselected and enabled.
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
            // The drawable of ivPtzLeft must be an AnimationDrawable, or this cast throws. The
            // same applies to the stop call below.
            DeviceFunc.VOICE_CALL -> {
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

        // For any function other than VOICE_CALL the animation is stopped, so leaving voice call
        // always halts it.
        if (mCurrentFunc != DeviceFunc.VOICE_CALL) {
            (mDatabind.ivPtzLeft.drawable as AnimationDrawable).stop()
        }
    }

    /**
     * 暂停视频通话
     * */
    private fun pauseVideoTalk() {
        // The screen is marked paused only when the call succeeds. On failure the pause flag is
        // left unchanged.
        mAppService?.getCameraP2P()?.pauseVideoTalk(object : OperationDelegateCallBack {
            override fun onSuccess(code: Int, requestType: Int, s: String?) {
                setVideoPause(true)
            }

            override fun onFailure(code: Int, requestType: Int, extra: Int) {

            }
        })
    }

    /**
     * 恢复视频通话
     * */
    private fun resumeVideoTalk() {
        // Mirrors pauseVideoTalk: only a successful resume clears the paused flag.
        mAppService?.getCameraP2P()?.resumeVideoTalk(object : OperationDelegateCallBack {
            override fun onSuccess(code: Int, requestType: Int, data: String) {
                setVideoPause(false)
            }

            override fun onFailure(code: Int, requestType: Int, extra: Int) {

            }
        })
    }

    /**
     * 录像点击事件：未选中功能时开始录制，录制中时停止录制
     */
    private fun recordClick() {
        // The panels are refreshed from the function that is current before the click, so the UI
        // reflects the state the click acts on.
        showFunctionStatus()
        if (mCurrentFunc == DeviceFunc.NONE) {
            // Recordings are grouped in a per-device folder, created when missing. The file name
            // is the current epoch milliseconds plus ".mp4", so each start gets a new name.
            videoPath = FileDirectory.getAppFilePath(mDeviceId)
            val file = File(videoPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            videoName = System.currentTimeMillis().toString() + ".mp4"
            LogUtils.e("startRecordLocalMp4 ->  videoPath=$videoPath  fileName=$videoName ")
            mViewModel.startRecordClick(mAppService?.getCameraP2P(), videoPath, videoName)
        } else if (mCurrentFunc == DeviceFunc.VIDEO_TAPE) {
            // When this check fails, a toast is shown and the recording keeps going.
            if (startRecordTime < TuYaCommon.RECORD_MIN_TIME) {
                ToastUtils.showToast(getString(com.solleza.hw.res.R.string.tip_record_min_time, TuYaCommon.RECORD_MIN_TIME))
                return
            }
            LogUtils.e("stopRecordClick ->  videoPath=$videoPath  fileName=$videoName ")
            // The stop branch reads the path and name set by the start branch. These lateinit
            // fields throw if stop is reached before any start.
            mViewModel.stopRecordClick(mAppService?.getCameraP2P(), userId, mDeviceId, videoPath, videoName)
        }
    }

    /**
     * 返回键处理：消息列表显示时先关闭列表，录像中时提示
     * */
    private fun setupBackPressHandler() {
        // The callback is tied to this activity's lifecycle and is always enabled, so it handles
        // every back press while the screen is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When the message list is open, back closes only the list. The list is reloaded
                // from offset 0 only when the shared result has status 200 and data true.
                if (mDatabind.messageListTab.isSelected) {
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
                // During VIDEO_TAPE, back never closes the screen. It only shows a toast, so
                // recording must be stopped first.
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
        // An empty string fills the offline-time placeholder when there is no service.
        mDatabind.tvTimeStart.text = getString(com.solleza.hw.res.R.string.device_disconnect_time, mAppService?.getDeviceOfflineTime() ?: "")
        mDatabind.settingsLayout.visibility = View.VISIBLE
    }

    /**
     * 显示loading或关闭loading动画
     * */
    private fun showLivingLoading(isLivingLoading: Boolean) {
        // The flag is stored even when the animation is not restarted, so isLivingLoading always
        // matches the last request.
        this.isLivingLoading = isLivingLoading
        if (isLivingLoading) {
            LogUtils.e("开始加载动画")
            mDatabind.settingsLayout.visibility = View.GONE
            mDatabind.clBottomPanel.visibility = View.GONE
            mDatabind.rlSettingsPanel.visibility = View.VISIBLE
            // Prevents the animation from starting again on an animation that reports it has
            // already started.
            if (mLiveLoadingAnim != null && !mLiveLoadingAnim!!.hasStarted()) {
                mLiveLoadingAnim?.let { mDatabind.ivPause.startAnimation(it) }
            }
        } else {
            LogUtils.e("开始停止动画")
            mDatabind.rlSettingsPanel.visibility = View.GONE
            mDatabind.ivPause.clearAnimation()
        }
    }

    companion object {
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
        private fun createViewCallback(activity: DeviceLivePanelActivity): ViewCallback {
            return ViewCallback(activity)
        }

        /**
         * 处理设备名称设置结果
         * */
        private fun handleDeviceSettingResult(activity: DeviceLivePanelActivity, result: ActivityResult) {
            // Only this result code with a non-null "devName" extra updates the bean and the
            // title. Any other result leaves both unchanged.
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
            return VideoQualityWin(activity).apply {
                // Each clarity chosen in the window is sent through handleVideoQualityResult,
                // which skips the request when there is no P2P connection.
                setCallback { clarity -> handleVideoQualityResult(activity, clarity) }
            }
        }

        /**
         * 处理清晰度选择结果
         * */
        private fun handleVideoQualityResult(activity: DeviceLivePanelActivity, s: Int) {
            if (activity.mAppService?.getCameraP2P() == null) {
                return
            }
            // The P2P object is read again here rather than cached. If it became null after the
            // check, the view model receives null.
            activity.mViewModel.setVideoClarity(activity.mAppService?.getCameraP2P(), activity.mDeviceId, s)
        }

        /**
         * 开启摄像头采集
         * */
        private fun openCamera(activity: DeviceLivePanelActivity) {
            // When permission is missing, this call only requests it and returns. Capture, resume
            // and the monitor are skipped until openCamera runs again.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //用于处理权限申请
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 100)
            }
            else {
                //如果摄像头没有打开，就打开摄像头，进行推流
                if (!activity.isOpenCamera) {
                    // The flag takes the capture result. If the service or P2P is null, or capture
                    // fails, it stays false, so the next call tries again.
                    activity.isOpenCamera = activity.mAppService?.getCameraP2P()?.startVideoCapture() ?: false
                }

                // A video talk left paused earlier is resumed once capture is available.
                if (activity.isVideoPause) {
                    activity.resumeVideoTalk()
                }
                activity.mLocalCameraMonitor?.onResume()
            }
        }
    }
}
