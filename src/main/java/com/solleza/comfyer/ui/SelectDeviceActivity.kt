/*
 * Shows select_device_layout with data binding and a ProductListViewModel. The class is marked
 * deprecated, and onStart only defers to the base class.
 */
package com.solleza.comfyer.ui

import com.solleza.comfyer.R
import com.solleza.comfyer.base.BaseVmDbActivity
import com.solleza.comfyer.databinding.SelectDeviceLayoutBinding
import com.solleza.comfyer.vm.ProductListViewModel

@Deprecated("暂时未用")
class SelectDeviceActivity: BaseVmDbActivity<ProductListViewModel, SelectDeviceLayoutBinding>() {

    override fun getLayout(): Int = R.layout.select_device_layout

    override fun onStart() {
        super.onStart()
    }
}
