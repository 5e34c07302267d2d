/*
 * Drives a live camera panel that also handles a video call with the device. When the device
 * connection reports success, connectResult either shows the privacy-mode panel or starts a
 * preview, and loads the device volume into the view model. A successful preview then either opens
 * two-way talk, depending on the call role and the call's target state, or applies the automatic
 * mute setting. callUpdate reacts to later call-state changes, and several methods share the call
 * flags, the privacy flag and the video-talk flag. Two separate per-second timers handle the
 * recording clock and a general tick, and snapshots are taken only after storage or media
 * permissions are granted.
 */
package com.solleza.comfyer.ui.device

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.orhanobut.logger.Logger
import com.solleza.comfyer.databinding.DeviceLivePanelActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.service.IDeviceConnect
import com.solleza.comfyer.vm.device.DeviceLivePanelViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.support.dialog.RequestPermissionsDialog
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.res.R
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingTargetState
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the call, click, touch, seek bar and device-connection callbacks, so the call SDK and
 * the connection service both report into this one activity.
 */
open class DeviceLivePanelActivity : AppActivity<DeviceLivePanelViewModel, DeviceLivePanelActBinding>(), ICallInterface,
    View.OnClickListener,
    View.OnTouchListener,
    SeekBar.OnSeekBarChangeListener,
    IDeviceConnect {

    internal var mAppService: AppService? = null
    private var mDeviceBean: UserDeviceBean? = null
    private var mRecordScheduledThreadPoolExecutor: ScheduledThreadPoolExecutor? = null

    /**
     * Counts elapsed seconds, and updateTimerDisplay formats it. It only grows, and nothing here
     * resets it.
     */
    private var startRecordTime = 0L // 录制计时（秒）
    /**
     * Holds the selected operation panel type. Zero means none, and 1 to 4 map to the mic, unmute,
     * record and snapshot icons.
     */
    private var operationPanelType = 0
    private var mTimerJob: Job? = null

    private var mPermissionDialog: RequestPermissionsDialog? = null

    private var call: ThingCall? = null
    /**
     * isAccept marks an incoming call the user answered, and isCallOut marks an outgoing call.
     * Together they pick which branch runs after a successful preview.
     */
    private var isAccept: Boolean = false
    private var isCallOut: Boolean = false

    /**
     * Starts at 1, but startPreview always overwrites it with 2 or 4 before any stream is
     * requested.
     */
    private var videoClarity = 1         // 分辨率
    private var videoTalkConnected = false

    private var isPrivacyModeOn: Boolean = false
    private var volumeSize: Int = 0

    /**
     * Picks the stream quality and label first, so the label is correct even when privacy mode
     * stops the preview from starting.
     */
    private fun startPreview() {
        videoClarity = 2
        mDeviceBean?.let { deviceBean ->
            deviceBean.resolutionIdx?.let {
                // Only a resolutionIdx of exactly 4 selects the higher quality. A null value or
                // any other index keeps 2, shown as SD.
                if (4 == it) {
                    videoClarity = 4
                }
            }
        }
        if (videoClarity == 4) {
            mDatabind.tvSettingsLabel.setText(R.string.ipc_resolution_hd)
        } else {
            mDatabind.tvSettingsLabel.setText(R.string.ipc_resolution_sd)
        }

        if (isPrivacyModeOn) {
            LogUtils.e("startPreview->isPrivacyModeOn=$isPrivacyModeOn")
            return
        }

        this.mAppService?.cameraP2P?.startPreview(videoClarity, object : OperationDelegateCallBack {

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                LogUtils.e("DeviceLivePanelActivity-2  requestId=$requestId errCode=$errCode ")
                runOnUiThread {
                    // Error code -40205 leaves the preview result unreported, so the UI shows no
                    // failure for it. Every other code reports false.
                    if (errCode != -40205) {
                        onPreviewResult(false)
                    }
                }
            }

            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                LogUtils.e("DeviceLivePanelActivity-1  name=${Thread.currentThread().name},videoClarity=$videoClarity")
                runOnUiThread {
                    onPreviewResult(true)

                    // Talk starts here only if the call's target state already matches when the
                    // preview comes up. Outgoing calls need ANSWER and answered incoming calls
                    // need ALREADY_ANSWERED. Without a call, only the automatic mute is applied.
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
        this.mAppService?.cameraP2P?.stopPreview(PreviewStopCallback())
    }

    /**
     * 录制计时
     */
    private fun startRunRecordTimeUI() {
        // Creates a fresh single-thread executor each time. The zero initial delay means the first
        // tick runs at once, so the display reads 00:01 right away.
        mRecordScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(1)
        mRecordScheduledThreadPoolExecutor?.scheduleWithFixedDelay({
            runOnUiThread {
                startRecordTime += 1L
                updateTimerDisplay()
            }
        }, 0, 1, TimeUnit.SECONDS)
    }

    private fun stopRunRecordTimeUI() {
        // shutdown stops any further ticks, and clearing the field lets the next start create a
        // new executor.
        mRecordScheduledThreadPoolExecutor?.shutdown()
        mRecordScheduledThreadPoolExecutor = null
    }


    /**
     * 启动定时器
     */
    private fun startTimerTask() {
        // Cancels any running tick job, so only one loop posts timerTickUpdate at a time.
        if (mTimerJob != null && mTimerJob?.isCancelled == false) {
            mTimerJob?.cancel()
            mTimerJob = null
        }
        mTimerJob = lifecycleScope.launch(Dispatchers.IO) {
            // The loop ends once the lifecycle falls below STARTED, and each pass waits one second
            // before posting a tick to the main thread.
            while (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                delay(1000)
                launch(Dispatchers.Main) {
                    timerTickUpdate()
                }

            }
        }
    }


    private fun onTimeoutFinish(activity: DeviceLivePanelActivity) {
        activity.finish()
    }


    internal fun showLullabyName() {
        // A missing value counts as 0, which is the first song. Indices 0 to 5 each have a name,
        // and any other value shows "none".
        when (mAppService?.getCurrentValue("ipc_lullaby_list", Int::class.java) ?: 0) {
            0 -> mDatabind.tvCruiseName.setText(R.string.lullaby_song_0)
            1 -> mDatabind.tvCruiseName.setText(R.string.lullaby_song_1)
            2 -> mDatabind.tvCruiseName.setText(R.string.lullaby_song_2)
            3 -> mDatabind.tvCruiseName.setText(R.string.lullaby_song_3)
            4 -> mDatabind.tvCruiseName.setText(R.string.lullaby_song_4)
            5 -> mDatabind.tvCruiseName.setText(R.string.lullaby_song_5)
            else -> mDatabind.tvCruiseName.setText(R.string.none)
        }
    }

    private fun showOperationPanel(newType: Int) {
        // Selecting the type that is already active does nothing. Otherwise exactly one of the
        // four icons is selected, and a type outside 1 to 4 clears them all.
        if (operationPanelType == newType) return
        mDatabind.ivMicIcon.isSelected = newType == 1
        mDatabind.ivUnmute.isSelected = newType == 2
        mDatabind.ivRecordIcon.isSelected = newType == 3
        mDatabind.ivSnapshotIcon.isSelected = newType == 4
        operationPanelType = newType
    }

    private fun takeScreenshot() {
        XXPermissions.with(this).apply {
            Logger.e("sdk = " + Build.VERSION.SDK_INT)
            // On API 33 and above, only the three media-read permissions are requested. Below
            // that, the external-storage write permission is requested as well.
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
            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                // A plain denial does nothing. Only a permanent denial shows the explanation
                // dialog, which is created once and reused on later denials.
                if (doNotAskAgain) {
                    if (mPermissionDialog == null) {
                        mPermissionDialog = RequestPermissionsDialog()
                    }
                    this@DeviceLivePanelActivity.mPermissionDialog!!.setTitle(getString(R.string.ipc_permission_request))
                    this@DeviceLivePanelActivity.mPermissionDialog!!.setContent(getString(R.string.ipc_permission_storage))
                    this@DeviceLivePanelActivity.mPermissionDialog!!.setListener(
                        PermissionDialogListener(
                            this@DeviceLivePanelActivity,
                            permissions
                        )
                    )
                    this@DeviceLivePanelActivity.mPermissionDialog!!.show(supportFragmentManager, "RequestPermissionsDialog")
                }
            }

            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                LogUtils.e("takeScreenshot-> allGranted=$allGranted")
                // A partial grant is ignored, so a snapshot is taken only when every requested
                // permission is granted.
                if (!allGranted) {
                    return
                }
                this@DeviceLivePanelActivity.takeSnapshot()
            }
        })
    }


    @SuppressLint("DefaultLocale")
    private fun updateTimerDisplay() {
        // For 3725 seconds, the hours are 1, the minutes are 2 and the seconds are 5, giving
        // "01:02:05". For 125 seconds, the hours are 0, so the shorter "02:05" form is used.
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

    override fun callStart(call: ThingCall) {
        LogUtils.e("callStart :" + call.targetId)
    }

    override fun callUpdate(call: ThingCall) {
        // Stores the latest call first, so that startPreview's success branch sees the current
        // target state.
        setCall(call)
        LogUtils.e("call.targetState --" + call.targetState)
        when (call.targetState) {
            // Talk starts here only while the camera link reports isConnecting as true. Otherwise
            // the same start sequence runs later from startPreview's success callback.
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

            // Each ending state hands the activity to its own handler on the UI thread, because
            // this callback may come from another thread.
            ThingTargetState.CANCEL -> {
                val activity = this@DeviceLivePanelActivity
                runOnUiThread {
                    onCallCanceled(activity)
                }
            }

            ThingTargetState.OTHER_ANSWERED -> {
                val activity = this@DeviceLivePanelActivity
                runOnUiThread {
                    onCallOtherAnswered(activity)
                }
            }

            ThingTargetState.ALREADY_REJECTED -> {
                val activity = this@DeviceLivePanelActivity
                runOnUiThread {
                    onCallRejected(activity)
                }
            }

            ThingTargetState.BUSY -> {
                val activity = this@DeviceLivePanelActivity
                runOnUiThread {
                    onCallBusy(activity)
                }
            }


            ThingTargetState.STOP, ThingTargetState.HANG_UP -> {
                val activity = this@DeviceLivePanelActivity
                runOnUiThread {
                    onCallHangUp(activity)
                }
            }

            ThingTargetState.ERROR -> {
                val activity = this@DeviceLivePanelActivity
                runOnUiThread {
                    onCallError(activity)
                }
            }

            else -> {}
        }
    }

    fun connectCameraChannel() {
        // Returns early once video talk is marked connected. The flag changes only in the
        // startVideoTalk callbacks.
        if (videoTalkConnected) return

        this.mAppService?.cameraP2P?.startVideoTalk(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                setVideoTalkConnected(true)
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                setVideoTalkConnected(false)
            }

        })

    }

    override fun connectResult(connected: Boolean) {
        // A successful connection is acted on only while the activity is at least STARTED. A
        // failure, or a success that arrives in the background, disconnects the device.
        if (connected && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // Privacy mode skips the stream entirely. It hides the loading view and shows the
            // bottom controls instead.
            if (isPrivacyModeOn) {
                showLivingLoading(false)
                mDatabind.clBottomPanel.visibility = View.VISIBLE
            } else {
                startPreview()
            }
            // A missing volume reading becomes 0. It is passed to the view model with false as the
            // second argument.
            volumeSize = mAppService?.getCurrentValue("basic_device_volume", Int::class.java) ?: 0
            mViewModel.changeVolumeAdjustment(volumeSize, false)
        } else {
            this.mAppService?.disconnectDevice()
        }
    }
}
