/*
 * Collects a six-character verification code through six single-character input boxes and submits
 * it for checking. The email, verify type and country code come from saved state when there is
 * any, otherwise from the launching intent. Each box's text watcher moves focus between boxes and
 * writes its character into verifyCode at the box's index. Once every box is filled, submitCode
 * sends the code to the view model, unless it equals lastVerifyCode. The countdown, the resend and
 * the check only run when the verify type matches "changePassword", ignoring case. LiveData
 * observers drive the resend label, the resend button's enabled state, and the jump to the
 * new-password screen.
 */
package com.solleza.app.user.ui.verify

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import com.solleza.app.user.databinding.SendVerifyCodeLayoutBinding
import com.solleza.app.user.vm.verify.SendVerifyCodeViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.Config
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.enums.VerifyCodeType
import com.solleza.hw.core.support.edit.BackspaceEditText
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R
import java.util.ArrayList

class NewSendVerifyCodeActivity : AppActivity<SendVerifyCodeViewModel, SendVerifyCodeLayoutBinding>(), View.OnClickListener {

    private var userAccountEmail: String = ""
    private var verifyType: String = ""
    /**
     * One character per box, kept at the box's index in verifyInputList; it starts as six
     * characters so indexed writes never go out of range.
     */
    val verifyCode: StringBuilder = StringBuilder("000000")
    /**
     * Holds the last code that was sent for checking; a failed check resets it so the same digits
     * can be sent again.
     */
    private var lastVerifyCode: StringBuilder = StringBuilder("000000")
    /**
     * Makes the first-focus and keyboard setup in onWindowFocusChanged run once.
     */
    private var mFirstInto: Boolean = true
    /**
     * The order here fixes each box's position 0 to 5, which the watchers use to index verifyCode
     * and to find the previous and next box.
     */
    var verifyInputList: ArrayList<BackspaceEditText> = ArrayList()
    private var countryCodeStr = ""

    override fun getLayout(): Int {
        return com.solleza.app.user.R.layout.send_verify_code_layout
    }

    /**
     * Saved state takes priority over the intent, so the values written in onSaveInstanceState
     * survive recreation; a missing value becomes an empty string.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (savedInstanceState == null) {
            userAccountEmail = intent.getStringExtra(IntentAction.DATA_USER_ACCOUNT_EMAIL) ?: ""
            verifyType = intent.getStringExtra(IntentAction.DATA_ACCOUNT_VERIFY_CODE_TYPE) ?: ""
            countryCodeStr = intent.getStringExtra(IntentAction.DATA_USER_COUNTRY_CODE) ?: ""
        } else {
            userAccountEmail = savedInstanceState.getString(IntentAction.DATA_USER_ACCOUNT_EMAIL) ?: ""
            verifyType = savedInstanceState.getString(IntentAction.DATA_ACCOUNT_VERIFY_CODE_TYPE) ?: ""
            countryCodeStr = savedInstanceState.getString(IntentAction.DATA_USER_COUNTRY_CODE) ?: ""
        }
        mDatabind.changeEmailNewEmail.text = userAccountEmail
        // The compare is case-insensitive, so "changepassword" also matches; for that type the
        // resend countdown starts as soon as the screen opens.
        if (verifyType.lowercase() == "changePassword".lowercase()) {
            mViewModel.startVerifyTimer()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.appTopTitle.setOnViewClickListener(this)
        mDatabind.accountVerifyContainer.setOnClickListener(this)
        mDatabind.changeEmailNotReceivedCode.setOnClickListener(this)

        // The first filter removes every non-alphanumeric character from inserted text.
        // LengthFilter(2) lets a box briefly hold a second character so afterTextChanged can move
        // the overflow. For example, a box holds "4" and the user types "7" after it: the box
        // becomes "47" with the cursor at 2, "7" moves to an empty next box, and this box is set
        // back to "4".
        val filters: Array<InputFilter> = arrayOf(
            InputFilter { source, _, _, _, _, _ ->
                return@InputFilter source?.replace("[^a-zA-Z0-9]".toRegex(), "")
            },
            InputFilter.LengthFilter(2)
        )
        verifyInputList.add(mDatabind.verifyCodeInput1)
        verifyInputList.add(mDatabind.verifyCodeInput2)
        verifyInputList.add(mDatabind.verifyCodeInput3)
        verifyInputList.add(mDatabind.verifyCodeInput4)
        verifyInputList.add(mDatabind.verifyCodeInput5)
        verifyInputList.add(mDatabind.verifyCodeInput6)

        mDatabind.verifyCodeInput1.setFilters(filters)
        mDatabind.verifyCodeInput2.setFilters(filters)
        mDatabind.verifyCodeInput3.setFilters(filters)
        mDatabind.verifyCodeInput4.setFilters(filters)
        mDatabind.verifyCodeInput5.setFilters(filters)
        mDatabind.verifyCodeInput6.setFilters(filters)

        mDatabind.changeEmailNotReceivedCode.paint.isUnderlineText = true
        setupEditTexts()
        setupPasteHandler()
    }

    private fun setupEditTexts() {
        // Each box gets a delete-key handler and a text watcher; both capture the box's index, and
        // box 0 never moves focus backwards.
        verifyInputList.forEachIndexed { index, editText ->
            editText.setOnDelKeyEvent {
                // 空输入时触发删除的逻辑
                if (index > 0) {
                    val editText = verifyInputList[index]
                    val preEditText = verifyInputList[index - 1]
                    // When backspace is pressed on an empty box, or with the cursor at its start,
                    // the previous box is cleared and focused, so deleting steps back one
                    // character.
                    if ((editText.text?.isEmpty() == true) || (editText.selectionStart == 0)) {
                        preEditText.isFocusable = true
                        preEditText.isFocusableInTouchMode = true
                        preEditText.text?.clear()
                        preEditText.setSelection(if (preEditText.text?.isNotEmpty() == true) 1 else 0)
                        preEditText.requestFocus()
                    }
                }
            }
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (index > 0) {
                        val editText = verifyInputList[index]
                        val preEditText = verifyInputList[index - 1]
                        // When an edit leaves this box empty, or its cursor at the start, and the
                        // edit replaced at most one character, focus goes to the previous box
                        // without clearing it. The cursor is placed after that box's character if
                        // it has one.
                        if (((editText.text?.isEmpty() == true) || (editText.selectionStart == 0)) && before <= 1) {
                            preEditText.isFocusable = true
                            preEditText.isFocusableInTouchMode = true
                            preEditText.setSelection(if (preEditText.text?.isNotEmpty() == true) 1 else 0)
                            preEditText.requestFocus()
                        }
                    }
                }

                // Any non-empty box first pushes focus to the next box. When the box holds two
                // characters, it is trimmed with setText, which runs this watcher again with one
                // character; that second pass is what writes verifyCode.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        if (s.isNotEmpty()) {
                            if (index < verifyInputList.size - 1) {
                                verifyInputList[index + 1].isFocusable = true
                                verifyInputList[index + 1].isFocusableInTouchMode = true
                                verifyInputList[index + 1].requestFocus()
                            }
                            if (s.length > 1) {
                                val input = s.toString()
                                // With the cursor at 0, the box keeps only its first character.
                                if (verifyInputList[index].selectionStart == 0) {
                                    verifyInputList[index].setText(input.first().toString())
                                } else if (index < verifyInputList.size - 1) {
                                    // In a middle box with the cursor at 2, the second character
                                    // was typed after the existing one, so it moves into the next
                                    // box, but only if that box is empty.
                                    if (verifyInputList[index].selectionStart == 2) {
                                        val isNextEditEmpty: Boolean =
                                            verifyInputList[index + 1].text?.isEmpty() == true
                                        if (isNextEditEmpty) {
                                            verifyInputList[index + 1].setText(input.getOrNull(1)?.toString() ?: "")
                                            verifyInputList[index + 1].setSelection(1)
                                        }
                                    }
                                    verifyInputList[index + 1].isFocusable = true
                                    verifyInputList[index + 1].isFocusableInTouchMode = true
                                    verifyInputList[index + 1].requestFocus()
                                    verifyInputList[index].setText(input.first().toString())
                                } else {
                                    // In the last box the newly typed character wins. Cursor 1
                                    // means it was inserted before the old one, so the first
                                    // character is kept. Otherwise the second is kept; for example
                                    // "3" then "8" gives "38", and the box becomes "8".
                                    if (verifyInputList[index].selectionStart == 1) {
                                        val firstCharacter = input.first().toString()
                                        verifyInputList[index].setText(firstCharacter)
                                        verifyInputList[index].setSelection(1)
                                    } else {
                                        verifyInputList[index].setText(
                                            input.getOrNull(1)?.toString() ?: ""
                                        )
                                        verifyInputList[index].setSelection(1)
                                    }
                                }
                            } else {
                                // Only a single-character box reaches here, so s[0] is the box's
                                // final character.
                                verifyCode[index] = s[0]
                            }
                            // Fullness is judged from the boxes' text, not from verifyCode, on
                            // every non-empty change.
                            if (isAllFilled()) {
                                submitCode()
                            }
                        } else {
                            // A cleared box leaves a space in its slot instead of shortening the
                            // builder.
                            verifyCode[index] = ' '
                        }
                    }
                }
            })
        }
    }

    /**
     * Scales a box up while it has focus and back down when it loses focus.
     */
    private fun setupPasteHandler() {
        verifyInputList.forEach { editText ->
            editText.setOnFocusChangeListener { view, hasFocus ->
                handleFocusAnimation(view, hasFocus)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        super.createObserver()
        // Status 200 restarts the countdown after a resend. Status -1 shows a specific toast when
        // the error code means too many requests, and a generic failure toast otherwise. Any other
        // status shows nothing.
        mViewModel.sendVerifyCodeResult.observe(this) {
            if (it.status == 200) {
                mViewModel.startVerifyTimer()
            } else {
                if (it.status == -1) {
                    if (it.msgCode == TuYaCommon.ERR_CODE_USER_VERFY_CODE_ERROR_TOO_MANY) {
                        ToastUtils.showToast(R.string.tip_get_verify_code_too_much)
                    } else {
                        ToastUtils.showToast(R.string.send_verify_code_failed)
                    }
                }
            }
        }
        // The label shows the remaining time, formatted by timeConversion; a value of zero or less
        // leaves the label as it was.
        mViewModel.verifyTimer.observe(this) { remainingTime ->
            if (remainingTime > 0) {
                mDatabind.changeEmailResendCode.text = getString(R.string.login_getcode_resend) + "(" + TxtUtils.instance.timeConversion(remainingTime) + ")"
            }
        }
        mViewModel.timerStatus.observe(this) { status ->
            status?.let {
                // Statuses 0, 1 and 2 keep the resend container disabled, and status 1 also shows
                // the full countdown time. Only status 3 re-enables the container and drops the
                // time from the label.
                if (it == 0) {
                    mDatabind.accountVerifyContainer.isEnabled = false
                } else if (it == 1) {
                    // countdown starts at the full time
                    mDatabind.changeEmailResendCode.text =
                        getString(R.string.login_getcode_resend) + "(" + TxtUtils.instance.timeConversion(
                            Config.VERIFY_CODE_MAX_TIME
                        ) + ")"
                    mDatabind.accountVerifyContainer.isEnabled = false
                } else if (it == 2) {
                    mDatabind.accountVerifyContainer.isEnabled = false
                } else if (it == 3) {
                    // countdown finished, resending is allowed again
                    mDatabind.changeEmailResendCode.text = getString(R.string.login_getcode_resend)
                    mDatabind.accountVerifyContainer.isEnabled = true
                }
            }
        }
        // On success for the changePassword type, the new-password screen gets the checked code
        // and the email. Setting the package keeps the intent inside this app, and finish removes
        // this screen from the back stack.
        mViewModel.checkVerifyCodeResult.observe(this) {
            if (it.status == 200) {
                if (verifyType.lowercase() == "changePassword".lowercase()) {
                    Intent().apply {
                        action = IntentAction.INTENT_ACTION_SET_NEW_PASSWORD
                        `package` = packageName
                        putExtra(IntentAction.DATA_USER_VERIFY_CODE, verifyCode.toString())
                        putExtra(IntentAction.DATA_USER_ACCOUNT_EMAIL, userAccountEmail)
                    }.also { startActivity(it) }
                    finish()
                }
            } else {
                if (it.status == -1) {
                    // Resetting this lets the same six characters pass the duplicate check in
                    // submitCode on the next attempt.
                    lastVerifyCode = StringBuilder("000000")
                    ToastUtils.showToast(R.string.verify_code_error)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.top_control_left_img -> {
                finish()
            }

            // The resend container is disabled while the countdown runs (statuses 0 to 2), so a
            // disabled view gets no click and no resend request is sent during that time.
            com.solleza.app.user.R.id.ll_account_verify_container -> {
                if (verifyType.lowercase() == "changePassword".lowercase()) {
                    mViewModel.sendVerifyCode(userAccountEmail, 3, true)
                }
            }

            // Opens the screen registered for the not-received action, again only within this
            // app's package.
            com.solleza.app.user.R.id.tv_change_email_not_received_code -> {
                Intent().apply {
                    action = IntentAction.INTENT_ACTION_VERIFY_CODE_NOT_RECEIVE
                    `package` = packageName
                }.also { startActivity(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setAutoBars is called before super.onCreate, and the binding is only touched after it.
        setAutoBars(false)
        super.onCreate(savedInstanceState)
        changeScreenToPortrait(mDatabind.statusbarTop)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the view model's countdown when this screen is destroyed.
        mViewModel.finishVerifyTimer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These three keys match the ones initData reads back when savedInstanceState is not null.
        outState.putString(IntentAction.DATA_USER_ACCOUNT_EMAIL, userAccountEmail)
        outState.putString(IntentAction.DATA_ACCOUNT_VERIFY_CODE_TYPE, verifyType)
        outState.putString(IntentAction.DATA_USER_COUNTRY_CODE, countryCodeStr)
    }

    /**
     * Only the first clip item is used, and only when it is exactly six characters long. Each
     * character goes into its box through setText, so the filters and watchers still run and a
     * non-alphanumeric character leaves its box empty. The explicit submitCode after that cannot
     * check the same code twice, because the watcher may already have submitted it and
     * lastVerifyCode blocks a repeat.
     */
    private fun handlePasteLogic() {
        val clipboard = (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).takeIf { it.hasPrimaryClip() }
        val clipData: ClipData? = clipboard?.primaryClip?.takeIf { it.itemCount > 0 }
        val plainText = clipData?.getItemAt(0)?.text?.toString()
        plainText?.takeIf { it.length == 6 }?.let {
            verifyInputList.forEachIndexed { index, editText ->
                editText.setText(it.getOrNull(index)?.toString() ?: "")
            }
            submitCode()
        }
    }

    private fun handleFocusAnimation(view: View?, hasFocus: Boolean) {
        view?.let {
            // The focused box grows to 110% and others return to 100% over 200 ms; withLayer
            // renders the view on a hardware layer while it animates.
            val scale = if (hasFocus) 1.1f else 1.0f
            it.animate().scaleX(scale).scaleY(scale).setDuration(200).setInterpolator(AccelerateDecelerateInterpolator()).withLayer().start()
        }
    }

    fun isAllFilled(): Boolean {
        return verifyInputList.all { !it.text.isNullOrEmpty() }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The first time the window gains focus, the first box takes focus. After a 200 ms delay
        // it is scaled and the soft keyboard is requested for it.
        if (hasFocus && mFirstInto) {
            mFirstInto = false
            val firstVerifyCodeInput = verifyInputList[0]
            firstVerifyCodeInput.clearFocus()
            firstVerifyCodeInput.isFocusable = true
            firstVerifyCodeInput.isFocusableInTouchMode = true
            firstVerifyCodeInput.requestFocus()
            firstVerifyCodeInput.postDelayed({
                handleFocusAnimation(firstVerifyCodeInput, true)
                showKeyboard(firstVerifyCodeInput)
            }, 200)
        }
    }

    private fun showKeyboard(view: View?) {
        view?.let {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
            imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun submitCode() {
        // 提交验证码
        val code = verifyCode.toString().trim()
        LogUtils.e("verifyCode length = ${code.length}")
        val lastCode = lastVerifyCode.toString().trim()
        if (code.length == 6 && lastCode != code) {
            // Recorded before the request, so the same code is not sent again while the check is
            // pending; a failed check clears it.
            lastVerifyCode.clear()
            verifyCode.toString().toCharArray().forEach {
                lastVerifyCode.append(it)
            }
            if (verifyType.lowercase() == "changePassword".lowercase()) {
                // The code is checked with the RESET type value, together with the email and
                // country code from initData.
                mViewModel.checkVerifyCode(userAccountEmail, verifyCode.toString(), countryCodeStr, VerifyCodeType.RESET.value)
            }
        }
    }
}
