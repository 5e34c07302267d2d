/*
 * Shows the add-device failure screen and routes its clicks: a click on the view with id
 * top_control_left_img closes it, and the retry text opens NetworkSettingActivity with the boolean
 * extra "tryConnet" set to true, then closes this screen.
 */
package com.solleza.comfyer.ui.device

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solleza.comfyer.databinding.AddDeviceFailedActBinding
import com.solleza.comfyer.ui.product.NetworkSettingActivity
import com.solleza.hw.core.base.BaseActivity
import com.solleza.hw.res.R

class AddDeviceFailedActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mBinding: AddDeviceFailedActBinding

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches neither branch, so the click is ignored.
        val viewId = view?.id
        if (viewId == R.id.top_control_left_img) {
            finish()
        } else if (viewId == com.solleza.comfyer.R.id.tv_add_device_retry) {
            startActivity(Intent(this, NetworkSettingActivity::class.java).putExtra("tryConnet", true))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = AddDeviceFailedActBinding.inflateView(layoutInflater)
        setContentView(mBinding.root)
        mBinding.topTitle.setOnViewClickListener(this)
        mBinding.retryText.setOnClickListener(this)
    }
}
