/*
 * Shows a device's storage capacity and runs a storage format from this screen. initData finds the
 * device id, then binds to AppService. Once connected, it passes the service to the view model,
 * subscribes to the service's device-update stream and asks for storage figures using the
 * service's "sd_storge" value. A confirmed format request that returns status 200 opens a progress
 * dialog at 0. Later updates for this device move that dialog, refresh the figures at 100 and show
 * toasts for the listed error codes. onDestroy detaches the observer, unbinds and dismisses any
 * visible dialogs.
 */
package com.solleza.comfyer.ui.deploy

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.comfyer.databinding.StorageSettingsActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.support.dialog.SDcardFormatDialog
import com.solleza.comfyer.vm.deploy.StorageSettingsViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.support.dialog.DefaultTipDialog
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R

class StorageSettingsActivity : AppActivity<StorageSettingsViewModel, StorageSettingsActBinding>(), View.OnClickListener {

    private var mDefaultDialog: DefaultTipDialog? = null
    private var mProgressDialog: SDcardFormatDialog? = null
    /**
     * Saved by onSaveInstanceState so it survives recreation; device updates whose "devId" differs
     * from it are ignored.
     */
    private var mDeviceId: String = ""
    private var mService: AppService?=null
    private var mConn: ServiceConnection?=null
    override fun getLayout(): Int = com.solleza.comfyer.R.layout.storage_settings_act
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // A saved bundle takes precedence over the launching intent, so a recreated activity keeps
        // the id it saved.
        mDeviceId= if(bundle==null){
            intent.getStringExtra(IntentAction.DATA_DEVICE_ID)?:""
        }else{
            bundle.getString(IntentAction.DATA_DEVICE_ID)?:""
        }
        mConn=object: ServiceConnection{
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                // The cast assumes the binder is an AppService.MyBinder; initService runs first so
                // the view model holds the service before the storage request below.
                mService=(binder as AppService.MyBinder).service
                mViewModel.initService(mService)
                // Registered only here because the update stream comes from the connected service.
                createServiceObserver()
                val id=mService!!.getCurrentValue("sd_storge",String::class.java)
                mViewModel.getDeviceStorage(id?:"")
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        val intent= Intent(this, AppService::class.java)
        // BIND_AUTO_CREATE creates the service if needed; mConn is kept so onDestroy can unbind
        // it.
        bindService(intent,mConn!!, BIND_AUTO_CREATE)
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.formatButton.setOnClickListener(this)
    }
    private fun createServiceObserver(){
        mService?.getDeviceDbUpdateResult()?.observe(this){
            if(it["devId"]!=mDeviceId){
                return@observe
            }
            // If "dpStr" is not valid JSON or not a String, the result is null and the update is
            // dropped by the check below.
            val dps = try {
                val sType = object : TypeToken<HashMap<String, Any?>>() {}.type
                Gson().fromJson<HashMap<String, Any>>(it["dpStr"] as String, sType)
            } catch (e: java.lang.Exception) {
                null
            }
            LogUtils.e("dps = ${dps}")
            // Only updates with exactly one entry, keyed "117", pass; for example
            // {"117":45.0,"5":1} is ignored.
            if(dps==null||dps.size!=1||!dps.containsKey("117")){
                return@observe
            }
            // 0..100 is the format progress, negative values are format errors
            dps["117"]?.let {
                LogUtils.e("it1 = ${it}")
                // Gson reads JSON numbers into a Map of Any as Double, hence the cast; any other
                // type becomes 0 and counts as 0% progress.
                val code:Int=try {
                    (it as Double).toInt()
                } catch (e: Exception) {
                    0
                }
                // Any code outside 0..100 closes the progress dialog first; for example -2001
                // closes it and then shows its toast in the branch below.
                if(code !in 0..100){
                    if(mProgressDialog?.isVisible==true){
                        mProgressDialog?.dismissAllowingStateLoss()
                    }
                }
                if(code in 0..99){
                    LogUtils.e("code = ${code}")
                    mProgressDialog?.setProgress(code)
                }else if(code==100){
                    mProgressDialog?.setProgress(100)
                    // Fetches the storage figures again so the capacity texts reflect the
                    // formatted card.
                    val id=mService?.getCurrentValue("sd_storge",String::class.java)
                    mViewModel.getDeviceStorage(id?:"")
                    ToastUtils.showToast(R.string.pps_format_succeed)
                    if(mProgressDialog?.isVisible==true){
                        mProgressDialog?.dismissAllowingStateLoss()
                    }
                }else if(code==-2000){
                    ToastUtils.showToast(R.string.ipc_status_sdcard_format)
                }else if(code==-2001){
                    ToastUtils.showToast(R.string.storage_formatting_exception)
                }else if(code==-2002){
                    ToastUtils.showToast(R.string.nvr_storage_page_none)
                }else if(code==-2003){
                    ToastUtils.showToast(R.string.storage_formatting_error)
                }
            }
        }
    }
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.top_control_left_img->{
                finish()
            }
            com.solleza.comfyer.R.id.btn_storage_sdcard_format->{
                // One dialog instance is reused across taps, and its callback is replaced on each
                // tap.
                if(mDefaultDialog==null){
                    mDefaultDialog= DefaultTipDialog()
                }
                mDefaultDialog?.setDataSource(R.string.ipc_sdcard_format,-1)
                mDefaultDialog?.setCallback{
                    // Only result 0 starts the format and closes the dialog; other values do
                    // nothing here.
                    if(it==0){
                        mViewModel.formatStorage()
                        (mDefaultDialog as DefaultTipDialog).dismissAllowingStateLoss()
                    }
                }
                (mDefaultDialog as DefaultTipDialog).show(supportFragmentManager,"DefaultTipDialog")
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.totalCapacityResult.observe(this){
            mDatabind.totalCapacityText.text=it
        }
        mViewModel.usedCapacityResult.observe(this){
            mDatabind.usedCapacityText.text=it
        }
        mViewModel.remainingCapacityResult.observe(this){
            mDatabind.remainingCapacityText.text=it
        }
        mViewModel.formatStorageResult.observe(this){
            if(it.status==200){
                // Created lazily and reset to 0 for each accepted format, so a second format does
                // not start from the previous value.
                if(mProgressDialog==null){
                    mProgressDialog=SDcardFormatDialog()
                }
                mProgressDialog?.setProgress(0)
                mProgressDialog?.show(supportFragmentManager,"SDcardFormatDialog")
            }else{
                ToastUtils.showToast(R.string.format_failed)
            }
        }
        mViewModel.removeStorageResult.observe(this){
            if(it.status==200){
                ToastUtils.showToast(R.string.success)
            }else{
                ToastUtils.showToast(R.string.fail)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity's observers from the service stream before releasing the binding
        // created in initData.
        mService?.getDeviceDbUpdateResult()?.removeObservers(this)
        mConn?.let {
            unbindService(it)
        }
        if(mDefaultDialog?.isVisible==true){
            (mDefaultDialog as DefaultTipDialog).dismissAllowingStateLoss()
        }
        if(mProgressDialog?.isVisible==true){
            mProgressDialog!!.dismissAllowingStateLoss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back by initData from the bundle when the activity is recreated.
        outState.putString(IntentAction.DATA_DEVICE_ID,mDeviceId)
    }
}
