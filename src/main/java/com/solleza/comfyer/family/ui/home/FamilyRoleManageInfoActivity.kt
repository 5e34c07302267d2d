/*
 * Shows a screen listing what a family role may do, as four title and description rows picked by
 * an integer role type. onCreate settles the type first, from saved state on recreation or else
 * from the launching intent, then builds the rows with getDatas and hands them to
 * FamilyRoleManageInfoAdapter in a vertical RecyclerView. onSaveInstanceState writes the type back
 * under the same key, so a recreated screen shows the same rows.
 */
package com.solleza.comfyer.family.ui.home

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solleza.comfyer.family.databinding.FamilyRoleManageInfoActivityBinding
import com.solleza.comfyer.family.ui.adapter.FamilyRoleManageInfoAdapter
import com.solleza.hw.core.base.BaseActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.data.bean.UserManageInfo
import com.solleza.hw.res.R

/**
 *     @filename  FamilyRoleManageInfoActivity.kt
 *     @Description : 角色管理权限介绍
 */

class FamilyRoleManageInfoActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any listener is attached, so onClick never sees it
     * uninitialized.
     */
    private lateinit var mBinding : FamilyRoleManageInfoActivityBinding
    private var showDesType = 1 // 1、管理员 2、家庭成员

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over the intent, so after recreation the type comes from the
        // bundle; with no extra the default of 1 stays.
        if (savedInstanceState == null) {
            if (intent.hasExtra(IntentAction.DATA_ROLE_SHOW_TYPE)) {
                showDesType = intent.getIntExtra(IntentAction.DATA_ROLE_SHOW_TYPE,1)
            }
        } else {
            // The key is always present here because onSaveInstanceState writes it; 1 is only a
            // fallback.
            showDesType = savedInstanceState.getInt(IntentAction.DATA_ROLE_SHOW_TYPE,1)
        }
        mBinding = FamilyRoleManageInfoActivityBinding.inflateFamilyRoleManageInfoView(layoutInflater)
        setContentView(mBinding.root)
        mBinding.topTitle.setOnViewClickListener(this)
        mBinding.manageInfoList.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        // getDatas reads showDesType once, so it must run after the type is settled above; the
        // list is not rebuilt later.
        mBinding.manageInfoList.adapter = FamilyRoleManageInfoAdapter(this,getDatas())
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // Only the title bar's left image is handled; clicks with any other id, or a null
            // view, do nothing.
            R.id.top_control_left_img -> {
                finish()
                // Called right after finish so the exit uses the bottom slide animation instead of
                // the default transition.
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            }
        }
    }

    private fun getDatas(): ArrayList<UserManageInfo> {
        val datas = arrayListOf<UserManageInfo>()
        // A type other than 1 or 2, for example an extra of 3, matches no branch and returns an
        // empty list, so the screen shows no rows.
        when (showDesType) {
            1 -> {
                UserManageInfo().apply {
                    manageTitle = getString(R.string.role_manage_name)
                    manageDes = getString(R.string.setting_family_role_2)
                    datas.add(this)
                }
                UserManageInfo().apply {
                    manageTitle = getString(R.string.role_manage_device)
                    manageDes = getString(R.string.role_manage_admin_rule)
                    datas.add(this)
                }
                UserManageInfo().apply {
                    manageTitle = getString(R.string.role_manage_members)
                    manageDes = getString(R.string.role_manage_rule)
                    datas.add(this)
                }
                UserManageInfo().apply {
                    manageTitle = getString(R.string.role_manage_family)
                    // The members and family rows share one description here, as they do in the
                    // type 2 branch below.
                    manageDes = getString(R.string.role_manage_rule)
                    datas.add(this)
                }
            }
            2 -> {
                UserManageInfo().apply {
                    manageTitle = getString(R.string.role_manage_name)
                    manageDes = getString(R.string.setting_family_role_3)
                    datas.add(this)
                }
                UserManageInfo().apply {
                    manageTitle = getString(R.string.role_manage_device)
                    manageDes = getString(R.string.role_manage_device_members_rule)
                    datas.add(this)
                }
                UserManageInfo().apply {
                    manageTitle = getString(R.string.role_manage_members)
                    manageDes = getString(R.string.role_manage_members_no_user)
                    datas.add(this)
                }
                UserManageInfo().apply {
                    manageTitle = getString(R.string.role_manage_family)
                    manageDes = getString(R.string.role_manage_members_no_user)
                    datas.add(this)
                }
            }
        }
        return datas
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the intent's key so that onCreate reads the value back on recreation.
        outState.putInt(IntentAction.DATA_ROLE_SHOW_TYPE,showDesType)
    }
}
