/*
 * Lets the user set a device's picture level and contrast with two 0–100 sliders, and sends each
 * value only when a drag ends. Once AppService connects, the starting values are read from it.
 * Each slider's last confirmed value is kept in a field. The view model's result observers then
 * either accept the new slider position and update the percent label (status 200), or put the
 * slider back to the confirmed value. The device id comes from the intent, or from saved state
 * after recreation, and the service binding is released in onDestroy.
 */
package com.solleza.comfyer.ui.deploy

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.SeekBar
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.PictureAdjustmentActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.vm.deploy.PictureAdjustmentViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction

class PictureAdjustmentActivity : AppActivity<PictureAdjustmentViewModel, PictureAdjustmentActBinding>(),
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private var mService: AppService? = null
    private var mConn: ServiceConnection? = null
    private var mDeviceId: String = ""
    /**
     * Last picture value the device accepted, used to roll the slider back when a change fails.
     */
    private var pictureValue = 0
    private var contrastValue = 0
    override fun createObserver() {
        super.createObserver()
        // Any status other than 200 restores the slider, e.g. a drag from 40 to 70 that fails
        // moves the slider back to 40 and the label stays "40%".
        mViewModel.changePictureAdjustmentResult.observe(this, {
            if (it.status == 200) {
                pictureValue = mDatabind.pictureSeekBar.progress
                mDatabind.pictureTitle.text = "$pictureValue%"
            } else {
                mDatabind.pictureSeekBar.progress = pictureValue
            }
        })
        mViewModel.changeDeviceContrastResult.observe(this,{
            if (it.status == 200) {
                contrastValue = mDatabind.contrastSeekBar.progress
                mDatabind.contrastTitle.text = "$contrastValue%"
            } else {
                mDatabind.contrastSeekBar.progress = contrastValue
            }
        })
    }

    override fun getLayout(): Int = R.layout.picture_adjustment_act

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // After recreation the saved bundle is read instead of the intent, and a missing id in
        // either becomes an empty string.
        mDeviceId = if (bundle == null) {
            intent.getStringExtra(IntentAction.DATA_DEVICE_ID) ?: ""
        } else {
            bundle.getString(IntentAction.DATA_DEVICE_ID) ?: ""
        }
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                // The cast expects AppService's own binder, and any other binder type throws
                // ClassCastException here.
                mService = (binder as AppService.MyBinder).service
                mViewModel.initService(mService)
                //设置设备的状态
                pictureValue = mService!!.getCurrentValue("ipc_bright", Int::class.java) ?: 0
                mDatabind.pictureSeekBar.progress = pictureValue
                mDatabind.pictureTitle.text = "$pictureValue%"
                contrastValue = mService!!.getCurrentValue("ipc_contrast", Int::class.java) ?: 0
                mDatabind.contrastSeekBar.progress = contrastValue
                mDatabind.contrastTitle.text = "$contrastValue%"
            }

            override fun onServiceDisconnected(name: ComponentName?) {

            }

        }
        // BIND_AUTO_CREATE creates the service if needed, and the labels keep their placeholder
        // until onServiceConnected fills them.
        bindService(Intent(this, AppService::class.java), mConn!!, BIND_AUTO_CREATE)
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mDatabind.topTitle.setOnViewClickListener(this)
        // Both sliders run 0 to 100 to match the percent labels, which show a placeholder plus "%"
        // until the service values arrive.
        mDatabind.pictureSeekBar.max = 100
        mDatabind.pictureTitle.text = getString(com.solleza.hw.res.R.string.none) + "%";
        mDatabind.contrastSeekBar.max = 100
        mDatabind.contrastTitle.text = getString(com.solleza.hw.res.R.string.none) + "%";
        //设置监听器
        mDatabind.pictureSeekBar.setOnSeekBarChangeListener(this)
        mDatabind.contrastSeekBar.setOnSeekBarChangeListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.solleza.hw.res.R.id.top_control_left_img -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds only when initData has created a connection.
        mConn?.let {
            unbindService(it)
        }
    }

    /**
     * Labels are not updated while dragging and change only after the device confirms in the
     * observers.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    /**
     * Stores the device id so initData can read it back from the bundle after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Sends one request per finished drag, choosing picture or contrast by the slider's id.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        //停止拖动的时候发送信息
        when (seekBar?.id) {
            R.id.sb_setting_picture_adjustment -> {
                //发送信息设置图像调节
                mViewModel.changePictureAdjustment(mDatabind.pictureSeekBar.progress)
            }
            R.id.sb_setting_contrast_adjustment -> {
                //发送信息设置对比调节
                mViewModel.changeDeviceContrast(mDatabind.contrastSeekBar.progress)
            }
        }
    }
}
