/*
 * Fills the permission list from the view model. Tapping a row whose type is not 1 opens this
 * package's application details page in system settings, and rows of type 1 do nothing.
 */
package com.solleza.comfyer.ui.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solleza.comfyer.adapter.AdapterCallback
import com.solleza.comfyer.adapter.AppPermissionAdapter
import com.solleza.comfyer.databinding.AppPermissionsActBinding
import com.solleza.comfyer.vm.user.AppPermissionsViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.data.bean.AppPermissionBean
import com.solleza.hw.res.R

/**
 * Privacy permissions: each system permission with whether the app holds it; a tap on one opens
 * the app's page in the system settings, where it is granted or withdrawn. The list is read again
 * on return.
 */
class AppPermissionsActivity : AppActivity<AppPermissionsViewModel, AppPermissionsActBinding>(), View.OnClickListener {

    private lateinit var mAdapter: AppPermissionAdapter

    override fun getLayout(): Int = com.solleza.comfyer.R.layout.app_permissions_act

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitleView.setOnViewClickListener(this)
        mAdapter = AppPermissionAdapter(this)
        mAdapter.setCallback(object : AdapterCallback<AppPermissionBean>() {
            override fun onItemClick(bean: AppPermissionBean) {
                if (bean.type != 1) {
                    // Uri.fromParts builds a package: URI from packageName, which is the form
                    // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick the app.
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                }
            }
        })
        mDatabind.permissionList.layoutManager = LinearLayoutManager(this)
        mDatabind.permissionList.adapter = mAdapter
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.getPermissionListResult.observe(this) { mAdapter.setDatasource(it) }
    }

    /**
     * Loading in onResume covers both the first show and every return from settings, where a grant
     * may have changed.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getPermissionList()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> finish()
        }
    }
}
