/*
 * Shows a screen built from its view binding, and its only handled action is closing itself when
 * the title bar's left image is tapped.
 */
package com.solleza.comfyer.ui.user

import android.os.Bundle
import android.view.View
import com.solleza.comfyer.databinding.UserDeviceUpgradeActBinding
import com.solleza.hw.core.base.BaseActivity
import com.solleza.hw.res.R

class UserDeviceUpgradeActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mBinding : UserDeviceUpgradeActBinding

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserDeviceUpgradeActBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The title view passes its clicks to onClick, which acts only on the top_control_left_img
        // id and ignores every other id.
        mBinding.topTitleView.setOnViewClickListener(this)

    }
}
