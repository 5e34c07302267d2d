/*
 * Shows a static screen from an inflated view binding; the only interaction wired up is the top
 * bar's click listener, whose left image closes the activity.
 */
package com.solleza.comfyer.ui.account

import android.os.Bundle
import android.view.View
import com.solleza.comfyer.databinding.VerifyCodeNotReceiveActBinding
import com.solleza.hw.core.base.BaseActivity
import com.solleza.hw.res.R

class VerifyCodeNotReceiveActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mBinding: VerifyCodeNotReceiveActBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = VerifyCodeNotReceiveActBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.ttvVerifyCodeTop.setOnViewClickListener(this)
    }

    /**
     * Clicks with any other id, or a null view, do nothing.
     */
    override fun onClick(v: View?) = when (v?.id) {
        R.id.top_control_left_img -> finish()
        else -> {}
    }

}
