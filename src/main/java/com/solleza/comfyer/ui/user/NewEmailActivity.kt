/*
 * Collects a new email address, checks it on the device, and asks the view model to send a
 * verification code to it. Clicks wired in initView reach onClick, which validates the field and
 * calls sendVerifyCode. The observer set in createObserver then reacts to sendVerifyCodeResult. On
 * success it opens AccountVerifyCodeActivity with the address and the "changeEmail" type and
 * closes this screen; known failure codes become specific toasts.
 */
package com.solleza.comfyer.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solleza.comfyer.databinding.NewEmailActBinding
import com.solleza.comfyer.vm.user.NewEmailViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.res.R

class NewEmailActivity : AppActivity<NewEmailViewModel, NewEmailActBinding>(), View.OnClickListener {

    override fun createObserver() {
        super.createObserver()
        mViewModel.sendVerifyCodeResult.observe(this) {
            // Only status 200 and -1 are handled. For any other status nothing is shown and the
            // screen stays open.
            if (it.status == 200) {
                // The address is read from the field again at result time, not carried over from
                // the click that sent the request.
                val email = mDatabind.etNewEmail.text.toString().trim()
                val intent = Intent(this, AccountVerifyCodeActivity::class.java)
                intent.putExtra(IntentAction.DATA_USER_ACCOUNT_EMAIL, email)
                intent.putExtra(IntentAction.DATA_ACCOUNT_VERIFY_CODE_TYPE, "changeEmail")
                startActivity(intent)
                // Closing here means that going back from the verification screen skips this one.
                finish()
            } else if (it.status == -1) {
                if (it.msgCode == TuYaCommon.ERR_CODE_USER_VERFY_CODE_ERROR_TOO_MANY) {
                    ToastUtils.showToast(this, R.string.tip_get_verify_code_too_much)
                } else if (it.msgCode == TuYaCommon.ERR_CODE_IS_EXISTS) {
                    ToastUtils.showToast(this, R.string.account_exists)
                } else {
                    ToastUtils.showToast(this, R.string.send_verify_code_failed)
                }
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.new_email_act
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.rlEmailGetCode.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The title view reports its left image with this shared resource id, so a tap on it
            // closes the screen.
            R.id.top_control_left_img -> {
                finish()
            }
            com.solleza.comfyer.R.id.rl_email_detailed_get_code -> {
                val email = mDatabind.etNewEmail.text.toString().trim()
                // The checks run in order and stop at the first failure, so no request is sent.
                // Example: a 51-character string gets the length toast even if it is also badly
                // formed.
                if (email.isEmpty()) {
                    ToastUtils.showToast(this, R.string.user_email_empty)
                } else if (email.length > 50) {
                    ToastUtils.showToast(this, R.string.user_email_length)
                } else if (!TxtUtils.getInstance().isEmail(email)) {
                    ToastUtils.showToast(this, R.string.user_email_limit)
                } else {
                    mViewModel.sendVerifyCode(email, 7, true)
                }
            }
        }
    }

}
