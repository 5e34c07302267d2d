/*
 * Shows the theme layout under a title bar whose left icon finishes the activity. The screen keeps
 * no state of its own and does not read its view model.
 */
package com.solleza.comfyer.ui.deploy

import android.os.Bundle
import android.view.View
import com.solleza.comfyer.databinding.AppThemeActBinding
import com.solleza.comfyer.vm.deploy.AppThemeViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.res.R

/**
 * App theme page; the settings page hides its row. Back closes it.
 */
class AppThemeActivity : AppActivity<AppThemeViewModel, AppThemeActBinding>(), View.OnClickListener {

    override fun getLayout(): Int = com.solleza.comfyer.R.layout.app_theme_act

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitleView.setOnViewClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Other clicks reported by the title bar match no branch and are ignored.
            R.id.top_control_left_img -> finish()
        }
    }
}
