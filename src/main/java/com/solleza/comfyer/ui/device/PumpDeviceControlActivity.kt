/*
 * Shows and controls one pump device through a bound AppService. The user's power and heat
 * switches, mode buttons and gear slider send commands through PumpDeviceControlViewModel, and
 * data-point updates from the service redraw those same controls. The device bean comes from the
 * launching intent, or from the saved state after recreation, and its devId drives connection
 * checks and the filtering of updates. onCreate ends by binding the service. Only when
 * onServiceConnected runs does the view model get the service and the update observer get
 * registered; the device is then reconnected, or its status is registered and its last data
 * fetched. A flag paired with each switch keeps device-driven changes from being sent back as
 * commands.
 */
package com.solleza.comfyer.ui.device

import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.view.View
import android.view.View.OnClickListener
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.comfyer.databinding.PumpDeviceControlActivityBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.vm.device.PumpDeviceControlViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.res.R

class PumpDeviceControlActivity :
    AppActivity<PumpDeviceControlViewModel, PumpDeviceControlActivityBinding>(), OnClickListener {


    private lateinit var binding: PumpDeviceControlActivityBinding
    private var mDeviceBean: UserDeviceBean? = null
    /**
     * Last value the power switch settled on, from the user or the device. A rejected toggle puts
     * the switch back to this value.
     */
    private var currentOffSwitch: Boolean = false
    private var currentHotSwitch: Boolean = false
    /**
     * Set true by the update observer just before it changes the power switch, so the
     * checked-change listener treats that change as coming from the device, sends nothing and
     * clears the flag. changeHotFromUser does the same for the heating switch.
     */
    private var changeOffFromUser: Boolean = false
    private var changeHotFromUser: Boolean = false
    /**
     * Set in onPause and not cleared in this class, so onResume reconnects an offline device only
     * after a pause. The first resume leaves connecting to onServiceConnected.
     */
    private var isPause: Boolean = false
    private var mAppService: AppService? = null
    /**
     * Whether the latest slider progress change came from touch. onStopTrackingTouch acts only
     * when it is true, so progress set from device data sends no command.
     */
    private var resultChangeSeekBar: Boolean = false;
    private var mConn: ServiceConnection? = null
    /**
     * Passed to the settings screen as "offTime". Starts at 5 and is replaced whenever data point
     * "102" arrives.
     */
    private var mOffTime: Int = 5
    /**
     * Zero-based slider position last reported by the device for the current mode, or -1 before
     * any report. The gear shown is this value plus 1.
     */
    private var currentSeekBarPosition = -1
    /**
     * 1 means massage and 2 means breast_sucking. Only changeMassageUI and changeBreastSuckIngUI
     * change it, and they run when the device reports key "4".
     */
    private var currentMode = 1
    /**
     * Gears are remembered per mode as 1-based values from data points "12" and "6", so a mode
     * switch can restore its slider.
     */
    private var massagePosition = 1
    private var breastSuckIngPosition = 1

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.pump_device_control_activity
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish();
            }

            // Opens settings with the bean and current off time; mDeviceSettingLauncher handles
            // what comes back.
            R.id.top_control_right_img1 -> {
                mDeviceSettingLauncher.launch(Intent(this, DevicePumpSettingActivity::class.java)
                    .also { intent ->
                        intent.putExtra(IntentAction.DATA_USER_DEVICE, mDeviceBean)
                        intent.putExtra("offTime", mOffTime)
                    })
            }

            // A mode button sends a command only when the other mode is active. The highlight and
            // currentMode change later, when the device reports key "4", not here.
            com.solleza.comfyer.R.id.pump_mode_type_1 -> {
                if (!checkDeviceStatus()) {
                    return;
                }
                if (currentMode == 2) {
                    mViewModel.changeDeviceMode("massage")
                }
            }

            com.solleza.comfyer.R.id.pump_mode_type_2 -> {
                if (!checkDeviceStatus()) {
                    return;
                }
                if (currentMode == 1) {
                    mViewModel.changeDeviceMode("breast_sucking")
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.changeDeviceModeResult.observe(this) {
        }
        // Result codes 100, 101 and 201 trigger a reconnect, using it.data as the device id. Other
        // codes are ignored.
        mViewModel.changeDeviceStatusResult.observe(this) {
            when (it.code) {
                100, 101, 201 -> {
                    LogUtils.e("connectBleDevice--->连接超时、取消、中断，再次重连")
                    mViewModel.connectBleDevice(it.data.toString())
                }
            }
        }
        mViewModel.changeDeviceOffOnResult.observe(this) {
        }

        mViewModel.changeDeviceHotResult.observe(this) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PumpDeviceControlActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleView.setOnClickListener(this)
        binding.pumpModeType1.setOnClickListener(this)
        binding.pumpModeType2.setOnClickListener(this)
        binding.pumpTime.text = resources.getString(R.string.dev_run_time, 0)
        binding.pumpModeDesc.text =
            resources.getString(R.string.gears_position, massagePosition)
        // A max of 8 gives progress 0..8, shown as gears 1..9. The lock icon appears only at
        // progress 8, which is gear 9.
        binding.pumpSeekBar.max = 8
        binding.pumpSeekBar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                resultChangeSeekBar = fromUser;
                binding.pumpLock.visibility = if (progress == 8) View.VISIBLE else View.GONE;
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // If the device is offline, the slider snaps back to the last reported position:
            // currentSeekBarPosition 2 gives progress 2 and gear 3, and -1 gives progress 0 and
            // gear 1. Otherwise the gear (progress + 1) is sent for currentMode only when it
            // differs, and the label is updated right away without waiting for the device.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (resultChangeSeekBar) {
                    if (!checkDeviceStatus()) {
                        binding.pumpModeDesc.text =
                            resources.getString(
                                R.string.gears_position,
                                if (currentSeekBarPosition != -1) 1 + currentSeekBarPosition else 1
                            )
                        seekBar.progress =
                            if (currentSeekBarPosition == -1) 0 else currentSeekBarPosition
                        return;
                    }
                    if (seekBar.progress != currentSeekBarPosition) {
                        mViewModel.changeDevicePosition(currentMode, seekBar.progress + 1)
                    }
                    binding.pumpModeDesc.text =
                        resources.getString(R.string.gears_position, seekBar.progress + 1)
                }
            }
        })
        // An offline rejection returns before currentOffSwitch is updated, so it keeps the value
        // the switch was reverted to.
        binding.pumpOnOff.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!changeOffFromUser) {
                if (!checkDeviceStatus()) {
                    binding.pumpOnOff.isChecked = currentOffSwitch;
                    return@setOnCheckedChangeListener
                }
                mViewModel.changeDeviceOffOn(isChecked);
            } else {
                changeOffFromUser = false;
            }
            // Recorded for device-driven changes as well as user changes, so a later rejection
            // reverts to what the device last reported.
            currentOffSwitch = isChecked
        }

        binding.pumpOnOffHot.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!changeHotFromUser) {
                if (!checkDeviceStatus()) {
                    binding.pumpOnOffHot.isChecked = currentHotSwitch;
                    return@setOnCheckedChangeListener
                }
                mViewModel.changeDeviceHot(isChecked);
            } else {
                changeHotFromUser = false;
            }
            currentHotSwitch = isChecked
        }

        // A fresh launch reads the bean from the intent, and recreation reads what
        // onSaveInstanceState stored. On TIRAMISU and later the typed getter is used; on older
        // versions the untyped getter is used and the result is cast.
        if (savedInstanceState == null) {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    mDeviceBean =
                        intent.getParcelableExtra(
                            IntentAction.DATA_USER_DEVICE,
                            UserDeviceBean::class.java
                        )
                }

                else -> {
                    intent.getParcelableExtra<Parcelable>(IntentAction.DATA_USER_DEVICE)?.let {
                        mDeviceBean =
                            intent.getParcelableExtra<Parcelable>(IntentAction.DATA_USER_DEVICE) as UserDeviceBean
                    }
                }
            }
        } else {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    mDeviceBean =
                        savedInstanceState.getParcelable(
                            IntentAction.DATA_USER_DEVICE,
                            UserDeviceBean::class.java
                        )
                }

                else -> {
                    savedInstanceState.getParcelable<Parcelable>(IntentAction.DATA_USER_DEVICE)
                        ?.let {
                            mDeviceBean =
                                savedInstanceState.getParcelable<Parcelable>(IntentAction.DATA_USER_DEVICE) as UserDeviceBean
                        }
                }
            }
        }

        // The title shows devName only when both the bean and its name are present.
        mDeviceBean?.let {
            it.devName?.let {
                binding.titleView.setMidText(it)
            }
        }

        binding.titleView.setOnViewClickListener(this)

        // A disabled Bluetooth adapter only produces a toast; setup and service binding continue
        // either way.
        val bluetoothManager =
            getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        if (!bluetoothManager.adapter.isEnabled) {
            ToastUtils.showToast(resources.getString(R.string.open_ble_control_tips))
        }

        // Order matters inside this callback. The view model needs the service before its calls
        // are used, and the observer is registered before last data is requested, so the reply is
        // not missed.
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // 连接成功, 获取service
                mAppService = (service as AppService.MyBinder).service
                mViewModel.initService(mAppService)
                createServiceObserver()

                // An offline device is reconnected. Otherwise its connection status is registered
                // and its last data points are fetched; they arrive through the observer from
                // createServiceObserver.
                if (mDeviceBean != null) {
                    mDeviceBean?.devId?.let {
                        mAppService!!.initTuyaPumpDevice(it)
                        val online = mViewModel.isBleLocalOnline(it)
                        LogUtils.e("online->$online")
                        if (!online) {
                            LogUtils.e("connectBleDevice->onServiceConnected")
                            mViewModel.connectBleDevice(it)
                        } else {
                            mViewModel.registerDeviceConnectStatus(it)
                            mViewModel.getLastDpsData()
                        }
                    }
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        // BIND_AUTO_CREATE creates AppService if it is not running. onDestroy unbinds with the
        // same connection.
        val intent = Intent(this@PumpDeviceControlActivity, AppService::class.java)
        this@PumpDeviceControlActivity.bindService(
            intent, mConn!!, BIND_AUTO_CREATE
        )
    }


    /**
     * Updates for any other devId are dropped. dpStr is parsed as JSON into a map; Gson reads
     * untyped numbers as Double, so values go through toString().toFloat().toInt() (for example
     * 3.0 becomes 3). Malformed JSON is logged and ignored.
     */
    private fun createServiceObserver() {
        mAppService?.getDeviceDbUpdateResult()?.observe(this@PumpDeviceControlActivity) {
            if (it["devId"] != mDeviceBean?.devId) {
                return@observe;
            }
            val dpsMap = try {
                Gson()
                    .fromJson<HashMap<String, Any>>(
                        it["dpStr"] as String?, object : TypeToken<HashMap<String, Any>>() {}.type
                    )
            } catch (e: Exception) {
                LogUtils.e(e.toString())
                null
            }
            LogUtils.e("deviceDbUpdateResult=$dpsMap")
            dpsMap?.let { _it ->
                if (_it.isEmpty()) {
                    return@observe;
                }
                if (_it.containsKey("1")) {
                    //on/off
                    val parseBoolean = _it["1"].toString().toBoolean()
                    // The flag is cleared first and set only when the value really changes. The
                    // listener fires only on a real change, so setting the flag without a change
                    // would swallow the user's next toggle.
                    changeOffFromUser = false;
                    if (binding.pumpOnOff.isChecked != parseBoolean) {
                        changeOffFromUser = true;
                        binding.pumpOnOff.isChecked = parseBoolean;
                    }
                }
                if (_it.containsKey("13")) {
                    //runtime
                    _it["13"]?.let {
                        // Runtime is cut to an integer before formatting, so 12.0 shows as 12.
                        binding.pumpTime.text =
                            resources.getString(
                                R.string.dev_run_time, it.toString().toFloat().toInt()
                            )
                    }
                }
                if (_it.containsKey("4")) {
                    //pumpMode ui
                    when (val mode = _it["4"].toString()) {
                        "massage" -> {
                            changeMassageUI()
                        }

                        "breast_sucking" -> {
                            changeBreastSuckIngUI()
                        }
                    }
                }
                if (_it.containsKey("15")) {
                    //电池电量
                    _it["15"]?.let {
                        // Battery maps to four icons in quarters: 60 falls in 51..75 and shows
                        // level 3. Values outside 0..100 leave the icon unchanged.
                        val batteryLevel = it.toString().toFloat().toInt()
                        val intRangePowAbout25 = 0..25
                        val intRangePowAbout50 = 26..50
                        val intRangePowAbout75 = 51..75
                        val intRangePowAbout100 = 76..100
                        when (batteryLevel) {
                            in intRangePowAbout25 -> {
                                binding.pumpPow.setImageResource(R.drawable.battery_level_1)
                            }

                            in intRangePowAbout50 -> {
                                binding.pumpPow.setImageResource(R.drawable.battery_level_2)
                            }

                            in intRangePowAbout75 -> {
                                binding.pumpPow.setImageResource(R.drawable.battery_level_3)
                            }

                            in intRangePowAbout100 -> {
                                binding.pumpPow.setImageResource(R.drawable.battery_level_4)
                            }
                        }
                    }
                }
                if (_it.containsKey("6")) {
                    //pumpMode breast 档位
                    _it["6"]?.let {
                        // The gear is always stored for its mode, but the slider moves only while
                        // that mode is current. For example, 4.0 in mode 2 shows gear 4 and sets
                        // position and progress to 3. Progress set this way reports fromUser
                        // false, so no command is sent.
                        val intValue = it.toString().toFloat().toInt();
                        breastSuckIngPosition = intValue;
                        if (currentMode == 2) {
                            binding.pumpModeDesc.text =
                                resources.getString(R.string.gears_position, intValue)
                            currentSeekBarPosition = intValue - 1
                            binding.pumpSeekBar.progress = currentSeekBarPosition
                        }
                    }
                }
                if (_it.containsKey("12")) {
                    //pumpMode massage 档位
                    _it["12"]?.let {
                        val intValue = it.toString().toFloat().toInt();
                        massagePosition = intValue;
                        if (currentMode == 1) {
                            binding.pumpModeDesc.text =
                                resources.getString(R.string.gears_position, intValue)
                            currentSeekBarPosition = intValue - 1
                            binding.pumpSeekBar.progress = currentSeekBarPosition
                        }
                    }
                }

                if (_it.containsKey("101")) {
                    //加热
                    val parseBoolean = _it["101"].toString().toBoolean()
                    changeHotFromUser = false;
                    if (binding.pumpOnOffHot.isChecked != parseBoolean) {
                        changeHotFromUser = true;
                        binding.pumpOnOffHot.isChecked = parseBoolean;
                    }
                }
                if (_it.containsKey("102")) {
                    // Only stored here, and passed to settings on the next open.
                    mOffTime = _it["102"].toString().toFloat().toInt()
                }
            }
        }
    }

    /**
     * Highlights the second mode button and restores its remembered gear: breastSuckIngPosition 1
     * shows gear 1 with progress 0.
     */
    private fun changeBreastSuckIngUI() {
        currentMode = 2
        binding.pumpModeDesc1.text = resources.getString(R.string.expression_mode)
        binding.pumpModeDesc1.isSelected = false
        binding.pumpModeType1.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_000000
            )
        )
        binding.pumpModeType1.background = null
        binding.pumpModeType2.setTextColor(
            ContextCompat.getColor(
                this, R.color.white
            )
        )
        binding.pumpModeType2.background = ContextCompat.getDrawable(
            this, R.drawable.pump_mode_select_bg
        )

        binding.pumpModeDesc.text =
            resources.getString(R.string.gears_position, breastSuckIngPosition)
        binding.pumpSeekBar.progress = breastSuckIngPosition - 1
    }

    /**
     * Mirror of changeBreastSuckIngUI for mode 1: the first button is highlighted, the description
     * is selected, and massagePosition sets the slider.
     */
    private fun changeMassageUI() {
        currentMode = 1
        binding.pumpModeDesc1.text = resources.getString(R.string.stimulation_mode)
        binding.pumpModeDesc1.isSelected = true
        binding.pumpModeType1.setTextColor(
            ContextCompat.getColor(
                this, com.solleza.comfyer.R.color.white
            )
        )
        binding.pumpModeType1.background = ContextCompat.getDrawable(
            this, R.drawable.pump_mode_select_bg
        )
        binding.pumpModeType2.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_000000
            )
        )
        binding.pumpModeType2.background = null
        binding.pumpModeDesc.text =
            resources.getString(R.string.gears_position, massagePosition)
        binding.pumpSeekBar.progress = massagePosition - 1
    }

    /**
     * Returns false, with a toast, only when the bean has a devId and the view model reports it as
     * not locally online. A missing bean or id counts as reachable.
     */
    private fun checkDeviceStatus(): Boolean {
        mDeviceBean?.let {
            it.devId?.let {
                if (!mViewModel.isBleLocalOnline(it)) {
                    ToastUtils.showToast(resources.getString(R.string.dev_off_tips))
                    return false
                }
            }
        }
        return true;
    }

    /**
     * Registered as a field initializer so it exists before the activity starts. Result 0x2725
     * with a "devName" extra renames the title, 0x2726 closes this screen, and any other code does
     * nothing.
     */
    private val mDeviceSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == 0x2725) {
                if (activityResult.data != null && activityResult.data!!.hasExtra("devName")) {
                    activityResult.data?.getStringExtra("devName")?.let {
                        binding.titleView.setMidText(it)
                    }
                }
            } else if (activityResult.resultCode == 0x2726) {
                finish();
            }
        }

    /**
     * Unregisters connection status, drops the service observers tied to this activity, and
     * unbinds the connection made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDeviceBean?.let {
            it.devId?.let {
                mViewModel.unRegisterDeviceConnectStatus(it)
            }
        }
        mAppService?.getDeviceDbUpdateResult()?.removeObservers(this)
        if (mConn != null) {
            unbindService(mConn!!)
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true;
    }

    /**
     * Saves the bean so onCreate can restore it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(IntentAction.DATA_USER_DEVICE, mDeviceBean)
    }

    /**
     * An online device only refreshes its last data. An offline one is reconnected only after a
     * pause, because on first start onServiceConnected handles the connection.
     */
    override fun onResume() {
        super.onResume()
        mDeviceBean?.let {
            it.devId?.let {
                if (mViewModel.isBleLocalOnline(it)) {
                    mViewModel.getLastDpsData()
                } else if (isPause) {
                    LogUtils.e("connectBleDevice->onResume")
                    mViewModel.connectBleDevice(it)
                }
            }
        }
    }
}
