/*
 * Hosts the account screens in a full-screen activity whose layout is inflated through view
 * binding. Once the layout is set, it looks up the navigation host fragment in that layout and
 * keeps the host and its navigation controller.
 */
package com.solleza.comfyer.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.solleza.comfyer.R
import com.solleza.comfyer.base.BaseActivity
import com.solleza.comfyer.databinding.AccountLayoutBinding

class AccountActivity : BaseActivity() {

    private lateinit var mViewBinding: AccountLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate.
        setFullScreen(true)
        super.onCreate(savedInstanceState)
        mViewBinding = AccountLayoutBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        // This lookup only works after setContentView has inflated the container. The cast throws
        // if that id is missing or is not a NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fcv_login_reg) as NavHostFragment
        navController = navHostFragment.navController
    }

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
}
