/*
 * The first step of changing the login email. It shows the current email, which comes from the
 * launching intent or, after recreation, from saved state. It checks the typed password's length
 * locally and then asks the view model to verify it. A true result opens NewEmailActivity and
 * closes this screen. A false result shows a password-error toast. Forgot-password opens the reset
 * flow and also closes this screen.
 */
package com.solleza.comfyer.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.ChangeEmailVerifyPswActBinding
import com.solleza.comfyer.vm.user.ChangeEmailVerifyPswViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R

/**
 * des:修改邮箱——校验密码
 */
class ChangeEmailVerifyPswActivity :
    AppActivity<ChangeEmailVerifyPswViewModel, ChangeEmailVerifyPswActBinding>(),
    View.OnClickListener {

    /**
     * The current email shown in the prompt. It is written back in onSaveInstanceState under the
     * same key that initData reads.
     */
    private var userAccountEmail = ""


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.secondRow.setOnClickListener(this)
        mDatabind.textTwo.setOnClickListener(this)

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A null bundle means first creation, so the email comes from the intent; otherwise it
        // comes from the saved state. A missing value becomes an empty string.
        if (savedInstanceState == null) {
            userAccountEmail =
                intent.getStringExtra(IntentAction.DATA_USER_ACCOUNT_EMAIL) ?: ""
        } else {
            userAccountEmail =
                savedInstanceState.getString(IntentAction.DATA_USER_ACCOUNT_EMAIL) ?: ""
        }
        mDatabind.textOne.text = resources.getString(R.string.thing_login_change_email, userAccountEmail)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.checkUserPasswordResult.observe(this) {
            if (it) {
                //跳转绑定新的邮箱页面
                startActivity(Intent(this, NewEmailActivity::class.java))
                // Finishing here means back from NewEmailActivity does not return to the password
                // check.
                finish()
            } else {
                ToastUtils.showToast(this, R.string.pwd_error)
            }
        }
    }

    override fun getLayout(): Int = com.solleza.comfyer.R.layout.change_email_verify_psw_act

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                //返回
                finish()
            }
            com.solleza.comfyer.R.id.rl_email_detailed_verify_psw -> {
                //确定按钮验证密码----本地验证密码长度
                var stringInBox =
                    mDatabind.editText.text.toString().trim()
                val passwordLength = stringInBox.length
                // The trimmed input must lie within the AppConfig bounds before any request is
                // made. The toast is formatted with fixed 6 and 20 rather than those constants, so
                // the two must be changed together.
                if (passwordLength < AppConfig.ACCOUNT_PASSWORD_MIN_LENGHT || stringInBox.length > AppConfig.ACCOUNT_PASSWORD_MAX_LENGHT
                ) {
                    ToastUtils.showToast(getString(R.string.user_name_length, 6, 20))
                    return
                }
                // Only a password of valid length reaches the view model; the outcome comes back
                // through checkUserPasswordResult.
                mViewModel.checkUserPassword(stringInBox)
            }
            com.solleza.comfyer.R.id.tv_change_email_forget_psw -> {
                startActivity(Intent(this, UpdatePswGetCodeActivity::class.java))
                // Finishing here means the reset flow does not return to this screen.
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IntentAction.DATA_USER_ACCOUNT_EMAIL, userAccountEmail)
    }
}
