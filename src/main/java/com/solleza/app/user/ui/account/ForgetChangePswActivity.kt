/*
 * Last step of the password reset, where the user types a new password. The email and verification
 * code arrive as intent extras, or from saved state after recreation, and onSaveInstanceState
 * writes them back under the same keys. A click on the confirm button checks the password locally
 * and only then asks the view model to reset it. The outcome comes back through two LiveData
 * streams, resetEmailPasswordResult and mErrorResponse, which are mapped to toasts. Status 200
 * closes the screen.
 */
package com.solleza.app.user.ui.account

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.solleza.app.user.databinding.ForgetChangePswLayoutBinding
import com.solleza.app.user.vm.account.ForgetChangePswViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.Config
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.res.R

/***
 * 修改密码页面
 */
class ForgetChangePswActivity : AppActivity<ForgetChangePswViewModel, ForgetChangePswLayoutBinding>(), View.OnClickListener {

    /**
     * Filled by initData before any click can use them; a missing extra leaves an empty string,
     * and that value is still passed to resetEmailPassword.
     */
    private var verifyCode = ""
    private var userEmail = ""

    override fun createObserver() {
        super.createObserver()
        // Only status 200 counts as success; status -1 picks a message by msgCode, and any other
        // status shows nothing.
        mViewModel.resetEmailPasswordResult.observe(this, {
            if (it.status == 200) {
                ToastUtils.showToast(R.string.modify_password_success)
                finish()
            } else {
                if (it.status == -1) {
                    when (it.msgCode) {
                        TuYaCommon.ERR_CODE_USER_VERFY_CODE_ERROR_TOO_MANY -> {
                            //重置密码的验证码发送过多
                            ToastUtils.showToast(R.string.tip_get_verify_code_too_much)
                        }
                        TuYaCommon.ERR_NOT_EXISTS -> {
                            //账号不存在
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
                            ToastUtils.showToast(R.string.update_password_failed)
                        }
                    }

                }
            }
        })
        // Same msgCode mapping as the result observer, plus a wrong email code case; errors whose
        // status is not -1 are ignored here.
        mViewModel.mErrorResponse.observe(this, {
            if (it.status == -1) {
                when (it.msgCode) {
                    TuYaCommon.ERR_CODE_EMAIL_CODE_WRONG -> {
                        ToastUtils.showToast(R.string.verify_code_error)
                    }
                    TuYaCommon.ERR_CODE_USER_VERFY_CODE_ERROR_TOO_MANY -> {
                        //重置密码的验证码发送过多
                        ToastUtils.showToast(R.string.tip_get_verify_code_too_much)
                    }
                    TuYaCommon.ERR_NOT_EXISTS -> {
                        //账号不存在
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
                        ToastUtils.showToast(R.string.update_password_failed)
                    }
                }

            }
        })
    }

    override fun getLayout(): Int {
        return com.solleza.app.user.R.layout.forget_change_psw_layout
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A fresh launch reads the intent, while recreation reads the bundle saved in
        // onSaveInstanceState, so both places must use identical keys.
        if (savedInstanceState == null) {
            verifyCode = intent.getStringExtra(IntentAction.DATA_USER_VERIFY_CODE) ?: ""
            userEmail = intent.getStringExtra(IntentAction.DATA_USER_ACCOUNT_EMAIL) ?: ""
        } else {
            verifyCode = savedInstanceState.getString(IntentAction.DATA_USER_VERIFY_CODE) ?: ""
            userEmail = savedInstanceState.getString(IntentAction.DATA_USER_ACCOUNT_EMAIL) ?: ""
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.ttvAppTop.setOnViewClickListener(this)
        mDatabind.rlSetPsw.setOnClickListener(this)
        mDatabind.ivPasswordVisible.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back arrow id comes from the shared resource R, while the other ids use this
            // module's R.
            R.id.top_control_left_img -> {
                finish()
            }
            com.solleza.app.user.R.id.rl_set_psw -> {
                // Trimmed, so leading and trailing spaces are neither part of the password nor
                // counted in its length.
                val psw = mDatabind.etAccountInputPassword.text.toString().trim()
                // Both length bounds are inclusive, so a password exactly at the minimum or
                // maximum passes if isPswFormat also accepts it; any failure shows one general
                // rule message.
                if (TxtUtils.instance.isPswFormat(psw)
                    && psw.length >= Config.ACCOUNT_PASSWORD_MIN_LENGHT
                    && psw.length <= Config.ACCOUNT_PASSWORD_MAX_LENGHT
                ) {
                    mViewModel.resetEmailPassword(userEmail, psw, verifyCode)
                } else {
                    ToastUtils.showToast(getString(R.string.modify_password_rule))
                }
            }
            com.solleza.app.user.R.id.iv_password_visible -> {
                // The selected state of the eye icon doubles as the visibility flag: selected
                // shows plain text, unselected masks it.
                mDatabind.ivPasswordVisible.isSelected = !mDatabind.ivPasswordVisible.isSelected

                if (mDatabind.ivPasswordVisible.isSelected) {
                    mDatabind.etAccountInputPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    mDatabind.etAccountInputPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Swapping the transformation method can move the cursor, so it is put back after
                // the last character; empty text is skipped.
                val content = mDatabind.etAccountInputPassword.text.toString()
                if (content.isNotEmpty()) {
                    mDatabind.etAccountInputPassword.setSelection(content.length)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so it is already false while the base class's onCreate runs.
        autoBars = false
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, which is where the binding is used.
        changeScreenToPortrait(mDatabind.vStatusbarTop)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same keys that initData reads back on recreation.
        outState.putString(IntentAction.DATA_USER_VERIFY_CODE, verifyCode)
        outState.putString(IntentAction.DATA_USER_ACCOUNT_EMAIL, userEmail)
    }


}
