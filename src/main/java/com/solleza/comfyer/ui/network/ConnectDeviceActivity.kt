/*
 * Drives the device-pairing screen: it binds to AppService, starts pairing once the binder
 * arrives, and watches the service's result to open the success screen or close. Two view-model
 * timers run alongside it. A countdown shown as mm:ss opens the failed screen at zero. A step
 * timer moves the three step indicators and their animations forward. isSuccess is set by the
 * result observer and read by the countdown observer, and onDestroy stops the animations, stops
 * pairing and unbinds.
 */
package com.solleza.comfyer.ui.network

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.ConnectDeviceActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.ui.device.AddDeviceFailedActivity
import com.solleza.comfyer.ui.device.AddDeviceSuccessActivity
import com.solleza.comfyer.vm.network.ConnectDeviceViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.calverex.smart.sdk.bean.DeviceBean

class ConnectDeviceActivity : AppActivity<ConnectDeviceViewModel, ConnectDeviceActBinding>(), View.OnClickListener {

    /**
     * Set once the countdown observer has asked the service to stop pairing, so that it asks only
     * once.
     */
    private var isConnectFinish = false
    private var mLoadingAnim: Animation? = null
    private var mLoadingAnim2: Animation? = null
    private var mLoadingAnim3: Animation? = null
    private var mRegistCloudAnima: AnimationDrawable? = null
    /**
     * True only while the step timer reads 16, its last step value.
     */
    private var isAnimaFinish = false
    private var mService: AppService? = null
    private var mConn: ServiceConnection? = null
    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun createObserver() {
        super.createObserver()
        mViewModel.mTimer.observe(this){
            // Countdown seconds shown as minutes and seconds, e.g. 125 gives 02:05.
            mDatabind.timerText.text = String.format("%02d",it/60)+':'+String.format("%02d",it%60)
            if (!isAnimaFinish||!isSuccess){
                // Failure path: the countdown reached zero and no status 200 result has arrived,
                // so the timer and every loader animation stop before the failed screen opens.
                if (!isSuccess&&it==0){
                    mViewModel.stopTiming()
                    mDatabind.loadingStep1.clearAnimation()
                    mDatabind.loadingStep2.clearAnimation()
                    mDatabind.loadingStep3.clearAnimation()
                    if (mRegistCloudAnima?.isRunning == true) {
                        mRegistCloudAnima?.stop()
                    }
                    startActivity(Intent(this@ConnectDeviceActivity, AddDeviceFailedActivity::class.java))
                    finish()
                }
            }
            // Runs on zero or on success, whichever comes first; the flag stops later ticks from
            // calling stopDistributionNetwork again.
            if ((it==0||isSuccess)&&!isConnectFinish){
                isConnectFinish = true
                mService?.stopDistributionNetwork()

            }
        }
        // Advance the step indicators as the step timer progresses
        mViewModel.mStepTimer.observe(this){
            // Values 4 to 9 enter step two by swapping the step-two spinner for the cloud frame
            // animation; the isSelected check makes this run once, e.g. on 4 but not on 5.
            if (it in 4..9&&!mDatabind.stepTwoLabel.isSelected){
                mDatabind.loadingStep2.clearAnimation()
                mRegistCloudAnima?.start()
                mDatabind.stepTwoLabel.isSelected = true
                mDatabind.stepTwoMarker.isSelected = true
            }else if (it in 10..16&&!mDatabind.stepThreeLabel.isSelected){
                mDatabind.loadingStep2.clearAnimation()
                if (mRegistCloudAnima?.isRunning == true) {
                    mRegistCloudAnima?.stop()
                }
                mDatabind.loadingStep3.startAnimation(mLoadingAnim3)
                mDatabind.stepThreeLabel.isSelected = true
                mDatabind.stepThreeMarker.isSelected = true
            }
            isAnimaFinish = it == 16
        }

    }

    override fun getLayout(): Int = R.layout.connect_device_act

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        mViewModel.startTiming()
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                LogUtils.e( "service 配网开始")
                mService = (service as AppService.MyBinder).service
                // Pairing starts before the observer is added, so the status 0 that it posts
                // replaces an earlier pairing's result before LiveData hands it to the observer.
                mService?.startDistributionNetwork()
                mService?.mDistributionNetwork?.observe(this@ConnectDeviceActivity){
                    // Status 0 is the value posted when pairing starts, not a result, so it is
                    // skipped.
                    if (it.status==0)return@observe
                    if (it.status==200){
                        isSuccess = true
                        val intent =
                            Intent(this@ConnectDeviceActivity, AddDeviceSuccessActivity::class.java)
                        // Falls back to -1 when the result carries no DeviceBean.
                        val devID = (it.data as DeviceBean?)?.devId ?: "-1"
                        startActivity(intent.putExtra("devID", devID))
                        finish()
                    }else{
                        isSuccess = false
                        // Message code 1007 gets its own toast, and any other non-200 status gets
                        // the search-timeout toast.
                        if("1007" == it.msgCode){
                            ToastUtils.showToast(com.solleza.hw.res.R.string.thing_bound_again_tips)
                        }else{
                            ToastUtils.showToast(com.solleza.hw.res.R.string.thing_activator_matter_search_timeout_title)
                        }
                        finish()
                    }

                }
                // The step timer starts only after the binder arrives, so mService is set before
                // any callback needs it.
                mViewModel.startStepAnima()
            }
            override fun onServiceDisconnected(name: ComponentName?) {

            }
        }
        val intent = Intent(this, AppService::class.java)
        // BIND_AUTO_CREATE creates the service if needed, and the connection is kept in mConn so
        // that onDestroy can unbind it.
        bindService(intent, mConn!!, BIND_AUTO_CREATE)
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mDatabind.topControl.setOnViewClickListener(this)
        mLoadingAnim =
            AnimationUtils.loadAnimation(this, com.solleza.hw.res.R.anim.connect_device_anim)
        mLoadingAnim2 =
            AnimationUtils.loadAnimation(this, com.solleza.hw.res.R.anim.connect_device_anim)
        mLoadingAnim3 =
            AnimationUtils.loadAnimation(this, com.solleza.hw.res.R.anim.connect_device_anim)
        // Only the first loader turns fillAfter off; the other two keep the resource's setting.
        mLoadingAnim!!.fillAfter = false
        // The step-three loader is not started here; the step timer starts it at value 10.
        mDatabind.loadingStep1.startAnimation(mLoadingAnim)
        mDatabind.loadingStep2.startAnimation(mLoadingAnim2)
        // The layout's image must hold an AnimationDrawable, or this cast throws.
        mRegistCloudAnima = mDatabind.registerCloudImage.drawable as AnimationDrawable
        mDatabind.stepOneLabel.isSelected = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.solleza.hw.res.R.id.top_control_left_img -> {
                mService?.stopDistributionNetwork()
                finish()
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // With the observers removed, a result posted during teardown no longer reaches this
        // activity.
        mService?.mDistributionNetwork?.removeObservers(this)
        if (mRegistCloudAnima?.isRunning == true) {
            mRegistCloudAnima?.stop()
        }
        mDatabind.loadingStep1.clearAnimation()
        mDatabind.loadingStep2.clearAnimation()
        mDatabind.loadingStep3.clearAnimation()
        mService?.stopDistributionNetwork()
        mConn?.let { unbindService(it) }
    }


    /**
     * Set by the pairing-result observer and read by the countdown observer: false until a status
     * 200 arrives, and set back to false by any other non-zero status.
     */
    private var isSuccess = false
}
