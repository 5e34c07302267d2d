/*
 * Shows two talk-mode options, single and double, and keeps exactly one of them marked. It binds
 * to AppService and passes the service to the view model once the connection is made. It asks for
 * the current mode at start. A tap on the unselected option asks the view model to switch modes.
 * The marks follow the observed results rather than the tap.
 */
package com.solleza.comfyer.ui.deploy

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View

import com.solleza.comfyer.databinding.TalkModeActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.vm.deploy.TalkModeViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R

class TalkModeActivity : AppActivity<TalkModeViewModel, TalkModeActBinding>(), View.OnClickListener {

    /**
     * Stays null until onServiceConnected runs; the view model receives it from there.
     */
    private var mService: AppService? = null
    private var mConn: ServiceConnection? = null

    override fun createObserver() {
        super.createObserver()
        // A data value of 1 marks single; null or any other value marks double. Both cases show
        // the success toast.
        mViewModel.getChangeTalkModeResult().observe(this) {
            if (it.status == 200) {
                if (it.data == null || it.data != 1) {
                    mDatabind.ivTalkModeSingle.isSelected = false
                    mDatabind.ivTalkModeDouble.isSelected = true
                    ToastUtils.showToast(R.string.success)
                } else {
                    mDatabind.ivTalkModeSingle.isSelected = true
                    mDatabind.ivTalkModeDouble.isSelected = false
                    ToastUtils.showToast(R.string.success)
                }
            } else if (it.status == -1) {
                ToastUtils.showToast(R.string.fail)
            }
        }

        mViewModel.getGetTalkModeResult().observe(this) {
            // A setting of "0" means double. Any other value, including missing data, marks
            // single.
            if (it.data?.settingValue == "0") {
                mDatabind.ivTalkModeSingle.isSelected = false
                mDatabind.ivTalkModeDouble.isSelected = true
            } else {
                mDatabind.ivTalkModeSingle.isSelected = true
                mDatabind.ivTalkModeDouble.isSelected = false
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.talk_mode_act
    }

    override fun initData(savedState: Bundle?) {
        super.initData(savedState)
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The cast assumes the binder comes from AppService.MyBinder.
                mService = (service as AppService.MyBinder).service
                mViewModel.initService(mService)
            }

            override fun onServiceDisconnected(name: ComponentName?) {

            }
        }
        val intent = Intent(this, AppService::class.java)
        // bindService connects asynchronously, so onServiceConnected runs later. mConn was
        // assigned just above, so the !! cannot fail here.
        bindService(intent, mConn!!, Context.BIND_AUTO_CREATE)

        // Sent straight after binding, without waiting for the service connection.
        mViewModel.getTalkMode()
    }

    override fun initView(savedState: Bundle?) {
        super.initView(savedState)
        mDatabind.ttvTalkModeTop.run {
            setOnViewClickListener(this@TalkModeActivity)
        }
        mDatabind.llTalkModeSingle.setOnClickListener(this)
        mDatabind.llTalkModeDouble.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }

            com.solleza.comfyer.R.id.ll_talk_mode_single -> {
                // Tapping the option that is already marked sends no request; mode 1 asks for
                // single.
                if (mDatabind.ivTalkModeSingle.isSelected) return
                mViewModel.changeTalkMode(1)
            }

            com.solleza.comfyer.R.id.ll_talk_mode_double -> {
                if (mDatabind.ivTalkModeDouble.isSelected) return
                // Mode 0 asks for double, matching the "0" setting that getTalkMode maps to
                // double.
                mViewModel.changeTalkMode(0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds with the same connection object that was passed to bindService.
        mConn?.let { unbindService(it) }
    }
}
