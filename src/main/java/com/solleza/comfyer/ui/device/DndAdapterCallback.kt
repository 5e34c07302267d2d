/*
 * Copies the adapter's selection back into the owning activity: the all-devices flag and the
 * device-ID string, both cast from untyped arguments.
 */
package com.solleza.comfyer.ui.device

import com.solleza.comfyer.adapter.AdapterCallback
import com.solleza.hw.data.bean.UserDeviceBean

class DndAdapterCallback(private val activity: DndDeviceListActivity) : AdapterCallback<UserDeviceBean?>() {
  override fun onItemClickWithObj(isAllChecked: Any, devIds: Any) {
    super.onItemClickWithObj(isAllChecked, devIds)
    activity.mAllDevIds = isAllChecked as Boolean
    activity.mDevIds = devIds as String
  }

}
