/*
 * Lets the user set a new password using a verify code passed in through the intent. The screen
 * submits the password through the view model and, on success, shows a dialog that cannot be
 * cancelled. The dialog's confirm action releases the device through a bound AppService, finishes
 * every activity and opens RegisterLoginActivity. verifyCode and changePswStatus are written in
 * onSaveInstanceState and read back in initData, so a recreated screen keeps the code and shows
 * the success dialog again. The service is bound in initData and unbound in onDestroy.
 */
package com.solleza.comfyer.ui.user

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.SetNewPswActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.ui.account.RegisterLoginActivity
import com.solleza.comfyer.vm.user.SetNewPswViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.support.dialog.DefaultTipDialog
import com.solleza.hw.core.utils.AppManager
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.res.R

class SetNewPswActivity : AppActivity<SetNewPswViewModel, SetNewPswActBinding>(), View.OnClickListener {

    /**
     * Taken from the intent on first start or from saved state after recreation; stays empty when
     * neither has it.
     */
    private var verifyCode: String = ""
    /**
     * Becomes true once the reset succeeds. It is persisted so initData can show the success
     * dialog again after recreation.
     */
    private var changePswStatus: Boolean = false
    private var mDefaultDialog: DefaultTipDialog? = null
    private var mConn: ServiceConnection? = null
    /**
     * Stays null until onServiceConnected runs, so a confirm tapped before then skips
     * releaseTuyaDevice.
     */
    private var mService: AppService? = null

    private fun showNewPswDialog() {
        // One dialog instance is created lazily and reused; its content and callback are set again
        // on each show.
        if (mDefaultDialog == null) {
            mDefaultDialog = DefaultTipDialog()
        }
        mDefaultDialog?.let {
            it.setDataSource(-1, R.string.modify_password_success)
            it.setButtonStyle(1)
            it.setOutCancel(false)
            it.setCallback { v ->
                val positive = v as Int
                if (positive == 0) {
                    mService?.releaseTuyaDevice()
                    // Device release comes before the activity stack is cleared; the login screen
                    // is then started and the dialog dismissed.
                    AppManager.getInstance().finishAllActivity()
                    val mIntent = Intent(this, RegisterLoginActivity::class.java)
                    startActivity(mIntent)
                    mDefaultDialog?.dismissAllowingStateLoss()
                }
            }
            it.show(supportFragmentManager, "DefaultTipDialog")
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Status 200 means success and -1 maps msgCode to a toast; other statuses are ignored.
        mViewModel.resetEmailPasswordResult.observe(this) {
            if (it.status == 200) {
                // Set before showing the dialog so that a state save while it is open records the
                // success.
                changePswStatus = true
                showNewPswDialog()
            } else if (it.status == -1) {
                when (it.msgCode) {
                    TuYaCommon.ERR_CODE_EMAIL_CODE_WRONG -> {
                        ToastUtils.showToast(R.string.verify_code_error)
                    }

                    TuYaCommon.ERR_CODE_USER_VERFY_CODE_ERROR_TOO_MANY -> {
                        ToastUtils.showToast(R.string.tip_get_verify_code_too_much)
                    }

                    TuYaCommon.ERR_NOT_EXISTS -> {
                        ToastUtils.showToast(R.string.account_not_exists)
                    }

                    TuYaCommon.ERR_WEAK_PASSWORD -> {
                        ToastUtils.showToast(R.string.weak_password)
                    }

                    TuYaCommon.ERR_USER_RESET_PWD_SAME_OLD -> {
                        ToastUtils.showToast(R.string.tip_password_update_failed_same)
                    }

                    else -> {
                        ToastUtils.showToast(R.string.update_password_failed)
                    }
                }
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.set_new_psw_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A null bundle means a fresh start, so the code comes from the intent; otherwise both
        // fields come from the saved bundle.
        if (savedInstanceState == null) {
            verifyCode = intent.getStringExtra(IntentAction.DATA_USER_VERIFY_CODE) ?: ""
        } else {
            verifyCode = savedInstanceState.getString(IntentAction.DATA_USER_VERIFY_CODE) ?: ""
            changePswStatus = savedInstanceState.getBoolean(IntentAction.DATA_UPDATE_USER_PASSWORD_STATUS, false)
        }
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                mService = (service as AppService.MyBinder).service
            }

            override fun onServiceDisconnected(name: ComponentName) {
            }
        }
        val bindIntent = Intent(this, AppService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running; mConn was assigned just above,
        // so the non-null assertion holds.
        bindService(bindIntent, mConn!!, Context.BIND_AUTO_CREATE)
        // Shows the success dialog again when the restored state says the reset already succeeded.
        if (changePswStatus) {
            showNewPswDialog()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The submit container is matched in onClick by the rl_email_detailed_get_code id.
        mDatabind.topTitleView.setOnViewClickListener(this)
        mDatabind.getCodeContainer.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }
            com.solleza.comfyer.R.id.rl_email_detailed_get_code -> {
                val password = mDatabind.newEmailEdit.text.toString().trim()
                // Rejects the password when the format check fails or its trimmed length falls
                // outside the configured minimum and maximum; both bounds themselves pass the
                // length test.
                if (!TxtUtils.getInstance().isPswFormat(password) ||
                    password.length < AppConfig.ACCOUNT_PASSWORD_MIN_LENGHT ||
                    password.length > AppConfig.ACCOUNT_PASSWORD_MAX_LENGHT
                ) {
                    ToastUtils.showToast(getString(R.string.modify_password_rule))
                } else {
                    mViewModel.resetEmailPassword(password, verifyCode)
                }
            }
        }
    }

    /**
     * mConn is set whenever initData ran, so the service is unbound exactly for the binding made
     * there.
     */
    override fun onDestroy() {
        super.onDestroy()
        mConn?.let {
            unbindService(it)
        }
    }

    /**
     * Uses the same keys that initData reads, so the code and success flag survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IntentAction.DATA_USER_VERIFY_CODE, verifyCode)
        outState.putBoolean(IntentAction.DATA_UPDATE_USER_PASSWORD_STATUS, changePswStatus)
    }

}
