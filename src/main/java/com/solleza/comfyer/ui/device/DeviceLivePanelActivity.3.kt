/*
 * Runs a live camera panel for a device during an incoming or outgoing call: accepting the call
 * opens a peer-to-peer video view, and session status changes switch between the local monitor,
 * the remote video, a loading text and a settings layout that disables the talk, screen and
 * playback controls. A numbered function menu either opens other screens or flips device data
 * points, reading them through AppService and writing them through the view model. The privacy
 * flag and the current function (mCurrentFunc) block most menu entries. An alarm message list is
 * fetched in pages of 20 using a running offset, and the share view model reloads it when a child
 * screen finishes. The call callbacks initCall, onAccept, onHangUp and hangUpSuccess connect the
 * camera channel, drop it, and finish the activity.
 */
package com.solleza.comfyer.ui.device

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible
import com.solleza.comfyer.adapter.AlarmDetectionAdapter
import com.solleza.comfyer.databinding.DeviceLivePanelActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.service.IDeviceConnect
import com.solleza.comfyer.support.tuya.LocalCameraMonitor
import com.solleza.comfyer.ui.deploy.MotionAreaSettingActivity
import com.solleza.comfyer.ui.deploy.TemperatureSettingsActivity
import com.solleza.comfyer.ui.dialog.PpWSettingWin
import com.solleza.comfyer.ui.dialog.VideoQualityWin
import com.solleza.comfyer.vm.device.DeviceLivePanelViewModel
import com.solleza.comfyer.vm.user.DeviceLiveShareViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.enums.DeviceFunc
import com.solleza.hw.core.utils.DpUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.ui.ICallInterfaceListener
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import com.calverex.smart.camera.middleware.widget.AbsVideoViewCallback
import com.calverex.smart.camera.middleware.widget.ThingCameraView

open class DeviceLivePanelActivity : AppActivity<DeviceLivePanelViewModel, DeviceLivePanelActBinding>()
    , ICallInterface, View.OnClickListener
    , View.OnTouchListener, SeekBar.OnSeekBarChangeListener, IDeviceConnect {

    // Listener for the alarm list adapter, created on first use. A touch-down cancels the slide
    // animation mAnim. A delete removes the row only after the server reports success.
    private val mMessageListCallback by lazy {
        object : AlarmDetectionAdapter.OnItemListener {
            override fun onTouchActionDown() {
                mAnim.cancel()
            }

            /**
             * Goes on only when the bean, its msgSrcId and its msgId are all non-null. If any of
             * them is null, the tap is ignored without any message.
             */
            override fun deleteMessageItem(data: MessageBean?, position: Int) {
                data?.let {
                    it.msgSrcId?.let { cameraId ->
                        it.msgId?.let { msgId ->
                            ithingCall {
                                deleteMessage(msgId, cameraId, object : IMessageResultCallBack {
                                    override fun onSuccess(arrayList: java.util.ArrayList<String>) {
                                        // The row is removed by its bean rather than by the
                                        // position given to deleteMessageItem.
                                        mViewModel.mMessageAdapter.removeItem(data)
                                    }

                                    override fun onError(p0: String?, p1: String?) {
                                        ToastUtils.showToast(R.string.common_loading_fail)
                                    }
                                })
                            }
                        }
                    }
                }
            }

            override fun check(data: MessageBean?, position: Int) {

            }
        }
    }

    // The function that is active now. onFunctionItemClick refuses every entry while it is
    // VIDEO_TAPE or VOICE_CALL. Because it is lateinit, it must be assigned before
    // onFunctionItemClick or orientationChanged reads it, or an
    // UninitializedPropertyAccessException is thrown.
    lateinit var mCurrentFunc: DeviceFunc//当前功能
    // Device id used as the video view id, as the message source id for list queries, and as an
    // extra on every launched screen.
    private lateinit var mDeviceId: String
    private lateinit var userId: String
    private var listener: ICallInterfaceListener? = null
    // record_mode value read when the record dialog opens, or "-1" if the service has none. "1"
    // selects event recording. onRecordModeResult toggles it between "1" and "2".
    private lateinit var changeRecordMode: String
    // Values 0, 1 and 2 select the loop_all, loop and loop_random icons. Any other value leaves
    // the icon as it was.
    private var lullbayMode = 0
    private var isOpenCamera = false
    private var isVideoPause = false
    private var call: ThingCall? = null
    // Makes sure startVideoTalk is requested only once per connection. It is cleared on a failed
    // request and on disconnect.
    private var videoTalkConnected = false
    private var changeOpenRecord = false
    // Paging offset into the alarm list. It is reset to 0 to reload from the first page and grows
    // by the size of each page received.
    private var offset = 0
    // Copied from ThingCall.outgoing. For an outgoing call the local monitor stays visible, no
    // ring is played, and video talk does not start on its own.
    private var isCallOut = false
    // Slides the view 300dp to the left over 2.5 s and holds the end position (fillAfter). Because
    // the property is lazy, mAnimDelegate, which is declared further down, is already set when
    // this is first built.
    private val mAnim: Animation by lazy {
        TranslateAnimation(0f, -DpUtils.dip2px(300f).toFloat(), 0f, 0f).apply {
            duration = 2500
            fillAfter = true
            setAnimationListener(mAnimDelegate)
        }
    }
    // When true, onCreated does not connect the camera, and every menu entry except positions 1
    // and 3 shows the privacy-limit toast instead.
    private var isPrivacyModeOn = false//是否开启隐私模式
    private var mLocalCameraMonitor: LocalCameraMonitor? = null
    private var mAppService: AppService? = null
    private var mPpWSettingRecord: PpWSettingWin? = null
    // Remote video view. It is hidden while connecting, shown once connected, and made INVISIBLE
    // on failure or unknown state.
    private var mThingCameraView: ThingCameraView? = null
    private var mRecordSettingLoopRecordFlag = false
    // Last resolution reported by onSetVideoResolution. It is passed to the motion area screen and
    // turned into the clarity label in orientationChanged.
    private var videoClarity = 0
    // Device volume read when the lullaby panel opens. It seeds both seek bars and both labels.
    private var volumeSize = 0
    private var mShareViewModel: DeviceLiveShareViewModel? = null
    private val mVideoQualityWin: VideoQualityWin by lazy {
        VideoQualityWin(this)
    }


    // Callback for the video view. onCreated starts the connection unless privacy mode is on, and
    // each session state change drives what the panel shows.
    val mViewCallback = object : AbsVideoViewCallback() {
        override fun onLoading() {
        }

        override fun onCreated(p2p: IThingSmartCameraP2P<*>?) {
            if (!isPrivacyModeOn) {
                startConnectCamera()
            }
        }

        override fun onSessionStatusChanged(
            video: Any?,
            camera: Any?,
            sessionStatus: Int,
            resolution: Int
        ) {
        }

        override fun onHardwareDecode(hardwareDecode: Boolean) {}

        override fun onSetVideoResolution(resolution: Int) {
            // Stored so later screens and the clarity label can use the resolution the stream
            // reported.
            videoClarity = resolution
        }

        override fun onReceiveFrameUpdate(time: Long) {}

        override fun onGetPlayTime(timeFormat: String, timeInSecond: Int) {}
        // Offline, failed and unknown states show the settings layout and disable the controls.
        // The on-connecting state shows a text that depends on the call type. The connected state
        // shows the remote video and may start video talk.
        override fun onSessionStatusChanged(resolution: Int, sessionStatus: Int) {
            when (sessionStatus) {
                ConstantProperties.P2P_STATE_OFFLINE -> {
                    mLocalCameraMonitor?.visibility = View.VISIBLE
                    dismissLoading()
                    showDeviceOfflineUI()
                }
                ConstantProperties.P2P_STATE_ON_CONNECTING -> {
                    mLocalCameraMonitor?.visibility = View.VISIBLE
                    dismissLoading()
                    // The text starts as the default connecting string and is replaced by call
                    // type. With no call, the default is kept. A door-lock call, a shared or app
                    // call, and a SIP call each get their own string; a SIP call uses sip_call
                    // when outgoing and telecall when incoming. Any other type keeps the default.
                    // For example, an outgoing SIP call shows the sip_call text.
                    runBlockOnUI {
                        // The labelled run lets return@start hand back the chosen string from
                        // inside apply. In that apply, this is the default string.
                        run start@{
                            ResourcesUtils.stringOf(R.string.connect_state_on_connecting)
                                .apply {
                                    if (call == null) {
                                        return@start this@apply
                                    }
                                    return@start when (call!!.type) {
                                        ThingConstants.END_TYPE_APP_DOOR_LOCK_CALL -> {
                                            getString(R.string.connect_state_on_connecting_door)
                                        }
                                        ThingConstants.END_TYPE_APP_SHARE_CALL,
                                        ThingConstants.END_TYPE_APP_CALL -> {
                                            getString(R.string.connect_state_on_connecting_shared)
                                        }
                                        ThingConstants.END_TYPE_APP_SIP_CALL -> {
                                            if (isCallOut) {
                                                getString(R.string.sip_call)
                                            } else {
                                                getString(R.string.telecall)
                                            }
                                        }
                                        else -> {
                                            this
                                        }
                                    }
                                }
                        }.apply {
                            // The chosen string is passed through the block given to showLoading.
                            showLoading(block = {
                                this@apply
                            })
                        }
                    }
                    // The remote view is removed from the layout while connecting, and the
                    // controls stay disabled until the connected state.
                    mThingCameraView?.visibility = View.GONE
                    showDeviceOfflineUI()
                }
                ConstantProperties.P2P_STATE_CONNECTING -> {}
                ConstantProperties.P2P_STATE_CONNECTED     // success
                -> {
                    mLocalCameraMonitor?.visibility = View.GONE
                    mThingCameraView?.visibility = View.VISIBLE
                    dismissLoading()
                    // Video talk starts only if it has not started yet, the P2P object reports it
                    // is connecting, and the call is incoming. mCameraP2P must be non-null here
                    // because it is dereferenced with !!.
                    if (!videoTalkConnected && mViewModel.mCameraP2P!!.isConnecting && !isCallOut) {
                        // Set before the request so that a repeated CONNECTED event does not start
                        // a second talk. onFailure clears it, so the next CONNECTED event tries
                        // again.
                        videoTalkConnected = true
                        mViewModel.mCameraP2P?.startVideoTalk(object :
                            OperationDelegateCallBack {
                            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                                showFunctionStatus()
                            }

                            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                                videoTalkConnected = false
                            }
                        })
                    }
                }
                ConstantProperties.P2P_STATE_CONNECT_FAILED -> {
                    mLocalCameraMonitor?.visibility = View.GONE
                    // INVISIBLE keeps the view's space in the layout, while GONE in the connecting
                    // state removes it.
                    mThingCameraView?.visibility = View.INVISIBLE
                    dismissLoading()
                    showDeviceOfflineUI()
                }
                ConstantProperties.P2P_STATE_DISCONNECTING -> {}
                ConstantProperties.P2P_STATE_UNKNOWN -> {
                    mLocalCameraMonitor?.visibility = View.GONE
                    mThingCameraView?.visibility = View.INVISIBLE
                    dismissLoading()
                    showDeviceOfflineUI()
                }
                else -> {}
            }
        }
    }

    // Takes the call direction from the call and treats a missing call as incoming. It rings for
    // an incoming call, then attaches mViewCallback before the video view is created so that
    // onCreated reaches the callback.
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

    private fun hideDeviceOfflineUI() {
        mDatabind.let {
            it.settingsLayout.isVisible = false
        }
    }

    // Shows the settings layout and disables the four call controls. hideDeviceOfflineUI only
    // hides the layout and does not change whether the controls are enabled.
    private fun showDeviceOfflineUI() {
        mDatabind.let {
            it.settingsLayout.isVisible = true
        }
        showFunctionAbility()
    }

    private fun showFunctionAbility() {
        isEnabled(false)
    }

    private fun showFunctionStatus() {
    }

    // Enables or disables the voice icon and the speak, screen and playback entries together.
    private fun isEnabled(enable: Boolean) {
        mDatabind.let {
            it.ivVoiceIcon.isEnabled = enable
            it.menuLlSpeak.isEnabled = enable
            it.menuLlScreen.isEnabled = enable
            it.menuLlPlayback.isEnabled = enable
        }
    }

    // Ignores a null response or any status other than 200. Otherwise it closes the message list
    // and, when data is true, reloads from the first page. Example: status 200 with data false
    // hides the list without reloading.
    private fun initShareViewModel() {
        mShareViewModel?.fragmentFinish?.observe(this) { bean ->
            if (null == bean || bean.status != 200) {
                return@observe
            } else {
                hideMessageListFragment()
                // The data must be a Boolean or null. Any other type makes this cast throw
                // ClassCastException.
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
        // While recording or in a voice call, every position is refused with a toast before the
        // position is checked.
        when (mCurrentFunc) {
            DeviceFunc.VIDEO_TAPE -> {
                ToastUtils.showToast(R.string.ipc_recording_on_pip)
                return
            }
            DeviceFunc.VOICE_CALL -> {
                ToastUtils.showToast(R.string.ipc_call_on_pip)
                return
            }
            else -> {}
        }
        var intent: Intent? = null
        // Positions are: 0 playback, 1 album, 3 privacy, 4 flip, 5 motion area, 6 tracking, 7
        // motion detection, 8 sound detection, 9 temperature, 10 lullaby and volume panel, 11
        // record settings. Any other position, such as 2, does nothing.
        when (position) {
            0 -> {//回放
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(R.string.privacy_mode_on_limit_tip)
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
                // Limiting the implicit album action to this app's package means only a handler
                // inside this app can receive it.
                intent.setPackage(packageName)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                intent.putExtra(IntentAction.DATA_LOGIN_USER_ID, userId)
                startActivity(intent)
                return
            }
            3 -> {//隐私模式
                if (mCurrentFunc == DeviceFunc.VOICE_CALL) {
                    ToastUtils.showToast(R.string.ipc_talking_on_pip)
                    return
                }
                if (mCurrentFunc == DeviceFunc.VIDEO_TAPE) {
                    ToastUtils.showToast(R.string.ipc_recording_on_pip)
                    return
                }
                // Asks for the opposite of the privacy flag held locally.
                changePrivacyMode(!isPrivacyModeOn)
                return
            }
            4 -> {
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(R.string.privacy_mode_on_limit_tip)
                    return
                }
                changeIghtisionMode()
                return
            }
            5 -> {
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(R.string.privacy_mode_on_limit_tip)
                    return
                }
                // The motion area screen needs the device to report support for
                // motion_area_switch. A missing service counts as unsupported, because the result
                // must be exactly true.
                if (mAppService?.querySupportByDPCode("motion_area_switch") != true) {
                    ToastUtils.showToast(R.string.fail)
                    return
                }
                intent = Intent(this, MotionAreaSettingActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                intent.putExtra(IntentAction.DATA_LOGIN_USER_ID, userId)
                // Passes the resolution last reported by the video view, or 0 if none has been
                // reported yet.
                intent.putExtra(IntentAction.DATA_RESOLUTION_TYPE, videoClarity)
                startActivity(intent)
                return
            }
            6 -> {
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(R.string.privacy_mode_on_limit_tip)
                    return
                }
                changeMotionTracking()
                return
            }
            7 -> {//运动侦测
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(R.string.privacy_mode_on_limit_tip)
                    return
                }
                changeMotionDetected()
                return
            }
            8 -> {//声音侦测
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(R.string.privacy_mode_on_limit_tip)
                    return
                }
                changeSoundDetection()
                return
            }
            9 -> {//温度设置
                if (isPrivacyModeOn) {
                    ToastUtils.showToast(R.string.privacy_mode_on_limit_tip)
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
                    ToastUtils.showToast(R.string.privacy_mode_on_limit_tip)
                    return
                }
                // Opening this panel clears VOLUME as the current function.
                if (mCurrentFunc == DeviceFunc.VOLUME) {
                    mCurrentFunc = DeviceFunc.NONE
                }
                showFunctionStatus()
                if (mAppService?.querySupportByDPCode("ipc_lullaby") != true) {
                    ToastUtils.showToast(R.string.device_not_support_lullaby)
                    return
                }
                // Lullaby counts as on only when ipc_lullaby_control is the string "1". Any other
                // value, or a missing service, reads as off.
                val lulliby = mAppService?.getCurrentValue("ipc_lullaby_control", String::class.java) == "1";
                mDatabind.ivRightArrow.isSelected = lulliby;
                lullbayMode = mAppService?.getCurrentValue("ipc_lullaby_mode", Int::class.java) ?: 0
                when (lullbayMode) {
                    0 -> {
                        mDatabind.ivCloseIcon.setImageResource(R.drawable.loop_all_icon)
                    }
                    1 -> {
                        mDatabind.ivCloseIcon.setImageResource(R.drawable.loop_icon)
                    }
                    2 -> {
                        mDatabind.ivCloseIcon.setImageResource(R.drawable.loop_random_icon)
                    }
                    else -> {}
                }
                // One volume value feeds both seek bars and both labels. For example, a volume of
                // 40 shows "40" and "40%".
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
                    ToastUtils.showToast(R.string.privacy_mode_on_limit_tip)
                    return
                }
                // record_switch and record_loop are read again on every tap. A missing service
                // reads as false for both.
                changeOpenRecord =
                    mAppService?.getCurrentValue("record_switch", Boolean::class.java) == true
                mRecordSettingLoopRecordFlag =
                    mAppService?.getCurrentValue("record_loop", Boolean::class.java) == true
                LogUtils.e("LoopRecordFlag=$mRecordSettingLoopRecordFlag")
                // When recording is off, the tap turns it on directly and no dialog is shown.
                if (!changeOpenRecord) {
                    mViewModel.changeRecordSwitch(true)
                    recordSettingLoop()
                } else {
                    // The dialog is created on the first use and reused after that.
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
                        getString(R.string.ipc_sdcard_record_mode_event)
                    } else {
                        getString(R.string.ipc_sdcard_record_mode_ctns)
                    }
                    // "1" selects index 0 (event) and "switch" selects index 2. Any other value,
                    // including the "-1" fallback, selects index 1 (continuous). For example,
                    // record_mode "2" selects index 1.
                    var selectIndex = 2
                    if (changeRecordMode == "1") {
                        selectIndex = 0
                    } else if (changeRecordMode != "switch") {
                        selectIndex = 1
                    }
                    // changeOpenRecord is true in this branch, so the third entry is always
                    // set_off_record.
                    val stop = if (changeOpenRecord) {
                        R.string.set_off_record
                    } else {
                        R.string.set_open_record
                    }
                    mPpWSettingRecord!!.setDataSource(
                        R.string.ipc_record_setting,
                        arrayListOf(
                            R.string.ipc_sdcard_record_mode_event, R.string.ipc_sdcard_record_mode_ctns,
                            stop
                        ), selectIndex
                    )
                    mPpWSettingRecord!!.setSelectIdPosition(selectIndex)
                    // The dialog is dismissed first, and a negative index means cancel. Index 0
                    // switches to event mode unless it is already "1". Index 1 switches to "2"
                    // only when the mode is "1" and then calls recordSettingLoop. Index 2 turns
                    // recording off.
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

    // Reads flip and sends its inverse. The selection state is updated before the view model call,
    // and nothing happens without a service.
    private fun changeIghtisionMode() {
        if (mAppService != null) {
            mAppService!!.getCurrentValue("flip", Boolean::class.java).let {
                mDatabind.tvMirrorLeftRight.isSelected = !it
                mViewModel.changeIghtisionMode(!it)
            }
        }
    }

    // Same pattern as flip, applied to motion_tracking.
    private fun changeMotionTracking() {
        if (mAppService != null) {
            mAppService!!.getCurrentValue("motion_tracking", Boolean::class.java).let {
                mDatabind.tvMotionTracking.isSelected = !it
                mViewModel.changeMotionTracking(!it)
            }
        }
    }

    // Same pattern, applied to motion_switch.
    private fun changeMotionDetected() {
        if (mAppService != null) {
            mAppService!!.getCurrentValue("motion_switch", Boolean::class.java).let {
                mDatabind.tvMotionDetected.isSelected = !it
                mViewModel.changeMotionDetected(!it)
            }
        }
    }

    // Same pattern, applied to basic_sound_detection.
    private fun changeSoundDetection() {
        if (mAppService != null) {
            mAppService!!.getCurrentValue("basic_sound_detection", Boolean::class.java).let {
                mDatabind.tvSoundDetection.isSelected = !it
                mViewModel.changeSoundDetection(!it)
            }
        }
    }


    // Sets the selection on both the main layout and the right drawer so that they match, then
    // asks the view model for the change. Nothing happens without a service.
    private fun changePrivacyMode(flag: Boolean) {
        if (mAppService != null) {
            mDatabind.tvPrivacyMode.isSelected = flag;
            mRightDrawerBinding.tvPrivacyMode.isSelected = flag;
            mViewModel.changePrivacyMode(flag)
        }
    }

    private fun closeCamera() {
        mLocalCameraMonitor?.close()
    }

    private fun showCameraMessageFragment() {
        queryCameraMessageList()
    }

    // Shows the refresh-only state, hides both alarm layouts, and rotates the title back to its
    // solid background.
    private fun hideMessageListFragment() {
        updateMsgViewState(false, false)
        mDatabind.clAlarmlistLayout.visibility = View.INVISIBLE
        mDatabind.clAlarmLayout.visibility = View.INVISIBLE
        startRotationAnim(false)
    }


    // Shows the list with its loading animation and rotates the title only if the list was hidden,
    // so that a reload does not rotate it again. It then requests 20 alarm messages starting at
    // offset.
    private fun queryCameraMessageList() {
        updateMsgViewState(false, false)
        if (mDatabind.clAlarmlistLayout.getVisibility() == View.INVISIBLE) {
            startRotationAnim(true)
        }
        mDatabind.clAlarmlistLayout.setVisibility(View.VISIBLE)
        mDatabind.lottieCameraMonitor.setVisibility(View.VISIBLE)
        mDatabind.lottieCameraMonitor.playAnimation()
        val request = QueryMessageBean()
        request.count = 20
        request.offset = offset
        request.msgType = "1"
        request.type = "alarm"
        // Times are in seconds. A start time of 0 with an end time of now asks for everything up
        // to this moment.
        request.endTime = System.currentTimeMillis() / 1000
        request.startTime = 0
        request.msgSrcId = mDeviceId
        ithingCall{
            getMessageList(request, object : IMessageResultCallBack{
                override fun onSuccess(bean: MessageRspBean?) {
                    // A null, zero-count or empty page shows the empty image and hides the list,
                    // even if earlier pages were already loaded.
                    if (null == bean || bean.count == 0 || bean.dataList == null || bean.dataList.isEmpty()) {
                        updateMsgViewState(true, true)
                        return
                    }
                    // The first page clears the adapter before the new rows are added.
                    if (offset == 0) {
                        mViewModel.mMessageAdapter.remove()
                        LogUtils.e(bean)
                    }
                    // The offset grows by the page size. For example, at offset 0 a page of 20
                    // moves it to 20, and the next request starts there.
                    offset += bean?.dataList?.size!!
                    mViewModel.mMessageAdapter.addData(ImmutableListFrom(bean.dataList))
                    updateMsgViewState(false, true)
                }

                // The toast shows the error code and message joined by "==", and the refresh
                // button appears.
                override fun onFail(errorCode: String?, errorMsg: String?) {
                    ToastUtils.showToast("$errorCode==$errorMsg")
                    updateMsgViewState(false, false)
                }
            })
        }
    }

    // Runs on the UI thread so the message callbacks can call it. The loading views are always
    // hidden. (false, false) shows only refresh, (true, true) shows the empty image, and (false,
    // true) shows the list.
    private fun updateMsgViewState(noMsg: Boolean, success: Boolean) {
        runOnUiThread {
            mDatabind.tvMessageLoading.visibility = View.GONE
            mDatabind.lottieCameraMonitor.cancelAnimation()
            mDatabind.lottieCameraMonitor.visibility = View.GONE
            mDatabind.pbMessageLoading.visibility = View.GONE
            mDatabind.btnRefresh.visibility = getVisibility(!success)
            mDatabind.listLayout.visibility = getVisibility(!noMsg && success)
            mDatabind.ivMsgNone.visibility = getVisibility(noMsg && success)
        }
    }

    // true gives GONE, and false gives VISIBLE.
    private fun getVisibility(isGone: Boolean): Int {
        return if (isGone) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Rings again when the activity returns to the foreground, if a call listener is set.
    override fun onResume() {
        super.onResume()
        if (null != this.listener) {
            this.listener!!.onRing()
        }
    }

    override fun onCancel() {
        showLoading(ResourcesUtils.stringOf(R.string.reject))
    }

    // Sets up the video view, marks the camera as open, and connects the channel. Setting
    // videoTalkConnected at the end stops the CONNECTED branch from starting video talk a second
    // time.
    override fun onAccept() {
        initP2POnly()
        isOpenCamera = true
        mLocalCameraMonitor?.showLoading()
        connectCameraChannel()
        videoTalkConnected = true
    }

    // The channel is torn down before the activity is finished on the UI thread.
    override fun onHangUp() {
        disConnectCameraChannel();
        runOnUiThread {
            this.finish()
        }
    }

    // Resets the camera flags, closes the local monitor, and stops video talk on the service's P2P
    // object, if it has one.
    private fun disConnectCameraChannel() {
        isOpenCamera = false
        isVideoPause = false
        closeCamera()
        videoTalkConnected = false
        mAppService?.getCameraP2P<Any?>()?.stopVideoTalk(null)
    }

    // Stores the call. Unless it was picked up on another device, it marks the camera open and
    // shows loading. A null call also counts as open, because its null reason differs from that
    // constant.
    override fun initCall(call: ThingCall?) {
        this.call = call
        if (call?.interruptReason != ThingConstants.END_REASON_THING_CALL_IS_PICKUP_ON_OTHER_DEVICE) {
            isOpenCamera = true
            mLocalCameraMonitor?.showLoading()
        }
    }

    // Like initP2P, except that a null call keeps the previous isCallOut instead of resetting it
    // to false.
    private fun initP2POnly() {
        this.call?.let {
            isCallOut = it.outgoing
        }
        TuyaSmartSdk.getThingCallPlugin().cameraService.let {
        }
        if (!isCallOut) {
            listener?.onRing()
            mLocalCameraMonitor?.visibility = View.GONE
        } else {
            mLocalCameraMonitor?.visibility = View.VISIBLE
        }
        mThingCameraView?.setViewCallback(mViewCallback)
        mThingCameraView?.createVideoView(mDeviceId)
    }

    // Shows the message as loading text and reports it as handled. A null message is shown as the
    // text "null".
    fun connectError(p0: String?): Boolean {
        showInformation("$p0")
        return true
    }

    fun saveStartTime(p0: Long) {
    }

    private fun showInformation(string: String) {
        runOnUiThread {
                showLoading(string)
        }
    }

    override fun notifyUI(p0: ThingCall?) {
    }

    override fun hangUp(p0: Int?) {
    }

    // Closes the panel once the hang-up is confirmed.
    override fun hangUpSuccess(p0: Int?) {
        this.finish()
    }

    // On status 200, flips the local mode between "1" and "2" and shows a toast for the new mode.
    // Any value other than "1", such as "-1", becomes "1". For example, "2" becomes "1" with the
    // event-success toast.
    private fun onRecordModeResult(activity: DeviceLivePanelActivity, bean: ResponseBean) {
        if (bean.status == 200) {
            if (activity.changeRecordMode == "1") {
                activity.changeRecordMode = "2"
                ToastUtils.showToast(R.string.set_mode_record_success)
            } else {
                activity.changeRecordMode = "1"
                ToastUtils.showToast(R.string.set_mode_record_event_success)
            }
        } else {
            ToastUtils.showToast(R.string.fail)
        }
    }

    // After returning from the lullaby screen, reads the control flag and mode again and refreshes
    // the arrow and loop icon with the same mapping as the panel.
    private fun onLullabyResult(activity: DeviceLivePanelActivity, result: ActivityResult) {
        val mLullabyStatus = activity.mAppService?.getCurrentValue("ipc_lullaby_control", String::class.java) == "1";
        activity.mDatabind.ivRightArrow.isSelected = mLullabyStatus
        activity.lullbayMode = activity.mAppService?.getCurrentValue("ipc_lullaby_mode", Int::class.java) ?: 0
        when (activity.lullbayMode) {
            0 -> {
                activity.mDatabind.ivCloseIcon.setImageResource(R.drawable.loop_all_icon)
            }
            1 -> {
                activity.mDatabind.ivCloseIcon.setImageResource(R.drawable.loop_icon)
            }
            2 -> {
                activity.mDatabind.ivCloseIcon.setImageResource(R.drawable.loop_random_icon)
            }
            else -> {}
        }
    }

    // Disables the alarm title and the parent row while mAnim runs, and enables them again when it
    // ends.
    private val mAnimDelegate = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            mDatabind.ivAlarmTitle.isEnabled = false
            mDatabind.llParent.isEnabled = false
        }

        override fun onAnimationEnd(animation: Animation?) {
            mDatabind.ivAlarmTitle.isEnabled = true
            mDatabind.llParent.isEnabled = true
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    }

    /*消息列表部分*/
    private fun closeMessageFragment() {
        // Rotates the title 90 degrees about its centre over 200 ms. When that ends, it hides the
        // list and runs the 180-degree rotation back to the solid background.
        val animation: Animation = RotateAnimation(
                0f,
                90f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        )
        animation.duration = 200
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mDatabind.ivAlarmTitle.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animation) {
                mDatabind.clAlarmlistLayout.visibility = View.INVISIBLE
                mDatabind.ivAlarmTitle.isEnabled = true
                startRotationAnim(false)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        mDatabind.ivAlarmTitle.startAnimation(animation)
    }

    // Refreshes on the UI thread. The speak selection follows the privacy flag, and the clarity
    // label comes from videoClarity, empty for an unknown value. The function status is shown
    // again when a function is active and the full-screen back button or the drawer list is
    // visible. An open message list is closed.
    override fun orientationChanged(isPortrait: Boolean) {
        runOnUiThread {
            mDatabind.menuLlSpeak.isSelected = isPrivacyModeOn
            mDatabind.menuLlClarity.text = when (videoClarity) {
                ThingConstants.THING_VIDEO_DEFINITION_LOW -> {
                    getString(R.string.standard_definition)
                }
                ThingConstants.THING_VIDEO_DEFINITION_NORMAL -> {
                    getString(R.string.middle_definition)
                }
                ThingConstants.THING_VIDEO_DEFINITION_HIGH -> {
                    getString(R.string.high_definition)
                }
                else -> {
                    ""
                }
            }
            if ((mDatabind.fullScreenBack.isVisible && mCurrentFunc != DeviceFunc.NONE)
                || (mRightDrawerBinding.llFunctionList.isVisible && mCurrentFunc != DeviceFunc.NONE)
            ) {
                showFunctionStatus()
            }
            if (mDatabind.clAlarmlistLayout.isVisible) {
                closeMessageFragment()
            }
        }
    }

    // Rotates the title 180 degrees about its centre over 500 ms and keeps it there. The
    // background turns transparent when the list opens and solid when it closes.
    private fun startRotationAnim(needToBeTransparent: Boolean) {
        val anim = RotateAnimation(
                0f,
                180f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        )
        anim.duration = 500
        anim.fillAfter = true
        anim.repeatCount = 0
        mDatabind.ivAlarmTitle.startAnimation(anim)
        if (needToBeTransparent) {
            mDatabind.ivAlarmTitle.setBackgroundResource(R.drawable.device_camera_event_transparent_bg)
        } else {
            mDatabind.ivAlarmTitle.setBackgroundResource(R.drawable.device_camera_event_bg)
        }
    }
}
