/*
 * Runs a two-step screen for pairing a device by QR code, backed by a bound AppService. initData
 * reads the phone Wi-Fi bean from the intent or from saved state and binds the service. Once
 * connected, it starts the activator, and the service's LiveData drives the chain: a true
 * isDeployComplete triggers createQRCode, and successful showQRCode data goes to the view model,
 * whose createQRResult bitmap is shown. A failure at either stage shows tvCodeFail and sets a
 * flag, and tapping that text retries the failed stage. Destroying the screen unbinds the service
 * and, unless the user moved on to ConnectDeviceActivity, stops distribution.
 */
package com.solleza.comfyer.ui.network

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.solleza.comfyer.databinding.CreateQrCodeActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.ui.device.NoBeepActivity
import com.solleza.comfyer.ui.dialog.PpWTipSettingWin
import com.solleza.comfyer.vm.network.CreateQRCodeViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.PhoneWifiBean
import com.solleza.hw.res.R

class CreateQRCodeActivity : AppActivity<CreateQRCodeViewModel, CreateQrCodeActBinding>(),
    View.OnClickListener {
    private var mService: AppService? = null
    private var mConn: ServiceConnection? = null
    private var wifiBean: PhoneWifiBean? = null
    /**
     * Set when QR data comes back bad, so a tap on tvCodeFail calls createQRCode again.
     */
    private var tryCreateQrcode = false
    /**
     * Set when deployment reports false, so a tap on tvCodeFail restarts the activator; onClick
     * checks this before the QR flag.
     */
    private var tryDeployComplete = false
    /**
     * True only after Next opens ConnectDeviceActivity, which keeps onDestroy from calling
     * stopDistributionNetwork.
     */
    private var isUserDestroy = false
    private var qrBitmap: Bitmap? = null
    /**
     * Counts popup showings; the check runs before the increment, so values 0 to 3 pass and the
     * popup can appear four times.
     */
    private var tryQRShowCount = 0
    private var mPpWSettingWin: PpWTipSettingWin? = null

    private val mConnectLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Type 1 retries the activator with wifiBean and type 2 retries createQRCode; the popup
     * instance is created once and reused.
     */
    private fun showCreateQrCodeFailDialog(type:Int) {
        if (tryQRShowCount > 3) return
        tryQRShowCount ++
        if(mPpWSettingWin == null) {
            mPpWSettingWin = PpWTipSettingWin(this)
        }
        mPpWSettingWin?.showAtLocation(mDatabind.root, Gravity.CENTER, 0, 0)
        mPpWSettingWin?.setButtonStyle(0)
        mPpWSettingWin?.setDataSource(if(type == 1) R.string.config_fail else R.string.get_qr_code_fail,
            if(type == 1) R.string.try_config_again else R.string.try_again_get_code)
        mPpWSettingWin?.setCallback {
            // Only a positive callback value retries and dismisses; any other value leaves the
            // popup up.
            if(it > 0) {
                if(type == 1) {
                    wifiBean?.let {
                        mService?.createDevActivator(it)
                    }
                }else if(type == 2){
                    mService?.createQRCode()
                }
                mPpWSettingWin?.dismiss()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        // Each new bitmap hides the failure text and is kept in qrBitmap so onDestroy can recycle
        // it.
        mViewModel.createQRResult.observe(this) {
            mDatabind.tvCodeFail.visibility = View.GONE
            qrBitmap = it
            mDatabind.ivCreateQrCode.setImageBitmap(qrBitmap)
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.create_qr_code_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // A fresh launch reads the bean from the intent, and a recreated activity reads the copy
        // written by onSaveInstanceState. API 33 and later use the typed overload, and older
        // versions cast the result.
        if (savedInstanceState == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                wifiBean = intent.getSerializableExtra(
                    IntentAction.DATA_PHONE_WIFI_INFO,
                    PhoneWifiBean::class.java
                )
            } else {
                if (intent.getSerializableExtra(IntentAction.DATA_PHONE_WIFI_INFO) != null) {
                    wifiBean =
                        intent.getSerializableExtra(IntentAction.DATA_PHONE_WIFI_INFO) as PhoneWifiBean
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                wifiBean = savedInstanceState.getSerializable(
                    IntentAction.DATA_PHONE_WIFI_INFO,
                    PhoneWifiBean::class.java
                )
            } else {
                if (savedInstanceState.getSerializable(IntentAction.DATA_PHONE_WIFI_INFO) != null) {
                    wifiBean =
                        savedInstanceState.getSerializable(IntentAction.DATA_PHONE_WIFI_INFO) as PhoneWifiBean
                }
            }
        }
        mDatabind.tvCodeFail.setOnClickListener(this)
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
                LogUtils.e("service，开始生成连接的二维码")

                // Assumes the binder comes from AppService.MyBinder; any other binder type would
                // throw here.
                mService = (iBinder as AppService.MyBinder).service

                // Needs status 200 and non-empty data; the string is passed with 350 to the view
                // model, and anything else shows the failure text.
                mService?.showQRCode?.observe(this@CreateQRCodeActivity) {
                    if (it.status == 200 && !it.data.isNullOrEmpty()) {
                        mViewModel.createQRCode(it.data as String, 350)
                    }else{
                        mDatabind.tvCodeFail.visibility = View.VISIBLE
                        if (!tryCreateQrcode) {
                            tryCreateQrcode = true
                        }
                    }
                }
                // The second link in the chain: the activator reports deployment here, and only
                // success requests the QR code.
                mService?.isDeployComplete?.observe(this@CreateQRCodeActivity) {
                    if (it) {
                        mService?.createQRCode()
                    }else{
                        mDatabind.tvCodeFail.visibility = View.VISIBLE
                        if (!tryDeployComplete) {
                            tryDeployComplete = true
                        }
                    }
                }
                // Starts the chain; with no bean nothing is requested, and the screen waits
                // without any QR code.
                wifiBean?.let {
                    mService?.createDevActivator(it)
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
            }
        }

        // BIND_AUTO_CREATE starts the service if needed; mConn is assigned first so onDestroy can
        // unbind with it.
        bindService(Intent(this, AppService::class.java), mConn!!, Context.BIND_AUTO_CREATE)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.ttvCreateQrTop.setOnViewClickListener(this)
        mDatabind.tvCreateQrNext.setOnClickListener(this)
        mDatabind.tvCreateQrHelp.setOnClickListener(this)

        Glide.with(this).load("file:///android_asset/gif/scann_qr_code.gif").override(490, 126)
            .into(mDatabind.ivCreateQrDemo)
        Glide.with(this).asGif().load(R.drawable.dev_strat).into(mDatabind.imgDevTip)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.solleza.comfyer.R.id.tv_create_qr_next -> {
                // The first tap switches from step one to step two and relabels the buttons. A tap
                // on step two opens ConnectDeviceActivity and closes this screen.
                if (mDatabind.layoutStepOne.isVisible) {
                    // 来到第二步
                    mDatabind.layoutStepOne.visibility = View.GONE
                    mDatabind.layoutStepTwo.visibility = View.VISIBLE

                    mDatabind.tvCreateQrHelp.text = getString(R.string.ipc_qrpair_button_help)
                    mDatabind.tvCreateQrNext.text = getString(R.string.ipc_qrpair_button_next)

                } else {
                    mConnectLauncher.launch(Intent(this, ConnectDeviceActivity::class.java))
                    // Set before finish so onDestroy sees it and keeps distribution running for
                    // the next screen.
                    isUserDestroy = true
                    finish()
                }
            }
            //点击help，打开NoBeep页面，传入当前是否为第一步
            com.solleza.comfyer.R.id.tv_create_qr_help -> {
                 // True while step one is visible, and passed to NoBeepActivity as the "type"
                 // extra.
                 val setup = mDatabind.layoutStepOne.isVisible

                startActivity(Intent(this, NoBeepActivity::class.java).putExtra("type", setup))
            }

            R.id.top_control_left_img -> {
                finish()
            }
            com.solleza.comfyer.R.id.tv_code_fail -> {
                // Each tap clears one flag and retries one stage, with a deploy failure taking
                // priority over a QR failure.
                if (tryDeployComplete) {
                    tryDeployComplete = false
                    wifiBean?.let {
                        mService?.createDevActivator(it)
                    }
                }else if (tryCreateQrcode) {
                    tryCreateQrcode = false
                    mService?.createQRCode()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this screen's observers from the service's LiveData, which outlives the
        // activity.
        mService?.showQRCode?.removeObservers(this)
        mService?.isDeployComplete?.removeObservers(this)

        // Frees the last displayed bitmap once, skipping it if it is already recycled.
        if(qrBitmap != null && !(qrBitmap)!!.isRecycled) {
            qrBitmap?.recycle()
        }

        if (isUserDestroy.not()) {
            mService?.stopDistributionNetwork()
        }
        mConn?.let {
            unbindService(it)
        }
    }

    /**
     * Restores the bean again after initData has already read it from the same bundle, under the
     * same version branches.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            wifiBean = savedInstanceState.getSerializable(
                IntentAction.DATA_PHONE_WIFI_INFO, PhoneWifiBean::class.java
            )
        } else {
            if (savedInstanceState.getSerializable(IntentAction.DATA_PHONE_WIFI_INFO) != null) {
                wifiBean =
                    savedInstanceState.getSerializable(IntentAction.DATA_PHONE_WIFI_INFO) as PhoneWifiBean
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved only when present, so a null bean leaves the key absent and the restore paths keep
        // wifiBean null.
        wifiBean?.let { outState.putSerializable(IntentAction.DATA_PHONE_WIFI_INFO, it) }
    }
}
