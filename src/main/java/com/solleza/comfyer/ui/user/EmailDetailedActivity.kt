/*
 * Shows the account email, masked by default, and sends the user on to change it. initData
 * requests account info, and the observer stores the email and whether a password hash exists,
 * then renders the address through showPassword. Tapping the check text flips its selected state
 * and renders again, so a selected state shows the full address. Tapping change opens a password
 * check first when a hash exists, otherwise the new email screen.
 */
package com.solleza.comfyer.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.EmailDetailedActBinding
import com.solleza.comfyer.vm.user.EmailDetailedViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction

class EmailDetailedActivity : AppActivity<EmailDetailedViewModel, EmailDetailedActBinding>(),
    View.OnClickListener {

    private var userEmail = ""
    /**
     * False until account info arrives, so tapping change before then opens NewEmailActivity.
     */
    private var hasPswMD5 = false

    override fun getLayout(): Int {
        return R.layout.email_detailed_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mViewModel.getAccountInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.changeText.setOnClickListener(this)
        mDatabind.checkText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.solleza.hw.res.R.id.top_control_left_img -> finish()
            R.id.rl_email_detailed_change -> {
                if (hasPswMD5) {
                    val intent =
                        Intent(this@EmailDetailedActivity, ChangeEmailVerifyPswActivity::class.java)
                    intent.putExtra(IntentAction.DATA_USER_ACCOUNT_EMAIL, userEmail)
                    startActivity(intent)
                } else {
                    startActivity(Intent(this@EmailDetailedActivity, NewEmailActivity::class.java))
                }
                // Runs in both branches, so this screen is not left on the back stack.
                finish()
            }
            R.id.tv_email_detailed_check -> {
                mDatabind.checkText.isSelected = !mDatabind.checkText.isSelected
                showPassword()
            }
        }
    }

    // Masks the start of the address unless the reveal toggle is selected
    private fun showPassword() {
        // Position of the first @, which decides how much of the start is masked; -1 when there is
        // none.
        val index = userEmail.indexOf("@")
        val email: String? = when {
            index >= 5 -> {
                if (!mDatabind.checkText.isSelected) {
                    userEmail.substring(
                        0,
                        1
                    ) + "***" + userEmail.substring(4)
                } else {
                    userEmail
                }
            }
            index == 4 -> {
                if (!mDatabind.checkText.isSelected) {
                    userEmail.substring(
                        0,
                        1
                    ) + "**" + userEmail.substring(index - 1)
                } else {
                    userEmail
                }
            }
            index == 3 -> {
                if (!mDatabind.checkText.isSelected) {
                    "***" + userEmail.substring(index)
                } else {
                    userEmail
                }
            }
            index == 2 -> {
                if (!mDatabind.checkText.isSelected) {
                    "**" + userEmail.substring(index)
                } else {
                    userEmail
                }
            }
            index == 1 -> {
                if (!mDatabind.checkText.isSelected) {
                    "*" + userEmail.substring(index)
                } else {
                    userEmail
                }
            }
            // With @ first, nothing is replaced and one star is prepended, giving *@x.com.
            index == 0 -> {
                if (!mDatabind.checkText.isSelected) {
                    "*" + userEmail.substring(index)
                } else {
                    userEmail
                }
            }
            else -> {
                "*"
            }
        }
        // An address with no @, including the empty string stored for a null email, shows only a
        // star even when the toggle is selected.
        mDatabind.userText.text = email
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.getAccountInfoResult.observe(this, {
            userEmail = it.email ?: ""
            // A null hash and an empty hash both count as having no password.
            hasPswMD5 = !it.passwordMD5.isNullOrEmpty()
            showPassword()
        })
    }
}
