/*
 * Shows a role menu with a back control and two entries. Both entries open
 * FamilyRoleManageInfoActivity, one with DATA_ROLE_SHOW_TYPE 1 and the other with 2.
 */
package com.solleza.comfyer.family.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.solleza.comfyer.family.databinding.FamilyRoleManageActivityBinding
import com.solleza.hw.core.base.BaseActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.res.R

/**
 * ROLE manage activity
 */
class FamilyRoleManageActivity : BaseActivity(), View.OnClickListener {

   private lateinit var mBinding: FamilyRoleManageActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as content before the click listeners are attached,
        // because those listeners are set on its views.
        mBinding = FamilyRoleManageActivityBinding.inflateFamilyRoleManageView(layoutInflater)
        setContentView(mBinding.root)
        mBinding.topTitle.setOnViewClickListener(this)
        mBinding.roleManageLayout.setOnClickListener(this)
        mBinding.roleMembersLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back control only closes this screen and returns no result.
            R.id.top_control_left_img -> finish()
            com.solleza.comfyer.family.R.id.family_role_manage_layout -> {
                startActivity(Intent(this, FamilyRoleManageInfoActivity::class.java).putExtra(IntentAction.DATA_ROLE_SHOW_TYPE,1))
                // The bottom slide animation is applied straight after startActivity, so the info
                // screen slides in from the bottom.
                overridePendingTransition(R.anim.slide_in_bottom,R.anim.slide_out_bottom)
            }

            com.solleza.comfyer.family.R.id.family_role_members_layout -> {
                startActivity(Intent(this, FamilyRoleManageInfoActivity::class.java).putExtra(IntentAction.DATA_ROLE_SHOW_TYPE,2))
                overridePendingTransition(R.anim.slide_in_bottom,R.anim.slide_out_bottom)
            }
        }
    }


}
