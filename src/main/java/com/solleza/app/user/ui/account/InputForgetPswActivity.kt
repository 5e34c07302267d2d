/*
 * First step of the password reset, where the user enters an email and asks for a verification
 * code. The field is prefilled from the intent or from saved state, and the country code is only
 * carried through. A send click checks the text in three stages and calls the view model only if
 * all pass. When sendVerifyCodeResult reports status 200, the screen opens
 * NewSendVerifyCodeActivity with the email, the "changePassword" type and the country code, then
 * closes itself. A status -1 failure shows a toast chosen by msgCode.
 */
package com.solleza.app.user.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solleza.app.user.databinding.InputForgetPswLayoutBinding
import com.solleza.app.user.ui.verify.NewSendVerifyCodeActivity
import com.solleza.app.user.vm.account.InputForgetPswViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.enums.VerifyCodeType
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.res.R

/***
 * 填写邮箱获取验证码界面
 */
class InputForgetPswActivity : AppActivity<InputForgetPswViewModel, InputForgetPswLayoutBinding>(), View.OnClickListener {

    /**
     * Only used to prefill the field and for saved state; the email sent forward is read from the
     * field itself.
     */
    private var userEmail: String = ""
    /**
     * Never shown or edited here; it is just passed to the next screen and kept across recreation.
     */
    private var countryCode = ""

    override fun createObserver() {
        super.createObserver()
        mViewModel.sendVerifyCodeResult.observe(this, {
            if (it.status == 200) {
                // Reads the field again when the result arrives instead of keeping the value that
                // was sent.
                val email = mDatabind.etAccountInputAccount.text.toString().trim()
                val intent = Intent(this, NewSendVerifyCodeActivity::class.java)
                intent.putExtra(IntentAction.DATA_USER_ACCOUNT_EMAIL, email)
                intent.putExtra(IntentAction.DATA_ACCOUNT_VERIFY_CODE_TYPE, "changePassword")
                intent.putExtra(IntentAction.DATA_USER_COUNTRY_CODE, countryCode)
                startActivity(intent)
                finish()
            } else {
                // Statuses other than 200 and -1 give the user no feedback.
                if (it.status == -1) {
                    when (it.msgCode) {
                        TuYaCommon.ERR_CODE_USER_VERFY_CODE_ERROR_TOO_MANY -> {
                            //发送太频繁
                            ToastUtils.showToast(R.string.tip_get_verify_code_too_much)
                        }
                        TuYaCommon.ERR_NOT_EXISTS -> {
                            //账号不存在，验证码发送失败
                            ToastUtils.showToast(R.string.account_not_exists)
                        }
                        TuYaCommon.ERR_WEAK_PASSWORD -> {
                            //修改密码不符合规则
                            ToastUtils.showToast(R.string.weak_password)
                        }
                        TuYaCommon.ERR_USER_RESET_PWD_SAME_OLD -> {
                            //与原来密码一致
                            ToastUtils.showToast(R.string.tip_password_update_failed_same)
                        }
                        else -> {
                            ToastUtils.showToast(R.string.send_verify_code_failed)
                        }
                    }
                }
            }
        })
    }

    override fun getLayout(): Int {
        return com.solleza.app.user.R.layout.input_forget_psw_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Unlike the change-password screen, the state is restored here in initView, before the
        // field is filled.
        if (savedInstanceState == null) {
            userEmail = intent.getStringExtra(IntentAction.DATA_USER_ACCOUNT_EMAIL) ?: ""
            countryCode = intent.getStringExtra(IntentAction.DATA_USER_COUNTRY_CODE) ?: ""
        } else {
            userEmail = savedInstanceState.getString(IntentAction.DATA_USER_ACCOUNT_EMAIL) ?: ""
            countryCode = savedInstanceState.getString(IntentAction.DATA_USER_COUNTRY_CODE) ?: ""
        }

        mDatabind.etAccountInputAccount.setText(userEmail)
        mDatabind.ttvAppTop.setOnViewClickListener(this)
        mDatabind.rlSendVerifyCode.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }
            com.solleza.app.user.R.id.rl_send_verify_code -> {
                //发送验证码，进入到验证邮箱按顺序的页面
                val edit = mDatabind.etAccountInputAccount.text.toString().trim()
                // Checks run in order (empty, isNormalStr, isEmail2), and only the first failure
                // is reported; it marks the input row selected and shows its own toast.
                if (edit.isEmpty()) {
                    mDatabind.llAccountInputName.isSelected = true
                    ToastUtils.showToast(R.string.email_not_empty)
                } else if (!TxtUtils.instance.isNormalStr(edit)) {
                    mDatabind.llAccountInputName.isSelected = true
                    ToastUtils.showToast(R.string.input_account_error)
                } else if (!TxtUtils.instance.isEmail2(edit)) {
                    mDatabind.llAccountInputName.isSelected = true
                    ToastUtils.showToast(getString(R.string.user_email_limit))
                } else {
                    // Sends the code with the RESET type; the answer arrives through the
                    // sendVerifyCodeResult observer above.
                    mViewModel.sendVerifyCode(edit, VerifyCodeType.RESET.value, true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so it is already false while the base class's onCreate runs.
        autoBars = false
        super.onCreate(savedInstanceState)
        changeScreenToPortrait(mDatabind.vStatusbarTop)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the email first received, not the text currently typed.
        outState.putString(IntentAction.DATA_USER_ACCOUNT_EMAIL, userEmail)
        outState.putString(IntentAction.DATA_USER_COUNTRY_CODE, countryCode)
    }

}
