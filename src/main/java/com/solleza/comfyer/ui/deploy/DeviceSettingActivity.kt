/*
 * Shows and edits the settings of one device. initData takes the device id, user id and name from
 * the launching intent, or from saved state after recreation. initView registers click handlers
 * and binds AppService. When the service connects, its callback reads the night-vision and privacy
 * values and asks the view model for offline-reminder status and basic function info. Clicks
 * either start a sub-activity with the device id or open a dialog or popup whose callback sends a
 * view model request. The LiveData observers set up in createObserver apply each result to the
 * views and to the fields the click handlers read back, such as value_night_vision and
 * isPrivacyModeOn.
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
import androidx.activity.OnBackPressedCallback
import com.solleza.comfyer.databinding.DeviceSettingActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.support.dialog.SetNicknameDialog
import com.solleza.comfyer.ui.dialog.PpWSettingWin
import com.solleza.comfyer.ui.dialog.PpWTipSettingWin
import com.solleza.comfyer.ui.dialog.RemoveDeviceDialog
import com.solleza.comfyer.ui.start.MainActivity
import com.solleza.comfyer.vm.deploy.DeviceSettingViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.support.dialog.DefaultTipDialog
import com.solleza.hw.core.utils.AppManager
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.room.DbManager
import com.solleza.hw.res.R
import com.calverex.smart.api.MicroContext
import com.calverex.smart.feedback.api.FeedbackService

/**
 * Settings screen for one device, built on AppActivity with a view model and data binding. It
 * handles clicks on its own views and returns the current device name to its caller with result
 * code 1101.
 */
class DeviceSettingActivity : AppActivity<DeviceSettingViewModel, DeviceSettingActBinding>(),
    View.OnClickListener {

    /**
     * User and device ids plus the display name. All three are filled by initData and written back
     * in onSaveInstanceState, and each becomes an empty string when the source has no value.
     */
    private var mUserId: String = ""
    private var mDeviceName: String = ""
    /**
     * The device id passed to every sub-activity and to the view model's offline-reminder and
     * removal requests.
     */
    private var mDeviceId: String = ""

    /**
     * Rename dialog, created on first use and reused on later clicks.
     */
    private var mDevNameDialog: SetNicknameDialog? = null

    /**
     * Null until onServiceConnected runs. changePrivacyMode returns early while it is null, but
     * showDeviceSetting dereferences it with !! and so must only run after connection.
     */
    private var mService: AppService? = null
    /**
     * Kept so that onDestroy can unbind the same connection it bound.
     */
    private var mConn: ServiceConnection? = null
    private var mRemoveDevicePpWin: PpWTipSettingWin? = null
    /**
     * Read from the "basic_private" value on connection. It is flipped only when
     * changePrivacyModeResult reports status 200, so a failed request leaves it unchanged.
     */
    var isPrivacyModeOn = false

    private var mDefaultDialog: DefaultTipDialog? = null
    private var ppWTipRoleAddWin: PpWTipSettingWin? = null

    private var mPpWSettingWin: PpWSettingWin? = null
    /**
     * Current night-vision code as shown in the UI: "1" maps to the off label, "2" to the on
     * label, and anything else to auto.
     */
    private var value_night_vision = "0"

    /**
     * Created lazily on the first removal click. Its callback opens the factory-reset confirmation
     * for position 3 and the plain removal confirmation for position 2; any other position is
     * ignored.
     */
    private val mRemoveDevicesDialog: RemoveDeviceDialog by lazy {
        RemoveDeviceDialog().apply {
            setCallback { position: Int ->
                when (position) {
                    3 -> {
                        showRefactoryPpWin()
                    }
                    2 -> {
                        showRemoveDevicePpWin()
                    }
                }
            }
        }
    }

    /**
     * Checks that the device reports the "basic_private" DP code before sending the request. The
     * UI state changes later, in the changePrivacyModeResult observer, not here.
     */
    private fun changePrivacyMode(isOpen: Boolean) {
        val service = mService ?: return
        if (!service.querySupportByDPCode("basic_private")){
            ToastUtils.showToast(this, R.string.device_not_support_privacy_mode)
            return
        }

        mViewModel.changePrivacyMode(isOpen)
    }

    /**
     * The input is checked in this order: empty, then isNormalStr, then length. Each failure shows
     * a toast and leaves the dialog open. Only valid input sends the rename and dismisses the
     * dialog, and the rename result arrives through mResultAlterNameLiveData.
     */
    private fun showDevNameDialog() {
        if (null == mDevNameDialog) {
            mDevNameDialog = SetNicknameDialog().apply { setInputMaxLength(25) }
        }
        val dialog = mDevNameDialog!!
        dialog.apply {
            setTitle(this@DeviceSettingActivity.getString(R.string.device_name))
            // Prefills the field with the name currently held, which may already reflect an
            // earlier successful rename.
            setContent(mDeviceName)
            setCallback {
                if (it.isEmpty()) {
                    ToastUtils.showToast(this@DeviceSettingActivity, R.string.pump_name_not_empty)
                    return@setCallback
                }
                if (!TxtUtils.getInstance().isNormalStr(it)) {
                    ToastUtils.showToast(
                        this@DeviceSettingActivity,
                        R.string.input_remark_limit
                    )
                    return@setCallback
                }
                // Uses the same limit of 25 that was set on the input field when the dialog was
                // created.
                if (it.length > 25) {
                    ToastUtils.showToast(
                        this@DeviceSettingActivity,
                        R.string.pump_name_size_limit
                    ) // 昵称过长
                    return@setCallback
                }
                mViewModel.requestAlterDevName(mUserId, mDeviceId, it)
                mDevNameDialog?.dismissAllowingStateLoss()
            }
        }
        dialog.show(supportFragmentManager, "alterDeviceDialog")

    }

    /**
     * 显示设备设置项
     */
    private fun showDeviceSetting(visible: Boolean) {

        // Requires a connected service; the only callers are onServiceConnected and the
        // privacy-mode observer, which runs after the connection. An unknown current device counts
        // as offline.
        val device = mService!!.getCurrentDeviceBean()
        val isOnline = device?.isOnline ?: false

        // Offline state hides the privacy row and the basic function header whatever value visible
        // has.
        if (isOnline) {
            mDatabind.privacyModeContainer.visibility = View.VISIBLE
            mDatabind.basicFunction.visibility = View.VISIBLE
        } else {
            mDatabind.privacyModeContainer.visibility = View.GONE
            mDatabind.basicFunction.visibility = View.GONE
        }

        // The callers pass !isPrivacyModeOn as visible. For example, an online device with privacy
        // on shows the privacy row but hides every detailed setting, while an online device with
        // privacy off shows everything.
        if (visible && isOnline) {
            mDatabind.basicFunctionsContainer.visibility = View.VISIBLE
            mDatabind.nightVisionLayout.visibility = View.VISIBLE
            mDatabind.pictureAdjustmentLayout.visibility = View.VISIBLE
            mDatabind.volumeControlLayout.visibility = View.VISIBLE
            mDatabind.advancedSettings.visibility = View.VISIBLE
            mDatabind.detectionAlarmLayout.visibility = View.VISIBLE
            mDatabind.storageSettings.visibility = View.VISIBLE
            mDatabind.storageSettingLayout.visibility = View.VISIBLE
            mDatabind.recordSettings.visibility = View.VISIBLE
            mDatabind.recordSettingLayout.visibility = View.VISIBLE
            mDatabind.settingTitle.visibility = View.VISIBLE
            mDatabind.offlineSettingLayout.visibility = View.VISIBLE
            mDatabind.settingGroup.visibility = View.VISIBLE
            mDatabind.upgradeLayout.visibility = View.VISIBLE
        } else {
            mDatabind.basicFunctionsContainer.visibility = View.GONE
            mDatabind.nightVisionLayout.visibility = View.GONE
            mDatabind.pictureAdjustmentLayout.visibility = View.GONE
            mDatabind.volumeControlLayout.visibility = View.GONE
            mDatabind.advancedSettings.visibility = View.GONE
            mDatabind.detectionAlarmLayout.visibility = View.GONE
            mDatabind.storageSettings.visibility = View.GONE
            mDatabind.storageSettingLayout.visibility = View.GONE
            mDatabind.recordSettings.visibility = View.GONE
            mDatabind.recordSettingLayout.visibility = View.GONE
            mDatabind.settingTitle.visibility = View.GONE
            mDatabind.offlineSettingLayout.visibility = View.GONE
            mDatabind.settingGroup.visibility = View.GONE
            mDatabind.upgradeLayout.visibility = View.GONE
        }
    }

    /**
     * Factory-reset confirmation popup, created once and reused.
     */
    private var mResetFactoryDevicePpWin: PpWTipSettingWin? = null

    /**
     * Confirming with position 1 calls removeBindDevice with mode 2. The plain removal popup uses
     * mode 1, and both outcomes arrive through the userRemoveDevice observer.
     */
    private fun showRefactoryPpWin() {
        if (null == mResetFactoryDevicePpWin) {
            mResetFactoryDevicePpWin = PpWTipSettingWin(this).apply {
                setDataSource(
                    getString(R.string.reset_factory_dev_title),
                    getString(R.string.reset_factory_dev_content_tips)
                )
                setCallback { position ->
                    when (position) {
                        1 -> {
                            mViewModel.removeBindDevice(mUserId, mDeviceId, 2)
                        }
                    }
                }
            }
        }
        mResetFactoryDevicePpWin!!.showAtLocation(mDatabind.root, Gravity.CENTER, 0, 0)
    }

    /**
     * Same flow as the factory-reset popup, except that confirming sends removal mode 1.
     */
    private fun showRemoveDevicePpWin() {
        if (null == mRemoveDevicePpWin) {
            mRemoveDevicePpWin = PpWTipSettingWin(this)
            mRemoveDevicePpWin?.setDataSource(
                getString(R.string.remove_dev_title_new),
                getString(R.string.remove_dev_content_tips)
            )
            mRemoveDevicePpWin?.setCallback {
                when (it) {
                    1 -> {
                        mViewModel.removeBindDevice(mUserId, mDeviceId, 1)
                    }
                }
            }
        }
        mRemoveDevicePpWin!!.showAtLocation(mDatabind.root, Gravity.CENTER, 0, 0)
    }

    /**
     * Shown instead of the removal dialog when the selected home's role is 0 or lower. Its empty
     * callback makes it an information notice only.
     */
    private fun showRoleDialog() {

        if (null == ppWTipRoleAddWin) {
            ppWTipRoleAddWin = PpWTipSettingWin(this)
        }

        ppWTipRoleAddWin?.let {
            it.showAtLocation(mDatabind.root, Gravity.CENTER, 0, 0)
            it.setButtonStyle(1)
            it.setDataSource(R.string.members_add_device_tips_title, R.string.members_add_device_tips)
            it.setCallback {  }
        }

    }



    /**
     * Back navigation returns the possibly renamed device name under "devName" with result code
     * 1101, which matches the top-left title button in onClick. It is registered in initView.
     */
    val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val data = Intent()
            data.putExtra("devName", mDeviceName)
            setResult(1101, data)
            finish()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // On status 200 the code releases the device held by the service, deletes the local device
        // row, finishes every activity and starts MainActivity fresh, so no screen showing the
        // removed device stays on the stack. Any other status only shows a toast.
        mViewModel.userRemoveDevice.observe(this) {
            if (it.status == 200) {
                mService?.releaseTuyaDevice()
                DbManager.getDb().userDeviceDao().deleteDeviceById(mUserId, mDeviceId)
                AppManager.getInstance().finishAllActivity()
                startActivity(Intent(this, MainActivity::class.java))

            } else {
                ToastUtils.showToast(R.string.thing_homekit_accessory_remove_failure)

            }
        }

        // The new value comes from the popup's chosen index rather than from the request: index 1
        // gives "1", index 2 gives "2", and anything else gives "0". The popup is dismissed after
        // either success or failure.
        mViewModel.changeNightVisionResult.observe(this) {
            if (it.status == 200) {
                when (mPpWSettingWin?.getChooseIdx()) {
                    1 -> {
                        value_night_vision = "1"
                        mDatabind.nightVisionOption.setText(R.string.ipc_basic_night_vision_off)
                    }
                    2 -> {
                        value_night_vision = "2"
                        mDatabind.nightVisionOption.setText(R.string.ipc_basic_night_vision_on)
                    }
                    else -> {
                        value_night_vision = "0"
                        mDatabind.nightVisionOption.setText(R.string.ipc_basic_night_vision_auto)
                    }
                }
                ToastUtils.showToast(this, R.string.home_security_set_password_success)
            } else {
                ToastUtils.showToast(this, R.string.channel_setting_fail)
            }

            if (mPpWSettingWin?.isShowing == true)
                mPpWSettingWin?.dismiss()

        }

        mViewModel.openHelpCenterResult.observe(this) {
            if (it.status == 200) {
                // Looks up the feedback service by its interface name. A null lookup result skips
                // the jump silently.
                val feedbackService = MicroContext.findServiceByInterface<FeedbackService>(
                    FeedbackService::class.java.name
                )
                LogUtils.e("设置  feedbackService = $feedbackService ")
                feedbackService?.jumpToWebHelpPage(this)
            }
        }

        mViewModel.getOfflineReminderSupportStatusResult.observe(this) {
            // Treats a null result the same as false and reports that the device does not support
            // the feature.
            if (it != true) {
                ToastUtils.showToast(this, R.string.device_not_support_offline_reminder)
            }
        }

        mViewModel.getOfflineReminderStatusResult.observe(this) {
            if (it.status == 200) {
                // The payload is cast to Boolean?, so a null payload shows the reminder as off.
                mDatabind.offlineReminderImage.setSelected(it.data as Boolean? ?: false)
            }
        }

        mViewModel.setOfflineReminderStatusResult.observe(this) {
            LogUtils.e("setOfflineReminderStatusResult = $it")

            if (it.status == 200) {
                // Flips the icon rather than reading a server value. This works because onClick
                // always requests the inverse of the icon's current state.
                mDatabind.offlineReminderImage.setSelected(!mDatabind.offlineReminderImage.isSelected)
            } else {
                ToastUtils.showToast(this, R.string.channel_setting_fail)
            }
        }

        mViewModel.getDeviceInfoResult.observe(
            this
        ) {
            // The list reads as no new version when no entry has a nonzero upgradeStatus, which
            // includes an empty list. For example, statuses [0, 0] give no new version, while [0,
            // 1] gives the firmware-update text.
            if (it.none { it.upgradeStatus != 0 }) {
                mDatabind.versionInfo.text = getString(R.string.update_no_new_version)
            } else {
                mDatabind.versionInfo.text = getString(R.string.ipc_firmware_update)
            }
        }

        mViewModel.changePrivacyModeResult.observe(this) {
            // Flips the flag, updates the switch and reapplies section visibility, because privacy
            // mode hides the detailed settings.
            if (it.status == 200) {
                isPrivacyModeOn = !isPrivacyModeOn
                mDatabind.privacyModeImage.isSelected = isPrivacyModeOn
                showDeviceSetting(!isPrivacyModeOn)
            } else if (it.status == -1) {
                ToastUtils.showToast(this, R.string.fail)
            }
        }

        mViewModel.mResultAlterNameLiveData.observe(this) {
            if (it.code == 200) {
                // On success the payload holds the new name. It is kept in mDeviceName so the back
                // result and the next rename dialog both use it.
                mDatabind.productDescribe.text = it.data as CharSequence?
                mDeviceName = it.data.toString()

            } else { // 修改name失败
                // Prefers the server message and falls back to the generic failure text when the
                // message is null or empty.
                if (it.message?.isNotEmpty() == true) {
                    ToastUtils.showToast(it.message.toString())
                } else
                    ToastUtils.showToast(getString(R.string.fail))

            }

        }

    }

    /**
     * Registers every clickable row with this activity's onClick, marks several title views as
     * selected, binds the service and registers the back callback.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitleView.setOnViewClickListener(this)
        mDatabind.infoLayout.setOnClickListener(this)
        mDatabind.checkNetworkLayout.setOnClickListener(this)
        mDatabind.shareLayout.setOnClickListener(this)
        mDatabind.msgNotificationLayout.setOnClickListener(this)
        mDatabind.removeButton.setOnClickListener(this)
        mDatabind.basicFunctionsContainer.setOnClickListener(this)
        mDatabind.alterNameImage.setOnClickListener(this)
        mDatabind.basicFunctionsTitle.setSelected(true)
        mDatabind.upgradeTitle.setSelected(true)
        mDatabind.versionInfo.setSelected(true)
        mDatabind.nightVisionTitle.setSelected(true)
        mDatabind.detectionAlarmTitle.setSelected(true)
        mDatabind.storageSettingTitle.setSelected(true)
        mDatabind.settingGroup.setSelected(true)
        mDatabind.pictureAdjustmentLayout.setOnClickListener(this)
        mDatabind.volumeControlLayout.setOnClickListener(this)
        mDatabind.nightVisionLayout.setOnClickListener(this)
        mDatabind.detectionAlarmLayout.setOnClickListener(this)
        mDatabind.storageSettingLayout.setOnClickListener(this)
        mDatabind.recordSettingLayout.setOnClickListener(this)
        mDatabind.upgradeLayout.setOnClickListener(this)
        mDatabind.offlineReminderImage.setOnClickListener(this)
        mDatabind.privacyModeImage.setOnClickListener(this)

        // Connection callback that performs the first data load. It hands the service to the view
        // model, shows the stored night-vision value, requests offline-reminder status and basic
        // function info for mDeviceId, then applies the privacy state.
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder) {
                mService = (service as AppService.MyBinder).service
                mViewModel.initService(mService)
                value_night_vision =
                    mService!!.getCurrentValue("basic_nightvision", String::class.java) ?: "0"
                when (value_night_vision) {
                    "1" -> {
                        mDatabind.nightVisionOption.setText(getString(R.string.ipc_basic_night_vision_off))
                    }
                    "2" -> {
                        mDatabind.nightVisionOption.setText(getString(R.string.ipc_basic_night_vision_on))

                    }
                    else -> {
                        mDatabind.nightVisionOption.setText(getString(R.string.ipc_basic_night_vision_auto))

                    }
                }
                mViewModel.getOfflineReminderStatus(mDeviceId)
                mViewModel.getBasicFunctionInfo()

                // The comparison with == true turns a null or missing value into privacy off.
                isPrivacyModeOn = mService!!.getCurrentValue(
                    "basic_private",
                    Boolean::class.java
                ) == true
                mDatabind.privacyModeImage.setSelected(isPrivacyModeOn)
                showDeviceSetting(!isPrivacyModeOn) // 只有在线才显示设置项
            }

            override fun onServiceDisconnected(name: ComponentName?) {

            }

        }
        // BIND_AUTO_CREATE starts the service if it is not already running. Until the connection
        // callback fires, mService stays null.
        bindService(Intent(this, AppService::class.java), mConn!!, Context.BIND_AUTO_CREATE)

        // Placeholder text until getDeviceInfoResult delivers upgrade information.
        mDatabind.versionInfo.text = getString(R.string.none)

        onBackPressedDispatcher.addCallback(
            this,
            callback
        )

    }

    /**
     * Dispatches on view id. Most rows only start a sub-activity with the device id; the removal,
     * rename, night-vision, offline-reminder and privacy rows go through dialogs or view model
     * requests.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // This id comes from the shared resource package, unlike the app-level ids used below.
            // It returns the same result as the back callback.
            R.id.top_control_left_img -> {
                val intent = Intent()
                intent.putExtra("devName", mDeviceName)
                setResult(1101, intent)
                finish()
            }
            com.solleza.comfyer.R.id.ll_device_setting_info -> {
                val intent = Intent(this, UserDeviceInfoActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                startActivity(intent)
            }
            com.solleza.comfyer.R.id.ll_device_setting_check_network -> {
                val intent = Intent(this, CheckDeviceNetworkActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                startActivity(intent)
            }
            com.solleza.comfyer.R.id.ll_device_setting_share -> { // 分享给家人
                val intent = Intent(this, ShareDeviceActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                startActivity(intent)
            }
            com.solleza.comfyer.R.id.ll_device_setting_msg_notification -> {
                startActivity(Intent(this, MsgNotificationSettingActivity::class.java))
            }
            com.solleza.comfyer.R.id.btn_device_setting_remove -> { // 移除设备
                // Uses the role of the selected home. When no home is selected the role defaults
                // to 0, so the user sees the role notice rather than the removal dialog.
                val role = DbManager.getDb().userHomeDao().getHomeBeanBySelect(true)?.role ?: 0
                if (role <= 0) {
                    showRoleDialog()
                } else {
                    mRemoveDevicesDialog.show(supportFragmentManager, "removeCameraDevice")
                }
            }
            com.solleza.comfyer.R.id.ll_basic_functions_container -> {
                val intent = Intent(this, BasicFunctionsActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                startActivity(intent)
            }
            com.solleza.comfyer.R.id.ll_setting_detection_alarm -> {
                val intent = Intent(this, DetectionAlarmActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                startActivity(intent)
            }
            com.solleza.comfyer.R.id.ll_device_storage_setting -> {
                val intent = Intent(this, StorageSettingsActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                startActivity(intent)
            }
            com.solleza.comfyer.R.id.ll_device_record_setting -> {
                val intent = Intent(this, RecordSettingActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                startActivity(intent)
            }
            com.solleza.comfyer.R.id.img_alter_dev_name -> {
                showDevNameDialog()
            }
            com.solleza.comfyer.R.id.ll_device_upgrade -> {
                // 跳转到固件升级界面
                val intent = Intent(this, DeviceUpgradeActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                startActivity(intent)
            }
            com.solleza.comfyer.R.id.ll_device_setting_night_vision -> {
                if (null == mPpWSettingWin) {
                    mPpWSettingWin = PpWSettingWin(this)
                }

                // Maps the stored code to a list index. For example, "2" gives index 2, which is
                // the third entry, the on label.
                val selectId = when (value_night_vision) {
                    "1" -> 1
                    "2" -> 2
                    else -> 0
                }

                mPpWSettingWin?.let {
                    it.showAtLocation(mDatabind.root, Gravity.CENTER, 0, 0)
                    it.setButtonStyle(0)
                    it.setSelectIdPosition(selectId)
                    // The order of this list defines the indexes used by the callback and by the
                    // result observer: 0 is auto, 1 is off, 2 is on.
                    it.setDataSource(
                        R.string.ipc_basic_night_vision,
                        arrayListOf(
                            R.string.ipc_basic_night_vision_auto,
                            R.string.ipc_basic_night_vision_off,
                            R.string.ipc_basic_night_vision_on
                        ),
                        selectId
                    )
                    // Sends the code for the chosen index. The displayed value only changes once
                    // changeNightVisionResult reports success.
                    it.setCallback { position ->
                        // -1 means the selection was cancelled
                        if (position != -1) {
                            when (position) {
                                1 -> {
                                    mViewModel.changeNightVision("1")
                                }
                                2 -> {
                                    mViewModel.changeNightVision("2")
                                }
                                else -> {
                                    mViewModel.changeNightVision("0")
                                }
                            }
                        }
                    }
                }

            }
            com.solleza.comfyer.R.id.ll_device_setting_pictrue_adjustment -> {
                val intent = Intent(this, PictureAdjustmentActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                startActivity(intent)
            }
            com.solleza.comfyer.R.id.ll_device_setting_volune_control -> {
                val intent = Intent(this, VolumeControlActivity::class.java)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                startActivity(intent)
            }
            com.solleza.comfyer.R.id.iv_setting_offline_reminder -> {
                if (null == mDefaultDialog) {
                    mDefaultDialog = DefaultTipDialog()
                }
                // Turning the reminder off is sent immediately. Turning it on first shows the
                // offline warning, and only position 0 in that dialog sends the request and closes
                // it.
                if (mDatabind.offlineReminderImage.isSelected) {
                    mViewModel.setOfflineReminderStatus(mDeviceId, !mDatabind.offlineReminderImage.isSelected)
                } else {

                    val dialog = mDefaultDialog!!
                    dialog.setDataSource(
                        -1,
                        R.string.thing_activator_dev_off_line_warn_tx
                    )
                    dialog.setButtonStyle(1)
                    dialog.setCallback { position ->
                        if (position == 0) {
                            mViewModel.setOfflineReminderStatus(mDeviceId, !mDatabind.offlineReminderImage.isSelected)
                            mDefaultDialog!!.dismissAllowingStateLoss()
                        }
                    }
                    dialog.show(supportFragmentManager, "DefaultTipDialog")
                }
            }
            com.solleza.comfyer.R.id.iv_basic_functions_privacy_mode -> {
                changePrivacyMode(!isPrivacyModeOn)
            }
            else -> {}
        }
    }

    /**
     * Layout inflated through the base activity.
     */
    override fun getLayout() = com.solleza.comfyer.R.layout.device_setting_act

    /**
     * Dismisses the tip dialog and the night-vision popup if they are showing, and unbinds the
     * service connection made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != mDefaultDialog && mDefaultDialog!!.isVisible) {
            mDefaultDialog!!.dismissAllowingStateLoss()
        }

        if (null != mConn) {
            unbindService(mConn!!)
        }
        if (null != mPpWSettingWin && mPpWSettingWin!!.isShowing) {
            mPpWSettingWin!!.dismiss()
        }
    }

    /**
     * Saves the ids and name under the same keys that initData reads back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IntentAction.DATA_LOGIN_USER_ID, mUserId)
        outState.putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
        outState.putString(IntentAction.DATA_DEV_NAME, mDeviceName)

    }

    /**
     * Saved state takes priority over the intent, so a rename made before recreation is kept
     * rather than replaced by the name the screen was launched with.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (null == savedInstanceState) {
            mDeviceId = intent.getStringExtra(IntentAction.DATA_DEVICE_ID) ?: ""
            mUserId = intent.getStringExtra(IntentAction.DATA_LOGIN_USER_ID) ?: ""
            mDeviceName = intent.getStringExtra(IntentAction.DATA_DEV_NAME) ?: ""
        } else {
            mDeviceId = savedInstanceState.getString(IntentAction.DATA_DEVICE_ID) ?: ""
            mUserId = savedInstanceState.getString(IntentAction.DATA_LOGIN_USER_ID) ?: ""
            mDeviceName = savedInstanceState.getString(IntentAction.DATA_DEV_NAME) ?: ""
        }
        mDatabind.productDescribe.setText(mDeviceName)

    }

}
