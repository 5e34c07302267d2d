package com.solleza.comfyer.vm.product

import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.flow.FlowCollector

class UserBindDeviceTransform4Collector<T>(
    private val collector: FlowCollector<ArrayList<UserDeviceBean>?>,
    private val model: ProductListViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast; a value of any other type throws ClassCastException here.
        val bean = value as ResponseBean<ArrayList<UserDeviceBean>>
        if (bean.status == 200) {
            val beanLocalList = model.mDeviceDao.queryAllDevice(
                model.mUserId ?: "",
                model.selectHomeId
            )
            val beanLocalList1 = model.mDeviceDao.queryDeviceByFlag(
                model.mUserId ?: "",  model.selectHomeId,
                DeviceConfig.PRODUCT_TYPE_SANJAING_MILK_MAKE
            )
            val deviceList = ArrayList<UserDeviceBean>()
            val beanServerList = bean.data
            // Carry the locally stored settings over to the matching server devices
            if (!beanServerList.isNullOrEmpty() && !beanLocalList.isNullOrEmpty()) {
                for (b1 in beanLocalList) {
                    for (b2 in beanServerList) {
                        if (b1.devId == b2.devId) {
                            b2.addTime = b1.addTime
                            b2.mute = b1.mute
                            b2.resolutionIdx = b1.resolutionIdx
                        }
                    }
                }
            }
            // Stored TUYA and PUMPING rows are removed before the server list is inserted;
            // milk-maker rows are kept and appended separately.
            if (beanLocalList != null) {
                model.mDeviceDao.deleteDeviceByFlag(
                    model.mUserId ?: "",
                    model.selectHomeId,DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA
                )
                model.mDeviceDao.deleteDeviceByFlag(
                    model.mUserId ?: "",
                    model.selectHomeId, DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING
                )
            }
            if (beanServerList != null) {
                model.mDeviceDao.insertDeviceList(beanServerList)
                deviceList.addAll(beanServerList)
            }
            // Milk-maker devices come only from the local store, not from the server response.
            if (!beanLocalList1.isNullOrEmpty()) {
                deviceList.addAll(beanLocalList1)
            }
            // Sorts by addTime, so carried-over times decide the order; nulls sort first.
            if (deviceList.size > 1) {
                deviceList.sortWith(UserBindDeviceAddTimeComparator())
            }
            collector.emit(deviceList)
        } else {
            collector.emit(null)
        }
    }
}
