/*
 * Runs a six-box screen for entering a verification code for the account whose email, verify type
 * and country code are passed in by the calling screen. Each box takes one letter or digit. Typing
 * moves focus forward through changeInputFocus, and the delete key moves it back through onKey.
 * When the sixth box gets a character, the six boxes are joined into code and, for the
 * changePassword type only, sent to the view model for checking. A status-200 result opens the
 * set-new-password screen, while timer LiveData from the view model drives the resend button's
 * text and enabled state. The three input strings are saved in onSaveInstanceState and restored in
 * initData.
 */
package com.solleza.app.user.ui.verify

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.solleza.app.user.databinding.SendVerifyCodeLayoutBinding
import com.solleza.app.user.vm.verify.SendVerifyCodeViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.Config
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.enums.VerifyCodeType
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R

/**
 * 验证码输入界面
 */
class SendVerifyCodeActivity :
    AppActivity<SendVerifyCodeViewModel, SendVerifyCodeLayoutBinding>(),
    View.OnClickListener, View.OnKeyListener {
    /**
     * Shown in the header label and sent with the check request; it is empty when neither the
     * intent nor the saved state has it.
     */
    private var userAccountEmail = ""
    /**
     * Compared with "changePassword" ignoring case everywhere it is used; any other value means
     * the timer is not started here, no check is sent and resend does nothing.
     */
    private var verifyType = ""
    /**
     * Filled only when the sixth box gets a character, then read by the checkVerifyCode observer,
     * so the forwarded value is the last code that was submitted.
     */
    private var code = ""
    /**
     * Used only as an argument to checkVerifyCode; it is not passed on to the next screen.
     */
    private var countryCodeStr = ""

    /**
     * The layout comes from the user module's R, while strings and the back-button id come from
     * the shared res R imported above.
     */
    override fun getLayout(): Int {
        return com.solleza.app.user.R.layout.send_verify_code_layout
    }

    /**
     * A null bundle means a fresh start, so the values come from the launching intent; otherwise
     * they come from the bundle written by onSaveInstanceState under the same keys.
     */
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        if (bundle == null) {
            //获取上个界面传递的邮箱账号信息
            userAccountEmail =
                intent.getStringExtra(IntentAction.DATA_USER_ACCOUNT_EMAIL) ?: ""
            verifyType =
                intent.getStringExtra(IntentAction.DATA_ACCOUNT_VERIFY_CODE_TYPE) ?: ""
            countryCodeStr = intent.getStringExtra(IntentAction.DATA_USER_COUNTRY_CODE) ?: ""

        } else {
            userAccountEmail = bundle.getString(IntentAction.DATA_USER_ACCOUNT_EMAIL) ?: ""
            verifyType = bundle.getString(IntentAction.DATA_ACCOUNT_VERIFY_CODE_TYPE) ?: ""
            countryCodeStr = bundle.getString(IntentAction.DATA_USER_COUNTRY_CODE) ?: ""

        }

        // Set after both branches, so the label shows the restored email too.
        mDatabind.changeEmailNewEmail.text = userAccountEmail
        //修改密码类型时开启倒计时
        if (verifyType.lowercase() == "changePassword".lowercase()) {
            mViewModel.startVerifyTimer()
        }
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        //返回响应的界面
        mDatabind.appTopTitle.setOnViewClickListener(this)
        //重新获验证码
        mDatabind.changeEmailResendCode.setOnClickListener(this)
        //未收到验证码
        mDatabind.changeEmailNotReceivedCode.setOnClickListener(this)
        //要求输入字母和数字，长度为1
        val filters = arrayOf(
            InputFilter { source, _, _, _, _, _ ->
                source?.replace(Regex("[^a-zA-Z0-9]"), "")
            }, InputFilter.LengthFilter(1)
        )
        // The same two-filter array is shared by all six boxes. The regex filter strips everything
        // but ASCII letters and digits first, then LengthFilter keeps one character. Example:
        // pasting "a-1" into an empty box becomes "a1" and then "a".
        mDatabind.verifyCodeInput1.filters = filters
        mDatabind.verifyCodeInput2.filters = filters
        mDatabind.verifyCodeInput3.filters = filters
        mDatabind.verifyCodeInput4.filters = filters
        mDatabind.verifyCodeInput5.filters = filters
        mDatabind.verifyCodeInput6.filters = filters
        //点击了删除键
        mDatabind.verifyCodeInput1.setOnKeyListener(this)
        // Box 1 gets the listener too, but onKey has no branch for its id, so delete there only
        // gets default handling.
        mDatabind.verifyCodeInput2.setOnKeyListener(this)
        mDatabind.verifyCodeInput3.setOnKeyListener(this)
        mDatabind.verifyCodeInput4.setOnKeyListener(this)
        mDatabind.verifyCodeInput5.setOnKeyListener(this)
        mDatabind.verifyCodeInput6.setOnKeyListener(this)

        //下划线
        mDatabind.changeEmailNotReceivedCode.paint.isUnderlineText = true
        //文字监听
        mDatabind.verifyCodeInput1.addTextChangedListener(object : TextWatcher {
            // Any character that survives the filters moves focus to box 2. That call clears box
            // 2, which fires box 2's own watcher with length 0, so focus does not run further
            // ahead.
            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.toString()?.trim()?.length ?: 0
                if (length > 0) {
                    changeInputFocus(2)
                }
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {


            }
        })
        // Box 1 is the only box that also has long-click turned off.
        mDatabind.verifyCodeInput1.setTextIsSelectable(false)
        mDatabind.verifyCodeInput1.setLongClickable(false)

        mDatabind.verifyCodeInput2.addTextChangedListener(object : TextWatcher {
            // Same pattern as box 1: a filled box 2 hands focus to box 3 and clears it.
            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.toString()?.trim()?.length ?: 0
                if (length > 0) {
                    changeInputFocus(3)
                }
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {


            }
        })
        mDatabind.verifyCodeInput2.setTextIsSelectable(false)

        mDatabind.verifyCodeInput3.addTextChangedListener(object : TextWatcher {
            // A filled box 3 hands focus to box 4.
            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.toString()?.trim()?.length ?: 0
                if (length > 0) {
                    changeInputFocus(4)
                }
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {


            }
        })
        mDatabind.verifyCodeInput3.setTextIsSelectable(false)

        mDatabind.verifyCodeInput4.addTextChangedListener(object : TextWatcher {
            // A filled box 4 hands focus to box 5.
            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.toString()?.trim()?.length ?: 0
                if (length > 0) {
                    changeInputFocus(5)
                }
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {


            }
        })
        mDatabind.verifyCodeInput4.setTextIsSelectable(false)

        mDatabind.verifyCodeInput5.addTextChangedListener(object : TextWatcher {
            // A filled box 5 hands focus to box 6.
            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.toString()?.trim()?.length ?: 0
                if (length > 0) {
                    changeInputFocus(6)
                }
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
        mDatabind.verifyCodeInput5.setTextIsSelectable(false)

        mDatabind.verifyCodeInput6.addTextChangedListener(object : TextWatcher {
            // The last box does not move focus; instead it triggers submission of the full code.
            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.toString()?.trim()?.length ?: 0
                if (length > 0) {
                    // The string prefix turns each Editable into text before joining. Example:
                    // boxes A,1,B,2,C,3 give "A1B2C3". Earlier boxes keep their text when they
                    // lose focus, so all six count.
                    code =
                        "" + mDatabind.verifyCodeInput1.text + mDatabind.verifyCodeInput2.text + mDatabind.verifyCodeInput3.text + mDatabind.verifyCodeInput4.text + mDatabind.verifyCodeInput5.text + mDatabind.verifyCodeInput6.text
                    LogUtils.e("code length = ${code.length}")
                    // For any type other than changePassword the assembled code is built but not
                    // sent anywhere.
                    if (verifyType.lowercase() == "changePassword".lowercase()) {
                        mViewModel.checkVerifyCode(
                            userAccountEmail, code, countryCodeStr,
                            VerifyCodeType.RESET.value
                        )
                    }
                }
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {


            }
        })
        mDatabind.verifyCodeInput6.setTextIsSelectable(false)
    }

    override fun onCreate(bundle: Bundle?) {
        // setAutoBars runs before super.onCreate, and changeScreenToPortrait runs after it using
        // the binding's status-bar view; keep this order when editing.
        setAutoBars(false)
        super.onCreate(bundle)
        changeScreenToPortrait(mDatabind.statusbarTop)
    }

    /**
     *  将焦点移到指定位置的EditText，其余EditText失去焦点
     */
    private fun changeInputFocus(position: Int) {
        //第一个EditText获取焦点
        if (position == 1) {
            // Exactly one box (the one matching position) is made focusable, gets an empty hint,
            // receives focus and has its text cleared. The other five become unfocusable and show
            // hint "0" but keep their text. A position outside 1 to 6 leaves every box
            // unfocusable.
            mDatabind.verifyCodeInput1.isFocusable = true
            mDatabind.verifyCodeInput1.isFocusableInTouchMode = true
            //第一个EditText获取焦点
            mDatabind.verifyCodeInput1.hint = ""
            mDatabind.verifyCodeInput1.requestFocus()
            // Clearing after focusing means a box entered by moving back loses its old character.
            // For example, delete in box 3 calls position 2 and empties box 2. The empty text does
            // not trigger a forward move.
            mDatabind.verifyCodeInput1.setText("")
        } else {
            mDatabind.verifyCodeInput1.isFocusable = false
            mDatabind.verifyCodeInput1.isFocusableInTouchMode = false
            mDatabind.verifyCodeInput1.hint = "0"
        }

        if (position == 2) {
            mDatabind.verifyCodeInput2.isFocusable = true
            mDatabind.verifyCodeInput2.isFocusableInTouchMode = true
            //第2个EditText获取焦点
            mDatabind.verifyCodeInput2.hint = ""
            mDatabind.verifyCodeInput2.requestFocus()
            mDatabind.verifyCodeInput2.setText("")
        } else {
            mDatabind.verifyCodeInput2.isFocusable = false
            mDatabind.verifyCodeInput2.isFocusableInTouchMode = false
            mDatabind.verifyCodeInput2.hint = "0"
        }

        if (position == 3) {
            mDatabind.verifyCodeInput3.isFocusable = true
            mDatabind.verifyCodeInput3.isFocusableInTouchMode = true
            //第3个EditText获取焦点
            mDatabind.verifyCodeInput3.hint = ""
            mDatabind.verifyCodeInput3.requestFocus()
            mDatabind.verifyCodeInput3.setText("")
        } else {
            mDatabind.verifyCodeInput3.isFocusable = false
            mDatabind.verifyCodeInput3.isFocusableInTouchMode = false
            mDatabind.verifyCodeInput3.hint = "0"
        }

        if (position == 4) {
            mDatabind.verifyCodeInput4.isFocusable = true
            mDatabind.verifyCodeInput4.isFocusableInTouchMode = true
            //第4个EditText获取焦点
            mDatabind.verifyCodeInput4.hint = ""
            mDatabind.verifyCodeInput4.requestFocus()
            mDatabind.verifyCodeInput4.setText("")
        } else {
            mDatabind.verifyCodeInput4.isFocusable = false
            mDatabind.verifyCodeInput4.isFocusableInTouchMode = false
            mDatabind.verifyCodeInput4.hint = "0"
        }

        if (position == 5) {
            mDatabind.verifyCodeInput5.isFocusable = true
            mDatabind.verifyCodeInput5.isFocusableInTouchMode = true
            //第5个EditText获取焦点
            mDatabind.verifyCodeInput5.hint = ""
            mDatabind.verifyCodeInput5.requestFocus()
            mDatabind.verifyCodeInput5.setText("")
        } else {
            mDatabind.verifyCodeInput5.isFocusable = false
            mDatabind.verifyCodeInput5.isFocusableInTouchMode = false
            mDatabind.verifyCodeInput5.hint = "0"
        }


        if (position == 6) {
            mDatabind.verifyCodeInput6.isFocusable = true
            mDatabind.verifyCodeInput6.isFocusableInTouchMode = true
            //第6个EditText获取焦点
            mDatabind.verifyCodeInput6.hint = ""
            mDatabind.verifyCodeInput6.requestFocus()
            mDatabind.verifyCodeInput6.setText("")
        } else {
            mDatabind.verifyCodeInput6.isFocusable = false
            mDatabind.verifyCodeInput6.isFocusableInTouchMode = false
            mDatabind.verifyCodeInput6.hint = "0"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        super.createObserver()
        /**
         * 邮箱验证码发送结果
         * */
        mViewModel.sendVerifyCodeResult.observe(this) {
            // Only a successful send starts the countdown; a -1 failure is split by msgCode so the
            // too-many-requests case gets its own toast.
            if (it.status == 200) {
                mViewModel.startVerifyTimer()
            } else if (it.status == -1) {
                if (it.msgCode == TuYaCommon.ERR_CODE_USER_VERFY_CODE_ERROR_TOO_MANY) {
                    ToastUtils.showToast(R.string.tip_get_verify_code_too_much)
                } else {
                    ToastUtils.showToast(R.string.send_verify_code_failed)
                }
            }
        }
        // Values above 0 are shown after the resend label as "(…)", formatted by timeConversion; 0
        // or below leaves the label as it was.
        mViewModel.verifyTimer.observe(this) {
            if (it > 0) {
                mDatabind.changeEmailResendCode.text =
                    getString(R.string.login_getcode_resend) + "(" + TxtUtils.getInstance()
                        .timeConversion(it) + ")"

            }
        }

        mViewModel.timerStatus.observe(this) {
            // Statuses 0, 1 and 2 all disable the resend button; 1 also shows the full
            // Config.VERIFY_CODE_MAX_TIME in the label, and 3 restores the plain label and enables
            // it.
            when (it) {
                0 -> {
                    mDatabind.changeEmailResendCode.isEnabled = false
                }
                //显示倒计时
                1 -> {
                    mDatabind.changeEmailResendCode.text =
                        getString(R.string.login_getcode_resend) + "(" + TxtUtils.getInstance()
                            .timeConversion(Config.VERIFY_CODE_MAX_TIME) + ")"
                    mDatabind.changeEmailResendCode.isEnabled = false
                }

                2 -> {
                    mDatabind.changeEmailResendCode.isEnabled = false
                }
                //重设按钮状态
                3 -> {
                    mDatabind.changeEmailResendCode.text =
                        getString(R.string.login_getcode_resend)
                    mDatabind.changeEmailResendCode.isEnabled = true
                }

                else -> {}
            }
        }

        mViewModel.checkVerifyCodeResult.observe(this) {
            // On success for changePassword, the verified code and email are forwarded to the
            // set-new-password screen. The intent is limited to this app's package.
            if (it.status == 200) {
                if (verifyType.lowercase() == "changePassword".lowercase()) {
                    //重置密码
                    val intent =
                        Intent().apply {
                            action = IntentAction.INTENT_ACTION_SET_NEW_PASSWORD
                            `package` = this@SendVerifyCodeActivity.packageName
                            putExtra(IntentAction.DATA_USER_VERIFY_CODE, code)
                            putExtra(IntentAction.DATA_USER_ACCOUNT_EMAIL, userAccountEmail)
                        }
                    startActivity(intent)
                    // finish removes this screen, so going back from the next screen skips code
                    // entry.
                    finish()
                }
            } else if (it.status == -1) {
                // A wrong code only shows a toast; the boxes keep their characters and focus stays
                // on box 6.
                ToastUtils.showToast(R.string.verify_code_error)
            }
        }

    }

    override fun onClick(view: View?) {
        // The back-image id comes from the shared res R, while the two text ids come from the user
        // module's R.
        when (view?.id) {
            //返回按钮
            R.id.top_control_left_img -> {
                finish()
            }

            //重新发送
            com.solleza.app.user.R.id.tv_change_email_resend_code -> {
                // Resend is only wired for the changePassword type; the 3 and true are passed
                // through to the view model unchanged.
                if (verifyType.lowercase() == "changePassword".lowercase()) {
                    //重置密码
                    mViewModel.sendVerifyCode(
                        userAccountEmail, 3,
                        true
                    )
                }

            }

            //未收到验证码
            com.solleza.app.user.R.id.tv_change_email_not_received_code -> {
                // Opens the not-received help screen on top without finishing this one, so back
                // returns here.
                val intent = Intent().apply {
                    action = IntentAction.INTENT_ACTION_VERIFY_CODE_NOT_RECEIVE
                    `package` = this@SendVerifyCodeActivity.packageName
                }
                startActivity(intent)
            }


        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown once the screen is destroyed, after the base class teardown.
        mViewModel.finishVerifyTimer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the three input strings are saved; code is not, since it is rebuilt from the boxes
        // when box 6 is filled.
        super.onSaveInstanceState(outState)
        outState.run {
            putString(IntentAction.DATA_USER_ACCOUNT_EMAIL, userAccountEmail)
            putString(IntentAction.DATA_ACCOUNT_VERIFY_CODE_TYPE, verifyType)
            putString(IntentAction.DATA_USER_COUNTRY_CODE, countryCodeStr)
        }
    }

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Acts only on the release of the delete key, so a single press is handled once rather
        // than on both down and up.
        if (keyCode == KeyEvent.KEYCODE_DEL && event != null && event.action == KeyEvent.ACTION_UP) {
            when (view?.id) {
                // For boxes 2 to 5, delete moves focus back one box and, through changeInputFocus,
                // clears that earlier box.
                com.solleza.app.user.R.id.et_verify_code_input_2 -> {
                    changeInputFocus(1)
                }

                com.solleza.app.user.R.id.et_verify_code_input_3 -> {
                    changeInputFocus(2)
                }

                com.solleza.app.user.R.id.et_verify_code_input_4 -> {
                    changeInputFocus(3)
                }

                com.solleza.app.user.R.id.et_verify_code_input_5 -> {
                    changeInputFocus(4)
                }

                com.solleza.app.user.R.id.et_verify_code_input_6 -> {
                    // In box 6, delete on an empty box moves back to box 5 and clears it; on a
                    // filled box it clears box 6 and keeps focus there.
                    if (mDatabind.verifyCodeInput6.text.toString().trim().isEmpty()) {
                        changeInputFocus(5)
                    } else {
                        mDatabind.verifyCodeInput6.setText("")
                    }
                }
            }
        }
        // Returning false leaves the key event unconsumed, so the default delete handling still
        // runs.
        return false
    }

}
