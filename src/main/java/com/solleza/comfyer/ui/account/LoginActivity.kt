/*
 * Drives a login screen that checks the typed email and password, passes them to LoginViewModel
 * and reacts to the login result the view model publishes. createObserver watches that result:
 * success stores SPKeys.NO_ACCOUNT as false and replaces the task with MainActivity, while failure
 * flags the input layouts and shows a toast. The account name survives recreation through
 * onSaveInstanceState and initData. When no saved name is present, initData calls
 * queryUserInputEmail, and the userInputName observer fills the field with any non-empty value it
 * posts. The other buttons lead to registration, account creation or password recovery, or enter
 * MainActivity without an account.
 */
package com.solleza.comfyer.ui.account

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.LoginActBinding
import com.solleza.comfyer.ui.start.MainActivity
import com.solleza.comfyer.vm.accout.LoginViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.res.R

class LoginActivity : AppActivity<LoginViewModel, LoginActBinding>(),
    View.OnClickListener {

    /**
     * Tracks whether the password is shown in plain text. It is copied into passwordVisible's
     * selected state whenever layouts are reset or flagged, so the eye icon matches the field.
     */
    private var isPswVisible = false

    /**
     * The result callback is empty, so this launcher only starts MainActivity and reads no result
     * back.
     */
    private val mMainLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    private fun jumpMainAct() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears every activity in the current task before
        // MainActivity starts, and finish() then closes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mMainLauncher.launch(intent)
        finish()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.setLoginResponse.observe(this) {
            when(it.status) {
                -1 -> {
                    if (it.msgCode == TuYaCommon.ERR_CODE_USER_PASSWD_WRONG) {
                        mDatabind.accountNameLayout.isSelected = true
                        mDatabind.passwordLayout.isSelected = true
                        mDatabind.passwordVisible.isSelected = isPswVisible
                        ToastUtils.showToast(R.string.account_password_error)
                    } else if (it.msgCode == TuYaCommon.ERR_PASSWD_TOO_MANY) {
                        ToastUtils.showToast(R.string.login_failed_too_many_retry)
                    } else {
                        ToastUtils.showToast(R.string.login_failed)
                    }
                }
                200 -> {
                    // Clears the no-account flag that the skip button sets to true.
                    SPUtils.getInstance().put(SPKeys.NO_ACCOUNT, false)
                    ToastUtils.showToast(R.string.login_success)
                    jumpMainAct()
                }
            }
        }

        mViewModel.userInputName.observe(this) {
            // Empty values are skipped so that an empty query result does not wipe what the user
            // has typed.
            if (it.isNotEmpty()) {
                mDatabind.accountInput.setText(it)
            }
        }
    }

    override fun getLayout(): Int = com.solleza.comfyer.R.layout.login_act

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Reads the key written in onSaveInstanceState. A non-empty saved name takes priority, and
        // the view model query only runs when none is present.
        val userName = savedInstanceState?.getString(IntentAction.DATA_USER_INPUT_NAME)
        if (userName != null && userName.isNotEmpty()) {
            mDatabind.accountInput.setText(userName)
        } else {
            mViewModel.queryUserInputEmail()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.loginLayout.setOnClickListener(this)
        mDatabind.passwordVisible.setOnClickListener(this)
        mDatabind.forgetPassword.setOnClickListener(this)
        mDatabind.createAccount.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            // The title bar's left image goes back to RegisterLoginActivity and closes this
            // screen.
            com.solleza.hw.res.R.id.top_control_left_img -> {
                startActivity(Intent(this, RegisterLoginActivity::class.java))
                finish()
            }
            com.solleza.hw.res.R.id.top_control_right_txt -> {
                // The right text skips login: NO_ACCOUNT is stored as true before entering
                // MainActivity.
                SPUtils.getInstance().put(SPKeys.NO_ACCOUNT, true)
                jumpMainAct()
            }
            com.solleza.comfyer.R.id.rl_account_login -> {
                val accountName = mDatabind.accountInput.text.toString().trim()
                val password = mDatabind.passwordInput.text.toString().trim()

                // Clears earlier error highlights before checking again. Each failed check below
                // flags one layout, shows a toast and returns before login is called.
                mDatabind.accountNameLayout.isSelected = false
                mDatabind.passwordLayout.isSelected = false
                mDatabind.passwordVisible.isSelected = isPswVisible

                if (accountName.isEmpty()) {
                    mDatabind.accountNameLayout.isSelected = true
                    ToastUtils.showToast(com.solleza.hw.res.R.string.email_not_empty)
                    return
                }
                if (!TxtUtils.getInstance().isNormalStr(accountName)) {
                    mDatabind.accountNameLayout.isSelected = true
                    ToastUtils.showToast(com.solleza.hw.res.R.string.input_account_error)
                    return
                }
                if (password.isEmpty()) {
                    mDatabind.passwordLayout.isSelected = true
                    mDatabind.passwordVisible.isSelected = isPswVisible
                    ToastUtils.showToast(com.solleza.hw.res.R.string.input_login_password)
                    return
                }
                // Length is checked after trimming, so "  abc  " counts as 3 characters. The range
                // is inclusive at both ends.
                if (password.length !in AppConfig.ACCOUNT_PASSWORD_MIN_LENGHT..AppConfig.ACCOUNT_PASSWORD_MAX_LENGHT) {
                    mDatabind.passwordLayout.isSelected = true
                    mDatabind.passwordVisible.isSelected = isPswVisible
                    ToastUtils.showToast(getString(com.solleza.hw.res.R.string.modify_password_rule))
                    return
                }
                val userInfo = UserInfoBean()
                userInfo.email = accountName
                userInfo.password = password
                mViewModel.login(userInfo)
            }
            com.solleza.comfyer.R.id.iv_password_visible -> {
                // 遵从第一次点击为不隐藏
                isPswVisible = !isPswVisible
                mDatabind.passwordVisible.isSelected = isPswVisible
                if (mDatabind.passwordVisible.isSelected) {
                    // 不隐藏密码
                    mDatabind.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    mDatabind.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Changing the transformation method moves the caret, so it is put back after the
                // last character. This is skipped when the field is empty.
                if (mDatabind.passwordInput.text.toString().isNotEmpty()) {
                    mDatabind.passwordInput.setSelection(mDatabind.passwordInput.text.toString().length)
                }
            }
            com.solleza.comfyer.R.id.tv_forget_password -> {
                val accountName = mDatabind.accountInput.text.toString().trim()
                // Password recovery is opened by an implicit action limited to this app's package.
                // It carries the trimmed email and the view model's country code, and this screen
                // stays open.
                val intent = Intent()
                intent.putExtra(IntentAction.DATA_USER_ACCOUNT_EMAIL, accountName)
                intent.putExtra(IntentAction.DATA_USER_COUNTRY_CODE, mViewModel.queryCountyCode())
                intent.action = IntentAction.INTENT_ACTION_FORGET_PSW_INTPUT_VERIFY_CODE
                intent.setPackage(packageName)
                startActivity(intent)
            }
            com.solleza.comfyer.R.id.tv_login_create_account -> {
                startActivity(Intent(this, CreateAccountActivity::class.java))
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed, so the user can leave only through the on-screen buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The name is saved trimmed, so initData restores it without surrounding spaces.
        outState.putSerializable(IntentAction.DATA_USER_INPUT_NAME, mDatabind.accountInput.text.toString().trim())
    }
}
