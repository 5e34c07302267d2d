/*
 * Shows one camera alarm message and plays back the recorded video slice attached to it. The
 * device id, user id, message and slice come from the launching intent or from the saved-state
 * bundle, and initData reads them, fills the header views and binds AppService. When the service
 * connects, the camera view is created and the view model connects to the device. The
 * connectDeviceResult observer then starts playback over the slice's time range. Video is drawn
 * only once the service is bound and the activity has resumed, and lifecycle callbacks, the click
 * handler and orientation changes drive pause, resume, mute, download and layout.
 */
package com.solleza.comfyer.ui.device

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.solleza.comfyer.databinding.MessageVideoActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.ui.dialog.FileProgressDialog
import com.solleza.comfyer.vm.device.MessageVideoViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.FileDirectory
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.IPCMessageBean
import com.solleza.hw.data.bean.TimePieceBean
import com.solleza.hw.res.R
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.camera.middleware.widget.AbsVideoViewCallback

import java.io.File
import java.util.Calendar
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageVideoActivity : AppActivity<MessageVideoViewModel, MessageVideoActBinding>(),
    View.OnClickListener {
    private var mDeviceId = ""
    private var mUserId = ""
    /**
     * When true, the device was already set up before this screen opened, so this screen neither
     * initialises it in onServiceConnected nor releases it in onDestroy.
     */
    private var isInitP2p = false
    /**
     * Set in onResume and never cleared; generateCameraView needs it together with isBind.
     */
    private var isResume = false
    /**
     * Recorded slice whose startTime and endTime bound both playback and download; null means
     * there is no recorded data for the message.
     */
    private var mTimePieceBean: TimePieceBean? = null
    private var cachePath: String? = null
    /**
     * Becomes true only inside onServiceConnected.
     */
    private var isBind = false
    private var mConn: ServiceConnection? = null
    /**
     * Alarm message shown in the header; its time field is in seconds.
     */
    private var bean: IPCMessageBean? = null

    var mBackDataMonthCache: Map<String, List<String>>? = null

    /**
     * Mute value sent to the view model, 1 or 0; the mute button is shown selected only when the
     * value is 1 and the request returned status 200.
     */
    @JvmField
    var mPlaybackMute = 0

    /**
     * Assigned when the service connects; every playback call goes through it and does nothing
     * while it is null.
     */
    @JvmField
    var mService: AppService? = null
    /**
     * A status of 200 with a slice present starts playback from the slice start; 200 without a
     * slice stops any playback and shows a no-data toast; any other status shows a failure toast.
     * The startTime and endTime non-null assertions throw if the slice lacks either value.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.connectDeviceResult.observe(this) {
            if (it.status == 200) {
                mTimePieceBean?.let { result ->
                    withData()
                    playback(result.startTime!!, result.endTime!!, result.startTime!!)
                } ?: run {
                    noData()
                    ToastUtils.showToast(R.string.thing_no_data)
                }
            } else {
                ToastUtils.showToast(R.string.get_file_failed)
            }
        }
        // Forwards each download progress value to the dialog; a null value would throw at the
        // assertion.
        mViewModel.downloadProgressResult.observe(this) {
            mFileProgressDialog.showProgress(it!!)
        }
        // mPlaybackMute has already been changed in onClick, so only the button's look waits for a
        // 200 status; on failure the button keeps its previous look.
        mViewModel.setMuteResult.observe(this) {
            if (it.status == 200) {
                mDatabind.cameraMute.isSelected = mPlaybackMute == 1
            } else {
                ToastUtils.showToast(R.string.fail)
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.message_video_act
    }

    /**
     * A null bundle means a fresh launch, so values come from the intent extras; otherwise they
     * come from the keys written by onSaveInstanceState. Missing ids become empty strings and a
     * missing flag becomes false.
     */
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        if (bundle == null) {
            intent.apply {
                mDeviceId = getStringExtra(IntentAction.DATA_DEVICE_ID) ?: ""
                mUserId = getStringExtra(IntentAction.DATA_LOGIN_USER_ID) ?: ""
                isInitP2p = getBooleanExtra(IntentAction.IS_INIT_P2P, false)
                // From API 33 the typed getSerializableExtra is used; older versions use the
                // untyped call and cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bean =
                        this.getSerializableExtra(
                            IntentAction.DATA_IPC_CAMERA_MESSAGE,
                            IPCMessageBean::class.java
                        )
                    mTimePieceBean =
                        this.getSerializableExtra(
                            IntentAction.DATA_VIDEO_SLICE,
                            TimePieceBean::class.java
                        )
                } else {
                    // The value is checked for null first because casting a null result with as
                    // IPCMessageBean would throw.
                    if (this.getSerializableExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE) != null) {
                        bean =
                            this.getSerializableExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE) as IPCMessageBean
                    }
                    if (this.getSerializableExtra(IntentAction.DATA_VIDEO_SLICE) != null) {
                        mTimePieceBean =
                            this.getSerializableExtra(IntentAction.DATA_VIDEO_SLICE) as TimePieceBean
                    }
                }
            }
        } else {
            mDeviceId = bundle.getString(IntentAction.DATA_DEVICE_ID) ?: ""
            mUserId = bundle.getString(IntentAction.DATA_LOGIN_USER_ID) ?: ""
            isInitP2p = bundle.getBoolean(IntentAction.IS_INIT_P2P, false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bean =
                    bundle.getSerializable(
                        IntentAction.DATA_IPC_CAMERA_MESSAGE,
                        IPCMessageBean::class.java
                    )
                mTimePieceBean =
                    bundle.getSerializable(IntentAction.DATA_VIDEO_SLICE, TimePieceBean::class.java)
            } else {
                if (bundle.getSerializable(IntentAction.DATA_IPC_CAMERA_MESSAGE) != null) {
                    val time =
                        bundle.getSerializable(IntentAction.DATA_IPC_CAMERA_MESSAGE) as IPCMessageBean
                    bean = time
                }
                if (bundle.getSerializable(IntentAction.DATA_VIDEO_SLICE) != null) {
                    val slice =
                        bundle.getSerializable(IntentAction.DATA_VIDEO_SLICE) as TimePieceBean
                    mTimePieceBean = slice
                }
            }
        }
        val gson = Gson()
        LogUtils.e("bean=${gson.toJson(bean)}")
        cachePath = application.cacheDir.path
        LogUtils.e("cachePath=$cachePath")
        val instance = Calendar.getInstance()
        // Converts the message time from seconds to milliseconds, for example 90 becomes 90000.
        bean?.let {
            instance.timeInMillis = it.time.toLong() * 1000
        }
        // Steps run in this order: initialise the device if needed, hand the service to the view
        // model, mark it bound, attach the view if already resumed, create the video view, and
        // connect last so that the connect result that starts playback arrives after the view has
        // been set up.
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                mService = (service as AppService.MyBinder).service
                if (!isInitP2p) {
                    mService!!.initTuyaDevice(mDeviceId)
                }
                mViewModel.initService(mService)
                isBind = true
                generateCameraView()
                initDeviceData()
                mViewModel.connectDevice(mDeviceId)
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        val intent = Intent(this, AppService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running; the binding is released in
        // onDestroy.
        bindService(intent, mConn!!, BIND_AUTO_CREATE)

        // Only these two message codes change the title and icon; any other code keeps the layout
        // defaults, while time and texts are always filled, with null texts shown as empty.
        bean?.let {
            if ("MOVEMENT_DETECT_MSG" == it.msgCode) {
                mDatabind.topTitle.setMidText(getString(R.string.thing_movement_title))
                mDatabind.msgTypeImage.setImageResource(R.drawable.icon_msg_motion_detected)
            } else if ("ipc_bang" == it.msgCode) {
                mDatabind.topTitle.setMidText(getString(R.string.thing_bang_title))
                mDatabind.msgTypeImage.setImageResource(R.drawable.icon_msg_sound_detection)
            }
            mDatabind.timeRangeStartTime.text = TxtUtils.getInstance().getDateStr6(it.time)
            mDatabind.alarmDescription.text = it.msgTypeContent ?: ""
            mDatabind.alarmContent.text = it.msgContent ?: ""
        }
    }

    /**
     * Called from both onServiceConnected and onResume, so whichever of the two happens second
     * attaches the rendering view to the camera.
     */
    private fun generateCameraView() {
        if (isBind && isResume) {
            mDatabind.cameraView.onResume()
            mService?.cameraP2P?.generateCameraView(mDatabind.cameraView.createdView())
        }
    }

    /**
     * Clears the month cache, then registers a callback that hands the created view to the camera
     * once the video view for this device id exists.
     */
    fun initDeviceData() {
        mBackDataMonthCache = HashMap()
        mDatabind.cameraView.setViewCallback(object : AbsVideoViewCallback() {
            override fun onCreated(view: Any) {
                super.onCreated(view)
                mService?.cameraP2P?.generateCameraView(mDatabind.cameraView.createdView())
            }
        })
        mDatabind.cameraView.createVideoView(mDeviceId)
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.playScreen.setOnClickListener(this)
        mDatabind.downloadButton.setOnClickListener(this)
        mDatabind.playControl.setOnClickListener(this)
        changePlayImageViewUI(false)
        mDatabind.playProgress.visibility = View.INVISIBLE
        mDatabind.cameraMute.setOnClickListener(this)
        mDatabind.cameraMute.isSelected = false
        mPlaybackMute = 0
    }

    /**
     * The screen button's selected state is set by onConfigurationChanged, so it follows the
     * actual orientation; a selected play control means playback is running, so a click pauses it.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.top_control_left_img -> finish()
            com.solleza.comfyer.R.id.iv_video_play_screen -> {
                if (mDatabind.playScreen.isSelected) {
                    changeScreenToPortrait(mDatabind.statusBarTop)
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    changeScreenToLandscape(mDatabind.statusBarTop)
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }
            com.solleza.comfyer.R.id.iv_video_play_control -> {
                if (mDatabind.playControl.isSelected) {
                    pauseClick()
                } else {
                    resumeClick()
                }
            }

            com.solleza.comfyer.R.id.camera_mute -> {
                // Flips the value relative to the button: selected gives 0, unselected gives 1.
                mPlaybackMute = if (mDatabind.cameraMute.isSelected) 0 else 1
                mViewModel.setMute(mPlaybackMute)
            }

            // Opens the progress dialog at 0 before the download starts; the view model's progress
            // updates then move it forward.
            com.solleza.comfyer.R.id.iv_view_video_download -> {
                mFileProgressDialog.setDialogContext("")
                mFileProgressDialog.showProgress(0)
                mFileProgressDialog.showType(2)
                mFileProgressDialog.show(supportFragmentManager, "FileProgressDialog")
                LogUtils.e("isSupportPlaybackDownload=${isSupportPlaybackDownload()}")
                mTimePieceBean?.let {
                    // Downloads go into a directory for this device, created with any missing
                    // parents, and are named by the current time in milliseconds plus .mp4.
                    val filePath = FileDirectory.getAppFilePath(mDeviceId)
                    val file = File(filePath)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val fileName = "${System.currentTimeMillis()}.mp4"
                    startPlayBackDownload(it.startTime!!, it.endTime!!, filePath, fileName)
                } ?: run {
                    ToastUtils.showToast(R.string.thing_no_data)
                }
            }
        }
    }

    /**
     * Portrait uses full width with height 0 and ratio h,16:9, so the height comes from the width:
     * 1080 px wide gives about 607 px high, placed 20 dp below the title. Landscape fills the
     * whole parent and hides the title and message details.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mDatabind.playScreen.isSelected = false
            mDatabind.messageInfoContainer.visibility = View.VISIBLE
            mDatabind.topTitle.visibility = View.VISIBLE
            val playParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, 0
            )
            playParams.dimensionRatio = "h,16:9"
            playParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            playParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            playParams.topToBottom = mDatabind.topTitle.id
            playParams.topMargin = SizeUtils.getInstance().dp2px(20f)
            mDatabind.videoContainer.layoutParams = playParams
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mDatabind.playScreen.isSelected = true
            mDatabind.messageInfoContainer.visibility = View.GONE
            mDatabind.topTitle.visibility = View.GONE
            val playParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            playParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            playParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            playParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            playParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            playParams.topMargin = 0
            mDatabind.videoContainer.layoutParams = playParams
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        setAutoBars(false)
        super.onCreate(savedInstanceState)
        changeScreenToPortrait(mDatabind.statusBarTop)
    }

    /**
     * Releases the device only when this screen initialised it, detaches the view from the camera
     * by passing null, then unbinds the service.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isInitP2p) {
            if (mService != null) {
                mService!!.releaseTuyaDevice()
            }
        }
        mService?.cameraP2P?.generateCameraView(null)
        if (mConn != null) {
            unbindService(mConn!!)
        }
    }

    /**
     * Pauses playback whenever the screen leaves the foreground; before the service connects
     * mService is null and this does nothing.
     */
    override fun onPause() {
        super.onPause()
        pauseClick()
    }

    /**
     * The flag is set before generateCameraView so that, if the service is already bound, the view
     * is attached now.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        generateCameraView()
        resumeClick()
    }

    /**
     * Keys match the restore branch of initData; the message and slice are stored only when
     * present, so a restore leaves them null otherwise.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
        outState.putString(IntentAction.DATA_LOGIN_USER_ID, mUserId)
        outState.putBoolean(IntentAction.IS_INIT_P2P, isInitP2p)
        if (bean != null) {
            outState.putSerializable(IntentAction.DATA_IPC_CAMERA_MESSAGE, bean)
        }
        if (mTimePieceBean != null) {
            outState.putSerializable(IntentAction.DATA_VIDEO_SLICE, mTimePieceBean)
        }
    }

    /**
     * The selected state of the play control stands for playing.
     */
    fun changePlayImageViewUI(play: Boolean) {
        mDatabind.playControl.isSelected = play
    }

    /**
     * Shows the control as stopped, then asks the camera on the IO dispatcher to play from
     * startTime to endTime, beginning at playTime. The first callback marks playback as running on
     * success and reapplies the current mute value; the second callback, on either outcome, shows
     * the control as stopped. UI changes are posted with runOnUiThread.
     */
    private fun playback(startTime: Int, endTime: Int, playTime: Int) {
        mDatabind.playControl.isSelected = false
        lifecycleScope.launch(Dispatchers.IO) {
            LogUtils.e("playback->startTime=${startTime},endTime=${endTime},playTime=${playTime}")
            mService?.let {
                val callBack: OperationDelegateCallBack = object : OperationDelegateCallBack {
                    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                        runOnUiThread { changePlayImageViewUI(true) }
                        LogUtils.e("playback->onSuccess")
                        runOnUiThread {
                            mDatabind.playControl.isSelected = true
                            // 静音
                            mViewModel.setMute(mPlaybackMute)
                        }
                    }

                    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                        runOnUiThread { changePlayImageViewUI(false) }
                        LogUtils.e("playback->onFailure")
                    }
                }
                it.cameraP2P?.startPlayBack(startTime, endTime, playTime, callBack,
                    object : OperationDelegateCallBack {
                        override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                            runOnUiThread { changePlayImageViewUI(false) }
                            LogUtils.e("playback->OperationDelegateCallBack onSuccess")
                        }

                        override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                            runOnUiThread { changePlayImageViewUI(false) }
                            LogUtils.e("playback->OperationDelegateCallBack onFailure")
                        }
                    })
            }
        }
    }

    private fun withData() {
    }

    private fun noData() {
        stopClick()
    }

    /**
     * Stops playback and shows the control as stopped on success; a failure changes nothing.
     */
    private fun stopClick() {
        mService?.cameraP2P?.stopPlayBack(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                runOnUiThread { changePlayImageViewUI(false) }
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {}

        })
    }

    /**
     * On success the control shows paused; on failure a toast is shown and the control keeps its
     * state.
     */
    private fun pauseClick() {
        mService?.cameraP2P?.pausePlayBack(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                runOnUiThread {
                    LogUtils.e("pauseClick->onSuccess")
                    changePlayImageViewUI(false)
                }
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                ToastUtils.showToast(getString(R.string.fail))
            }
        })
    }

    /**
     * On success the control shows playing; on failure a toast is shown.
     */
    private fun resumeClick() {
        mService?.cameraP2P?.resumePlayBack(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                runOnUiThread {
                    LogUtils.e("resumeClick->onSuccess")
                    changePlayImageViewUI(true)
                }
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                ToastUtils.showToast(getString(R.string.fail))
            }
        })
    }

    private fun startPlayBackDownload(
        startTime: Int,
        endTime: Int,
        filePath: String,
        fileName: String
    ) {
        // Passes the ids, time range and target location to the view model, which reports progress
        // through downloadProgressResult.
        mViewModel.startPlayBackDownload(mUserId, mDeviceId, startTime, endTime, filePath, fileName)
    }

    /**
     * Reads the flag from the camera configuration for this device and returns false when either
     * the SDK instance or the configuration is null.
     */
    private fun isSupportPlaybackDownload(): Boolean {
        val config = ThingIPCSdk.getCameraInstance()?.getCameraConfig(mDeviceId)
        config?.let {
            return it.isSupportPlaybackDownload
        }
        return false
    }

    /**
     * Created on first use and then reused for every download and every progress update.
     */
    private val mFileProgressDialog by lazy {
        FileProgressDialog().apply {
            setCallback {

            }
        }
    }
}
