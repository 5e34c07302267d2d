/*
 * initData asks the view model for the product list, and the observer feeds it to the adapter.
 * Item taps branch on typeId: two type ids open their own setup activities, and every other
 * product calls addMilkMaker. The addMilkMaker response closes the page on status 200 or shows a
 * failure toast otherwise.
 */
package com.solleza.comfyer.ui.product

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solleza.comfyer.adapter.AdapterCallback
import com.solleza.comfyer.adapter.ProductListAdapterNew
import com.solleza.comfyer.databinding.AddProductActBinding
import com.solleza.comfyer.vm.product.AddProductViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.ProductInfoBean
import com.solleza.hw.res.R

/**
 * 添加产品: lists the product types; a tap on a product leads to its pairing (the camera's Wi-Fi
 * guide, the pump's Bluetooth scan) or, for the milk maker, adds its card to the current home.
 */
class AddProductActivity : AppActivity<AddProductViewModel, AddProductActBinding>(),
    View.OnClickListener {

    private val mAdapter by lazy { ProductListAdapterNew(this) }

    override fun getLayout(): Int = com.solleza.comfyer.R.layout.add_product_act

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(this)
        mDatabind.recyclerView.adapter = mAdapter
        mAdapter.setAdapterCallback(object : AdapterCallback<ProductInfoBean>() {
            override fun onItemClick(position: Int, bean: ProductInfoBean) {
                // Any typeId other than the two constants, an unknown one included, reaches
                // addMilkMaker.
                when (bean.typeId) {
                    DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_ID ->
                        startActivity(Intent(this@AddProductActivity, NetworkSettingActivity::class.java))

                    DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING_ID ->
                        startActivity(Intent(this@AddProductActivity, AddPumpDeviceActivity::class.java))

                    else -> mViewModel.addMilkMaker()
                }
            }
        })
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.productList.observe(this) { mAdapter.setDataSource(it) }
        // Only status 200 counts as success. With any other status the page stays open, so another
        // item can be tried.
        mViewModel.addMilkMakerResponse.observe(this) {
            if (it.status == 200) {
                finish()
            } else {
                ToastUtils.showToast(R.string.added_fail)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mViewModel.getProductList(this)
    }

    override fun onClick(v: View?) {
        // Only the title bar's left icon is handled; other clicks do nothing.
        if (v?.id == R.id.top_control_left_img) {
            finish()
        }
    }
}
