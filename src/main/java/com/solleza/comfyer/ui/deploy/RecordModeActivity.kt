/*
 * Lets the user switch a device between two recording modes, event ("1") and continuous ("2"),
 * shown as two icons of which only one is selected. After AppService binds, its current
 * "record_mode" value picks the icon, and any value other than "1", including null, selects
 * continuous. Tapping the unselected layout stores the requested mode in newFlag and asks the view
 * model to change it. The icons move only when the result has status 200; otherwise a failure
 * toast appears and the selection stays as it was.
 */
package com.solleza.comfyer.ui.deploy

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import com.solleza.comfyer.databinding.RecordModeActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.vm.deploy.RecordModeViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R

class RecordModeActivity : AppActivity<RecordModeViewModel,RecordModeActBinding>(),
    View.OnClickListener{
    private var mService:AppService? = null
    private var mConn: ServiceConnection? = null
    override fun getLayout(): Int = com.solleza.comfyer.R.layout.record_mode_act
    private var mDeviceId:String = ""
    /**
     * Mode asked for in the latest request, which the result observer reads to decide which icon
     * to select.
     */
    private var newFlag : String = "1";
    override fun createObserver() {
        super.createObserver()
        // Because newFlag holds only the most recent request, a second tap before the first result
        // arrives makes the icons follow the later choice.
        mViewModel.changeDeviceModeResult.observe(this,{
            if (it.status == 200){
                mDatabind.eventModeIcon.isSelected = newFlag == "1"
                mDatabind.continuousModeIcon.isSelected = newFlag != "1"
            }else{
                ToastUtils.showToast(com.solleza.hw.res.R.string.fail)
            }
        })
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        mDeviceId = if (bundle == null){
            intent.getStringExtra(IntentAction.DATA_DEVICE_ID)?:""
        }else{
            bundle.getString(IntentAction.DATA_DEVICE_ID)?:""
        }
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                mService = (binder as AppService.MyBinder).service
                mViewModel.initService(mService)
                //设置设备的状态
                val recordMode = mService?.getCurrentValue("record_mode", String::class.java)
                mDatabind.eventModeIcon.isSelected = recordMode == "1"
                mDatabind.continuousModeIcon.isSelected = recordMode != "1"
            }

            override fun onServiceDisconnected(name: ComponentName?) {

            }

        }
        bindService(Intent(this, AppService::class.java), mConn!!, BIND_AUTO_CREATE)
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.eventModeLayout.setOnClickListener(this)
        mDatabind.continuousModeLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            com.solleza.hw.res.R.id.top_control_left_img -> {
                finish()
            }
            com.solleza.comfyer.R.id.ll_record_mode_event ->{
                // Tapping the mode that is already selected sends nothing.
                if (!mDatabind.eventModeIcon.isSelected){
                    //修改设备的录制模式
                    newFlag = "1"
                    mViewModel.changeDeviceMode(newFlag)
                }
            }
            com.solleza.comfyer.R.id.ll_record_mode_continuous ->{
                if (!mDatabind.continuousModeIcon.isSelected){
                    //修改设备的录制模式
                    newFlag = "2"
                    mViewModel.changeDeviceMode(newFlag)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Kept so initData reads the device id from the bundle after recreation.
        outState.putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds only when initData has created a connection.
        mConn?.let { unbindService(it) }
    }
}
