/*
 * Shows an instruction screen that hides its content text and replaces its title when launched
 * with the boolean extra "type" set to true; the top bar's left image closes it.
 */
package com.solleza.comfyer.ui.device

import android.os.Bundle
import android.view.View
import com.solleza.comfyer.databinding.NoBeepActBinding
import com.solleza.hw.core.base.BaseActivity
import com.solleza.hw.res.R

class NoBeepActivity: BaseActivity(), View.OnClickListener {

    private lateinit var mBinding: NoBeepActBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = NoBeepActBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // A missing extra and a false value both keep the default layout.
        if (intent.hasExtra("type") && intent.getBooleanExtra("type", false)) {
            mBinding.apply {
                contentText.visibility = View.GONE
                titleText.text = getString(R.string.dev_next_step_3)
            }
        }

        mBinding.topTitle.setOnViewClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }
        }
    }
}
