/*
 * Collects a new password twice and submits it with a verification code handed over from the
 * previous screen. initData reads the code from saved state when the activity is recreated,
 * otherwise from the intent, and onSaveInstanceState writes it back under the same key. Text
 * watchers gate the form: the confirm field opens only once the first field has text, and submit
 * enables only when both are non-empty. On submit the password is checked for length, format and
 * match before setUserPassword runs. The setPasswordResponse observer then opens LoginActivity on
 * status 200 or maps -1 error codes to toasts.
 */
package com.solleza.comfyer.ui.account

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.SetupPasswordActBinding
import com.solleza.comfyer.vm.accout.SetupPasswordViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.res.R

class SetupPasswordActivity : AppActivity<SetupPasswordViewModel, SetupPasswordActBinding>(),
    View.OnClickListener {
    /**
     * Verification code from the previous step. It is null if neither saved state nor the intent
     * carried it, and a null code is submitted as an empty string.
     */
    private var code: String? = null
    /**
     * The result callback is empty, and the launcher is used only to open LoginActivity. This
     * activity finishes right after launching, so no result is used.
     */
    private val mLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun getLayout() = com.solleza.comfyer.R.layout.setup_password_act

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Saved state takes priority over the intent, so a recreated activity keeps the code it
        // stored in onSaveInstanceState.
        code = if (savedInstanceState != null) {
            savedInstanceState.getString(IntentAction.DATA_USER_VERIFY_CODE)
        } else {
            intent.getStringExtra(IntentAction.DATA_USER_VERIFY_CODE)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.passwordVisibleIcon.setOnClickListener(this)
        mDatabind.confirmPasswordVisibleIcon.setOnClickListener(this)
        mDatabind.topTitleView.setOnViewClickListener(this)
        mDatabind.registerContainer.setOnClickListener(this)

        // Starting state: only the first password field is active, the confirm field and submit
        // button stay disabled until text arrives, and both eye icons start unselected, meaning
        // masked.
        mDatabind.passwordIcon.isSelected = true
        mDatabind.passwordEdit.isEnabled = true
        mDatabind.passwordVisibleIcon.isSelected = false
        mDatabind.confirmPasswordIcon.isSelected = false
        mDatabind.confirmPasswordEdit.isEnabled = false
        mDatabind.confirmPasswordVisibleIcon.isSelected = false
        mDatabind.registerContainer.isEnabled = false
        mDatabind.registerContainer.isSelected = false

        mDatabind.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The confirm field is usable only while the first field has at least one
                // character. Clearing the first field disables it again but leaves its text in
                // place.
                mDatabind.confirmPasswordIcon.isSelected = (s?.length ?: 0) > 0
                mDatabind.confirmPasswordEdit.isEnabled = (s?.length ?: 0) > 0
                // Submit needs both fields non-empty. For example, "a" and "" gives disabled, and
                // "a" and "b" gives enabled. Whether the two match is checked only on click.
                mDatabind.registerContainer.isEnabled =
                    mDatabind.passwordEdit.text.length > 0 && mDatabind.confirmPasswordEdit.text.length > 0
                mDatabind.registerContainer.isSelected =
                    mDatabind.passwordEdit.text.length > 0 && mDatabind.confirmPasswordEdit.text.length > 0
            }
        })
        mDatabind.confirmPasswordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Repeats the rule from the first watcher. Without it, typing only in the confirm
                // field would never refresh the button.
                mDatabind.registerContainer.isEnabled =
                    mDatabind.passwordEdit.text.length > 0 && mDatabind.confirmPasswordEdit.text.length > 0
                mDatabind.registerContainer.isSelected =
                    mDatabind.passwordEdit.text.length > 0 && mDatabind.confirmPasswordEdit.text.length > 0
            }
        })
    }

    override fun onClick(v: View?) {
        // The back control is matched by an id from the res module, while the other three ids come
        // from this app's R class.
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }
            com.solleza.comfyer.R.id.iv_setup_password_visible -> {
                // Selected means visible: HideReturnsTransformationMethod shows plain text, and
                // PasswordTransformationMethod masks it.
                mDatabind.passwordVisibleIcon.isSelected = !mDatabind.passwordVisibleIcon.isSelected
                if (mDatabind.passwordVisibleIcon.isSelected) {
                    mDatabind.passwordEdit.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    mDatabind.passwordEdit.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                // Puts the cursor back at the end after switching modes. This is skipped when the
                // field is empty.
                var password = mDatabind.passwordEdit.text.toString()
                if (password.isNotEmpty()) {
                    mDatabind.passwordEdit.setSelection(password.length)
                }
            }
            com.solleza.comfyer.R.id.iv_confirm_password_visible -> {
                mDatabind.confirmPasswordVisibleIcon.isSelected = !mDatabind.confirmPasswordVisibleIcon.isSelected
                if (mDatabind.confirmPasswordVisibleIcon.isSelected) {
                    mDatabind.confirmPasswordEdit.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    mDatabind.confirmPasswordEdit.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                var confirmPassword = mDatabind.confirmPasswordEdit.text.toString()
                if (confirmPassword.isNotEmpty()) {
                    mDatabind.confirmPasswordEdit.setSelection(confirmPassword.length)
                }
            }
            com.solleza.comfyer.R.id.rl_account_register -> {
                // Both values are trimmed before checking, so leading or trailing spaces count
                // toward neither the length nor the match.
                val password = mDatabind.passwordEdit.text.toString().trim()
                val confirmPassword = mDatabind.confirmPasswordEdit.text.toString().trim()

                // Both length bounds are inclusive, so a password of exactly the minimum or
                // maximum length passes. isPswFormat must also accept it.
                if (AppConfig.ACCOUNT_PASSWORD_MIN_LENGHT <= password.length
                    && password.length <= AppConfig.ACCOUNT_PASSWORD_MAX_LENGHT
                    && TxtUtils.getInstance().isPswFormat(password)
                ) {
                    // The match is checked only after the rule passes. An invalid password
                    // therefore shows the rule toast even when the two fields differ.
                    if (password != confirmPassword) {
                        ToastUtils.showToast(R.string.thing_gesture_not_correct)  //确认密码不一致
                        return
                    }
                    // A missing code is sent as an empty string.
                    mViewModel.setUserPassword(code ?: "", password)
                } else {
                    ToastUtils.showToast(R.string.modify_password_rule)  //密码格式不对
                }

            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Only statuses 200 and -1 are handled; any other status produces no toast and no
        // navigation.
        mViewModel.setPasswordResponse.observe(this, Observer {

            when (it.status) {
                200 -> {
                    ToastUtils.showToast(R.string.user_register_success)  //注册成功
                    // Login is launched and this screen finished in the same step, so leaving the
                    // login screen does not return here.
                    val intent = Intent(this, LoginActivity::class.java)
                    mLoginLauncher.launch(intent)
                    finish()
                }
                -1 -> {
                    // Known msgCodes get specific messages, and all others fall to the generic
                    // failure toast. Every -1 response is also logged with its status, message and
                    // msgCode.
                    when (it.msgCode) {
                        TuYaCommon.ERR_CODE_EMAIL_CODE_WRONG -> {
                            ToastUtils.showToast(R.string.verify_code_error)  //验证码错误
                        }
                        TuYaCommon.ERR_CODE_USER_VERFY_CODE_ERROR_TOO_MANY -> {
                            ToastUtils.showToast(R.string.tip_get_verify_code_too_much)  //获取验证码次数过多，请稍后再试
                        }
                        TuYaCommon.ERR_NOT_EXISTS -> {
                            ToastUtils.showToast(R.string.account_not_exists)  //帐号不存在
                        }
                        TuYaCommon.ERR_WEAK_PASSWORD -> {
                            ToastUtils.showToast(R.string.weak_password)  //密码过于简单
                        }
                        TuYaCommon.ERR_USER_RESET_PWD_SAME_OLD -> {
                            ToastUtils.showToast(R.string.tip_password_update_failed_same)  //新密码不能与原密码相同
                        }
                        else -> {
                            ToastUtils.showToast(R.string.user_register_failed)  //注册失败
                        }
                    }
                    LogUtils.e("status =" + it.status + "  message=" + it.message + "  msgCode=" + it.msgCode)
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The code is written only when it is non-null. A recreation then reads null back, the
        // same as when no code was saved.
        outState.run {
            code?.let { putString(IntentAction.DATA_USER_VERIFY_CODE, it) }
        }
    }
}
