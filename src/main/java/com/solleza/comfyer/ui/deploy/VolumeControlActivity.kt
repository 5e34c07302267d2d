/*
 * Lets the user set a device's volume with a slider that runs from 1 to 100, or from 0 before API
 * 26. initData binds AppService, and once the connection is made the service is handed to the view
 * model. The stored basic_device_volume value then seeds both the slider and the percent label.
 * Releasing the slider sends its progress through the view model. createObserver either accepts
 * the new value or snaps the slider back to the last accepted one.
 */
package com.solleza.comfyer.ui.deploy

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.SeekBar
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.VolumeControlActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.vm.deploy.VolumeControlViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction

/**
 *  音量调节页面
 */
class VolumeControlActivity : AppActivity<VolumeControlViewModel, VolumeControlActBinding>(),
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /** 音量值 */
    private var volumeValue = 0
    /**
     * Null until onServiceConnected runs; the !! read in that callback depends on the cast just
     * above it succeeding.
     */
    private var mService: AppService? = null
    /**
     * Created in initData and used both for bindService and for the unbind in onDestroy.
     */
    private var mConn: ServiceConnection? = null
    private var mDeviceId = ""
    override fun createObserver() {
        super.createObserver()
        // On success the slider's progress becomes the accepted value, e.g. dragging to 40
        // followed by status 200 gives volumeValue 40 and the label "40%". On any other status the
        // slider returns to the previously accepted value, e.g. 25.
        mViewModel.changeVolumeAdjustmentResult.observe(this) { bean ->
            if (bean.status == 200) {
                volumeValue = mDatabind.seekBar.progress
                mDatabind.volumeText.text = "$volumeValue%"
            } else {
                // 修改失败还原原始值
                mDatabind.seekBar.progress = volumeValue
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.volume_control_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mDeviceId = if (savedInstanceState == null) {
            intent.getStringExtra(IntentAction.DATA_DEVICE_ID) ?: ""
        } else {
            savedInstanceState.getString(IntentAction.DATA_DEVICE_ID) ?: ""
        }
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                //当连接建立之后，onServiceConnected会被执行
                // 通过 MyBinder 获取服务实例
                mService = (service as AppService.MyBinder).service
                mViewModel.initService(mService)
                // 获取当前音量设置
                volumeValue =
                    mService!!.getCurrentValue("basic_device_volume", Int::class.java) ?: 0
                mDatabind.seekBar.progress = volumeValue
                mDatabind.volumeText.text = "$volumeValue%"
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                //当连接断开之后，onServiceDisconnected会被执行
            }
        }
        // BIND_AUTO_CREATE starts the service if needed; the slider and label keep their
        // placeholder values until the connection callback fires.
        bindService(Intent(this, AppService::class.java), mConn!!, Context.BIND_AUTO_CREATE)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitle.setOnViewClickListener(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mDatabind.seekBar.min = 1
        }
        mDatabind.seekBar.max = 100
        // Placeholder label shown until the service reports a value.
        mDatabind.volumeText.text = getString(com.solleza.hw.res.R.string.none) + "%"
        mDatabind.seekBar.setOnSeekBarChangeListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.solleza.hw.res.R.id.top_control_left_img -> finish()
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Only releasing the volume slider sends a request, so dragging sends nothing and the label
     * changes only once createObserver sees the result.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (seekBar?.id) {
            R.id.sb_setting_volume_adjustment -> {
                mViewModel.changeVolumeAdjustment(mDatabind.seekBar.progress)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解除服务绑定
        if (mConn != null)
            // mConn is set in initData, so this unbinds whenever initData has run.
            unbindService(mConn!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
    }
}
