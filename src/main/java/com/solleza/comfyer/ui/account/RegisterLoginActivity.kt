/*
 * Offers the choice between registering and logging in, and both paths go through
 * RegionSelectActivity. Each button sends the operate extra "register" or "login", which decides
 * whether LoginActivity or CreateAccountActivity follows the region choice. The skip entry would
 * open MainActivity in a fresh task, but it is set invisible at creation.
 */
package com.solleza.comfyer.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.RegisterLoginActBinding
import com.solleza.comfyer.ui.start.MainActivity
import com.solleza.hw.core.base.BaseActivity
import com.solleza.hw.core.common.IntentAction

class RegisterLoginActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mBinding: RegisterLoginActBinding
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_account_register -> {
                // Finishing here means the region screen's cancel button must start this activity
                // again to come back.
                val intent = Intent(this, RegionSelectActivity::class.java)
                intent.putExtra(IntentAction.DATA_REGION_SELECT_OPERATE, "register")
                startActivity(intent)
                finish()
            }
            R.id.tv_account_login -> {
                val intent = Intent(this, RegionSelectActivity::class.java)
                intent.putExtra(IntentAction.DATA_REGION_SELECT_OPERATE, "login")
                startActivity(intent)
                finish()
            }

            R.id.tv_account_skip_login->{
               //跳过 启动首页
                val intent = Intent(this, MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK removes all existing activities in the task, leaving
                // MainActivity as the only one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = RegisterLoginActBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.apply {
            accountRegisterText.setOnClickListener(this@RegisterLoginActivity)
            accountLoginText.setOnClickListener(this@RegisterLoginActivity)
            // INVISIBLE hides the skip entry but keeps its space in the layout.
            accountSkipLoginText.visibility = View.INVISIBLE
            accountSkipLoginText.setOnClickListener(this@RegisterLoginActivity)
        }
    }
}
