/*
 * Shows the registration-success screen. A click on finishLayout reaches onClick, which returns
 * the user to RegisterLoginActivity and closes this screen.
 */
package com.solleza.comfyer.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.RegisterSuccessActBinding
import com.solleza.hw.core.base.BaseActivity

class RegisterResultActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: RegisterSuccessActBinding
    override fun onClick(v: View?) {
        when (v?.id) {
            // Only a click from a view with this id navigates; clicks with any other id do
            // nothing.
            R.id.tv_account_register_finish -> {
                startActivity(Intent(this, RegisterLoginActivity::class.java))
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterSuccessActBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.finishLayout.setOnClickListener(this)
    }
}
