/*
 * Collects a six-character alphanumeric invite code in six input boxes and sends it to the view
 * model to join a family. Each box's text watcher keeps the verifyCode buffer in step with its
 * slot. It also moves focus forward or back and splits a two-character overflow between
 * neighbouring boxes. When all six boxes hold text, it unlocks the submit area by hiding
 * noClickView and setting isClick. Tapping submit calls joinHomeByInviteCode, and the observer on
 * mJoinFamilyLiveData finishes with result 2005 on status 200 or shows a toast otherwise. On the
 * first window focus, the first box is focused, scaled up and given the keyboard.
 */
package com.solleza.comfyer.family.ui.home

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import com.solleza.comfyer.family.databinding.JoinFamilyCodeActivityBinding
import com.solleza.comfyer.family.vm.home.JoinFamilyViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.support.edit.BackspaceEditText
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R

class JoinFamilyCodeActivity : AppActivity<JoinFamilyViewModel, JoinFamilyCodeActivityBinding>(),
    View.OnClickListener {

    /**
     * Gate for the submit tap: set true only when isAllFilled() passes in afterTextChanged, and
     * reset to false whenever any box is empty.
     */
    private var isClick: Boolean = false
    /**
     * The six boxes in on-screen order; position i here is slot i of verifyCode, and the watchers
     * use this order to find the previous and next box.
     */
    private val verifyInputList = arrayListOf<BackspaceEditText>()
    /**
     * Six-slot buffer with one char per box, written by afterTextChanged; an emptied box writes a
     * space into its slot.
     */
    private val verifyCode = StringBuilder("000000")

    /**
     * Snapshot of verifyCode taken by submitCodeUI whenever the trimmed code is six chars long.
     */
    private var lastVerifyCode = StringBuilder("000000")
    /**
     * Makes the initial focus, animation and keyboard in onWindowFocusChanged happen once rather
     * than on every later window refocus.
     */
    private var mFirstInto = true

    override fun getLayout(): Int = com.solleza.comfyer.family.R.layout.join_family_code_activity

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mJoinFamilyLiveData.observe(this) {
            // Status 200 returns result code 2005 to the caller before closing; any other status
            // stays on this screen with a toast.
            if (it.status == 200) {
                setResult(2005)
                finish()
            } else {
                // A failure with no message falls back to the generic fail string, so the user
                // always sees a toast.
                if (null == it.message) {
                    ToastUtils.showToast(getString(R.string.fail))
                } else {
                    it.message?.let { message -> ToastUtils.showToast(message) }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Strips every char outside a-z, A-Z and 0-9 from inserted text, so a pasted "a-1" arrives
        // as "a1".
        val alphanumericFilter = InputFilter { source, start, end, dest, dstart, dend ->
            source?.replace("[^a-zA-Z0-9]".toRegex(), "") // 过滤非英文数字字符
        }
        // The cap is two, not one, so a box can briefly hold its old char plus a newly typed one,
        // which afterTextChanged then splits or trims back to one.
        val lengthFilter = InputFilter.LengthFilter(2)
        // The alphanumeric filter runs first, so the length cap counts only the kept chars; all
        // six boxes share this one array.
        val filters = arrayOf(alphanumericFilter, lengthFilter)
        verifyInputList.add(mDatabind.verifyCodeInput1)
        verifyInputList.add(mDatabind.verifyCodeInput2)
        verifyInputList.add(mDatabind.verifyCodeInput3)
        verifyInputList.add(mDatabind.verifyCodeInput4)
        verifyInputList.add(mDatabind.verifyCodeInput5)
        verifyInputList.add(mDatabind.verifyCodeInput6)
        mDatabind.verifyCodeInput1.filters = filters
        mDatabind.verifyCodeInput2.filters = filters
        mDatabind.verifyCodeInput3.filters = filters
        mDatabind.verifyCodeInput4.filters = filters
        mDatabind.verifyCodeInput5.filters = filters
        mDatabind.verifyCodeInput6.filters = filters
        mDatabind.submitLayout.setOnClickListener(this)
        mDatabind.topTitle.setOnViewClickListener(this)

        setupEditTexts()
        setupPasteHandler()
    }

    @SuppressLint("ServiceCast")
    private fun setupPasteHandler() {
        // Only installs the focus listener that scales each box when it gains or loses focus.
        verifyInputList.forEach {
            //焦点改变
            it.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    handleFocusAnimation(v, hasFocus)
                }
        }
    }


    private fun handleFocusAnimation(view: View?, hasFocus: Boolean){
        view?.let { v ->
            val targetScale = if (hasFocus) 1.1f else 1.0f
            // Scales to 1.1 on focus and back to 1.0 on blur over 200 ms; withLayer draws on a
            // hardware layer for the length of the animation.
            v.animate()
                .scaleX(targetScale)
                .scaleY(targetScale)
                .setDuration(200)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withLayer()
                .start()
        }
    }


    /**
     * 处理粘贴逻辑
     */
    private fun handlePasteLogic() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        var pasteData = if (clipboard.hasPrimaryClip()) {
            clipboard.primaryClip?.takeIf {
                it.itemCount > 0
            }?.getItemAt(0)?.text?.toString()
        } else {
            null
        }

        pasteData?.let { text ->
            if (text.length == 6) {
                verifyInputList.forEachIndexed { index, editText ->
                    editText.setText(text.getOrNull(index)?.toString().orEmpty())
                }
                submitCodeUI()
            }
        }
    }

    //是否全部都填完
    private fun isAllFilled(): Boolean {
        // Null text counts as empty, so such a box keeps submit locked.
        return verifyInputList.all { it.text?.isNotEmpty() ?: false }
    }

    private fun setupEditTexts() {
        verifyInputList.forEachIndexed { index, editText ->

            //删除点击区域
            editText.setOnDelKeyEvent {

                // The first box has no previous box, so backspace there gets no extra handling.
                if (index > 0) {
                    // This is the box that received the key, and lastEditText is the one before
                    // it.
                    val nextEditText = verifyInputList[index]
                    val lastEditText = verifyInputList[index - 1]

                    // Jumps back only when there is nothing to delete here, that is, the box is
                    // empty or the cursor is before its char. For example, backspace in an empty
                    // box 3 clears box 2 and moves focus there.
                    if (nextEditText.text?.isEmpty() ?: false || nextEditText.selectionStart == 0) {
                        lastEditText.isFocusable = true
                        lastEditText.isFocusableInTouchMode = true
                        lastEditText.text?.clear()
                        // The box was just cleared, so the cursor lands at 0.
                        lastEditText.setSelection(
                            if (lastEditText.text?.isNotEmpty() ?: false) {
                                1
                            } else {
                                0
                            }
                        )
                        lastEditText.requestFocus()
                    }
                }
            }
            //监听
            editText.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // After an edit that removed or replaced at most one char and left this box empty
                // or its cursor at the start, focus moves to the previous box. Unlike the
                // delete-key handler, this does not clear that box.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (index > 0) {
                        val nextEditText = verifyInputList[index]
                        val lastEditText = verifyInputList[index - 1]
                        if (nextEditText.text?.isEmpty() ?: false || nextEditText.selectionStart == 0) {
                            if (before <= 1) {
                                lastEditText.isFocusable = true
                                lastEditText.isFocusableInTouchMode = true
                                // Puts the cursor after the previous box's char if it has one,
                                // otherwise at its start.
                                lastEditText.setSelection(
                                    if (lastEditText.text?.isNotEmpty() ?: false) {
                                        1
                                    } else {
                                        0
                                    }
                                )
                                lastEditText.requestFocus()
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {

                        if (it.isNotEmpty()) {
                            // Any non-empty edit moves focus to the next box, except in the last
                            // box.
                            if (index < verifyInputList.size - 1) {
                                verifyInputList[index + 1].isFocusable = true
                                verifyInputList[index + 1].isFocusableInTouchMode = true
                                verifyInputList[index + 1].requestFocus()
                            }
                            // Two chars means a char was typed into a box that was already filled.
                            // Each setText below re-enters this watcher with one char, and that
                            // pass records the slot in verifyCode and rechecks isAllFilled.
                            if (it.length > 1) {
                                val currentText = it.toString()
                                //当光标在首位时
                                if (verifyInputList[index].selectionStart == 0) {
                                    // Keeps the first char and drops the second.
                                    verifyInputList[index].setText(currentText.first().toString())
                                } else {
                                    if (index < verifyInputList.size - 1) {
                                        // Cursor at 2 means the new char went after the old one,
                                        // so it spills into the next box if that box is empty. For
                                        // example, box 2 holds "A" and typing "B" gives "AB": box
                                        // 3 becomes "B" with its cursor at 1, focus moves there,
                                        // and box 2 goes back to "A".
                                        if (verifyInputList[index].selectionStart == 2) {
                                            if (verifyInputList[index + 1].text.isNullOrEmpty()) {
                                                verifyInputList[index + 1].setText(currentText.getOrNull(1)?.toString().orEmpty())
                                                verifyInputList[index + 1].setSelection(1)
                                            }
                                        }
                                        verifyInputList[index + 1].isFocusable = true
                                        verifyInputList[index + 1].isFocusableInTouchMode = true
                                        verifyInputList[index + 1].requestFocus()
                                        // Resets this box to its first char after focus moves on,
                                        // so an overflow char that was not spilled (next box full,
                                        // or cursor not at 2) is dropped.
                                        verifyInputList[index].setText(currentText.first().toString())
                                    } else {
                                        // The last box has nowhere to spill. With the cursor at 1
                                        // the char at index 0 is kept; otherwise the second char
                                        // replaces the old one, so "7" followed by "9" typed after
                                        // it leaves "9".
                                        if (verifyInputList[index].selectionStart == 1) {
                                            verifyInputList[index].setText(currentText.first().toString())
                                            verifyInputList[index].setSelection(1)
                                        } else {
                                            verifyInputList[index].setText(currentText.getOrNull(1)?.toString().orEmpty())
                                            verifyInputList[index].setSelection(1)
                                        }
                                    }
                                }
                            } else {
                                // With a single char, stores it in this box's slot of verifyCode.
                                verifyCode.setCharAt(index, it[0])
                            }
                        } else {
                            // An emptied box writes a space so its slot no longer holds the old
                            // char.
                            verifyCode.setCharAt(index, ' ')
                        }
                        if (isAllFilled()) {
                            isClick = true
                            // noClickView stays hidden only while all six boxes hold text and is
                            // shown again as soon as any box empties.
                            mDatabind.noClickView.visibility = View.GONE
                            submitCodeUI()
                        } else {
                            isClick = false
                            mDatabind.noClickView.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    @SuppressLint("ServiceCast")
    private fun showKeyboard(view: View?) {
        view?.let {
            // SHOW_IMPLICIT asks the input method to show the keyboard without forcing it; a null
            // view is ignored.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                this.finish()
            }

            com.solleza.comfyer.family.R.id.layout_submit -> {
                // isClick blocks sending until every box is filled; the value sent is verifyCode
                // with surrounding spaces trimmed.
                if (isClick) {
                    mViewModel.joinHomeByInviteCode(this.verifyCode.toString().trim())
                }
            }
        }
    }

    /**
     * 提交
     */
    private fun submitCodeUI() {
        val pre = this.verifyCode.toString().trim()
        val last = this.lastVerifyCode.toString().trim()
        LogUtils.e("submitCodeUI pre=$pre")

        // Copies into lastVerifyCode only when the trimmed code has six chars, as with "AB12CD".
        // "AB12C " trims to five chars, so nothing is copied.
        if (pre.length == 6) {
            LogUtils.e("submitCodeUI verifyCode=${this.verifyCode.toString().trim()}")
            lastVerifyCode.clear()
            for (i in 0 until verifyCode.length) {
                lastVerifyCode.append(verifyCode[i])
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        //第一次进入界面
        if (hasFocus) {
            // mFirstInto is cleared immediately, so this block runs only on the first window
            // focus.
            if (mFirstInto) {
                mFirstInto = false
                verifyInputList[0]?.clearFocus()
                verifyInputList[0]?.isFocusable = true
                verifyInputList[0]?.isFocusableInTouchMode = true
                verifyInputList[0]?.requestFocus()
                // Runs on the box's message queue after 200 ms and then scales the first box up
                // and asks for the keyboard.
                verifyInputList[0]?.postDelayed(
                    {
                        handleFocusAnimation(verifyInputList[0], true)
                        showKeyboard(verifyInputList[0])
                    },
                    200
                )
            }
        }
    }

}
