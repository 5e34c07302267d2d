/*
 * Collects a Wi-Fi name and password, saves them through the view model and then opens the QR code
 * screen with them. On start, and whenever the user returns from the system Wi-Fi settings or a
 * Wi-Fi state broadcast arrives, the view model is asked to check the network; its published Wi-Fi
 * name fills the SSID field. Each non-blank SSID edit looks up stored info that may prefill the
 * password. Pressing Next saves the pair; a successful save triggers a home query, and a 200
 * status launches the QR screen and finishes this one.
 */
package com.solleza.comfyer.ui.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.solleza.comfyer.databinding.ConnectWifiActBinding
import com.solleza.comfyer.vm.network.ConnectWifViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.PhoneWifiBean
import com.solleza.hw.res.R

class ConnectWifiActivity : AppActivity<ConnectWifViewModel,ConnectWifiActBinding>(), View.OnClickListener {

    private val wifiReceiver = WifiStateChangeReceiver()

    /**
     * The result callback is empty because this activity finishes right after launching the QR
     * screen.
     */
    private val mQRCodeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    // Re-checks the network once the user returns from the system Wi-Fi settings
    private val changeWifiLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        mViewModel.requestNetworkAvailable()
    }


    override fun createObserver() {
        super.createObserver()
        // A null name clears the field rather than leaving stale text.
        mViewModel.wifiName.observe(this) {
            mDatabind.connectWifiName.setText(it ?: "")
        }

        mViewModel.queryWifiResult.observe(this) {
            // The password is overwritten only when a stored one exists, so a password the user
            // already typed survives an empty lookup.
            if (!it.password.isNullOrEmpty()) {
                mDatabind.connectWifiPassword.setText(it.password ?: "")
            }
        }

        // A false result starts no home query and shows nothing from this observer.
        mViewModel.saveWifiInfoResult.observe(this) {
            if (it) {
                mViewModel.queryHome()
            }
        }

        mViewModel.userHomeList.observe(this) {
            if (it.status == 200) {
                // Both fields are read again when the home result arrives, trimmed the same way as
                // in onClick.
                val ssid = mDatabind.connectWifiName.text.toString().trim()
                val password = mDatabind.connectWifiPassword.text.toString().trim()
                val intent = Intent(this, CreateQRCodeActivity::class.java)
                intent.putExtra(IntentAction.DATA_PHONE_WIFI_INFO, PhoneWifiBean(ssid, password))
                mQRCodeLauncher.launch(intent)
                finish()
            } else {
                // The 103 network code gets a disconnected message; every other non-200 status
                // gets the timeout message.
                if (TuYaCommon.NET_ERR_CODE_103 == it.msgCode) {
                    ToastUtils.showToast(R.string.current_network_disconnect)
                } else {
                    ToastUtils.showToast(R.string.thing_activator_matter_search_timeout_title)
                }
            }
        }

    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.connect_wifi_act
    }

    override fun initData(intent: Bundle?) {
        super.initData(intent)
        mViewModel.requestNetworkAvailable()
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mDatabind.ttvConnectWifiTop.setOnViewClickListener(this)
        mDatabind.connectWifiNext.setOnClickListener(this)
        mDatabind.setupPasswordChange.setOnClickListener(this)

        mDatabind.connectWifiName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only names are skipped, but the lookup receives the untrimmed text,
                // so " Home " is passed with its spaces.
                if ((s?.toString()?.trim()?.length ?: 0) > 0) {
                    mViewModel.getWifiInfo(s.toString())
                }
            }

        })

        // The receiver registered here is unregistered in onDestroy; the two calls must stay
        // paired.
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        intentFilter.addAction("android.net.wifi.STATE_CHANGE")
        this.registerReceiver(wifiReceiver, intentFilter)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }
            com.solleza.comfyer.R.id.ll_connect_wifi_next -> {
                val ssid = mDatabind.connectWifiName.text.toString().trim()
                val password = mDatabind.connectWifiPassword.text.toString().trim()
                // The SSID is checked before the password, and either being empty stops before
                // anything is saved.
                if (ssid.isEmpty()) {
                    ToastUtils.showToast(R.string.thing_ez_current_no_wifi)
                    return
                }
                if (password.isEmpty()) {
                    ToastUtils.showToast(R.string.please_enter_pwd)
                    return
                }
                mViewModel.saveWifiInfo(ssid, password)
            }
            // On return from settings, changeWifiLauncher re-checks the network so the SSID field
            // can update.
            com.solleza.comfyer.R.id.iv_setup_password_change -> {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                changeWifiLauncher.launch(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(wifiReceiver)
    }

    /**
     * Being inner gives access to mViewModel; every matching broadcast triggers a re-check without
     * reading the intent's extras.
     */
    inner class WifiStateChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            mViewModel.requestNetworkAvailable()
        }

    }
}
