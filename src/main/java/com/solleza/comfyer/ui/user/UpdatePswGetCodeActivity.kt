/*
 * Drives the first step of a password change: on start it asks the view model for account info,
 * shows the returned email in the title, and on a tap asks the view model to send a verification
 * code to that email. Results arrive through two view-model streams observed in createObserver. A
 * 200 status opens the code-entry screen and closes this one, while a -1 status picks an error
 * toast by message code.
 */
package com.solleza.comfyer.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solleza.comfyer.databinding.UpdatePswGetCodeActBinding
import com.solleza.comfyer.vm.user.UpdatePswGetCodeViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R

class UpdatePswGetCodeActivity : AppActivity<UpdatePswGetCodeViewModel, UpdatePswGetCodeActBinding>(), View.OnClickListener {

    /**
     * Stays empty until the account info result arrives, so a tap before then sends the code
     * request with an empty email.
     */
    private var userEmail: String = ""


    override fun createObserver() {
        super.createObserver()
        mViewModel.getAccountInfoResult.observe(this) {
            // A null email is stored as an empty string.
            userEmail = it.email ?: ""
            mDatabind.titleText.text = getString(R.string.account_vertify_message_for_email, userEmail)
        }
        mViewModel.sendVerifyCodeResult.observe(this) {
            if (it.status == 200) {
                val intent = Intent(this, AccountVerifyCodeActivity::class.java)
                intent.putExtra(IntentAction.DATA_USER_ACCOUNT_EMAIL, userEmail)
                // Tells the code-entry screen which flow it serves.
                intent.putExtra(IntentAction.DATA_ACCOUNT_VERIFY_CODE_TYPE, "changePassword")
                startActivity(intent)
                // Closing here keeps this screen off the back stack.
                finish()
            } else if (it.status == -1) {
                when (it.msgCode) {
                    TuYaCommon.ERR_CODE_USER_VERFY_CODE_ERROR_TOO_MANY -> {
                        ToastUtils.showToast(R.string.tip_get_verify_code_too_much)
                    }
                    TuYaCommon.ERR_CODE_IS_EXISTS -> {
                        ToastUtils.showToast(R.string.account_exists)
                    }
                    else -> {
                        ToastUtils.showToast(R.string.send_verify_code_failed)
                    }
                }
            }
        }

    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.update_psw_get_code_act
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)

        mViewModel.getAccountInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitleView.setOnViewClickListener(this)
        mDatabind.getCodeLayout.setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        // The back arrow id comes from the shared resource module and the get-code row id from the
        // app module.
        when (view?.id) {
            R.id.top_control_left_img -> {
                finish()
            }
            com.solleza.comfyer.R.id.rl_update_psw_get_code -> {
                mViewModel.sendVerifyCode(userEmail, 3, true)
            }
        }
    }


}
