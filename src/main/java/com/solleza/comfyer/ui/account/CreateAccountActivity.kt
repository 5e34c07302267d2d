/*
 * Handles the first step of registration. The user enters an email, accepts the agreement and
 * requests a register-type verification code. A 200 response passes the trimmed email to
 * InputVerifyActivity, and a -1 response maps the error code to a toast and sets the email
 * container's selected state. Two text links are built from string templates containing {0} and
 * {1} markers: one opens the user protocol, the other launches login. The hardware back key is
 * swallowed, and the top bar's left image leads to RegisterLoginActivity.
 */
package com.solleza.comfyer.ui.account

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.google.gson.Gson
import com.solleza.comfyer.databinding.CreateAccountActBinding
import com.solleza.comfyer.ui.user.UserProtocolActivity
import com.solleza.comfyer.vm.accout.CreateAccountViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.enums.VerifyCodeType
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.res.R

class CreateAccountActivity :
    AppActivity<CreateAccountViewModel, CreateAccountActBinding>(), View.OnClickListener {
    /**
     * Both launchers are registered as field initializers because registration must happen before
     * the activity is started. Their results are ignored.
     */
    private val mLoginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? -> }
    private val mInputCodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? -> }

    override fun createObserver() {
        super.createObserver()
        mViewModel.sendVerifyCodeResponse.observe(this) {
            // Statuses other than 200 and -1 are ignored.
            when (it.status) {
                200 -> {
                    LogUtils.e("verifyCode success->${Gson().toJson(it)}")
                    val intent = Intent(this, InputVerifyActivity::class.java)
                    // The email is read again from the field here, trimmed the same way as in
                    // onClick.
                    intent.putExtra(
                        IntentAction.DATA_USER_INPUT_EMAIL,
                        mDatabind.etAccountInputEmail.text.toString().trim().toString()
                    )
                    mInputCodeLauncher.launch(intent)
                }

                -1 -> {
                    LogUtils.e("verifyCode error->${Gson().toJson(it)}")
                    // Every error branch sets the email container selected, the same flag onClick
                    // uses for local validation failures.
                    if (it.msgCode == TuYaCommon.ERR_CODE_IS_EXISTS) {
                        mDatabind.llAccountInputEmail.isSelected = true
                        ToastUtils.showToast(
                            this@CreateAccountActivity,
                            R.string.login_error_gotologin
                        )
                    } else if (it.msgCode == TuYaCommon.ERR_CODE_USER_VERFY_CODE_ERROR_TOO_MANY) {
                        mDatabind.llAccountInputEmail.isSelected = true
                        ToastUtils.showToast(
                            this@CreateAccountActivity,
                            R.string.tip_get_verify_code_too_much
                        )
                    } else if (it.msgCode == TuYaCommon.NET_ERR_CODE_103) {
                        mDatabind.llAccountInputEmail.isSelected = true
                        ToastUtils.showToast(
                            this@CreateAccountActivity,
                            R.string.current_network_disconnect
                        )
                    } else {
                        mDatabind.llAccountInputEmail.isSelected = true
                        // The fallback branch formats the raw msgCode into the message.
                        ToastUtils.showToast(
                            this@CreateAccountActivity,
                            getString(R.string.verity_fail, it.msgCode)
                        )
                    }
                }
            }
        }

    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.create_account_act
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.tvAccountGetCode.setOnClickListener(this)
        mDatabind.rbUserAgreementTerms.setOnClickListener(this)
        mDatabind.tvUserAgreementTerms.setOnClickListener(this)
        mDatabind.ttvAccountCreateTop.setOnViewClickListener(this)

        //协议点击
        val userProtocolSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@CreateAccountActivity, UserProtocolActivity::class.java))
            }
        }
        val signSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@CreateAccountActivity, LoginActivity::class.java)
                mLoginLauncher.launch(intent)
            }
        }
        setTextLink(
            mDatabind.tvUserAgreementTerms,
            R.string.user_privacy_agreement_1,
            userProtocolSpan
        )
        setTextLink(mDatabind.tvHasAccount, R.string.already_have_account_1, signSpan)
    }

    /**
     * Strips the {0} and {1} markers and makes the text between them clickable and coloured.
     * Example: "Read {0}terms{1} now" gives startIndex 5 and "{1}" at 13, so endIndex is 13 - 3 =
     * 10. Indices 5 to 10 of the stripped "Read terms now" cover "terms". The subtraction of 3
     * assumes each marker appears exactly once and {0} comes before {1}.
     */
    private fun setTextLink(view: TextView, strId: Int, span: ClickableSpan) {
        val template = getString(strId)
        val startIndex = template.indexOf("{0}")
        val endIndex = template.indexOf("{1}") - 3
        val ssb = SpannableStringBuilder()
        ssb.append(template.replace("{0}", "").replace("{1}", ""))
        val colorSpan = ForegroundColorSpan(getColor(R.color.color_231916))
        // If {0} is missing, startIndex is -1. If {1} is missing, endIndex is -4. In either case
        // no span is added and plain text is shown.
        if (startIndex >= 0 && endIndex >= 0) {
            ssb.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = ssb
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            com.solleza.comfyer.R.id.tv_account_get_code -> {
                // Checks run in this order and stop at the first failure: empty, longer than 50
                // characters, not an email, agreement not checked.
                val account = mDatabind.etAccountInputEmail.text.toString().trim().toString()
                // Clears any earlier error flag before validating again.
                mDatabind.llAccountInputEmail.isSelected = false
                if (account.isEmpty()) {
                    mDatabind.llAccountInputEmail.isSelected = true
                    ToastUtils.showToast(this, R.string.user_email_empty)
                    return
                }
                if (account.length > 50) {
                    mDatabind.llAccountInputEmail.isSelected = true
                    ToastUtils.showToast(this, R.string.user_email_length)
                    return
                }
                if (!TxtUtils.getInstance().isEmail(account)) {
                    mDatabind.llAccountInputEmail.isSelected = true
                    ToastUtils.showToast(this, R.string.user_email_limit)
                    return
                }
                // 判断是否勾选用户服务和隐私协议
                if (!mDatabind.rbUserAgreementTerms.isChecked) {
                    // Failing the agreement check does not set the email container's error flag.
                    ToastUtils.showToast(this, R.string.user_agree_terms_agreement)
                    return
                }
                mViewModel.sendVerifyCode(account, "", VerifyCodeType.REGISTER.value)
            }

            com.solleza.comfyer.R.id.rb_user_agreement_terms,
            com.solleza.comfyer.R.id.tv_user_agreement_terms -> {
                // A tap on either the button or its label flips isSelected, then copies it into
                // isChecked, which the code-request branch reads.
                mDatabind.rbUserAgreementTerms.isSelected = !mDatabind.rbUserAgreementTerms.isSelected
                mDatabind.rbUserAgreementTerms.isChecked = mDatabind.rbUserAgreementTerms.isSelected
            }

            // This id comes from the resource module's R, not the app's R.
            R.id.top_control_left_img -> {
                startActivity(Intent(this, RegisterLoginActivity::class.java))
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so back does nothing on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
