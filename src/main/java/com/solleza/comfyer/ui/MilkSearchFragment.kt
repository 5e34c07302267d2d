/*
 * Searches for products by typed text or by a scanned code, and shows the results in a vertical
 * list whose empty state is a no-data text toggled by the adapter's item count. A typed search
 * starts from the sure view. A scan first asks for camera and vibrate permissions through
 * RxPermissions, then launches ScannActivity and feeds the returned text into the input before
 * searching. When the view opens, the list is filled from the view model's getProductByDB data.
 * Each search result goes to the same adapter while a loading dialog covers the request.
 */
package com.solleza.comfyer.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.SearchProductAdapter
import com.solleza.comfyer.base.BaseVmDbFragment
import com.solleza.comfyer.databinding.MilkSearchLayoutBinding
import com.solleza.comfyer.utils.AppUtils
import com.solleza.comfyer.vm.MilkSearchViewModel
import com.solleza.hw.core.support.zxing.ScannActivity
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.functions.Consumer
import mu.KotlinLogging

class MilkSearchFragment() :
    BaseVmDbFragment<MilkSearchViewModel, MilkSearchLayoutBinding>(),
    View.OnClickListener {

    private val logger = KotlinLogging.logger {}

    /**
     * Set in onCreate, so onClick can use it once the fragment is created.
     */
    private lateinit var mPermission: RxPermissions
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment reaches the created state. Only RESULT_OK is handled, so a cancelled
     * scan leaves the input and list unchanged.
     */
    private val mRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val msg = result.data?.getStringExtra("intent_scann_result")
                // A missing extra becomes an empty string, which clears the input and skips the
                // search below.
                mDatabind.searchInput.setText(msg ?: "")
                val txt = mDatabind.searchInput.text.toString().trim()
                if (txt.isNotEmpty()) {
                    // Passing true marks the results as scanned and clears the adapter before they
                    // are shown.
                    searchProduct(txt, true)
                }
            }
        }
    /**
     * Lazy because requireContext throws before attach; the first access is in initView.
     */
    private val mAdapter: SearchProductAdapter by lazy {
        SearchProductAdapter(requireContext())
    }

    private val mLoadingDialog: LoadingFragment by lazy { LoadingFragment() }

    /**
     *  无相机权限时弹出相机权限提示框
     */
    private val mPermissionsDialog: AgreeDialogFragment by lazy {
        // The dialog is built on first use, which comes only after a combined permission request
        // reports a denial that can no longer be asked for in-app.
        AgreeDialogFragment().apply {
            setTitle(this@MilkSearchFragment.requireContext().getString(R.string.request_permissions))
            setContent(this@MilkSearchFragment.requireContext().getString(R.string.permissions_camera))
            setListener(object : AgreeDialogFragment.DialogListener() {
                override fun onSure() {
                    super.onSure()
                    // Opens this app's page in system settings, where the user can grant the
                    // camera permission by hand.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:${requireActivity().packageName}")
                    mPermissionIntent.launch(intent)
                }
            })
        }
    }

    val mPermissionIntent = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    override fun getLayout(): Int {
        return R.layout.milk_search_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPermission = RxPermissions(this)
    }

    override fun initView() {
        super.initView()

        mDatabind.scanIcon.setOnClickListener(this)

        mDatabind.sureView.setOnClickListener(this)

        mDatabind.searchList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mDatabind.searchList.adapter = mAdapter

        // The observer is tied to the fragment's lifecycle, so updates stop after it is destroyed.
        mViewModel.getProductByDB().observe(this) {
            mAdapter.setDataSource(it)
            if (mAdapter.itemCount > 0) {
                mDatabind.noDataText.visibility = View.GONE
            } else {
                mDatabind.noDataText.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        super.initData()
        mDatabind.deviceName.text = "comfyer BF01"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_milk_search_scann -> {
                // requestEachCombined emits one Permission for both entries: granted only when
                // both are granted, and rationale true when a denied one may still be asked again.
                // Otherwise a denial is final, so the dialog sends the user to settings instead of
                // showing a toast.
                mPermission.requestEachCombined(
                    Manifest.permission.CAMERA,
                    Manifest.permission.VIBRATE,
                ).subscribe(object : Consumer<Permission> {
                    override fun accept(t: Permission) {
                        if (t.granted) {
                            mRequest.launch(Intent(activity, ScannActivity::class.java))
                        } else {
                            if (t.shouldShowRequestPermissionRationale) {
                                Toast.makeText(requireContext(), R.string.tip_no_permission_operate, Toast.LENGTH_LONG).show()
                            } else {
                                mPermissionsDialog.show(childFragmentManager, "permission_dialog")
                            }
                        }
                    }
                })
            }
            R.id.v_milk_search_sure -> {
                // 点击搜索按钮
                if (mDatabind.searchInput.text.toString().trim().isNotEmpty()) {
                    // A typed search keeps isScann at false, so the adapter is not cleared before
                    // the new data is set.
                    searchProduct(mDatabind.searchInput.text.toString().trim())
                } else {
                    Toast.makeText(requireContext(), R.string.tip_input_search_empty, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Shows the loading dialog, then queries with the device language and dismisses the dialog
     * when the first result arrives. Each call observes a new LiveData from findProductList.
     */
    private fun searchProduct(txt: String, isScann: Boolean = false) {
        mLoadingDialog?.show(childFragmentManager, "loadingFrag")
        mViewModel.findProductList(
            txt,
            AppUtils.getInstance().getLanguage(requireContext()),
            isScann
        ).observe(this, { it ->
            mLoadingDialog.dismissAllowingStateLoss()
            // Any code other than 200 shows the failure toast and gives the adapter an empty list.
            if (it.code == 200) {
                // A null result or null data counts as zero, so the no-product toast also covers
                // missing data.
                val count = it?.data?.size ?: 0
                if (count == 0) Toast.makeText(requireContext(), R.string.tip_search_no_product, Toast.LENGTH_LONG).show()

                // When resultExist is true, only the toast appears and the adapter keeps its
                // current items.
                if (mAdapter.resultExist(it?.data)) Toast.makeText(requireContext(), R.string.product_search_exist, Toast.LENGTH_LONG).show()
                else {
                    // Each item records whether it came from a scan before the list is handed to
                    // the adapter.
                    it?.data?.forEach {
                        it.byScann = isScann
                    }
                    if (isScann) mAdapter.clear()
                    mAdapter.setDataSource(it?.data)
                }
                // Checked after the update, so a scan that returns no items leaves the list empty
                // and shows the no-data text.
                if (mAdapter.itemCount > 0) {
                    mDatabind.noDataText.visibility = View.GONE
                } else {
                    mDatabind.noDataText.visibility = View.VISIBLE
                }
            } else {
                Toast.makeText(requireContext(), R.string.tip_search_product_failed, Toast.LENGTH_LONG).show()
                mAdapter.setDataSource(arrayListOf())

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
