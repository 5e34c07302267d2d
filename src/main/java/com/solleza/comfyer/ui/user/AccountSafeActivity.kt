/*
 * An account-security screen. It asks the view model for account info when it is created and again
 * whenever the email-details screen returns. It shows location, a masked email and the user code
 * from three LiveData results. Rows open the email, password-reset and account-deletion screens.
 * Only the email screen is started for a result, so only returning from it reloads the info.
 */
package com.solleza.comfyer.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.AccountSafeActBinding
import com.solleza.comfyer.ui.account.DeleteAccountExplainActivity
import com.solleza.comfyer.vm.user.AccountSafeViewModel
import com.solleza.hw.core.base.AppActivity

/**
 * des:账号安全
 */
class AccountSafeActivity : AppActivity<AccountSafeViewModel, AccountSafeActBinding>(),
    View.OnClickListener {

    private val changeEmailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // This runs on return from EmailDetailedActivity whatever the result code, so a changed
        // email is always reloaded.
        mViewModel.getAccountInfo()
    }

    override fun getLayout(): Int = R.layout.account_safe_act

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // This is the first load; its values arrive through the observers registered in
        // createObserver.
        mViewModel.getAccountInfo()
    }

    private fun showEmail(email: String) {
        val emailIndex = email.indexOf("@")
        var emailAdvice = email
        if (emailIndex >= 5) {          //5位及以上保留首位，隐藏其后三位
            if (!mDatabind.tvAccountSafeEmail.isSelected())  emailAdvice = email.substring(0,1)+"***"+email.substring(4)
        } else if(emailIndex==4){//4位保留首位，隐藏其后两位
            if (!mDatabind.tvAccountSafeEmail.isSelected())  emailAdvice = email.substring(0,1)+"**"+email.substring(3)
        } else if (emailIndex == 3) {//3位隐藏前三位
            if (!mDatabind.tvAccountSafeEmail.isSelected())  emailAdvice = "***" + email.substring(3)
        } else if (emailIndex == 2) {//2位隐藏前两位
            if (!mDatabind.tvAccountSafeEmail.isSelected())  emailAdvice = "**" + email.substring(2)
        } else if (emailIndex == 1) {//1位隐藏首位
            if (!mDatabind.tvAccountSafeEmail.isSelected())  emailAdvice = "*" + email.substring(1)
        } else if (emailIndex == 0) {//0位在前面加*
            if (!mDatabind.tvAccountSafeEmail.isSelected())  emailAdvice = "*" + email.substring(0)
        } else {//其他情况全部隐藏
            // This branch is reached only when indexOf returns -1 because there is no '@'. Unlike
            // the other branches, it ignores the selected state.
            emailAdvice = "*"
        }
        mDatabind.tvAccountSafeEmail.setText(emailAdvice)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.getAccountLocalResult.observe(this) {
            mDatabind.tvAccountSafeLocation.text = it
        }
        mViewModel.getAccountEmailResult.observe(this) {
            showEmail(it)
        }
        mViewModel.getUserCodeResult.observe(this) {
            mDatabind.tvAccountSafeUserCode.text = it
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.ttvAccountSafeTop.setOnViewClickListener(this)
        mDatabind.llChangeLoginEmail.setOnClickListener(this)
        mDatabind.llUpdateLoginPassword.setOnClickListener(this)
        mDatabind.llAccountSafeRemove.setOnClickListener(this)

        // Only the user-code view is set selected here; showEmail checks the email view's own
        // selected state.
        mDatabind.tvAccountSafeUserCode.isSelected = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back arrow's id comes from the shared resource module, so that R is fully
            // qualified.
            com.solleza.hw.res.R.id.top_control_left_img -> finish()
            R.id.ll_change_login_email -> changeEmailLauncher.launch(
                Intent(this, EmailDetailedActivity::class.java)
            )
            R.id.ll_update_login_password -> {
                val intent = Intent(this, UpdatePswGetCodeActivity::class.java)
                startActivity(intent)
            }
            R.id.ll_account_safe_remove -> {
                startActivity(Intent(this,DeleteAccountExplainActivity::class.java))
            }
        }
    }

}
