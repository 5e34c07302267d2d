/*
 * Shows a product search screen that lists locally stored milk products on start and sends typed
 * or scanned text to the view model as a search query. Results arrive through two LiveData
 * observers registered in createObserver, which update the adapter and toggle the no-data text.
 * Scanning first asks for camera permission, then launches the scan activity and puts its returned
 * string into the search input before searching.
 */
package com.solleza.comfyer.ui.device

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.solleza.comfyer.adapter.SearchMilkProductAdapter
import com.solleza.comfyer.databinding.MilkSearchLayoutBinding
import com.solleza.comfyer.vm.device.MilkSearchViewModel
import com.solleza.hw.core.base.AppFragment
import com.solleza.hw.core.support.dialog.RequestPermissionsDialog
import com.solleza.hw.core.support.zxing.ScannActivity
import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.MilkProductBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R

/**
 *  desc:搜索产品页面
 */
class MilkSearchFragment: AppFragment<MilkSearchViewModel, MilkSearchLayoutBinding>(),
                                View.OnClickListener, TextWatcher {

    /**
     * Created on the first permanent camera denial and reused after that, so later denials
     * reconfigure the same dialog instance.
     */
    private var mPermissionDialog: RequestPermissionsDialog? = null

    /**
     * Lazy because requireContext() only works once the fragment is attached; it is first touched
     * in initView.
     */
    private val mAdapter by lazy {
        SearchMilkProductAdapter(requireContext())
    }

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    private val mRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val scannResult = it.data?.getStringExtra("intent_scann_result")
            // A missing result becomes an empty string, which clears the input.
            mDatabind.searchInput.setText(scannResult?: "")
            // The same check runs inside searchProduct; checking here means an empty or blank scan
            // such as "   " leaves the input set but neither searches nor shows the empty-input
            // toast.
            if (mDatabind.searchInput.text.toString().trim().length > 0) {
                searchProduct()
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.milk_search_layout
    }

    override fun initData() {
        super.initData()

        mViewModel.getMilkProductByDB()
    }

    override fun initView() {
        super.initView()

        mDatabind.scanIcon.setOnClickListener(this)
        mDatabind.sureView.setOnClickListener(this)

        mDatabind.searchList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mDatabind.searchList.adapter = mAdapter

        mViewModel.getMilkProductByDB()

        mDatabind.searchHint.isSelected = true
        mDatabind.searchInput.addTextChangedListener(this)

        mDatabind.deviceName.text = "BF01"
    }

    override fun createObserver() {
        super.createObserver()

        // A null or empty local list shows the no-data text, and the list is passed to the adapter
        // even when it is null.
        val getMilkProductByDBResultObserver = Observer<ResponseBean<*>> {
            val localData = it.data as Collection<*>?
            if (localData == null || localData.size <= 0) {
                mDatabind.noDataText.visibility = View.VISIBLE
            } else {
                mDatabind.noDataText.visibility = View.GONE
            }
            mAdapter.setDataSource(it.data as List<MilkProductBean>?)
        }

        mViewModel.getGetMilkProductByDBResult().observe(this, getMilkProductByDBResultObserver)

        val findProductListResultObserver = Observer<ResponseBean<*>> {
            // Only codes 200 and -1 are handled; any other code leaves the list and the no-data
            // text unchanged.
            when (it.code) {
                200 -> {
                    val result = it.data as ArrayList<*>?
                    if (result != null && result.size == 0) {
                        ToastUtils.showToast(R.string.thing_no_data)
                        mDatabind.noDataText.visibility = View.VISIBLE
                    } else {
                        mDatabind.noDataText.visibility = View.GONE
                    }

                    val list = it.data as ArrayList<MilkProductBean>?
                    mAdapter.changeDataSource(list)
                }

                -1 -> {
                    // On failure the current results are cleared, so matches from an earlier
                    // search are not shown.
                    ToastUtils.showToast(R.string.tip_search_product_failed)
                    mAdapter.clear()
                    mDatabind.noDataText.visibility = View.VISIBLE
                }
            }
        }

        mViewModel.getFindProductListResult().observe(this, findProductListResultObserver)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.solleza.comfyer.R.id.v_milk_search_sure -> {
                searchProduct()
            }

            com.solleza.comfyer.R.id.iv_milk_search_scann -> {
                // Camera permission is requested on each tap, and the scanner launches only when
                // every requested permission is granted.
                XXPermissions.with(this).permission(Permission.CAMERA).request(object: OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        allGranted: Boolean,
                    ) {
                        LogUtils.e("takeScreenshot-> allGranted=${allGranted}")
                        if (!allGranted) {
                            return
                        }
                        mRequest.launch(Intent(activity, ScannActivity::class.java))
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        doNotAskAgain: Boolean,
                    ) {
                        // A denial that can still be asked again does nothing; only a permanent
                        // denial shows the dialog, whose confirm button opens the system
                        // permission settings page for the denied permissions.
                        if (doNotAskAgain) {
                            if (mPermissionDialog == null) {
                                mPermissionDialog = RequestPermissionsDialog()
                            }

                            mPermissionDialog!!.setTitle(getString(R.string.ipc_permission_request))
                            mPermissionDialog!!.setContent(getString(R.string.thingbz_mk_camera_privacy))
                            mPermissionDialog!!.setListener(object: RequestPermissionsDialog.DialogListener() {
                                override fun onSure() {
                                    super.onSure()

                                    XXPermissions.startPermissionActivity(requireContext(), permissions)
                                }
                            })

                            mPermissionDialog!!.show(childFragmentManager, "RequestPermissionsDialog")
                        }
                    }
                })
            }
        }
    }

    /**
     * Trims the input before both the emptiness check and the query, so " milk " is sent as "milk"
     * and input made only of spaces shows the empty-input toast instead of searching.
     */
    private fun searchProduct() {
        if (mDatabind.searchInput.text.toString().trim().length > 0) {
            mViewModel.findProductList(mDatabind.searchInput.text.toString().trim(),
                AppUtils.getInstance().languageOnly, true)
        } else {
            ToastUtils.showToast(R.string.milk_search_no_data)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Reads the untrimmed input, so a single space already hides the hint; the hint is shown and
     * selected again only when the field is fully empty.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (mDatabind.searchInput.text.toString().length > 0) {
            mDatabind.searchHint.visibility = View.GONE
            mDatabind.searchHint.isSelected = false
        } else {
            mDatabind.searchHint.visibility = View.VISIBLE
            mDatabind.searchHint.isSelected = true
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
