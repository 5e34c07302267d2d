/*
 * A base activity for device screens that show a live camera stream over a peer-to-peer session
 * and can run a two-way video intercom call. When isBind is set, onResume calls onDeviceResume.
 * That method registers the session listener, attaches the render view, connects by mDeviceId if
 * no session is connecting yet, and then calls startPreview. When the preview succeeds, either
 * two-way talk starts (unmute, startTalk, local camera capture, talk channel) once the call is in
 * the right answered state, or the speaker is muted. callUpdate starts the same talk path or
 * finishes the screen. onPause undoes it all in reverse order. Nothing here assigns mCameraP2P or
 * mThingCameraView, so every call on them is skipped while they are null.
 */
package com.solleza.comfyer.support.device

import android.Manifest
import android.content.pm.PackageManager
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.solleza.comfyer.support.tuya.LocalCameraMonitor
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingTargetState
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.ui.ICallInterfaceListener
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import com.calverex.smart.camera.middleware.widget.AbsVideoViewCallback
import com.calverex.smart.camera.middleware.widget.ThingCameraView

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 设备界面建立直播的操作
 */
 abstract class AppDeviceActivity<VM : BaseViewModel,DB : ViewDataBinding> : AppActivity<VM, DB>(), ICallInterface {

    /**
     * Receives onConnect(false) when a session or connection fails, onDisconnect from disconnect,
     * and onViewDestroy in onDestroy. It is cleared afterwards, so later callbacks reach nobody.
     */
    override var listener: ICallInterfaceListener? = null

    /**
     * Holds the latest call snapshot, replaced on every callUpdate; startPreview reads its
     * targetState to decide whether talk may start.
     */
    override var call: ThingCall? = null

    /**
     * The launcher is registered while the activity is being built, as the AndroidX result API
     * needs, and is launched from the confirm button of the audio dialog.
     */
    private val mRecordAudioPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->

        }

    /**
     * Every operation on this session is asynchronous and reports through
     * OperationDelegateCallBack, often off the main thread.
     */
    var mCameraP2P:IThingSmartCameraP2P<Any>? = null

    val cameraInstance: IThingIPCCore by lazy {
        ThingIPCSdk.getCameraInstance()
    }

    /**
     * Passed unchanged to startPreview, so a new value only affects previews started afterwards.
     */
    var videoClarity = 4 //视频清晰度

    var isAdjustVolume = false

    var mDeviceId:String = ""    //设备ID

    /**
     * 是否正在录制视频
     */
    var isRecording = false

    /**
     * Becomes true only after connect succeeds; disconnect, disconnectDevice and a failed connect
     * reset it.
     */
    var isDeviceOnline = false

    /**
     * While true, startPreview returns without asking for a stream.
     */
    var isPrivacyModeOn = false

    var isScreenshot = false

    var isRecordingSelect = false

    /**
     * isCallOut and isAccept pick which call state startPreview waits for: ANSWER for an outgoing
     * call, ALREADY_ANSWERED for an accepted one.
     */
    var isCallOut = false

    /**
     * Guards connectCameraChannel so the talk channel is requested once per session;
     * disConnectCameraChannel clears it.
     */
    var videoTalkConnected = false //是否连接了视频对讲

    var isCall = false

    /**
     * onResume only starts the device session once this is true.
     */
    var isBind = false

    var isAccept = false

    var isLivingLoading = false

    val p2pCameraListener: AbsP2pCameraListener by lazy {
        object : AbsP2pCameraListener() {
            /**
             * The SDK calls this off the main thread, as the logged thread name shows, so every
             * branch moves to Main through lifecycleScope before touching the UI.
             */
            override fun onSessionStatusChanged(
                session: Any?,
                code: Int,
                sessionStatus: Int
            ) {
                super.onSessionStatusChanged(session, code, sessionStatus)
                LogUtils.e("onSessionStatusChanged   = " + Thread.currentThread().name)
                LogUtils.e("AppDeviceActivity->p2pCameraListener-> sessionStatus = $sessionStatus")
                // The first group only marks the device offline, and only while the screen is at
                // least STARTED; the second group shows a busy toast; any other status reports a
                // failed connection and closes the screen.
                when (sessionStatus) {
                    -3, -105 -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                disconnectDevice()
                            }
                        }
                    }
                    -113, -0x17, -104 ->
                        lifecycleScope.launch(Dispatchers.Main) {
                            ToastUtils.showToast(R.string.ipc_state_busy)
                        }
                    else -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            listener?.onConnect(false)
                            finish()
                        }

                    }
                }
            }
        }
    }

    /**
     * The flag is set only inside the callbacks, so two calls made before the first reply both
     * send startVideoTalk.
     */
    fun connectCameraChannel(){
        if (videoTalkConnected) return
        mCameraP2P?.startVideoTalk(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                videoTalkConnected = true
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                videoTalkConnected = false
            }
        })
    }

    /**
     * Both flags are cleared first, so the next openCamera starts a fresh capture instead of
     * resuming a paused one.
     */
    fun disConnectCameraChannel(){
        isOpenCamera = false
        isVideoPause = false
        closeCamera()
        videoTalkConnected = false
        mCameraP2P?.stopVideoTalk(null)
    }

    override fun callStart(call: ThingCall) {
        LogUtils.e("callStart :" + call.targetId)
    }

    override fun callUpdate(call: ThingCall) {
        this.call = call
        LogUtils.e("call.targetState --" + call.targetState)
        when (call.targetState) {
            ThingTargetState.ANSWER, ThingTargetState.ALREADY_ANSWERED -> {
                // Talk starts here only while the session is connecting; if it is not,
                // startPreview starts talk after connect, using the call saved just above.
                if (mCameraP2P != null && mCameraP2P!!.isConnecting()) {
                    setMute(0)
                    startTalk()
                    openCamera()
                    connectCameraChannel()
                }
            }
            // Every ending state closes the screen on the UI thread, because call callbacks may
            // arrive on another thread.
            ThingTargetState.BUSY ->
                runOnUiThread {
                    finish()
                }
            //被取消
            ThingTargetState.CANCEL ->
                runOnUiThread {
                    finish()
                }
            //挂断或停止
            ThingTargetState.HANG_UP, ThingTargetState.STOP ->
                runOnUiThread {
                    finish()
                }
            ThingTargetState.ALREADY_REJECTED ->
                runOnUiThread {
                    finish()
                }
            ThingTargetState.OTHER_ANSWERED ->
                runOnUiThread {
                    finish()
                }
            ThingTargetState.ERROR ->
                runOnUiThread {
                    finish()
                }
            else -> {}
        }
    }

    override fun timeout() {
        runOnUiThread {
            finish()
        }
    }

    override fun callCancel(call: ThingCall) {
        LogUtils.e("callCancel :" + call.targetId)
        // Falls back to an empty name when no device bean matches targetId.
        val bean = ThingIPCSdk.getHomeProxy().dataInstance.getDeviceBean(call.targetId)
        val deviceName: String? = if (null != bean) bean.name else ""
        runOnUiThread {
        }
    }

     fun openCamera(){
        runOnUiThread {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                // With the permission missing, this call only asks for it and does not start
                // capture; capture starts on a later openCamera.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    100
                )
            } else {
                if (!isOpenCamera) {
                    //本地摄像头是否已经打开，已经打开则不再重复执行
                    //开始采集、压缩摄像头数据并进行编码，并发送至对端设备
                    isOpenCamera = mCameraP2P?.startVideoCapture()?:false
                }
                // Set by pauseVideoTalk, so a paused talk is resumed rather than left paused when
                // the camera reopens.
                if (isVideoPause) resumeVideoTalk()
                mLocalCameraMonitor?.onResume()
            }
        }
    }

    /**
     * Only a successful pause sets isVideoPause; a failure leaves the flags unchanged.
     */
    fun pauseVideoTalk() {
        mCameraP2P?.pauseVideoTalk(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                isVideoPause = true
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {}
        })
    }

    fun resumeVideoTalk() {
        mCameraP2P?.resumeVideoTalk(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                isVideoPause = false
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {}
        })
    }

     /**
      * Capture is stopped and the flag reset even without a session, so openCamera can start
      * capture again.
      */
     fun closeCamera(){
        mCameraP2P?.stopVideoCapture()
        isOpenCamera = false
        if (mLocalCameraMonitor != null) {
            //暂停本地摄像头数据显示
            mLocalCameraMonitor?.onPause()
        }
    }

    /**
     * Hooks that subclasses override; startTalk runs right after unmuting and stopTalk runs during
     * onPause.
     */
    open fun startTalk(){

    }

    open fun stopTalk(){

    }

    fun chooseCamera(){
        runOnUiThread {
            mCameraP2P?.switchCamera()
        }
    }

    /**
     * 静音控制，0-打开;1-关闭
     */
     fun setMute(muteStatus: Int){
        // The outcome is only logged, so the mute state is not tracked here.
        mCameraP2P?.setMute(muteStatus, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                LogUtils.e("setMute $data")
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                LogUtils.e("setMute fail")
            }
        })
    }

     /**
      * The result goes to onPreviewResult on the UI thread before any talk logic runs.
      */
     fun startPreview(){
        if (isPrivacyModeOn) return
        mCameraP2P?.startPreview(videoClarity, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                LogUtils.e("DeviceLivePanelActivity-1  name=" + Thread.currentThread().name)
                runOnUiThread {
                    onPreviewResult(true)
                    // For example, an outgoing call whose state is ANSWER unmutes (0) and opens
                    // talk and camera. An accepted call needs ALREADY_ANSWERED. A plain live view
                    // gets setMute(1).
                    if (isCallOut) {
                        if (call?.targetState == ThingTargetState.ANSWER) {
                            setMute(0)
                            startTalk()
                            openCamera()
                            connectCameraChannel()
                        }
                    } else if (isAccept) {
                        if (call?.targetState == ThingTargetState.ALREADY_ANSWERED) {
                            setMute(0)
                            startTalk()
                            openCamera()
                            connectCameraChannel()
                        }
                    } else {
                        setMute(1)
                    }
                }
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                LogUtils.e("DeviceLivePanelActivity-2")
                runOnUiThread { onPreviewResult(false) }
            }
        })
    }

    /**
     * Records the offline moment as a formatted time string; subclasses may extend this.
     */
    open fun disconnectDevice(){
        isDeviceOnline = false
        offlineTimeStr = TxtUtils.getInstance().getTimeStr5(Calendar.getInstance())
    }

    abstract fun onPreviewResult(success: Boolean)

     fun stopPreview(){
        mCameraP2P?.stopPreview(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {

            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {

            }
        })
    }

     /**
      * The talk channel and local capture are torn down before the session itself, then the
      * listener is told and the online flag is cleared.
      */
     fun disconnect(){
        disConnectCameraChannel()
        mCameraP2P?.disconnect(null)
        listener?.onDisconnect()
        isDeviceOnline = false
    }

    fun onDeviceResume(){
        mThingCameraView?.onResume()
        mCameraP2P?.registerP2PCameraListener(p2pCameraListener)
        //开始渲染界面
        mCameraP2P?.generateCameraView(mThingCameraView?.createdView())
        mThingCameraView?.let {
            //开始视频播放流程
            mCameraP2P?.generateCameraView(it)
        }
        // An already connecting session skips connect and goes straight to preview.
        if (mCameraP2P?.isConnecting == true) {
            LogUtils.e("DeviceLivePanelActivity-4")
            startPreview() //如果已经连接，直接预览
        } else {
            //先建立p2p通道
            mCameraP2P?.connect(mDeviceId, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    LogUtils.e("DeviceLivePanelActivity-5  " + Thread.currentThread().name)
                    //建立连接成功后，开启预览
                    lifecycleScope.launch(Dispatchers.Main) {
                        isDeviceOnline = true
                        // Preview only starts if the screen is still visible when the reply
                        // arrives; the online flag is updated either way.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            startPreview()
                        }
                    }
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    LogUtils.e("DeviceLivePanelActivity-6")
                    lifecycleScope.launch(Dispatchers.Main) {
                        isDeviceOnline = false
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            listener?.onConnect(false)
                            onPreviewResult(false)
                        }
                    }
                }
            })
        }
    }

    var isResume = false
    var mThingCameraView: ThingCameraView? = null

    /**
     * When the render surface is created, it is handed to the session so frames have a target.
     */
    val mViewCallback: AbsVideoViewCallback by lazy {
        object : AbsVideoViewCallback() {
            override fun onCreated(view: Any?) {
                super.onCreated(view)
                LogUtils.e("DeviceLivePanelActivity-3")
                mCameraP2P?.generateCameraView(view)
            }
        }
    }

    var mLocalCameraMonitor: LocalCameraMonitor? = null

    /**
     * True once local capture has started; openCamera checks it to avoid starting capture twice.
     */
    var isOpenCamera = false

    /**
     * Set only by pauseVideoTalk and resumeVideoTalk; disConnectCameraChannel clears it.
     */
    var isVideoPause = false

    override fun onDestroy() {
        super.onDestroy()
        // The P2P session is destroyed on every destroy, after onPause has already disconnected
        // it.
        mCameraP2P?.destroyP2P()
        listener?.onViewDestroy()
        listener = null
        call = null
    }

     var offlineTimeStr: String = ""

    override fun onResume() {
        super.onResume()
        isResume = true
        // Keeps the screen on only while the activity is resumed; onPause clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (isBind && isResume) {
            onDeviceResume()
        }
    }

    /**
     * Tears the whole session down on each pause, so every resume runs onDeviceResume again from
     * the start.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
        mThingCameraView?.onPause()
        setMute(1)
        stopTalk()
        stopPreview()
        disconnect()
        // Removing the listener last means status events raised during disconnect can still reach
        // it.
        mCameraP2P?.removeOnP2PCameraListener(p2pCameraListener)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Asks for confirmation before requesting RECORD_AUDIO.
     */
    private fun showDialogSwitchAudio() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(
            java.lang.String.format(
                resources.getString(R.string.pps_open_recording),
            )
        )
            .setNegativeButton(
                R.string.thing_cancel
            ) { dialog, which -> dialog.dismiss() }
            .setPositiveButton(
                R.string.thing_confirm
            ) { dialog, which ->
                dialog.dismiss()
                mRecordAudioPermission.launch(Manifest.permission.RECORD_AUDIO)
            }
        val dialog = builder.create()
        dialog.show()
        // The dialog only has its buttons after show(), so their colours are set afterwards.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.white))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.white))
    }
}
