/*
 * Shows a device's firmware module versions and lets the user switch automatic firmware upgrade on
 * or off. initData binds to AppService, and once the connection arrives the view model receives
 * the service and is asked for OTA info. Observers registered in createObserver then render the
 * results. initView first fills the version texts with placeholders and hides the "already latest"
 * label, and the device info list replaces them later. A switch tap goes through the view model,
 * and the switch image flips only after a success status returns; turning it on first needs
 * confirmation in a popup.
 */
package com.solleza.comfyer.ui.deploy

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.View
import com.solleza.comfyer.databinding.DeviceUpgradeActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.ui.dialog.PpWTipSettingWin
import com.solleza.comfyer.vm.deploy.DeviceUpgradeViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R

/**
 * 设备固件升级页
 */
class DeviceUpgradeActivity : AppActivity<DeviceUpgradeViewModel, DeviceUpgradeActBinding>(),
    View.OnClickListener {

    /**
     * Taken from the saved state bundle when the activity is recreated, otherwise from the
     * launching intent; it stays empty when neither carries it.
     */
    private var mDeviceId: String = ""
    /**
     * Assigned only in onServiceConnected, so it is null until the binding completes.
     */
    private var mService: AppService? = null
    private var mConn: ServiceConnection? = null

    /**
     * Created on the first tap that turns the switch on, then reused for later taps.
     */
    private var mPpWSettingWin: PpWTipSettingWin? = null

    override fun createObserver() {
        super.createObserver()
        mViewModel.let {vm->
            vm.getOtaInfoResult.observe(this){
                // 检查更新失败提示
                if (it.status == -1){
                    ToastUtils.showToast(R.string.get_version_info_failed)
                }
            }
            vm.getDeviceInfoResult.observe(this){
                // Both versions start as the "none" text, but a matching module whose
                // currentVersion is null shows an empty string instead.
                var currentMainVersion = getString(R.string.none)
                var currentSubVersion = getString(R.string.none)
                var upToDate = true
                // Type 0 feeds the networking module text and type 9 feeds the MCU text. Other
                // types only affect upToDate. When two entries share a type, the later one wins.
                it.forEach { upgradeInfoBean ->
                    if (upgradeInfoBean.type == 0){
                        currentMainVersion = upgradeInfoBean.currentVersion?:""
                    }else if (upgradeInfoBean.type == 9){
                        currentSubVersion = upgradeInfoBean.currentVersion?:""
                    }
                    //判断版本信息是否为最新，所有模块都为最新才显示“已是最新固件”
                    if (upgradeInfoBean.upgradeStatus != 0){
                        upToDate = false
                    }
                }
                // An empty list leaves upToDate true, so the label shows even though both module
                // texts fall back to "none".
                mDatabind.alreadyLatestText.visibility = if (upToDate) View.VISIBLE else View.INVISIBLE
                //获取过版本信息
                if (it.isNotEmpty()){
                    mDatabind.mainNetworkModuleText.text = getString(R.string.networking_module, currentMainVersion)
                    mDatabind.mcuModuleText.text = getString(R.string.mcu_module, currentSubVersion)
                }else{
                    mDatabind.mainNetworkModuleText.text = getString(R.string.networking_module, getString(R.string.none))
                    mDatabind.mcuModuleText.text = getString(R.string.mcu_module, getString(R.string.none))
                }

            }
            vm.getDeviceAutoUpgradeResult.observe(this){
                // The reported auto-upgrade state sets the switch directly rather than toggling
                // it.
                mDatabind.autoSwitchImage.isSelected = it
            }
            vm.changeAutoUpgradeResult.observe(this){
                if (it.status == 200){
                    // This toggles instead of applying the requested value, so it relies on the
                    // image still showing the state from before the request. For example, a
                    // selected switch sends 0, and status 200 then turns it unselected.
                    mDatabind.autoSwitchImage.isSelected = !mDatabind.autoSwitchImage.isSelected
                }else{
                    ToastUtils.showToast(R.string.channel_setting_fail)
                }
            }
        }

    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.device_upgrade_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The saved bundle takes priority over the intent on recreation, and a missing key in
        // either falls through to the empty default.
        mDeviceId = if (savedInstanceState == null) {
            intent.getStringExtra(IntentAction.DATA_DEVICE_ID)
        } else {
            savedInstanceState.getString(IntentAction.DATA_DEVICE_ID)
        } ?: ""

        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The cast expects the binder to be AppService.MyBinder, as returned for the
                // AppService bound at the end of initData.
                mService = (service as AppService.MyBinder).service
                mViewModel.initService(mService)
                // This must run after initService so the view model has the service before the
                // request.
                mViewModel.getOtaInfo()
            }

            override fun onServiceDisconnected(name: ComponentName?) {

            }
        }

        val intent = Intent(this, AppService::class.java)
        // mConn is assigned just above, which is what makes the non-null assertion hold here.
        bindService(intent, mConn!!, Context.BIND_AUTO_CREATE)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitleView.setOnViewClickListener(this)
        mDatabind.autoSwitchImage.setOnClickListener(this)
        mDatabind.otaAutoUpdateTitle.isSelected = true  //联动滚动
        //默认设置“已是最新固件”为不可见，获得版本信息后再确定
        mDatabind.alreadyLatestText.visibility = View.INVISIBLE

        mDatabind.mainNetworkModuleText.text = getString(R.string.networking_module, getString(R.string.none))
        mDatabind.mcuModuleText.text = getString(R.string.mcu_module,
            getString(R.string.none))
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.top_control_left_img -> finish()

            com.solleza.comfyer.R.id.iv_device_upgrade_auto_switch ->{
                // A selected image means auto-upgrade is on, so this tap sends 0 at once without
                // asking.
                if (mDatabind.autoSwitchImage.isSelected){
                    //关闭
                    mViewModel.changeAutoUpgrade(0)
                }else{
                    //开启
                    if (mPpWSettingWin == null){
                        mPpWSettingWin = PpWTipSettingWin(this)
                    }
                    mPpWSettingWin!!.showAtLocation(mDatabind.root, Gravity.CENTER, 0, 0)
                    mPpWSettingWin!!.setButtonStyle(0)
                    mPpWSettingWin!!.setDataSource(-1, R.string.thing_firmware_auto_upgrade_switch_open_tip)
                    // A callback value greater than zero counts as confirmation and sends 1. The
                    // popup is dismissed whatever the choice.
                    mPpWSettingWin!!.setCallback { isChoiceMenu ->
                        if(isChoiceMenu > 0){
                            mViewModel.changeAutoUpgrade(1)
                        }
                        mPpWSettingWin?.dismiss()
                    }
                }

            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the id so initData can restore it when the activity is recreated.
        outState.putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
    }

}
