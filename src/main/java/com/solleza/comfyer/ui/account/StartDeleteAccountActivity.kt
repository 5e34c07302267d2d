/*
 * Shows the signed-in account's name, email and avatar, and starts account deletion by requesting
 * a verification code for that email. initData asks the view model for user info and shows a
 * circular default avatar at once. The mUserInfo observer then fills in the name, tip text and
 * avatar and stores the email in userEmail. Tapping the go-to text sends the code request with
 * that email. The sendVerifyCodeResult observer opens AccountVerifyCodeActivity on status 200 or
 * shows a toast for -1 errors. Because userEmail starts empty, a tap before user info arrives
 * passes an empty string.
 */
package com.solleza.comfyer.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.solleza.comfyer.databinding.StartDeleteAccountActBinding
import com.solleza.comfyer.ui.user.AccountVerifyCodeActivity
import com.solleza.comfyer.vm.accout.StartDeleteAccountViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.enums.VerifyCodeType
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R

class StartDeleteAccountActivity :
    AppActivity<StartDeleteAccountViewModel, StartDeleteAccountActBinding>(), View.OnClickListener {
    /**
     * Set only by the user-info observer. It is read when requesting the code and when passing the
     * email to the next screen.
     */
    private var userEmail = ""
    override fun getLayout() = com.solleza.comfyer.R.layout.start_delete_account_act

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mViewModel.getUserInfo()
        // The circle-cropped default avatar stays until the observer loads the account's own
        // image.
        Glide.with(this)
            .load(R.drawable.default_avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(mDatabind.avatarImage)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.gotoText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }
            com.solleza.comfyer.R.id.tv_delete_account_goto -> {
                mViewModel.sendVerifyCode(userEmail, VerifyCodeType.DELETE_ACCOUNT.value, true)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mUserInfo.observe(this, Observer {
            // The name falls back from nickname to email to empty text. For example, a null
            // nickname with email "a@b" shows "a@b".
            mDatabind.userNameText.text = if (!it.nickname.isNullOrEmpty()) {
                it.nickname
            } else if (!it.email.isNullOrEmpty()) {
                it.email
            } else ""
            mDatabind.verifyCodeTipText.text =
                getString(R.string.account_vertify_message_for_email, it.email ?: "")
            userEmail = it.email ?: ""

            // A null avatarUrl is passed as an empty string; both placeholder and error fall back
            // to the default avatar.
            Glide.with(this)
                .load(it.avatarUrl ?: "")
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(mDatabind.avatarImage)
        })
        mViewModel.sendVerifyCodeResult.observe(this, Observer {
            if (it.status == 200) {
                val intent = Intent(this, AccountVerifyCodeActivity::class.java)
                intent.putExtra(IntentAction.DATA_USER_ACCOUNT_EMAIL, userEmail)
                // The type is passed as the literal "deleteAccount" rather than the VerifyCodeType
                // value used for the request.
                intent.putExtra(
                    IntentAction.DATA_ACCOUNT_VERIFY_CODE_TYPE,
                    "deleteAccount"
                )
                startActivity(intent)
            } else if (it.status == -1) {
                // Statuses other than 200 and -1 are ignored. Among -1 errors, only two msgCodes
                // get their own message and the rest get the generic failure toast.
                when (it.msgCode) {
                    TuYaCommon.ERR_CODE_USER_VERFY_CODE_ERROR_TOO_MANY -> {
                        ToastUtils.showToast(R.string.tip_get_verify_code_too_much)  //获取验证码次数过多，请稍后再试
                    }
                    TuYaCommon.ERR_CODE_IS_EXISTS -> {
                        ToastUtils.showToast(R.string.account_exists)  //帐号已经存在
                    }
                    else -> {
                        ToastUtils.showToast(R.string.send_verify_code_failed)  //获取验证码失败
                    }
                }
            }
        })
    }
}
