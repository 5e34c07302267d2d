/*
 * Drives a six-box verification-code screen with one box per character. Focus moves forward on
 * input and back on delete, and the full code is checked through the view model once every box is
 * filled. Each box's text watcher writes its character into verifyCode at that box's index.
 * submitCode compares the trimmed result with lastVerifyCode, so one code is checked once until a
 * failed check resets it. Resend results and the countdown arrive as LiveData from the view model,
 * and timerStatus decides whether the resend text is shown and clickable; a passed check opens
 * password setup with the code and closes this screen.
 */
package com.solleza.comfyer.ui.account

import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.InputVerifyActBinding
import com.solleza.comfyer.vm.accout.InputVerifyViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.enums.VerifyCodeType
import com.solleza.hw.core.support.edit.BackspaceEditText
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R

/**
 * 输入验证码
 */
class InputVerifyActivity : AppActivity<InputVerifyViewModel, InputVerifyActBinding>(),
    View.OnClickListener {

    /**
     * Filled in initView in screen order. Index i here is also position i in verifyCode, and the
     * focus logic in setupEditTexts relies on index - 1 and index + 1 being the neighbouring
     * boxes.
     */
    private var verifyInputList: ArrayList<BackspaceEditText> = ArrayList()
    private var userInputEmail: String? = null
    /**
     * Holds one character per box. A cleared box writes a space at its index, so trim in
     * submitCode shortens the code when the first or last box is empty; slots never written keep
     * '0'.
     */
    private val verifyCode = StringBuilder("000000")
    /**
     * Last code sent for checking. submitCode skips a call when the trimmed code equals this, so
     * the same six characters are not checked twice in a row unless the check failed.
     */
    private var lastVerifyCode = StringBuilder("000000")
    /**
     * Makes onWindowFocusChanged focus the first box and show the keyboard only on the first
     * window focus, not each time focus returns.
     */
    private var mFirstInto = true

    //注册Launcher
    private val mSetPasswordLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){

    }
    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.input_verify_act
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Saved state wins over the launching intent, so after recreation the email comes from
        // what onSaveInstanceState stored under the same key.
        userInputEmail = if (bundle != null) {
            bundle.getString(IntentAction.DATA_USER_INPUT_EMAIL)
        } else {
            intent.getStringExtra(IntentAction.DATA_USER_INPUT_EMAIL)
        }
        userInputEmail?.let {
            mDatabind.emailText.text = it
        }
        //开始验证倒计时
        mViewModel.startVerifyTimer()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Removes every character outside a-z, A-Z and 0-9 from the inserted text, and the cleaned
        // source is inserted instead.
        val inputFilter = InputFilter { source, _, _, _, _, _ ->
            source?.replace("[^a-zA-Z0-9]".toRegex(), "")
        }
        // A limit of 2 rather than 1 lets a second character land in a filled box, so
        // afterTextChanged sees both and either moves one to the next box or keeps the newer one.
        val filters = arrayOf(inputFilter, InputFilter.LengthFilter(2))
        mDatabind.topView.setOnViewClickListener(this)
        mDatabind.notReceivedText.setOnClickListener(this)
        mDatabind.resendText.setOnClickListener(this)
        verifyInputList.add(mDatabind.codeInput1)
        verifyInputList.add(mDatabind.codeInput2)
        verifyInputList.add(mDatabind.codeInput3)
        verifyInputList.add(mDatabind.codeInput4)
        verifyInputList.add(mDatabind.codeInput5)
        verifyInputList.add(mDatabind.codeInput6)
        mDatabind.codeInput1.filters = filters
        mDatabind.codeInput2.filters = filters
        mDatabind.codeInput3.filters = filters
        mDatabind.codeInput4.filters = filters
        mDatabind.codeInput5.filters = filters
        mDatabind.codeInput6.filters = filters
        mDatabind.notReceivedText.paint.isUnderlineText = true
        // Both setups iterate verifyInputList, so it must already hold all six boxes.
        setupEditTexts()
        setupPasteHandler()
    }

    override fun createObserver() {
        super.createObserver()

        //验证倒计时
        mViewModel.verifyTimer.observe(this) {
            // A value of 0 or less leaves the last text in place, and the timerStatus observer
            // then sets the resend text.
            if (it > 0) {
                mDatabind.resendText.text = getString(R.string.verify_code_timing, it)
            }
        }
        //发送验证码返回
        mViewModel.sendVerifyCodeResponse.observe(this) {
            when (it.status) {
                // Only a successful resend restarts the countdown. Failures just show a toast, and
                // timerStatus alone decides whether resend stays clickable.
                200 -> {
                    //成功开始倒计时
                    mViewModel.startVerifyTimer()
                }

                -1 -> {
                    when (it.msgCode) {
                        TuYaCommon.ERR_CODE_IS_EXISTS -> {
                            ToastUtils.showToast(R.string.login_error_gotologin)
                        }

                        TuYaCommon.ERR_CODE_USER_VERFY_CODE_ERROR_TOO_MANY -> {
                            ToastUtils.showToast(R.string.tip_get_verify_code_too_much)
                        }

                        else -> {
                            ToastUtils.showToast(R.string.send_verify_code_failed)
                        }
                    }
                }
            }
        }
        //验证码倒计时相关
        mViewModel.timerStatus.observe(this) {
            // 0 hides and disables the text while sending, and 1 starts showing
            // AppConfig.VERIFY_CODE_MAX_TIME. 2 keeps it visible but disabled, and 3 enables
            // resend. Any other value changes nothing.
            when (it) {
                0 -> {//发送验证码中不可点击，不显示倒计时
                    mDatabind.resendText.visibility = View.INVISIBLE
                    mDatabind.resendText.isEnabled = false
                }

                1 -> {//开始倒计时，显示倒计时文字 可见 不可点击
                    mDatabind.resendText.visibility = View.VISIBLE
                    mDatabind.resendText.text =
                        getString(R.string.verify_code_timing, AppConfig.VERIFY_CODE_MAX_TIME)
                    mDatabind.resendText.isEnabled = false
                }

                2 -> {//倒计时中，可见，不可点击
                    mDatabind.resendText.visibility = View.VISIBLE
                    mDatabind.resendText.isEnabled = false
                }

                3 -> {//发送验证码结束，可点击，重新发送
                    mDatabind.resendText.visibility = View.VISIBLE
                    mDatabind.resendText.text = getString(R.string.verify_code_resend)
                    mDatabind.resendText.isEnabled = true
                }
            }
        }

        mViewModel.checkVerifyCodeResponse.observe(this) {

            when (it.status) {
                -1 -> {
                    lastVerifyCode = StringBuilder("000000")
                    if (it.message != null) {
                        ToastUtils.showToast(it.message)
                    } else {
                        ToastUtils.showToast(R.string.verify_code_error)
                    }
                }

                200 -> {
                    // 前往设置密码界面
                    val intent = Intent(this, SetupPasswordActivity::class.java)
                    // Trimmed the same way as in submitCode, so the next screen gets the code that
                    // was checked. finish follows the launch, so this screen is not returned to.
                    intent.putExtra(IntentAction.DATA_USER_VERIFY_CODE, verifyCode.toString().trim())
                    mSetPasswordLauncher.launch(intent)
                    finish()
                }


            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }

            //收不到验证码
            com.solleza.comfyer.R.id.tv_verify_code_not_received -> {
                startActivity(Intent(this,VerifyCodeNotReceiveActivity::class.java))
            }

            //重新发送验证码
            com.solleza.comfyer.R.id.tv_verify_code_resend -> {
                userInputEmail?.let {
                    // Uses the email kept from initData; without one, the click does nothing. A
                    // 200 reply restarts the timer through the sendVerifyCodeResponse observer.
                    mViewModel.sendVerifyCode(it, "", VerifyCodeType.REGISTER.value)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown when the screen is destroyed, so the view model no longer counts for
        // it.
        mViewModel.finishVerifyTimer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        userInputEmail?.let {
            outState.putString(IntentAction.DATA_USER_INPUT_EMAIL, it)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Clearing and re-requesting focus on the first box fires its focus listener, which starts
        // the scale animation.
        if (hasFocus && mFirstInto) {
            mFirstInto = false
            val editText = verifyInputList[0]
            editText.apply {
                clearFocus()
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
            // The scale-up and keyboard request run 200 ms after the focus request. showKeyboard
            // does nothing for a null view.
            editText.postDelayed({
                handleFocusAnimation(editText, true)
                showKeyboard(editText)
            }, 200)
        }
    }

    private fun handleFocusAnimation(v: View?, hasFocus: Boolean) {
        v?.let {
            // A focused box grows to 110 percent and returns to normal size on blur, over 200 ms.
            // withLayer draws the view in a hardware layer while it animates.
            val scale = if (hasFocus) 1.1f else 1.0f
            it.animate()
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(200)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withLayer()
                .start()
        }
    }

    private fun handlePasteLogic() {
        val clipboard =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        val clipData = if (clipboard.hasPrimaryClip()) {
            clipboard.primaryClip?.takeIf { it.itemCount > 0 }
        } else {
            null
        }

        // Returns when there is no clip, the clip has no items, or the first item has no text.
        // Only the first item is read.
        val pastedText = clipData?.getItemAt(0)?.text?.toString() ?: return

        // Text of any other length is ignored, not split. For "A1B2C3", box i gets character i;
        // each setText runs that box's watcher, which records the character and may already
        // submit.
        if (pastedText.length == 6) {
            verifyInputList.forEachIndexed { index, editText ->
                val c = pastedText.getOrNull(index)?.toString() ?: ""
                editText.setText(c)
            }
            // Runs after all six setText calls. If a watcher already submitted the same code,
            // lastVerifyCode makes this call do nothing.
            submitCode()
        }
    }

    private fun isAllFilled(): Boolean {
        // True only when each of the six boxes holds text; verifyCode is not consulted.
        return verifyInputList.all { !it.text.isNullOrEmpty() }
    }

    private fun setupEditTexts() {
        verifyInputList.forEachIndexed { index, editText ->
            // 设置删除键监听
            editText.setOnDelKeyEvent {
                if (index > 0) {
                    val prevEditText = verifyInputList[index - 1]
                    val currentEditText = editText
                    // 判断删除键是否是第一个字符或已删除内容
                    if (currentEditText.text?.length == 0 || editText.selectionStart == 0) {
                        prevEditText.apply {
                            isFocusable = true
                            isFocusableInTouchMode = true
                            text?.clear()
                            // The text was just cleared, so the selection lands at 0 here.
                            setSelection(if ((text?.length ?: 0) > 0) 1 else 0)
                            requestFocus()
                        }
                    }
                }
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (index > 0) {
                        val currentEditText = editText
                        val prevEditText = verifyInputList[index - 1]
                        // 检查左边是否是第一个字符 或者是删除作用
                        if ((currentEditText.text?.length == 0 || editText.selectionStart == 0) && before <= 1) {
                            prevEditText.apply {
                                isFocusable = true
                                isFocusableInTouchMode = true
                                setSelection(if ((text?.length ?: 0) > 0) 1 else 0)
                                requestFocus()
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let { editable ->
                        if (editable.isNotEmpty()) {
                            // Any non-empty text moves focus forward first; the last box keeps
                            // focus.
                            if (index < verifyInputList.size - 1) {
                                verifyInputList[index + 1].apply {
                                    isFocusable = true
                                    isFocusableInTouchMode = true
                                    requestFocus()
                                }
                            }
                            // Two characters in one box, as the length filter allows. Each setText
                            // below re-enters this watcher with one character, and that pass
                            // stores it in verifyCode and checks isAllFilled, so this branch does
                            // not write verifyCode itself.
                            if (editable.length > 1) {
                                val value = editable.toString()
                                if (verifyInputList[index].selectionStart == 0) {
                                    //光标在第一个时输入如 12 这类值 保留第一个
                                    verifyInputList[index].setText(value.first().toString())
                                } else if (index < verifyInputList.size - 1) {
                                    // Example: box 2 holds "4" and "7" is typed at its end, giving
                                    // "47" with the cursor at 2. If box 3 is empty it gets "7"
                                    // with its cursor after it, then box 2 is reset to "4". If box
                                    // 3 was already filled, the "7" is dropped.
                                    if (verifyInputList[index].selectionStart == 2) {
                                        //光标在第二个时 填入第二个
                                        if (verifyInputList[index + 1].text.isNullOrEmpty()) {
                                            verifyInputList[index + 1].setText(
                                                value.getOrNull(1)?.toString() ?: ""
                                            )
                                            //后一个光标设置在第一个之后
                                            verifyInputList[index + 1].setSelection(1)
                                        }
                                    }
                                    verifyInputList[index + 1].apply {
                                        isFocusable = true
                                        isFocusableInTouchMode = true
                                        requestFocus()
                                    }
                                    // Keeps the first character in this box whether or not the
                                    // second moved on.
                                    verifyInputList[index].setText(value.first().toString())
                                } else if (verifyInputList[index].selectionStart == 1) {
                                    //保持第一个值
                                    verifyInputList[index].setText(value.first().toString())
                                    // Last box only, since there is no next box. With the cursor
                                    // at 1 the old first character stays. Otherwise the newly
                                    // typed second character replaces it, so "5" with "8" typed at
                                    // the end becomes "8".
                                    verifyInputList[index].setSelection(1)
                                } else {
                                    //光标在末尾时保留新输入的值
                                    verifyInputList[index].setText(
                                        value.getOrNull(1)?.toString() ?: ""
                                    )
                                    //光标设置在第一个之后
                                    verifyInputList[index].setSelection(1)
                                }
                            } else {
                                // A single character is stored at this box's index.
                                verifyCode[index] = editable[0]
                            }
                            // Every non-empty change, including the one-character re-entry after a
                            // split, tests all boxes. So filling the last empty box, in any order,
                            // submits.
                            if (isAllFilled()) {
                                //自动提交事件
                                submitCode()
                            }
                        } else {
                            // A cleared box leaves a space, which trim only removes when it sits
                            // at an end.
                            verifyCode[index] = ' '
                        }
                    }
                }
            })
        }
    }

    private fun setupPasteHandler() {
        // Gives each box the scale animation on gaining and losing focus.
        verifyInputList.forEach { editText ->
            // 焦点动画处理
            editText.setOnFocusChangeListener { v, hasFocus ->
                handleFocusAnimation(v, hasFocus)
            }
        }
    }

    //显示键盘
    private fun showKeyboard(attachView: View?) {
        if (attachView != null) {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT makes this an implicit, non-forced keyboard request.
            inputMethodManager.showSoftInput(attachView, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    //调用接口校验验证码
    fun submitCode() {
        // Example: verifyCode " 23456" trims to "23456", which has length 5, so no check is made.
        // Spaces in the middle are not removed.
        val currentVerifyCode = verifyCode.toString().trim()
        LogUtils.e("verifyCode length = ${currentVerifyCode.length}")
        val lastCurrentVerifyCode = lastVerifyCode.toString().trim()
        if (currentVerifyCode.length == 6 && lastCurrentVerifyCode != currentVerifyCode) {
            // Copies verifyCode untrimmed, slot by slot, so lastVerifyCode holds the raw six
            // slots; the comparison above trims both.
            lastVerifyCode.clear()
            for (i in 0 until verifyCode.length) {
                val by = verifyCode[i]
                lastVerifyCode.append(by)
            }
            mViewModel.checkVerifyCode(currentVerifyCode)
        }
    }


}
