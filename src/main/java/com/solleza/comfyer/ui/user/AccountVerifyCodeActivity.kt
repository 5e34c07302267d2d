/*
 * Collects a six-character verification code and sends it for one of three flows picked by a type
 * string: changing the account email, checking a code before setting a new password, or checking a
 * code before deleting the account. Six BackspaceEditText boxes each hold one character. Their
 * watchers copy that character into the shared verifyCode buffer and move focus forward or back,
 * and once every box is filled submitCode hands the code to the ViewModel. Observers on the
 * ViewModel's LiveData then show toasts, open the next screen or finish, while a countdown drives
 * the resend button's text and enabled state.
 */
package com.solleza.comfyer.ui.user

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.AccountVerifyCodeActBinding
import com.solleza.comfyer.ui.account.DeleteAccountActivity
import com.solleza.comfyer.ui.account.VerifyCodeNotReceiveActivity
import com.solleza.comfyer.vm.user.AccountVerifyCodeViewModel
import com.solleza.hw.core.base.AppActivity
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
import java.util.Locale
import kotlin.math.min

class AccountVerifyCodeActivity : AppActivity<AccountVerifyCodeViewModel, AccountVerifyCodeActBinding>(), View.OnClickListener {

    /**
     * Shown on screen and passed to changeUserEmail and sendVerifyCode. It is read from the intent
     * on a fresh start and from saved state after a restore, and becomes empty when the extra is
     * missing.
     */
    private var userAccountEmail: String = ""
    /**
     * Compared case-insensitively with "changeEmail", "changePassword" and "deleteAccount" in
     * initData, submitCode, onClick and the check observer. Any other value, including empty, sets
     * no title, starts no timer, and makes submitting and resending do nothing.
     */
    private var verifyType: String = ""

    /**
     * Holds the six input boxes in on-screen order, so a box's list index is also its slot in
     * verifyCode.
     */
    internal var verifyInputList = ArrayList<BackspaceEditText>()
    /**
     * Holds one character per box, and an emptied box writes a space into its slot. trim only
     * strips the ends, so a gap in the middle still leaves a length of 6. Submission from typing
     * therefore depends on isAllFilled, not on the length check alone.
     */
    internal val verifyCode = StringBuilder("000000")
    /**
     * Last code actually submitted. Starting as "000000" means typing or pasting "000000" first is
     * ignored, and the same code is not sent twice in a row unless the previous request failed.
     */
    private var lastVerifyCode = StringBuilder("000000")
    /**
     * Stays true until the window first gains focus, so the initial focus and keyboard request
     * happen only once.
     */
    private var mFirstInto = true
    override fun getLayout(): Int = com.solleza.comfyer.R.layout.account_verify_code_act

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        super.createObserver()
        // Status 200 restarts the countdown. On -1, a specific toast appears when the error code
        // is the too-many-requests code, and a generic send-failure toast appears otherwise. Other
        // statuses are ignored.
        mViewModel.sendVerifyCodeResult.observe(this) {
            when (it.status) {
                200 -> mViewModel.startVerifyTimer()
                -1 -> {
                    if (it.msgCode == TuYaCommon.ERR_CODE_USER_VERFY_CODE_ERROR_TOO_MANY) {
                        ToastUtils.showToast(R.string.tip_get_verify_code_too_much)
                    } else {
                        ToastUtils.showToast(R.string.send_verify_code_failed)
                    }
                }
            }
        }

        // Only positive remaining values update the label, as the resend text followed by the
        // formatted time in parentheses. At zero the label is left to the timerStatus observer.
        mViewModel.verifyTimer.observe(this) {
            if (it > 0) {
                mDatabind.tvChangeEmailResendCode.text = "${getString(R.string.login_getcode_resend)}(${TxtUtils.getInstance().timeConversion(it)})"
            }
        }

        // States 0, 1 and 2 keep the resend button disabled, and state 1 also resets the label to
        // the full VERIFY_CODE_MAX_TIME countdown. Only state 3 enables the button and shows the
        // plain resend text.
        mViewModel.timerStatus.observe(this) {
            when (it) {
                0 -> {
                    mDatabind.tvChangeEmailResendCode.isEnabled = false
                }
                1 -> {
                    mDatabind.tvChangeEmailResendCode.text = "${getString(R.string.login_getcode_resend)}(${TxtUtils.getInstance().timeConversion(AppConfig.VERIFY_CODE_MAX_TIME)})"
                    mDatabind.tvChangeEmailResendCode.isEnabled = false
                }
                2 -> {
                    mDatabind.tvChangeEmailResendCode.isEnabled = false
                }
                3 -> {
                    mDatabind.tvChangeEmailResendCode.text = getString(R.string.login_getcode_resend)
                    mDatabind.tvChangeEmailResendCode.isEnabled = true
                }
            }
        }

        // Success shows a toast and closes the screen. On failure the server message is shown when
        // it is non-empty, and a fixed failure string otherwise.
        mViewModel.changeUserEmailResult.observe(this) {
            when (it.status) {
                200 -> {
                    ToastUtils.showToast(R.string.update_email_success)
                    finish()
                }
                -1 -> {
                    lastVerifyCode = StringBuilder("000000")
                    if (it.message.isNullOrEmpty()) {
                        ToastUtils.showToast(R.string.update_email_failed)
                    } else {
                        ToastUtils.showToast(it.message)
                    }
                }
            }
        }

        // After a successful check, the trimmed code is passed to the next screen under
        // DATA_USER_VERIFY_CODE and this screen finishes. On failure a non-null server message is
        // preferred over the generic error string.
        mViewModel.checkVerifyCodeResult.observe(this) {
            when (it.status) {
                200 -> {
                    when (verifyType.lowercase(Locale.ROOT)) {
                        "changeEmail".lowercase(Locale.ROOT) -> {
                        }
                        "changePassword".lowercase(Locale.ROOT) -> {
                            val intent = Intent(this, SetNewPswActivity::class.java)
                            intent.putExtra(IntentAction.DATA_USER_VERIFY_CODE, verifyCode.toString().trim())
                            startActivity(intent)
                            finish()
                        }
                        "deleteAccount".lowercase(Locale.ROOT) -> {
                            val intent = Intent(this, DeleteAccountActivity::class.java)
                            intent.putExtra(IntentAction.DATA_USER_VERIFY_CODE, verifyCode.toString().trim())
                            startActivity(intent)
                            finish()
                        }
                    }
                }
                -1 -> {
                    lastVerifyCode = StringBuilder("000000")
                    if (it.message != null) {
                        ToastUtils.showToast(it.message)
                    } else {
                        ToastUtils.showToast(R.string.verify_code_error)
                    }
                }
            }
        }
    }

    /**
     * True only when every box has text; a typing change triggers submission only when this holds.
     */
    private fun isAllFilled(): Boolean {
        return verifyInputList.none { it.text.isNullOrEmpty() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A null bundle means a fresh start, so both values come from the intent. Otherwise they
        // come from the keys written in onSaveInstanceState, so the two places must use the same
        // keys.
        if (savedInstanceState == null) {
            // 首次创建页面（非恢复）
            val intent = intent
            userAccountEmail = intent.getStringExtra(IntentAction.DATA_USER_ACCOUNT_EMAIL) ?: ""
            verifyType = intent.getStringExtra(IntentAction.DATA_ACCOUNT_VERIFY_CODE_TYPE) ?: ""
        } else {
            // 系统杀死页面后恢复
            userAccountEmail = savedInstanceState.getString(IntentAction.DATA_USER_ACCOUNT_EMAIL) ?: ""
            verifyType = savedInstanceState.getString(IntentAction.DATA_ACCOUNT_VERIFY_CODE_TYPE) ?: ""
        }

        mDatabind.tvChangeEmailNewEmail.text = userAccountEmail

        // Each known type sets its own title and starts the resend countdown as soon as the screen
        // opens.
        when (verifyType.lowercase(Locale.ROOT)) {
            "changeEmail".lowercase(Locale.ROOT) -> {
                mDatabind.ttvAccountVerifyTop.setMidText(getString(R.string.thing_input_email))
                mViewModel.startVerifyTimer()
            }
            "changePassword".lowercase(Locale.ROOT) -> {
                mDatabind.ttvAccountVerifyTop.setMidText(getString(R.string.thing_login_modify_password))
                mViewModel.startVerifyTimer()
            }
            "deleteAccount".lowercase(Locale.ROOT) -> {
                mDatabind.ttvAccountVerifyTop.setMidText(getString(R.string.thing_logoff_title))
                mViewModel.startVerifyTimer()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.ttvAccountVerifyTop.setOnViewClickListener(this)
        mDatabind.tvChangeEmailResendCode.setOnClickListener(this)
        mDatabind.tvChangeEmailNotReceivedCode.setOnClickListener(this)

        // Removes every non-alphanumeric character from inserted text before it reaches a box. For
        // example, typing "-" inserts nothing and pasting "a-1" inserts "a1".
        val limitingFilter = InputFilter { source, _, _, _, _, _ ->
            // 只允许字母和数字，排除其他所有字符
            source?.replace(Regex("[^a-zA-Z0-9]"), "")
        }
        // Allows two characters rather than one, so a box that already holds a character can take
        // a second. afterTextChanged then splits the pair and leaves one character per box.
        val maxTextFilter = InputFilter.LengthFilter(2)
        val filters = arrayOf(limitingFilter, maxTextFilter)

        // This must happen before setupEditTexts and setupPasteHandler, which iterate the list,
        // and before onWindowFocusChanged indexes its first entry.
        verifyInputList.add(mDatabind.etVerifyCodeInput1)
        verifyInputList.add(mDatabind.etVerifyCodeInput2)
        verifyInputList.add(mDatabind.etVerifyCodeInput3)
        verifyInputList.add(mDatabind.etVerifyCodeInput4)
        verifyInputList.add(mDatabind.etVerifyCodeInput5)
        verifyInputList.add(mDatabind.etVerifyCodeInput6)

        mDatabind.etVerifyCodeInput1.filters = filters
        mDatabind.etVerifyCodeInput2.filters = filters
        mDatabind.etVerifyCodeInput3.filters = filters
        mDatabind.etVerifyCodeInput4.filters = filters
        mDatabind.etVerifyCodeInput5.filters = filters
        mDatabind.etVerifyCodeInput6.filters = filters

        mDatabind.tvChangeEmailNotReceivedCode.paint.isUnderlineText = true

        setupEditTexts()
        setupPasteHandler()
    }

    /**
     * Scales the box to 110% when focused and back to 100% when not, over 200 ms with ease-in-out.
     * withLayer keeps a hardware layer only while the animation runs.
     */
    private fun handleFocusAnimation(view: View?, hasFocus: Boolean) {
        view ?: return
        val scale = if (hasFocus) 1.1f else 1.0f
        val animator = view.animate().scaleX(scale).scaleY(scale)
        animator.setDuration(200)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.withLayer()
        animator.start()
    }

    private fun handlePasteLogic() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        // 从剪切板获取文本：有内容且至少一项时取第一项的文本
        val pastedText = clipboard.takeIf { it.hasPrimaryClip() }
            ?.primaryClip
            ?.takeIf { it.itemCount > 0 }
            ?.getItemAt(0)
            ?.text
            ?.toString()

        pastedText?.let {
            if (pastedText.length == 6) {
                var index = 0
                for (editText in verifyInputList) {
                    editText.setText(pastedText.getOrNull(index)?.toString() ?: "")
                    index++
                }
                submitCode()
            }
        }
    }

    /**
     * Nothing happens for a null view; otherwise the soft keyboard is requested with
     * SHOW_IMPLICIT.
     */
    private fun showKeyboard(view: View?) {
        view?.let {
            // 获取输入法管理器
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Submits only when the trimmed code has six characters and differs from the last submitted
     * one. The second check matters because a watcher's own setText re-enters afterTextChanged, so
     * one keystroke can reach submitCode twice. Copying into lastVerifyCode before the request
     * blocks the repeat.
     */
    internal fun submitCode() {
        val code = verifyCode.toString().trim()
        LogUtils.e("verifyCode length = ${code.length}")
        val lastCode = lastVerifyCode.toString().trim()

        if (code.length == 6 && lastCode != code) {
            lastVerifyCode.setLength(0) // 清空原有内容
            for (char in verifyCode) {
                lastVerifyCode.append(char)
            }
            // An email change goes straight to changeUserEmail with the code. The password and
            // deletion flows first check the code with their VerifyCodeType value and navigate
            // from the checkVerifyCodeResult observer.
            when (verifyType.lowercase(Locale.ROOT)) {
                "changeEmail".lowercase(Locale.ROOT) -> {
                    mViewModel.changeUserEmail(userAccountEmail, code)
                }
                "changePassword".lowercase(Locale.ROOT) -> {
                    mViewModel.checkVerifyCode(code, VerifyCodeType.RESET.value)
                }
                "deleteAccount".lowercase(Locale.ROOT) -> {
                    mViewModel.checkVerifyCode(code, VerifyCodeType.DELETE_ACCOUNT.value)
                }
            }
        }
    }

    /**
     * Each box gets a delete-key handler and a text watcher that capture its index. The index
     * tells them which verifyCode slot and which neighbouring boxes to use.
     */
    private fun setupEditTexts() {
        verifyInputList.forEachIndexed { index, editText ->
            editText.setOnDelKeyEvent {
                if (index > 0) {
                    val lastEt = verifyInputList[index]
                    val preEt = verifyInputList[index - 1]
                    val fillChar = lastEt.text.toString()
                    if (fillChar.isEmpty() || lastEt.selectionStart == 0) {
                        preEt.isFocusable = true
                        preEt.isFocusableInTouchMode = true
                        preEt.text?.clear()  // Clear text using safe call
                        preEt.setSelection(min(1, preEt.text?.length ?: 0))  // Use safe call for text length
                        preEt.requestFocus()
                    }
                }
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Moves focus back without clearing text when this box is empty or its cursor is
                // at 0, and at most one character was replaced. For example, deleting the only
                // character in box 3 returns focus to box 2, which keeps its text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (index > 0) {
                        val lastEt = verifyInputList[index]
                        val preEt = verifyInputList[index - 1]
                        val fillChar = lastEt.text.toString()
                        if (fillChar.isEmpty() || lastEt.selectionStart == 0) {
                            if (before <= 1) {
                                preEt.isFocusable = true
                                preEt.isFocusableInTouchMode = true
                                preEt.setSelection(min(1, preEt.text?.length ?: 0))  // Use safe call for text length
                                preEt.requestFocus()
                            }
                        }
                    }
                }

                // Any non-empty text moves focus to the next box, except in the last box. A single
                // character is stored in verifyCode at this box's index, and an emptied box stores
                // a space.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        val currentIndex = index
                        if (s.isNotEmpty()) {
                            if (currentIndex < verifyInputList.size - 1) {
                                verifyInputList[currentIndex + 1].isFocusable = true
                                verifyInputList[currentIndex + 1].isFocusableInTouchMode = true
                                verifyInputList[currentIndex + 1].requestFocus()
                            }

                            // Two characters mean a character was added to an occupied box, and
                            // the branches below decide which one stays here. Each setText
                            // re-enters this watcher with one character, and that nested call
                            // writes verifyCode.
                            if (s.length > 1) {
                                val temp = s.toString()
                                // With the cursor at the start, only the first character is kept
                                // in this box.
                                if (verifyInputList[currentIndex].selectionStart == 0) {
                                    verifyInputList[currentIndex].setText(temp.first().toString())
                                } else {
                                    if (currentIndex < verifyInputList.size - 1) {
                                        val nextEt = verifyInputList[currentIndex + 1]
                                        // Cursor position 2 means the new character came after the
                                        // existing one. For example, box 2 holds "a" and typing
                                        // "b" gives "ab": "b" moves into box 3 if it is empty,
                                        // focus follows, and box 2 is reset to "a". If box 3
                                        // already has text, "b" is dropped.
                                        if (verifyInputList[currentIndex].selectionStart == 2) {
                                            if (nextEt.text.isNullOrEmpty()) {
                                                nextEt.setText(temp.getOrNull(1)?.toString() ?: "")
                                                nextEt.setSelection(1)
                                            }
                                        }
                                        nextEt.isFocusable = true
                                        nextEt.isFocusableInTouchMode = true
                                        nextEt.requestFocus()
                                        verifyInputList[currentIndex].setText(temp.first().toString())
                                    } else {
                                        // In the last box the newly typed character replaces the
                                        // old one. With "x" present, typing "y" before it gives
                                        // "yx" with the cursor at 1, and "y" is kept. Typing after
                                        // it gives "xy" with the cursor at 2, and "y" is also
                                        // kept.
                                        if (verifyInputList[currentIndex].selectionStart == 1) {
                                            verifyInputList[currentIndex].setText(temp.first().toString())
                                            verifyInputList[currentIndex].setSelection(1)
                                        } else {
                                            verifyInputList[currentIndex].setText(temp.getOrNull(1)?.toString() ?: "")
                                            verifyInputList[currentIndex].setSelection(1)
                                        }
                                    }
                                }
                            } else {
                                verifyCode.setCharAt(index, s[0])
                            }

                            // Checked on every non-empty change, so filling the last empty box
                            // triggers submission, whatever order the boxes were filled in.
                            if (isAllFilled()) {
                                submitCode()
                            }
                        } else {
                            verifyCode.setCharAt(index, ' ')
                        }
                    }
                }
            })
        }
    }

    /**
     * Gives every box the focus scale animation from handleFocusAnimation.
     */
    private fun setupPasteHandler() {
        verifyInputList.forEach { editText ->
            editText.setOnFocusChangeListener { v, hasFocus ->
                handleFocusAnimation(v, hasFocus) // 处理聚焦动画
            }
        }
    }

    /**
     * The top bar's left image closes the screen, and the not-received link opens
     * VerifyCodeNotReceiveActivity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }
            com.solleza.comfyer.R.id.tv_change_email_resend_code -> {
                // Requests a new code for the email with a type number per flow; an unrecognised
                // verifyType sends nothing.
                when (verifyType.lowercase(Locale.ROOT)) {
                    "changeEmail".lowercase(Locale.ROOT) -> {
                        mViewModel.sendVerifyCode(userAccountEmail, 7)
                    }
                    "changePassword".lowercase(Locale.ROOT) -> {
                        mViewModel.sendVerifyCode(userAccountEmail, 3)
                    }
                    "deleteAccount".lowercase(Locale.ROOT) -> {
                        mViewModel.sendVerifyCode(userAccountEmail, VerifyCodeType.DELETE_ACCOUNT.value)
                    }
                }
            }
            com.solleza.comfyer.R.id.tv_change_email_not_received_code -> {
                startActivity(Intent(this, VerifyCodeNotReceiveActivity::class.java))
            }
        }
    }

    /**
     * Stops the ViewModel countdown whenever this activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.finishVerifyTimer()
    }

    /**
     * Saves the two values that initData reads back when its bundle is non-null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IntentAction.DATA_USER_ACCOUNT_EMAIL, userAccountEmail)
        outState.putString(IntentAction.DATA_ACCOUNT_VERIFY_CODE_TYPE, verifyType)
    }

    /**
     * The body runs only the first time the window gains focus. The first box is focused again
     * and, 200 ms later, scaled up and given the soft keyboard, so the keyboard request comes
     * after focus has been requested on that box.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (!hasFocus || !mFirstInto) {
            return
        }

        mFirstInto = false

        verifyInputList[0].apply {
            clearFocus()
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            postDelayed({
                handleFocusAnimation(this, true) // 处理聚焦动画
                showKeyboard(this)
            }, 200)
        }
    }
}
