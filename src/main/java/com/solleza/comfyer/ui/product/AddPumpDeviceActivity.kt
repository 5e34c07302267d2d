/*
 * initData starts a BLE scan for the current home and posts scanTimeout on the root view. Found
 * devices arrive in mDataListLiveData, whose observer hides the scanning layout and fills the
 * adapter. Tapping a pump opens a nickname dialog, and a non-empty name goes to
 * requestAlterPumpName. onDestroy removes the pending timeout and stops the scan.
 */
package com.solleza.comfyer.ui.product

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solleza.comfyer.adapter.AdapterCallback
import com.solleza.comfyer.adapter.AddProductPumpAdapter
import com.solleza.comfyer.databinding.AddPumpDeviceActBinding
import com.solleza.comfyer.support.dialog.SetNicknameDialog
import com.solleza.comfyer.ui.dialog.FindBluetoothDevicesFailDialog
import com.solleza.comfyer.vm.product.AddPumpDeviceListViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.PumpDeviceBean
import com.solleza.hw.res.R
import com.calverex.smart.home.sdk.ThingHomeSdk

/**
 * 添加吸奶器: scans for breast pumps near the phone over Bluetooth and binds each one found to the
 * current home; a bound pump can be renamed. With none found within [SCAN_TIME] the not-found
 * dialog shows.
 */
class AddPumpDeviceActivity : AppActivity<AddPumpDeviceListViewModel, AddPumpDeviceActBinding>(),
    View.OnClickListener {

    private val mAdapter by lazy { AddProductPumpAdapter(this) }
    /**
     * This field is replaced on each tap and kept so the rename result can close the dialog that
     * is currently open.
     */
    private var mRenameDialog: SetNicknameDialog? = null

    /**
     * Runs once, SCAN_TIME after initData. If at least one device has arrived, it does nothing. If
     * the list is null or empty, it stops the scan, hides the scanning layout and shows the
     * not-found dialog, whose callback finishes the activity.
     */
    private val scanTimeout = Runnable {
        if (mViewModel.mDataListLiveData.value.isNullOrEmpty()) {
            ThingHomeSdk.getBleOperator().stopLeScan()
            mDatabind.scanDeviceLayout.visibility = View.GONE
            FindBluetoothDevicesFailDialog().apply {
                setCallback { finish() }
            }.show(supportFragmentManager, "FindBluetoothDevicesFailDialog")
        }
    }

    override fun getLayout(): Int = com.solleza.comfyer.R.layout.add_pump_device_act

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.ttvAddPumpTop.setOnViewClickListener(this)
        mDatabind.tvAddPumpFinish.setOnClickListener(this)
        mDatabind.rvDevicePumpList.layoutManager = LinearLayoutManager(this)
        mDatabind.rvDevicePumpList.adapter = mAdapter
        mAdapter.setCallback(object : AdapterCallback<PumpDeviceBean>() {
            override fun onItemClick(type: Int) {
                // The adapter reports the row position in type, and getOrNull ignores a position
                // outside the current list.
                mViewModel.mDataListLiveData.value?.getOrNull(type)?.let { showRenameDialog(it, type) }
            }
        })
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mDataListLiveData.observe(this) {
            mDatabind.scanDeviceLayout.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            mAdapter.setDataSource(it)
        }
        mViewModel.mResultAlterNameLiveData.observe(this) {
            if (it.status == 200) {
                // it.position is the index that was sent with the request, so the new name lands
                // on the row that was tapped. The adapter is given the list again because changing
                // a bean's field triggers no LiveData update.
                mViewModel.mDataListLiveData.value?.getOrNull(it.position)?.name = it.data
                mAdapter.setDataSource(mViewModel.mDataListLiveData.value)
                mRenameDialog?.dismissAllowingStateLoss()
            } else {
                // A failed rename leaves the dialog open. If the server sends no message, the
                // search-timeout string is shown instead.
                ToastUtils.showToast(it.message ?: getString(R.string.thing_activator_matter_search_timeout_title))
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mViewModel.scanSingleBleDevice(mViewModel.getCurrentHomeID())
        mDatabind.root.postDelayed(scanTimeout, SCAN_TIME)
    }

    private fun showRenameDialog(bean: PumpDeviceBean, position: Int) {
        mRenameDialog = SetNicknameDialog().apply {
            setTitle(this@AddPumpDeviceActivity.getString(R.string.device_name))
            setContent(bean.name ?: "")
            // An empty name sends no request.
            setCallback { name ->
                if (name.isNotEmpty()) {
                    mViewModel.requestAlterPumpName(bean.devId, name, position)
                }
            }
        }
        mRenameDialog?.show(supportFragmentManager, "SetNicknameDialog")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img, com.solleza.comfyer.R.id.tv_add_pump_finish -> finish()
        }
    }

    override fun onDestroy() {
        // Removing the callback keeps scanTimeout from running after destruction and showing a
        // dialog on a dead activity.
        mDatabind.root.removeCallbacks(scanTimeout)
        ThingHomeSdk.getBleOperator().stopLeScan()
        super.onDestroy()
    }

    companion object {
        /** How long the scan looks for a pump, as the app's other pump scans do. */
        const val SCAN_TIME = 30_000L
    }
}
