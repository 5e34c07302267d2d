/*
 * Checks whether a device is online and shows the result. It reads a device id, binds to
 * AppService, and passes the bound service to the view model before asking it to check the
 * device's network. Two LiveData observers draw the outcome: a disconnect flag, and a
 * device-detail response whose wifi signal picks a good or poor state. The check button repeats
 * the same check. When the phone itself has no network, both paths show the disconnected state
 * locally without calling the view model.
 */
package com.solleza.comfyer.ui.deploy

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View

import androidx.lifecycle.Observer

import com.solleza.comfyer.databinding.CheckDeviceNetworkActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.vm.deploy.CheckDeviceNetworkViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.SystemUtils
import com.solleza.hw.res.R

class CheckDeviceNetworkActivity: AppActivity<CheckDeviceNetworkViewModel, CheckDeviceNetworkActBinding>(), View.OnClickListener {
    /**
     * Filled in initData from saved state or the launching intent, and falls back to an empty
     * string when neither has it.
     */
    private var mDeviceId = ""
    private var mService: AppService? = null
    override fun createObserver() {
        super.createObserver()
        //设备断网状态
        mViewModel.mDisconnectResult.observe(this, Observer {
            mDatabind.tvCheckDeviceNetwork.visibility = View.VISIBLE
            mDatabind.ivCheckResult.visibility = View.VISIBLE
            mDatabind.tvNetworkState.visibility = View.VISIBLE
            mDatabind.tvIp.text = getString(R.string.none)
            mDatabind.tvSignal.text = getString(R.string.none)
            if (it){
                mDatabind.ivNetworkSignal.setImageResource(R.drawable.network_signal_disconnect)
                mDatabind.ivCheckResult.setImageResource(R.drawable.icon_error)
                mDatabind.tvNetworkState.setText(R.string.current_network_disconnect)
            }else{
                mDatabind.ivNetworkSignal.setImageResource(R.drawable.network_signal_good)
                mDatabind.ivCheckResult.setImageResource(R.drawable.radio_btn1_sel)
                mDatabind.tvNetworkState.setText(R.string.none)
            }
        })
        // A response counts as usable only when status is 200 and data is non-null. Only then are
        // the IP and signal fields filled from it.
        mViewModel.deviceDetailInfoResult.observe(this, Observer {
            mDatabind.tvCheckDeviceNetwork.visibility = View.VISIBLE
            mDatabind.ivCheckResult.visibility = View.VISIBLE
            mDatabind.tvNetworkState.visibility = View.VISIBLE
            if (it.status == 200 && it.data != null){
                // A missing signal is treated as 20, which falls below the 70 threshold and so
                // shows as poor. For example, 70 shows good and 69 shows poor.
                if ((it.data?.wifiSignal ?: 20) >= 70){
                    mDatabind.ivCheckResult.setImageResource(R.drawable.radio_btn1_sel)
                    mDatabind.tvNetworkState.setText(R.string.current_network_good)
                    mDatabind.ivNetworkSignal.setImageResource(R.drawable.network_signal_good)
                }else{
                    mDatabind.ivCheckResult.setImageResource(R.drawable.icon_warn)
                    mDatabind.tvNetworkState.setText(R.string.current_network_poor)
                    mDatabind.ivNetworkSignal.setImageResource(R.drawable.network_signal_poor)
                }
                mDatabind.tvIp.text = it.data?.ip ?: getString(R.string.none)
                // The signal is shown as its raw number text, or "none" when it is absent.
                mDatabind.tvSignal.text = if (it.data?.wifiSignal != null) it.data?.wifiSignal.toString() else getString(R.string.none)
            }else{
                mDatabind.tvIp.text = getString(R.string.none)
                mDatabind.tvSignal.text = getString(R.string.none)
                mDatabind.ivNetworkSignal.setImageResource(R.drawable.network_signal_disconnect)
                mDatabind.ivCheckResult.setImageResource(R.drawable.icon_error)
                mDatabind.tvNetworkState.setText(R.string.current_network_disconnect)
            }
        })
    }
    override fun getLayout(): Int = com.solleza.comfyer.R.layout.check_device_network_act

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Saved state is read first, so a recreated activity keeps the id it had even though the
        // intent is not consulted again.
        mDeviceId = if (savedInstanceState == null) this.intent.getStringExtra(IntentAction.DATA_DEVICE_ID) ?: "" else savedInstanceState.getString(IntentAction.DATA_DEVICE_ID) ?: ""
        // The check button stays hidden until a result or the offline state makes it visible.
        mDatabind.tvCheckDeviceNetwork.visibility = View.INVISIBLE
        // The connection is stored in mConn so that onDestroy can unbind the same object that was
        // bound here.
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // This assumes the binder is an AppService.MyBinder, and the cast throws
                // otherwise. initService runs before checkDeviceNetwork so that the view model has
                // the service when the check starts.
                mService = (service as AppService.MyBinder).service
                mViewModel.initService(mService)
                if (SystemUtils.getInstance(this@CheckDeviceNetworkActivity).isNetworkAvailable(this@CheckDeviceNetworkActivity)){
                    mViewModel.checkDeviceNetwork(mDeviceId)
                }else{
                    mDatabind.tvCheckDeviceNetwork.visibility = View.VISIBLE
                    mDatabind.ivCheckResult.visibility = View.VISIBLE
                    mDatabind.tvNetworkState.visibility = View.VISIBLE
                    mDatabind.tvIp.text = getString(R.string.none)
                    mDatabind.tvSignal.text = getString(R.string.none)
                    mDatabind.ivNetworkSignal.setImageResource(R.drawable.network_signal_disconnect)
                    mDatabind.ivCheckResult.setImageResource(R.drawable.icon_error)
                    mDatabind.tvNetworkState.setText(R.string.current_network_disconnect)
                }
            }
            // Nothing is cleared here, so mService keeps the last bound instance.
            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        bindService(Intent(this, AppService::class.java), mConn!!, BIND_AUTO_CREATE)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topControl.setOnViewClickListener(this)
        mDatabind.tvCheckDeviceNetwork.setOnClickListener(this)
        // The result icon and state text stay hidden until the first result arrives.
        mDatabind.ivCheckResult.visibility = View.INVISIBLE
        mDatabind.tvNetworkState.visibility = View.INVISIBLE
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            // The back image in the top bar closes the screen.
            R.id.top_control_left_img -> {
                this.finish()
            }
            // A manual retry runs the same phone-network gate as the first check done on binding.
            com.solleza.comfyer.R.id.tv_check_device_network -> {
                if (SystemUtils.getInstance(this).isNetworkAvailable(this)){
                    mViewModel.checkDeviceNetwork(mDeviceId)
                }else{
                    mDatabind.tvCheckDeviceNetwork.visibility = View.VISIBLE
                    mDatabind.ivCheckResult.visibility = View.VISIBLE
                    mDatabind.tvNetworkState.visibility = View.VISIBLE
                    mDatabind.tvIp.text = getString(R.string.none)
                    mDatabind.tvSignal.text = getString(R.string.none)
                    mDatabind.ivNetworkSignal.setImageResource(R.drawable.network_signal_disconnect)
                    mDatabind.ivCheckResult.setImageResource(R.drawable.icon_error)
                    mDatabind.tvNetworkState.setText(R.string.current_network_disconnect)
                }
            }
        }
    }
    private var mConn: ServiceConnection? = null
    override fun onDestroy() {
        super.onDestroy()
        // Unbinding happens only when initData created a connection, which avoids passing a null
        // connection to unbindService.
        mConn?.run { unbindService(this) }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the id under the same key that initData reads back when the activity is
        // recreated.
        outState.putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
    }
}
