/*
 * Runs a device's live video panel by wiring buttons, a touch strip and seek bars to mute, mic,
 * light, record, playback and clarity controls, and by reacting to view-model results. The
 * IDeviceConnect callbacks show a loading state while the device is offline and restart the
 * high-definition preview once it reconnects, if the functions container is visible. Call state is
 * kept in videoTalkConnected, isCloseVolumeSwitch and isCloseMicSwitch; click handlers read and
 * flip these flags before passing them on to the current call. The function-list observer builds
 * the functions fragment and seeds the clarity lists and labels, which onStopTrackingTouch later
 * overwrites. When the talk ends, is cancelled or is shut down with a non-null id, the panel
 * resets its views and closes after finishWithDelay(3000).
 */
package com.solleza.comfyer.ui.device

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.DeviceLivePanelActBinding
import com.solleza.comfyer.service.IDeviceConnect
import com.solleza.comfyer.support.tuya.LocalCameraMonitor
import com.solleza.comfyer.vm.device.DeviceLivePanelViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.utils.LogUtils
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.ui.ICallInterfaceListener
import com.calverex.smart.camera.middleware.widget.AbsVideoViewCallback
import com.calverex.smart.camera.middleware.widget.ThingCameraView

/**
 * One activity acts as the call interface, the click, touch and seek-bar listener, and the device
 * reconnect observer, so every callback below shares the same fields.
 */
class DeviceLivePanelActivity : AppActivity<DeviceLivePanelViewModel, DeviceLivePanelActBinding>(),
    ICallInterface,
    View.OnClickListener,
    View.OnTouchListener,
    SeekBar.OnSeekBarChangeListener,
    IDeviceConnect {

    //拨号 用于去电时的接听
    private var call: ThingCall? = null
    /**
     * Returned by getListener for the ICallInterface contract; like call, it starts as null.
     */
    private var listener: ICallInterfaceListener? = null
    /**
     * Can be read from outside but only set here; it starts empty and is passed as the playback
     * intent extra and as the id in the clarity event.
     */
    var mDeviceId: String = ""
        private set

    //本地标清监控
    var mLocalCameraMonitor: LocalCameraMonitor? = null
        /**
         * Exposed read-only, like the fields below, so collaborators such as the view callback can
         * reach the monitor.
         */
        private set

    //高清
    var mThingCameraView: ThingCameraView? = null
        /**
         * Every use goes through a safe call, so a null view means the preview restart after
         * reconnect is skipped.
         */
        private set

    //音视频页面回调
    val mViewCallback: AbsVideoViewCallback by lazy { DeviceLiveFragment.ViewCallback(this) }

    /**
     * Set to true by onTalkConnect and flipped by onClickHandsFree; the volume-off and mic-off
     * clicks forward their switch to the call only while it is true.
     */
    var videoTalkConnected = false
        private set

    /**
     * Y position of the last touch event that was recorded; on ACTION_MOVE the gap to the new y is
     * sent to slideInVoice, so a stored 400 and a move at 350 give slideInVoice(50.0).
     */
    private var onTouchY = 0

    /**
     * Index of the chosen clarity level; it is seeded from the function data's value and replaced
     * when the seek bar is released.
     */
    var videoClarity: Int = 0
        private set

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var devId: String

    /**
     * Hides the loading state whatever success is; currentVal is only logged, and the preview
     * restarts only when rlFunctionsContainer is visible and the HD view exists.
     */
    override fun onDeviceReconnectEnd(success: Boolean) {
        LogUtils.e("${javaClass.simpleName}->设备重连结束 success=$success")
        val currentVal = videoClarity
        LogUtils.e("${javaClass.simpleName}->设备重连插入 currentVal=$currentVal")
        showLivingLoading(false)
        //重新连接后，需要重新刷新监控画面
        if (mDatabind.rlFunctionsContainer.visibility == View.VISIBLE) {
            mThingCameraView?.startPreview()
        }
    }

    /**
     * Shows the loading state and then returns true unconditionally; the return value answers
     * whether a reconnect should be attempted.
     */
    override fun disconnectDevice(): Boolean {
        LogUtils.e("${javaClass.simpleName}->设备已离线，开始尝试重新连接 mDeviceId=$mDeviceId")
        showLivingLoading(true)//显示loading
        //调用该方法决定是否需要重新连接
        return true
    }

    /**
     * These expose the nullable call and listener fields unchanged to ICallInterface.
     */
    override fun getCall() = call
    override fun getLayout(): Int = R.layout.device_live_panel_act
    override fun getListener() = listener

    /**
     * Marks the talk as connected before setupCallingViews, so the call views are built with the
     * flag already true.
     */
    fun onTalkConnect() {
        showToast("正在通话中")
        videoTalkConnected = true
        setupCallingViews()
    }

    /**
     * A null talk id is ignored; any other id resets to the final views and schedules the close.
     */
    fun onTalkDisconnect(talkId: String?) {
        if (talkId == null) return
        setupFinalViews()
        finishWithDelay(3000)
    }

    /**
     * 云对讲点击拒绝的回调
     */
    fun onClickCancel(videoTalkId: String?) {
        if (videoTalkId == null) return
        setupFinalViews()
        finishWithDelay(3000)
    }

    /**
     * The flag is flipped first, so the branch tests the new state: false becomes true and asks
     * about speech-to-text, while true becomes false, stops the call video and dismisses
     * transferDialog if it exists.
     */
    fun onClickHandsFree() {
        videoTalkConnected = !videoTalkConnected
        if (videoTalkConnected) {
            //语音转文本
            // 询问用户是否开启语音转文本
            showTransferSpeechTextDialog()
        } else {
            //停止云对讲
            stopCallVideo()
            transferDialog?.dismiss()
        }
    }

    /**
     * Same end-of-call path as onClickCancel: a null id does nothing.
     */
    fun onClickShutDown(videoTalkId: String?) {
        if (videoTalkId == null) return
        setupFinalViews()
        finishWithDelay(3000)
    }

    fun onClickDetail(videoTalkId: String?) {
    }


    ///////////////////////////
    // SeekBar.OnSeekBarChangeListener //
    ///////////////////////////
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * A null seek bar keeps the old clarity, but currentVal falls back to 0; the 0..3 range check
     * only gates the log, so progress 5 still sets videoClarity to 5 and the list to [5].
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        videoClarity = seekBar?.progress ?: videoClarity
        // 清空旧的下标数据，避免塞入相同的下标数据导致数据丢失
        videoClarityIndexList.clear()
        // After the clear, the index list holds exactly one entry, the new level.
        videoClarityIndexList.add(videoClarity)
        val currentVal = seekBar?.progress ?: 0
        //这里自己校验最大值，最小值，少于0和大于3都不调用接口
        if (currentVal < 0 || currentVal > 3) return
        L.e("${javaClass.simpleName}->currentProgress=$currentVal")
    }

    /**
     * v is matched against the binding's views by equality; trimPx is 16dp converted to pixels and
     * is used only as padding in the video-mode branch.
     */
    override fun onClick(v: View?) {
        val trimPx = Utils.dip2px(16f)
        when (v) {
            mDatabind.flBack -> {
                hideMessageListFragment()
            }
            //录制
            mDatabind.flRecord -> {
                // Each of these three branches calls rlVisibilityChange first and then makes its
                // own views visible.
                rlVisibilityChange()
                mDatabind.tmvTouchView.visibility = View.VISIBLE
                mDatabind.flRecording.visibility = View.VISIBLE
            }
            mDatabind.flReturn -> {
                rlVisibilityChange()
                mDatabind.tmvTouchView.visibility = View.VISIBLE
                mDatabind.llScreenControl.visibility = View.VISIBLE
                mDatabind.flReturn.visibility = View.VISIBLE
            }
            //清晰度
            mDatabind.msToMore -> {
                rlVisibilityChange()
                mDatabind.rlMoreChildren.visibility = View.VISIBLE
            }
            //点击清晰度滚动条下面的空白 不做处理
            mDatabind.clMoreChildren -> {
            }
            //回放
            mDatabind.flVideoPlayback -> {
                // Closes any message list, swaps the toolbar into cloud-video mode and then opens
                // DeviceLiveMonitorActivity for this device.
                hideMessageListFragment()
                mDatabind.flVideoPlayback.visibility = View.GONE
                mDatabind.ivReturn.visibility = View.VISIBLE
                mDatabind.tvCloudVideos.visibility = View.VISIBLE
                mDatabind.ivBarMore.visibility = View.GONE
                mDatabind.flCloudVideos.visibility = View.VISIBLE
                mDatabind.tvCloudVideos.visibility = View.VISIBLE
                mDatabind.ivBottomMore.visibility = View.GONE
                mDatabind.flPlayback.visibility = View.VISIBLE
                Intent(this@DeviceLivePanelActivity, DeviceLiveMonitorActivity::class.java).apply {
                    // Playback is opened with the current device id.
                    putExtra(DeviceConst.IntentKey.key, mDeviceId)
                    startActivity(this)
                }
            }
            //麦克风
            mDatabind.tvMic -> {
                // Swaps the mic text for its icon after restyling, the reverse of the ivMicOff
                // branch below.
                changeTextViewButtonsStyle(null, mDatabind.tvMic)
                mDatabind.tvMic.visibility = View.GONE
                mDatabind.ivMic.visibility = View.VISIBLE
            }
            //音量
            mDatabind.tvVolume -> {
                changeTextViewButtonsStyle(null, mDatabind.tvVolume)
                mDatabind.tvVolume.visibility = View.GONE
                mDatabind.ivVolume.visibility = View.VISIBLE
            }
            //摄像头被遮挡
            mDatabind.ivShield -> {
            }
            //接电话
            mDatabind.ivModeTalk -> {
            }
            //落电话
            mDatabind.ivModeHangUp -> {
            }
            //音量关闭
            mDatabind.ivVolumeOff -> {
                if (videoTalkConnected) {
                    // The call is only told the new volume state while a talk is connected. The
                    // local mute toggle and button swap happen either way.
                    call?.setVolumeSwitch(isCloseVolumeSwitch)
                }
                // The flag flips only after the call has been told, so the call gets the state
                // from before the toggle: with false and a connected talk, setVolumeSwitch(false)
                // runs, the flag becomes true, setMute(true) runs and the text button is shown.
                isCloseVolumeSwitch = !isCloseVolumeSwitch
                setMute(isCloseVolumeSwitch)
                if (!isCloseVolumeSwitch) {
                    changeTextViewButtonsStyle(null, mDatabind.tvVolume)
                    mDatabind.tvVolume.visibility = View.GONE
                    mDatabind.ivVolume.visibility = View.VISIBLE
                } else {
                    changeTextViewButtonsStyle(mDatabind.ivVolumeOff, mDatabind.ivVolume)
                    mDatabind.ivVolume.visibility = View.GONE
                    mDatabind.tvVolume.visibility = View.VISIBLE
                }
            }
            //麦克风关闭
            mDatabind.ivMicOff -> {
                // With a talk connected the mic is turned off first; after the flip, a flag that
                // is now false turns it back on, so true becomes false and ends with
                // setMicSwitch(true).
                if (videoTalkConnected) {
                    call?.setMicSwitch(false)
                }
                changeTextViewButtonsStyle(mDatabind.ivMicOff, mDatabind.ivMic)
                mDatabind.ivMic.visibility = View.GONE
                mDatabind.tvMic.visibility = View.VISIBLE
                isCloseMicSwitch = !isCloseMicSwitch
                if (!isCloseMicSwitch) call?.setMicSwitch(true)
            }
            //灯光
            mDatabind.ivLightTurnOff -> {
                // The current isSelected state of ivLightTurnOff decides which of the two light
                // icons stays visible.
                if (mDatabind.ivLightTurnOff.isSelected) {
                    changeTextViewButtonsStyle(null, mDatabind.ivLightOff)
                    mDatabind.ivLightTurnOff.visibility = View.VISIBLE
                    mDatabind.ivLightOff.visibility = View.GONE
                } else {
                    changeTextViewButtonsStyle(mDatabind.ivLightTurnOff, mDatabind.ivLightOff)
                    mDatabind.ivLightOff.visibility = View.VISIBLE
                    mDatabind.ivLightTurnOff.visibility = View.GONE
                }
            }
            mDatabind.flProfile -> {//头部资料被点击
                // Opens AcceptCallActivity with no extras.
                Intent(this@DeviceLivePanelActivity,AcceptCallActivity::class.java).apply {
                    startActivity(this)
                }
            }
            //头部取消
            mDatabind.flCancel -> {
                // Closes the panel at once, with no final views or delay.
                finish()
            }
            //头部音量
            mDatabind.flVolume -> {

            }
            //静音
            mDatabind.flScreenMute -> {
                // Keyed on tvScreenMute.isSelected: when selected it unmutes and shows the text
                // button, otherwise it mutes and shows the icon.
                if (mDatabind.tvScreenMute.isSelected) {
                    setMute(false)
                    changeTextViewButtonsStyle(null, mDatabind.tvScreenMute)
                    mDatabind.ivScreenMute.visibility = View.GONE
                    mDatabind.tvScreenMute.visibility = View.VISIBLE
                } else {
                    setMute(true)
                    changeTextViewButtonsStyle(mDatabind.tvScreenMute, mDatabind.ivScreenMute)
                    mDatabind.ivScreenMute.visibility = View.VISIBLE
                    mDatabind.tvScreenMute.visibility = View.GONE
                }
            }
            // The same toggle as flScreenMute, so tapping the text button gives the same result.
            mDatabind.tvScreenMute -> {
                if (mDatabind.tvScreenMute.isSelected) {
                    setMute(false)
                    changeTextViewButtonsStyle(null, mDatabind.tvScreenMute)
                    mDatabind.ivScreenMute.visibility = View.GONE
                    mDatabind.tvScreenMute.visibility = View.VISIBLE
                } else {
                    setMute(true)
                    changeTextViewButtonsStyle(mDatabind.tvScreenMute, mDatabind.ivScreenMute)
                    mDatabind.ivScreenMute.visibility = View.VISIBLE
                    mDatabind.tvScreenMute.visibility = View.GONE
                }
            }
            // The same toggle again, for the icon.
            mDatabind.ivScreenMute -> {
                if (mDatabind.tvScreenMute.isSelected) {
                    setMute(false)
                    changeTextViewButtonsStyle(null, mDatabind.tvScreenMute)
                    mDatabind.ivScreenMute.visibility = View.GONE
                    mDatabind.tvScreenMute.visibility = View.VISIBLE
                } else {
                    setMute(true)
                    changeTextViewButtonsStyle(mDatabind.tvScreenMute, mDatabind.ivScreenMute)
                    mDatabind.ivScreenMute.visibility = View.VISIBLE
                    mDatabind.tvScreenMute.visibility = View.GONE
                }
            }
            //mic
            mDatabind.flMic -> {
                // Runs the screen-mute toggle too, not a microphone switch.
                if (mDatabind.tvScreenMute.isSelected) {
                    setMute(false)
                    changeTextViewButtonsStyle(null, mDatabind.tvScreenMute)
                    mDatabind.ivScreenMute.visibility = View.GONE
                    mDatabind.tvScreenMute.visibility = View.VISIBLE
                } else {
                    setMute(true)
                    changeTextViewButtonsStyle(mDatabind.tvScreenMute, mDatabind.ivScreenMute)
                    mDatabind.ivScreenMute.visibility = View.VISIBLE
                    mDatabind.tvScreenMute.visibility = View.GONE
                }
            }
            //在线
            mDatabind.flOnline -> {
            }
            //截屏
            mDatabind.flScreenshot -> {
                // Delegates the capture to setScreenShot.
                setScreenShot()
            }
            //中间拿起
            mDatabind.ivDeviceShowPanel -> {
                // Resumes the talk only when the app view model's selected device has a non-empty
                // id; a null device or null devId makes the comparison false.
                if (appViewModel.selectDevice.value?.devId?.isNotEmpty() == true) setTalkResume()
            }
            // Shows the current video and then clears its own click listener, so later taps do
            // nothing until a listener is set again.
            mDatabind.animationpreviousvideo -> {
                mDatabind.llCurrentVideo.visibility = View.VISIBLE
                mDatabind.clPreviousVideo.visibility = View.GONE
                mDatabind.animationpreviousvideo.setOnClickListener(null)
            }
            // Opens the clarity panel: the top title is set, the control panel is shown and
            // displayedChild = 1 selects the switcher's second child.
            mDatabind.flVideoMode -> {
                changeTextViewButtonsStyle(null, mDatabind.tvVideoModeCenter)
                mDatabind.tvVideoModeCenter.visibility = View.GONE
                mDatabind.tvVideoModeTop.visibility = View.VISIBLE
                mDatabind.tvVideoModeTop.text = "画质调节"
                mDatabind.clCurrentVideo.visibility = View.VISIBLE
                mDatabind.flControlPanel.visibility = View.VISIBLE
                mDatabind.vfFunctionsSwitcher.displayedChild = 1
                // The seek bar is set up again on every tap, so its padding and listener are
                // replaced rather than stacked.
                mDatabind.indicatorSeekBar.run {
                    tickMarkLayoutGravity = IndicatorSeekBar.TICK_MARK_GRAVITY_CENTER
                    pb.progressBar.setPadding(
                        trimPx,
                        trimPx,
                        trimPx,
                        trimPx
                    )
                    pb.backgroundBar.setPadding(
                        trimPx,
                        trimPx,
                        trimPx,
                        trimPx
                    )
                    // DRAG state lets the user drag the thumb; the listener below is attached
                    // after the padding.
                    seekBarState = ProgressBar.SeekBarState.DRAG
                    onSeekChangeListener = object : OnSeekChangeListener {
                        override fun onSeeking(seekParams: SeekParams?) {
                        }

                        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                            L.e("onStartTrackingTouch:${seekBar?.progress}")
                        }

                        // On release, a ThingCameraEvent with this device id, the code 3 and the
                        // progress (0 when the bar is null) is posted on the Tuya SDK event bus.
                        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                            L.e("onStopTrackingTouch:${seekBar?.progress}")
                            TuyaHomeSdk.getEventBus().post(
                                ThingCameraEvent(
                                    mDeviceId ?: "",
                                    3,
                                    seekBar?.progress ?: 0
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A null view or event is left unconsumed; otherwise moves feed slideInVoice and ACTION_UP
     * ends the slide.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v == null || event == null) return false
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
            }

            MotionEvent.ACTION_MOVE -> {
                L.e("MotionEvent.ACTION_MOVE=${event.y}" + "-------v:" + "${v.height}")
                call?.slideInVoice((onTouchY - event.y).toDouble())
            }

            MotionEvent.ACTION_UP -> {
                showToast("停止通话滑动动作")
                call?.finishSlide()
            }
        }
        // While isCloseMicSwitch is true, the event is left unconsumed and onTouchY is not
        // updated.
        if (isCloseMicSwitch) return false
        // Every other event records its y, so each move is measured from the previous event: 400
        // then a move at 380 gives slideInVoice(20.0) and stores 380.
        onTouchY = event.y.toInt()
        L.e("MotionEvent.ACTION_DOWN=${event.y}" + "-------v:" + "${v.height}")
        // 处理按下、滑动、抬起等事件
        // 例如，当 y 轴有滑动时调用 slideInVoice
        return true // true 表示事件已处理
    }

    /**
     * Calls the super setup first and then registers every observer, each tied to this activity's
     * lifecycle.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.apply {
            mUserInfo.observe(this@DeviceLivePanelActivity) {
                // A user with no uid is sent to DeviceListLoginActivity and the app is exited.
                when (it.uid) {
                    null -> {
                        ActivityUtils.startActivity(DeviceListLoginActivity::class.java)
                        SmartHomeApp.exitApp()
                    }

                    else -> {

                    }
                }
            }
            takeSnapshotResult.observe(this@DeviceLivePanelActivity) { res ->
            }
            getMsgNewResult.observe(this@DeviceLivePanelActivity) { res ->
            }
            startRecordClickResult.observe(this@DeviceLivePanelActivity) { res ->
            }
            stopRecordClickResult.observe(this@DeviceLivePanelActivity) { res ->
            }
            // Both talk results ignore their payload and only switch the talk on or off.
            startTalkResult.observe(this@DeviceLivePanelActivity) { res ->
                startOrStopTalk(true)
            }
            stopTalkResult.observe(this@DeviceLivePanelActivity) {
                startOrStopTalk(false)
            }
            // Each emission replaces the functions container with a new MainScreenFragment, then
            // passes the first item that matches each function code to the activity method of the
            // same name.
            mFunctionList.observe(this@DeviceLivePanelActivity) { data ->
                supportFragmentManager.beginTransaction().replace(
                    R.id.fl_functions_container,
                    MainScreenFragment.newInstance(data)
                ).commit()
                data.find { it.functionCode == FunctionType.ROLLING_RECORDING.tuyaCode }?.let {
                    this@DeviceLivePanelActivity.changeLoopRecordResult(it)
                }
                // 清晰度数据
                val videosParaData =
                    data.find { it.functionCode == FunctionType.VIDEO_SHARPNESS.tuyaCode }
                // Names come from splitting data on commas, and min, max and value are cast to Int
                // and used as indexes into them; for example, three names with value 1 show the
                // second name, an index past the list throws, and a non-Int value fails the cast.
                videosParaData?.let {
                    val nameList = videosParaData.data.split(",")
                    // These lists are appended to here without being cleared, so repeated
                    // emissions add to them; only onStopTrackingTouch resets the index list.
                    videoClarityValueList.addAll(videosParaData.range)
                    videoClarityIndexList.add(videosParaData.value as Int)
                    videoClarity = videosParaData.value as Int
                    // 赋值给高清流畅 标清
                    mDatabind.videoParaMinValue.text = nameList[videosParaData.min as Int]
                    mDatabind.videoParaMaxValue.text = nameList[videosParaData.max as Int]
                    mDatabind.hvpVideoPara.setMarqueeTexts(nameList, autoSpeed = true)
                    mDatabind.hvpVideoPara.setTickStrengthFromList(videosParaData.range)
                    mDatabind.videoPara.text = nameList[videosParaData.value as Int]
                    mDatabind.videoParaValue.text = nameList[videosParaData.value as Int]
                    mDatabind.videoParaTitle.text = videosParaData.title
                    mDatabind.videoParaTitle.isSelected = true
                }
                data.find { it.functionCode == FunctionType.LIGHTING_EFFECT.tuyaCode }
                    ?.let { this@DeviceLivePanelActivity.changeIghtisionModeResult(it) }
                data.find { it.functionCode == FunctionType.DETECTION_AREA.tuyaCode }?.let {
                    this@DeviceLivePanelActivity.changePrivacyModeResult(
                        it
                    )
                }
                data.find { it.functionCode == FunctionType.MOTION_DETECTED.tuyaCode }?.let {
                    this@DeviceLivePanelActivity.changeMotionDetectedResult(
                        it
                    )
                }
                data.find { it.functionCode == FunctionType.SOUND_DETECTION.tuyaCode }?.let {
                    this@DeviceLivePanelActivity.changeSoundDetectionResult(
                        it
                    )
                }
                data.find { it.functionCode == FunctionType.MOTION_TRACKING.tuyaCode }?.let {
                    this@DeviceLivePanelActivity.changeMotionTrackingResult(
                        it
                    )
                }
            }
            changeLoopRecordResult.observe(this@DeviceLivePanelActivity) {
            }
            responseEventList.observe(this@DeviceLivePanelActivity) { res ->
            }
            //摇篮曲播放或停止
            playOrStopLullabyResult.observe(this@DeviceLivePanelActivity) {

            }
            //调节播放音量
            changeVolumeAdjustmentResult.observe(this@DeviceLivePanelActivity) {

            }
            changePlayLullabyResult.observe(this@DeviceLivePanelActivity) {
            }
            changePlayLullabyModeResult.observe(this@DeviceLivePanelActivity) {
            }
            changePrivacyModeResult.observe(this@DeviceLivePanelActivity) {
            }
            changeMotionTrackingResult.observe(this@DeviceLivePanelActivity) {
            }
            changeIghtisionModeResult.observe(this@DeviceLivePanelActivity) {
            }
            changeMotionDetectedResult.observe(this@DeviceLivePanelActivity) {
            }
            changeSoundDetectionResult.observe(this@DeviceLivePanelActivity) {
            }
            setVideoClarityResult.observe(this@DeviceLivePanelActivity) {
            }
            openHelpCenterResult.observe(this@DeviceLivePanelActivity) {

            }
            queryRecordTimeSliceByDayResult.observe(this@DeviceLivePanelActivity) {
            }
            manualSetupMuteResult.observe(this@DeviceLivePanelActivity) {

            }
            // Applies the muted state reported by the view model, using the same icon and text
            // swap as the manual mute toggle.
            getMuteStatusResult.observe(this@DeviceLivePanelActivity) {
                if (it) {
                    changeTextViewButtonsStyle(
                        mDatabind.tvScreenMute,
                        mDatabind.ivScreenMute
                    )
                    mDatabind.ivScreenMute.visibility = View.VISIBLE
                    mDatabind.tvScreenMute.visibility = View.GONE
                } else {
                    changeTextViewButtonsStyle(
                        null, mDatabind.tvScreenMute
                    )
                    mDatabind.ivScreenMute.visibility = View.GONE
                    mDatabind.tvScreenMute.visibility = View.VISIBLE
                }
            }
            changeLiveRecordSwitchResult.observe(this@DeviceLivePanelActivity) {
            }
            changeLivePanelDeviceModeResult.observe(this@DeviceLivePanelActivity) {
            }
        }
    }

    //移除消息列表页，恢复消息入口按钮
    fun hideMessageListFragment() {
        // Does nothing when no fragment has this tag; otherwise it restores an unselected message
        // button and makes the container non-clickable and non-focusable before the removal.
        val fragment = supportFragmentManager.findFragmentByTag("messageListFragment")
        if (fragment != null) {
            mDatabind.messageListContainer.isClickable = false
            mDatabind.messageListContainer.isFocusable = false
            mDatabind.messageButton.visibility = View.VISIBLE
            mDatabind.messageButton.isSelected = false
            // commit schedules the removal rather than running it at once.
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }


}
