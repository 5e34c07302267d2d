package com.solleza.comfyer.ui.device

import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.solleza.comfyer.adapter.LiveFunctionAdapter
import com.solleza.comfyer.databinding.DeviceLivePanelActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.service.IDeviceConnect
import com.solleza.comfyer.vm.device.DeviceLivePanelViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.enums.DeviceFunc
import com.solleza.hw.core.support.dialog.RequestPermissionsDialog
import com.solleza.hw.core.utils.FileDirectory
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.res.R
import com.calverex.smart.call.module.api.ui.ICallInterface
import java.io.File

/**
 * 设备控制界面
 */
class DeviceLivePanelActivity: AppActivity<DeviceLivePanelViewModel,DeviceLivePanelActBinding>(), ICallInterface, View.OnClickListener,
    View.OnTouchListener, SeekBar.OnSeekBarChangeListener,IDeviceConnect {

    /**
     * Tracks which panel function is active; startTalk, takeSnapshot, timeout and stopTalk set it
     * before the function UI is refreshed.
     */
    lateinit var mCurrentFunc: DeviceFunc
    private lateinit var mDeviceId: String
    private lateinit var userId:String
    private var mFunctionAdapter:LiveFunctionAdapter?=null

    var mAppService: AppService? = null
    private var isPrivacyModeOn = false
    /**
     * Set from outside this code, and read by timeout to work out how long the recording ran.
     */
    public var recordStartTime: Long = 0
    /**
     * Created lazily on the first permanent denial and then reused, so repeated denials show the
     * same dialog instance.
     */
    private var mPermissionDialog: RequestPermissionsDialog? = null


    fun startTalk() {
        // Returns early if the P2P session already reports talking, so a second tap does not
        // request permission or start a second talk.
        if (mAppService?.getCameraP2P()?.isTalking == true) {
            return
        }

        XXPermissions.with(this)
            // 录音权限
            .permission(Permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    LogUtils.e("startTalk-> allGranted=${allGranted}")
                    // A partial grant is treated like a denial: neither the current function nor
                    // the talk changes.
                    if (!allGranted) return
                    mCurrentFunc = DeviceFunc.VOICE_CALL
                    mViewModel.startTalk(mAppService?.getCameraP2P())
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // A plain denial does nothing. Only a permanent denial opens the dialog, which
                    // hands the denied permissions to PermissionDeniedListener.
                    if (doNotAskAgain) {
                        if (mPermissionDialog == null) {
                            mPermissionDialog = RequestPermissionsDialog()
                        }
                        mPermissionDialog!!.setTitle(getString(R.string.ipc_permission_request))
                        mPermissionDialog!!.setContent(getString(R.string.pps_open_recording))
                        mPermissionDialog!!.setListener(PermissionDeniedListener(this@DeviceLivePanelActivity, permissions))
                        mPermissionDialog!!.show(supportFragmentManager, "RequestPermissionsDialog")
                    }
                }
            })

    }

    fun stopTalk(){

        // The check is not-false, so a null service or P2P session also takes the stop branch.
        // Only a confirmed non-talking session resets the function locally.
        if (mAppService?.getCameraP2P()?.isTalking != false) {
           mViewModel.stopTalk(mAppService?.getCameraP2P())
        }else{
            mCurrentFunc=DeviceFunc.NONE
            updateFunctionUIData()
        }
    }

    fun takeSnapshot() {

        val filePath = FileDirectory.getAppFilePath(mDeviceId)
        val dir = File(filePath)
        // The result of mkdirs is only logged; the snapshot request goes ahead even if the
        // directory could not be created.
        if (!dir.exists()) {
            val create: Boolean = dir.mkdirs()
            LogUtils.e("create dirs=$create  ")
        }
        // The name is the current epoch milliseconds, for example 1700000000000.jpg, so each shot
        // gets its own file unless two land in the same millisecond.
        val fileName = "${System.currentTimeMillis()}.jpg"
        mCurrentFunc = DeviceFunc.SCREENSHOT
        showFunctionStatus()

        mViewModel.takeSnapshot(mAppService?.getCameraP2P(),userId,mDeviceId,filePath,fileName)
    }


    override fun timeout() {
        // The whole body runs on the UI thread because it changes the adapter and calls
        // showFunctionStatus.
        runOnUiThread {
            if (mFunctionAdapter?.isRecording() == true) {
                Toast.makeText(this, "录制超时,停止录制", Toast.LENGTH_SHORT)
                // The elapsed time comes from recordStartTime. For example, a start at 10000 and a
                // timeout at 70000 gives 60000 ms. If recordStartTime was never set it stays 0,
                // and the duration becomes the whole epoch time.
                val duration = System.currentTimeMillis() - recordStartTime
                mFunctionAdapter?.setRecordTime(duration)
                mFunctionAdapter?.setRecording(false)
                mCurrentFunc = DeviceFunc.NONE
                showFunctionStatus()
                LogUtils.e("record stopTimer=${duration}")
                mViewModel.removeMessages()
            }
        }
    }

    //加载功能面板
    fun updateFunctionUIData() {
        // The map keys go to setSelect unchanged, each paired with one device switch value. A
        // missing or non-true value becomes false.
        val map = HashMap<Int, Boolean>()
        // Uses !!, so calling this before mAppService is assigned throws a NullPointerException.
        isPrivacyModeOn =
            mAppService!!.getCurrentValue("basic_private", Boolean::class.java) == true
        map[3] =
            mAppService!!.getCurrentValue("basic_private", Boolean::class.java) == true
        LogUtils.e("map[3]=$isPrivacyModeOn")
        map[5] = mAppService!!.getCurrentValue(
            "motion_area_switch",
            Boolean::class.java
        ) == true
        map[6] = mAppService!!.getCurrentValue(
            "motion_tracking",
            Boolean::class.java
        ) == true
        map[7] =
            mAppService!!.getCurrentValue("motion_switch", Boolean::class.java) == true
        map[8] =
            mAppService!!.getCurrentValue("decibel_switch", Boolean::class.java) == true
        map[11] =
            mAppService?.getCurrentValue("record_switch", Boolean::class.java) == true
        mFunctionAdapter?.setSelect(map)
        // Privacy mode on the adapter is only ever turned on here, never back off.
        if (isPrivacyModeOn) {
            mFunctionAdapter?.setPrivacyMode(true)
        }

        changeDevicePrivacyMode(isPrivacyModeOn)

        // The bottom panel is shown only while privacy mode is on and hidden otherwise.
        if (isPrivacyModeOn) {
            mDatabind.clBottomPanel.visibility = View.VISIBLE
        } else {
            mDatabind.clBottomPanel.visibility = View.GONE
        }
    }


}
