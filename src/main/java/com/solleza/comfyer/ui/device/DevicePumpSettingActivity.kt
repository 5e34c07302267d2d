/*
 * Shows and edits the settings of one pump device: its name, its automatic off time, a
 * firmware-version check and its removal. The device and off time come from the launching intent
 * on first start and from the saved bundle after recreation. onCreate binds AppService, and once
 * it connects the view model gets the service and asks for function info. Clicks open dialogs and
 * popups whose callbacks call the view model, and the LiveData observers in createObserver update
 * the views or finish with result code 10022 after removal or 10021, carrying devName, on back.
 * onDestroy unregisters the listeners and unbinds the service.
 */
package com.solleza.comfyer.ui.device

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.solleza.comfyer.databinding.DevicePumpSetttingActivityBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.support.dialog.SetNicknameDialog
import com.solleza.comfyer.ui.dialog.PpWTipSettingWin
import com.solleza.comfyer.ui.dialog.RemoveDeviceDialog
import com.solleza.comfyer.ui.dialog.SettingDeviceOffTimeDialog
import com.solleza.comfyer.vm.device.DevicePumpSettingViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.data.room.DbManager
import com.solleza.hw.res.R

class DevicePumpSettingActivity :
    AppActivity<DevicePumpSettingViewModel, DevicePumpSetttingActivityBinding>(), View.OnClickListener {

    /**
     * Kept so onDestroy can unbind the same connection object that onCreate bound; it stays null
     * until onCreate runs.
     */
    private var mConn: ServiceConnection? = null

    /**
     * Set only in onServiceConnected, so it is null until the service connects.
     */
    private var mAppService: AppService? = null

    /**
     * Read from the intent or the saved bundle; its devName is overwritten after a successful
     * rename, so the back result and the saved state carry the new name.
     */
    private var mDeviceBean: UserDeviceBean? = null;
    /**
     * Falls back to 5 when neither the intent nor the bundle has "offTime", or when a successful
     * response has null data; it is also the preselected position of the off-time dialog.
     */
    private var mOffTime: Int = 5

    private var mRemoveDevicePpWin: PpWTipSettingWin? = null
    private var mResetFactoryDevicePpWin: PpWTipSettingWin? = null
    private var ppWTipRoleAddWin: PpWTipSettingWin? = null

    private var mSetPumpNameDialog: SetNicknameDialog? = null

    private lateinit var binding: DevicePumpSetttingActivityBinding


    /**
     * Returns false, after an offline toast, only when the device has an id and the view model
     * reports it not locally online over BLE; a null bean or id counts as online.
     */
    private fun checkDeviceStatus(): Boolean {
        if (mDeviceBean != null && mDeviceBean!!.devId != null
            && !mViewModel.isBleLocalOnline(mDeviceBean!!.devId!!)
        ) {
            ToastUtils.showToast(getString(R.string.dev_off_tips))
            return false
        }
        return true
    }

    //重置设备
    private fun showRefactoryPpWin() {
        if (mResetFactoryDevicePpWin == null) {
            mResetFactoryDevicePpWin = PpWTipSettingWin(this)
            mResetFactoryDevicePpWin!!.setDataSource(
                getString(R.string.reset_factory_dev_title),
                getString(R.string.reset_factory_dev_content_tips)
            )
            mResetFactoryDevicePpWin!!.setCallback { position ->
                if (position == 1) {
                    mDeviceBean?.devId?.let {
                        mViewModel.removeBindDevice(it, 2)
                    }
                }
            }
        }
        mResetFactoryDevicePpWin!!.showAtLocation(mDatabind.root, Gravity.CENTER, 0, 0)
    }

    //移除设备
    private fun showRemoveDevicePpWin() {
        if (mRemoveDevicePpWin == null) {
            mRemoveDevicePpWin = PpWTipSettingWin(this)
            mRemoveDevicePpWin!!.setDataSource(
                getString(R.string.remove_dev_title_new),
                getString(R.string.remove_dev_content_tips)
            )
            mRemoveDevicePpWin!!.setCallback { position ->
                if (position == 1) {
                    mDeviceBean?.devId?.let {
                        mViewModel.removeBindDevice(it, 1)
                    }
                }
            }
        }
        mRemoveDevicePpWin!!.showAtLocation(mDatabind.root, Gravity.CENTER, 0, 0)
    }

    /**
     * Unlike the other popups, its texts, button style and callback are set again on each show,
     * after showAtLocation, and the callback does nothing.
     */
    private fun showRoleDialog() {
        if (ppWTipRoleAddWin == null) {
            ppWTipRoleAddWin =
                PpWTipSettingWin(this)
        }
        ppWTipRoleAddWin!!.showAtLocation(mDatabind.root, Gravity.CENTER, 0, 0)
        ppWTipRoleAddWin!!.setButtonStyle(1)
        ppWTipRoleAddWin!!.setDataSource(
            R.string.members_add_device_tips_title,
            R.string.members_add_device_tips
        )
        ppWTipRoleAddWin!!.setCallback { }
    }


    /**
     * The one dialog instance is reused; its title, prefilled content and callback are set again
     * before each show.
     */
    private fun showSetPumpNameDialog() {
        if (mSetPumpNameDialog == null) {
            mSetPumpNameDialog = SetNicknameDialog()
        }
        mSetPumpNameDialog!!.setTitle(getString(R.string.device_name))
        // The previous name is prefilled only when one exists.
        if (mDeviceBean?.devName != null) {
            mSetPumpNameDialog!!.setContent(mDeviceBean?.devName!!)
        }
        // Checks run in order: empty, then isNormalStr, then length; for example a 26-character
        // name that passes isNormalStr gets the size toast. Each rejection returns before the
        // dismiss, so the dialog stays open for another try.
        mSetPumpNameDialog!!.setCallback { result: String ->
            if (result.isEmpty()) {
                ToastUtils.showToast(this, R.string.pump_name_not_empty)
                return@setCallback
            }
            if (!TxtUtils.getInstance().isNormalStr(result)) {
                ToastUtils.showToast(this, R.string.input_remark_limit)
                return@setCallback
            }
            if (result.length > 25) {
                ToastUtils.showToast(this, R.string.pump_name_size_limit)
                return@setCallback
            }
            // The request is sent only with a device id, with an empty userId when the bean has
            // none; the dialog is dismissed either way.
            mDeviceBean?.devId?.let {
                mViewModel.requestAlterPumpName(
                    mDeviceBean?.userId ?: "",
                    it,
                    result
                )
            }
            mSetPumpNameDialog!!.dismissAllowingStateLoss()
        }
        mSetPumpNameDialog!!.show(supportFragmentManager, "renameDeviceDialog")
    }

    /**
     * Built on first use; only position 2 leads on to the removal confirmation popup.
     */
    private val mRemoveDevicesDialog: RemoveDeviceDialog by lazy {
        val dialog = RemoveDeviceDialog()
        dialog.setHideRetFactory()
        dialog.setCallback { position: Int ->
            if (position == 2) {
                showRemoveDevicePpWin()
            }
        }
        dialog
    }

    /**
     * Only a checkedIndex above 0 is sent to the view model; the time argument is not used, and
     * index 0 changes nothing.
     */
    private val mSettingDeviceOffTimeDialog: SettingDeviceOffTimeDialog by lazy {
        val dialog = SettingDeviceOffTimeDialog()
        dialog.setCallback { checkedIndex: Int, time: Int ->
            if (checkedIndex > 0) {
                mViewModel.settingOffTime(checkedIndex)
            }
        }
        dialog
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        super.createObserver()
        // Status 200 returns 10022 to the caller and closes the screen; code -1 shows a failure
        // toast, and any other result is ignored.
        mViewModel.userRemoveDevice.observe(this) {
            if (it.status == 200) {
                setResult(10022)
                finish()
            } else if (it.code == -1) {
                ToastUtils.showToast(
                    this,
                    R.string.thing_homekit_accessory_remove_failure
                )
            }
        }
        // On code 200 both the g view and the bean get the returned name, so the later back result
        // reports it; otherwise the server message, if any, is toasted.
        mViewModel.mResultAlterNameLiveData.observe(this) {
            if (it.code == 200) {
                binding.g.text = it.data
                mDeviceBean?.devName = it.data
            } else {
                it.message?.let { message ->
                    ToastUtils.showToast(message)
                }
            }
        }

        // For example, entries with upgradeStatus 0, 1, 0 give the firmware-update text, while
        // null data or all zeros give the no-new-version text.
        mViewModel.getDeviceInfoResult.observe(this) {
            // Latest version only when no firmware entry reports a pending upgrade
            var isLastVersion = true
            if (it.data != null) {
                for (info in it.data!!) {
                    if (isLastVersion) {
                        if (info.upgradeStatus != 0) {
                            isLastVersion = false
                        }
                    }
                }

            }
            if (isLastVersion) {
                binding.f.text = getString(R.string.update_no_new_version)
            } else {
                binding.f.text = getString(R.string.ipc_firmware_update)
            }
        }

        // On code 0 the generic failure toast appears only if the device is online, because
        // checkDeviceStatus has already shown the offline toast otherwise.
        mViewModel.changeOffTimeLiveData.observe(this) {
            if (it.status == 200) {
                mOffTime = it.data ?: 5
                binding.c.text = getString(R.string.off_minutes, it.data)
            } else if (it.code == 0) {
                if (checkDeviceStatus()) {
                    ToastUtils.showToast(this, R.string.fail)
                }
            }
        }
    }

    override fun getLayout(): Int = com.solleza.comfyer.R.layout.device_pump_settting_activity


    override fun onClick(v: View?) {
        when (v?.id) {

            // Does the same as the system back callback: returns 10021 with the current name, or
            // an empty string.
            R.id.top_control_left_img -> {
                val intent = Intent()
                intent.putExtra("devName", mDeviceBean?.devName ?: "")
                setResult(10021, intent)
                finish()
            }

            // Tapping the version entry asks again for function info, which refreshes the text
            // through getDeviceInfoResult.
            com.solleza.comfyer.R.id.tv_lastVersion -> {
                mViewModel.getBasicFunctionInfo()
            }

            com.solleza.comfyer.R.id.setting_off_time -> {
                // mOffTime is passed as the selected position so the dialog opens on the current
                // value.
                mSettingDeviceOffTimeDialog.setSelectPosition(value = mOffTime)
                mSettingDeviceOffTimeDialog.show(
                    supportFragmentManager,
                    "settingOffTime"
                )
            }

            com.solleza.comfyer.R.id.img_btn_pump_et -> {
                showSetPumpNameDialog()
            }

            com.solleza.comfyer.R.id.tv_pump_remove -> {
                // Removal is offered only when the selected home's role is above 0; a missing home
                // or role 0 shows the role popup instead.
                val currentHomeBean = DbManager.db.userHomeDao().getHomeBeanBySelect(true)
                if ((currentHomeBean?.role ?: 0) > 0L) {
                    mRemoveDevicesDialog.show(
                        supportFragmentManager,
                        "removeDevice"
                    )
                } else {
                    showRoleDialog()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DevicePumpSetttingActivityBinding.c(layoutInflater)
        setContentView(binding.getRoot())

        // A fresh start reads the intent; a recreated activity reads the keys that
        // onSaveInstanceState wrote. From API 33 the typed getter is used, and older versions use
        // the untyped one.
        if (savedInstanceState == null) {
            mDeviceBean =
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(
                        IntentAction.DATA_USER_DEVICE,
                        UserDeviceBean::class.java
                    )
                } else if (intent.getParcelableExtra<Parcelable>(IntentAction.DATA_USER_DEVICE) != null) {
                    intent.getParcelableExtra(IntentAction.DATA_USER_DEVICE)
                } else {
                    null
                }
            mOffTime = intent.getIntExtra("offTime", 5)
        } else {
            mDeviceBean =
                if (Build.VERSION.SDK_INT >= 33) {
                    savedInstanceState.getParcelable(
                        IntentAction.DATA_USER_DEVICE,
                        UserDeviceBean::class.java
                    )
                } else if (savedInstanceState.getParcelable<Parcelable>(IntentAction.DATA_USER_DEVICE) != null) {
                    savedInstanceState.getParcelable(IntentAction.DATA_USER_DEVICE)
                } else {
                    null
                }
            mOffTime = savedInstanceState.getInt("offTime", 5)
        }

        binding.i.setOnViewClickListener(this)
        binding.f.setOnClickListener(this)
        binding.h.setOnClickListener(this)
        binding.a.setOnClickListener(this)
        binding.c.setOnClickListener(this)
        binding.e.setSelected(true)
        binding.f.setSelected(true)
        binding.d.setSelected(true)

        // Fills the views from the values just read, before any server response arrives.
        binding.c.text = getString(R.string.off_minutes, mOffTime)
        binding.g.text = mDeviceBean?.devName

        mConn = object : ServiceConnection {

            // The binder is cast to AppService.MyBinder. initService runs before
            // getBasicFunctionInfo so the request can use the service, and the pump device is
            // initialised only when an id exists.
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                mAppService = (service as AppService.MyBinder).service
                mViewModel.initService(mAppService)
                mDeviceBean?.devId?.let {
                    mAppService!!.initTuyaPumpDevice(it)
                }
                mViewModel.getBasicFunctionInfo()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }

        val serviceIntent = Intent(this, AppService::class.java)
        bindService(serviceIntent, mConn!!, Context.BIND_AUTO_CREATE)
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)

    }
    /**
     * A property initializer runs when the object is constructed, so the callback already exists
     * when onCreate registers it even though it is declared below.
     */
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val intent = Intent()
            intent.putExtra("devName", mDeviceBean?.devName ?: "")
            setResult(10021, intent)
            finish()
        }

    }

    /**
     * Stores the two values that onCreate restores when savedInstanceState is not null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(IntentAction.DATA_USER_DEVICE, mDeviceBean)
        outState.putInt("offTime", mOffTime)
    }

    override fun onDestroy() {
        super.onDestroy()
        mAppService?.unRegisterDevListener()
        mDeviceBean?.devId?.let { mViewModel.unRegisterDeviceConnectStatus(it) }
        // Unbinds the connection that onCreate bound; if onCreate never set mConn, nothing is
        // unbound.
        mConn?.let { unbindService(it) }
    }
}
