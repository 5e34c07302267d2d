/*
 * Carries out account cancellation once the user confirms it. initData reads a verification code
 * from the saved state or the launching intent, then binds to AppService so a reference to its
 * service is held. The confirm button opens a confirmation dialog, and a dialog result of 0 asks
 * the view model to cancel the account. The observed cancel result either releases devices through
 * the bound service, closes the activities and opens the login screen, or shows an error toast.
 * The binding made in initData is undone in onDestroy.
 */
package com.solleza.comfyer.ui.account

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View

import com.solleza.comfyer.databinding.DeleteAccountActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.support.dialog.ConfirmDeleteAccountDialog
import com.solleza.comfyer.vm.accout.DeleteAccountViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.AppManager
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R

class DeleteAccountActivity : AppActivity<DeleteAccountViewModel, DeleteAccountActBinding>(), View.OnClickListener {
    /**
     * Written back in onSaveInstanceState and restored in initData, so it survives activity
     * recreation.
     */
    private var verifyCode = ""
    private var mDeleteAccountDialog: ConfirmDeleteAccountDialog? = null
    private var mConn: ServiceConnection? = null
    /**
     * Stays null until onServiceConnected runs, so the success path uses a safe call and skips
     * device release if binding has not completed yet.
     */
    private var mService: AppService? = null
    override fun getLayout() = com.solleza.comfyer.R.layout.delete_account_act

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // On recreation the saved bundle takes precedence over the intent; in either case a
        // missing key becomes an empty string.
        verifyCode = if (bundle == null) {
            intent.getStringExtra(IntentAction.DATA_USER_VERIFY_CODE) ?: ""
        } else {
            bundle.getString(IntentAction.DATA_USER_VERIFY_CODE) ?: ""
        }
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                mService = (binder as AppService.MyBinder).service
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        val intent = Intent(this, AppService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not already running, and the binding lasts
        // until unbindService in onDestroy.
        bindService(intent, mConn!!, Context.BIND_AUTO_CREATE)
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mDatabind.topTitleView.setOnViewClickListener(this)
        mDatabind.deleteAccountSureTextView.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> finish()
            com.solleza.comfyer.R.id.tv_delete_account_sure -> {
                // The dialog is created once and reused, but its callback is set again on every
                // click.
                if (mDeleteAccountDialog == null) {
                    mDeleteAccountDialog = ConfirmDeleteAccountDialog()
                }
                mDeleteAccountDialog!!.setCallback { res ->
                    if (res == 0) {
                        mViewModel.cancelAccount()
                        mDeleteAccountDialog!!.dismissAllowingStateLoss()
                    }
                }
                mDeleteAccountDialog!!.show(supportFragmentManager, "ConfirmDeleteAccountDialog")
            }

        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.cancelAccountResult.observe(this) {
            // Only status 200 and -1 are handled, so any other status changes nothing on screen.
            if (it.status == 200) {
                /* 退出App */
                mService?.releaseTuyaDevice()
                // Closes the activities held by AppManager, then opens the login screen so the
                // user lands there after cancellation.
                AppManager.instance.finishAllActivity()
                startActivity(Intent(this, RegisterLoginActivity::class.java))
                ToastUtils.showToast(R.string.success)
            } else if (it.status == -1) {
                val message = it.message
                // Prefers the server message and falls back to the generic failure string when it
                // is null.
                if (message != null) ToastUtils.showToast(message) else ToastUtils.showToast(R.string.fail)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // mConn is assigned in initData, so if that never ran there is nothing to unbind.
        mConn?.let { unbindService(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IntentAction.DATA_USER_VERIFY_CODE, verifyCode)
    }
}
