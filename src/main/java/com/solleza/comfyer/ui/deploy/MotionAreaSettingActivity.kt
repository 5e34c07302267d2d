/*
 * Runs a screen that shows a live camera preview and lets the user view, edit, save and clear an
 * area made of Points for one device. It binds to AppService in initData and gives the service to
 * the view model. Preview starts only once the service is bound and the activity is resumed, so
 * the isBind and isResume flags decide when device callbacks are registered. Portrait shows the
 * area without touch, while landscape enables touch on f and shows the setting buttons. The shared
 * pointList holds the last known area and is replaced in place when the view model reports a
 * loaded area, a successful save or a clear.
 */
package com.solleza.comfyer.ui.deploy

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.MotionAreaSettingActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.service.IDeviceConnect
import com.solleza.comfyer.ui.user.NewHelpCenterActivity
import com.solleza.comfyer.vm.deploy.MotionAreaSettingViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.res.R
import com.calverex.smart.api.MicroContext
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.ui.ICallInterfaceListener
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.camera.middleware.widget.ThingCameraView
import com.calverex.smart.feedback.api.FeedbackService
import java.util.ArrayList
import java.util.Calendar

class MotionAreaSettingActivity : AppActivity<MotionAreaSettingViewModel, MotionAreaSettingActBinding>(), View.OnClickListener, IDeviceConnect {

    /**
     * Read from the intent or from saved state, and empty when absent; passed to createVideoView
     * and initTuyaDevice.
     */
    var mDeviceId: String = ""
    private var mConn: ServiceConnection? = null
    private var mAppService: AppService? = null
    private var call: ThingCall?=null
    private var listener: ICallInterfaceListener?=null
    var isCallOut:Boolean = false
    var isAccept = false
    var isResume = false
    var isBind = false
    /**
     * The 4 here is always replaced in initData, which falls back to 2 when no value was supplied;
     * startPreview sends this value.
     */
    var videoClarity: Int = 4
    var mThingCameraView: ThingCameraView? = null
    /**
     * Set to true only by the sure button and to false by the setting and reset buttons; the
     * portrait branch of onConfigurationChanged passes it to showPortraitArea.
     */
    private var isSubmit = false

    /**
     * Starts as the corners of a 100 by 100 square. Observers replace its contents in place rather
     * than the list, so the same instance reaches showLandScapeArea and showArea.
     */
    private val pointList: ArrayList<Point> = ArrayList(
       mutableListOf(Point(0,0),Point(100,0),Point(100,100),Point(0,100))
    )

    override fun disconnectDevice(): Boolean {
        return true
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.motion_area_setting_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A fresh launch reads the intent; a recreated activity reads the values that
        // onSaveInstanceState stored under the same keys.
        if (null == savedInstanceState) {
            mDeviceId = intent.getStringExtra(IntentAction.DATA_DEVICE_ID) ?: ""
            videoClarity = intent.getIntExtra(IntentAction.DATA_RESOLUTION_TYPE,2)
        } else {
            mDeviceId = savedInstanceState.getString(IntentAction.DATA_DEVICE_ID) ?: ""
            videoClarity = savedInstanceState.getInt(IntentAction.DATA_RESOLUTION_TYPE,2)
        }


        // The view model gets the service before showMotionAreaSwitch and showMotionArea are
        // requested. The activity also registers itself as a device interface before P2P setup.
        mConn = object :ServiceConnection{
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                mAppService = (service as AppService.MyBinder).service
                mViewModel.initService(mAppService)
                mAppService!!.addDeviceInterface(this@MotionAreaSettingActivity)
                initP2P()
                isBind = true
                // onResume skips onDeviceResume while isBind is false, so if the activity was
                // already resumed before binding finished, preview is started here instead.
                if (isBind && isResume) {
                    onDeviceResume()
                }
                mViewModel.showMotionAreaSwitch()
                mViewModel.showMotionArea()
            }

            override fun onServiceDisconnected(name: ComponentName?) {

            }

        }

        val intent = Intent(this@MotionAreaSettingActivity, AppService::class.java)
        // BIND_AUTO_CREATE creates the service if needed; onDestroy unbinds using the same mConn.
        bindService(intent, mConn!!, Context.BIND_AUTO_CREATE)


    }



    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
        outState.putInt(IntentAction.DATA_RESOLUTION_TYPE, videoClarity)
    }


    /**
     * Creates the video view for mDeviceId so that onDeviceResume can later hand createdView() to
     * the P2P object.
     */
    fun initP2P() {
        isCallOut = if (call != null) call!!.outgoing else false
        if(!isCallOut) listener?.onRing()
        mThingCameraView?.createVideoView(mDeviceId)
    }


    /**
     * Chooses touch and button visibility from the current orientation, the same split that
     * onConfigurationChanged applies, so a screen created in landscape starts editable.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mThingCameraView = mDatabind.d
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showSetButton(false)
            mDatabind.f.setTouch(false)
        } else {
            showSetButton(true)
            mDatabind.f.setTouch(true)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // In landscape, back returns to portrait instead of finishing; only a back press in
            // portrait closes the screen.
            R.id.top_control_left_img ->{
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    changeScreenToPortrait(mDatabind.o)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    finish()
                }
            }
            // Clears isSubmit so a later return to portrait passes false to showPortraitArea
            // unless sure is pressed first.
            com.solleza.comfyer.R.id.btn_motion_area_setting ->{
                isSubmit = false
                changeScreenToLandscape(mDatabind.o)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            com.solleza.comfyer.R.id.rl_motion_area_reset ->{
                isSubmit = false
               mDatabind.f.resetArea()
            }
            // Sends a copy of f's current area. pointList itself changes only when setMotionResult
            // later reports status 200.
            com.solleza.comfyer.R.id.rl_motion_area_sure->{
                isSubmit = true
                mViewModel.setMotionArea(ArrayList(mDatabind.f.getArea()))
                changeScreenToPortrait(mDatabind.o)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            com.solleza.comfyer.R.id.iv_motion_area_switch->{
                // Requests the opposite of h's current selected state; h is updated only by the
                // motionSwitch and setSwitchResult observers.
                mViewModel.changeMotionAreaSwitch(!mDatabind.h.isSelected)
            }

            com.solleza.comfyer.R.id.btn_motion_area_clear->{
                mViewModel.clearMotionAreaSwitch()
            }
            com.solleza.comfyer.R.id.btn_device_disconnect_view_help->{
                startActivity(Intent(this@MotionAreaSettingActivity, NewHelpCenterActivity::class.java))
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A 0 height with "h,16:9" makes j fill the width and take its height from the ratio, e.g.
        // 1080px wide gives about 608px high, placed 10dp below i.
        if(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
            mDatabind.i.visibility  = View.VISIBLE
            mDatabind.c.visibility =View.VISIBLE
            mDatabind.b.visibility = View.VISIBLE

            var params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
            params.dimensionRatio = "h,16:9"
            params.startToStart = ConstraintSet.PARENT_ID
            params.endToEnd = ConstraintSet.PARENT_ID
            params.topToBottom = mDatabind.i.id
            params.topMargin = SizeUtils.getInstance().dp2px(10f)
            params.bottomMargin = SizeUtils.getInstance().dp2px(0f)
            mDatabind.j.layoutParams = params

            showSetButton(false)
            mDatabind.f.setTouch(false)
            // The listener removes itself, so showPortraitArea runs once, after the layout pass
            // forced by requestLayout, when f already has its new size.
            mDatabind.f.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mDatabind.f.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    mDatabind.f.showPortraitArea(isSubmit);
                }
            })
            mDatabind.f.requestLayout()

        }else if(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
            // The height fills the parent less 70dp top and bottom, and "w,16:9" derives the
            // width, e.g. a 630px height gives a 1120px width.
            var params = ConstraintLayout.LayoutParams( 0,ConstraintLayout.LayoutParams.MATCH_PARENT)
            params.dimensionRatio = "w,16:9"
            params.startToStart = ConstraintSet.PARENT_ID
            params.endToEnd = ConstraintSet.PARENT_ID
            params.topToTop = ConstraintSet.PARENT_ID
            params.bottomToBottom = ConstraintSet.PARENT_ID
            params.topMargin = SizeUtils.getInstance().dp2px(70f)
            params.bottomMargin = SizeUtils.getInstance().dp2px(70f)
            mDatabind.j.layoutParams= params

            mDatabind.i.visibility  = View.GONE
            mDatabind.c.visibility =View.GONE
            mDatabind.b.visibility = View.GONE

            showSetButton(true)
            mDatabind.f.setTouch(true)

            // Draws pointList once after the next layout, so a landscape edit starts from the last
            // saved, loaded or cleared area, not from any unsaved changes.
            mDatabind.f.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mDatabind.f.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    mDatabind.f.showLandScapeArea(pointList);
                }
            })
            mDatabind.f.requestLayout()

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the setting is in place when the base class sets up the
        // screen.
        this.setAutoBars(false)
        super.onCreate(savedInstanceState)
        mDatabind.m.setOnViewClickListener(this)
        mDatabind.c.setOnClickListener(this)
        mDatabind.k.setOnClickListener(this)
        mDatabind.l.setOnClickListener(this)
        mDatabind.h.setOnClickListener(this)
        mDatabind.b.setOnClickListener(this)
        mDatabind.a.setOnClickListener(this)
        // Always starts in the portrait layout with the setting buttons hidden, whatever the
        // launch orientation.
        changeScreenToPortrait(mDatabind.o)
        showSetButton(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        listener?.onViewDestroy()
        listener = null
        call = null
        // Unbinds the connection created in initData; mConn is null only if initData never ran.
        mConn?.let { unbindService(it) }
        mAppService = null
    }

    /**
     * Stops device callbacks, pauses the camera view, sends mute status 1 and detaches the view
     * from the P2P object, so nothing renders while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        LogUtils.e("onPause->")
        isResume = false
        mAppService?.removeDeviceInterface(this)
        mThingCameraView?.onPause()
        setMute(1)
        mAppService?.getCameraP2P()?.generateCameraView(null)
        listener?.onDisconnect()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The device interface is registered again here only once binding has finished; before that,
     * onServiceConnected does it.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.e("onResume->")
        isResume = true
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (isBind && isResume) {
            mAppService?.addDeviceInterface(this)
            onDeviceResume()
        }
    }


    /**
     * With no P2P object, the device is initialised and reconnectResult is called directly. That
     * starts preview only if AppConfig reports the device online.
     */
    private fun onDeviceResume() {
        mThingCameraView?.onResume()
        if (mAppService?.getCameraP2P() == null) {
            mAppService?.initTuyaDevice(mDeviceId)
            reconnectResult(false, TxtUtils.getInstance().getTimeStr5(Calendar.getInstance()))
        }
        val p2p = mAppService?.getCameraP2P()
        if (p2p != null) {
            p2p.generateCameraView(mThingCameraView?.createdView())
            // An existing connection goes straight to preview. Otherwise connectCurrentDevice is
            // asked to connect, and the connectResult callback starts preview on success.
            if (p2p.isConnecting) {
                LogUtils.e("DeviceLivePanelActivity-4")
                startPreview()
            } else {
                mAppService?.connectCurrentDevice()
            }
        }

    }

    /**
     * Callbacks are moved to the UI thread with runOnUiThread; a failure with errCode -40205 never
     * reaches onPreviewResult.
     */
    private fun startPreview() {
            mAppService?.getCameraP2P()?.startPreview(videoClarity, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    LogUtils.e("DeviceLivePanelActivity-1  name=" + Thread.currentThread().name)
                    runOnUiThread { onPreviewResult(true) }
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    LogUtils.e("DeviceLivePanelActivity-2  requestId=$requestId errCode=$errCode ")
                    runOnUiThread {
                        if (errCode != -40205) {
                            onPreviewResult(false)
                        }
                    }
                }
            })
    }

    fun onPreviewResult(success: Boolean) {
    }


    override fun connectResult(isSuc: Boolean) {
        // A successful connection that arrives after the activity has dropped below STARTED
        // disconnects the device instead of starting preview.
        if (isSuc && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            startPreview()
        } else {
            mAppService?.disconnectDevice()
        }
    }


    override fun reconnectResult(isOnline: Boolean, offlineTimeStr: String) {
        // The isOnline argument is ignored, and AppConfig alone decides whether preview starts.
        if (AppConfig.isCurrentDeviceOnline()) {
              startPreview()
        }
    }


    /**
     * The result is only logged, so a failed mute leaves no state behind.
     */
    fun setMute(status: Int) {
        mAppService?.getCameraP2P()?.setMute(status, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                LogUtils.e("setMute $data")
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                LogUtils.e("setMute fail")
            }
        })
    }

     /**
      * Shows or hides k and l together; the same call sites also set touch on f.
      */
     private fun showSetButton(isShow:Boolean){
        mDatabind.k.visibility = if (isShow) View.VISIBLE else View.GONE
        mDatabind.l.visibility = if(isShow) View.VISIBLE else View.GONE
    }



    override fun createObserver() {
        super.createObserver()

        mViewModel.motionSwitch.observe(this, {
            mDatabind.h.isSelected = it
        })

        // Status 200 sets h from it.data, which must be a Boolean or the cast throws. Status -1
        // shows a failure toast, and any other status is ignored.
        mViewModel.setSwitchResult.observe(this@MotionAreaSettingActivity, {
            when(it.status){
                200->{
                    mDatabind.h.isSelected = it.data as Boolean
                    ToastUtils.showToast(R.string.home_security_set_password_success)
                }
                -1 ->{
                    ToastUtils.showToast(R.string.channel_setting_fail)
                }
            }

        })

        // On success, pointList is refilled from f's area as it is at response time, not from the
        // list that was sent.
        mViewModel.setMotionResult.observe(this@MotionAreaSettingActivity,{
            when(it.status){
                200->{
                    pointList.clear()
                    pointList.addAll(mDatabind.f.getArea());
                    ToastUtils.showToast(R.string.home_security_set_password_success)
                }
                -1 ->{
                    ToastUtils.showToast(R.string.channel_setting_fail)
                }
            }
        })

        // A list with fewer than 4 points keeps the previous pointList, e.g. a 3-point reply
        // leaves the default square in place; either way, the area is drawn again after the next
        // layout.
        mViewModel.showArea.observe(this,{
            if(it.size>=4){
                pointList.clear()
                pointList.addAll(it)
            }
            LogUtils.e("area device = "+Gson().toJson(pointList))
            mDatabind.f.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mDatabind.f.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    mDatabind.f.showArea(pointList);
                }
            })
            mDatabind.f.requestLayout()
        })

        mViewModel.openHelpCenterResult.observe(this, {
            when (it.status) {
                200 -> {
                    // If no FeedbackService is found, the lookup gives null and the jump is
                    // skipped.
                    val feedbackService = MicroContext.findServiceByInterface<FeedbackService>(FeedbackService::class.java.name) as FeedbackService?
                    LogUtils.e("设置  feedbackService = $feedbackService")
                    feedbackService?.jumpToWebHelpPage(this@MotionAreaSettingActivity)
                }
            }
        })

        // A successful clear leaves four Point(0,0) entries, so a later switch to landscape passes
        // these to showLandScapeArea.
        mViewModel.clearResult.observe(this,{
            when(it.status){
                200->{
                    pointList.clear()
                    var clearList = ArrayList<Point>()

                    clearList.add(Point(0,0))
                    clearList.add(Point(0,0))
                    clearList.add(Point(0,0))
                    clearList.add(Point(0,0))

                    pointList.addAll(clearList)
                    mDatabind.f.clearArea()
                }
            }
        })
    }
}
