/*
 * Merges a server device-list response with the devices stored for the current user and selected
 * home. Stored addTime, mute and resolutionIdx values are copied onto matching server devices, the
 * stored TUYA and PUMPING rows are replaced by the server list, and stored milk-maker devices are
 * appended. The sorted merge is emitted, and a non-200 response emits null. Every DAO call uses
 * model.mUserId, or an empty string when it is null, together with model.selectHomeId.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.flow.FlowCollector

class UserBindDeviceMergeCollector<T>(
    private val collector: FlowCollector<ArrayList<UserDeviceBean>?>,
    private val model: ProductListViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast; a value of any other type throws ClassCastException here.
        val bean = value as ResponseBean<ArrayList<UserDeviceBean>>
        if (bean.status == 200) {
            // Both queries run before any delete, so the carried-over values and the milk-maker
            // rows come from the store as it was before this response.
            val beanLocalList = model.mDeviceDao.queryAllDevice(
                model.mUserId ?: "",
                model.selectHomeId
            )
            val milkMakerLocalList = model.mDeviceDao.queryDeviceByFlag(
                model.mUserId ?: "",  model.selectHomeId,
                DeviceConfig.PRODUCT_TYPE_SANJAING_MILK_MAKE
            )
            val deviceList = ArrayList<UserDeviceBean>()
            val beanServerList = bean.data
            // Carry the locally stored settings over to the matching server devices
            if (!beanServerList.isNullOrEmpty() && !beanLocalList.isNullOrEmpty()) {
                for (localDevice in beanLocalList) {
                    // Every stored device is compared with every server device; if a devId repeats
                    // in the stored list, the last match decides the copied values.
                    for (serverDevice in beanServerList) {
                        if (localDevice.devId == serverDevice.devId) {
                            serverDevice.addTime = localDevice.addTime
                            serverDevice.mute = localDevice.mute
                            serverDevice.resolutionIdx = localDevice.resolutionIdx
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
            // A 200 response with null data still deletes stored rows when the local list is
            // non-null, but inserts nothing, leaving only milk-maker devices in the result.
            if (beanServerList != null) {
                model.mDeviceDao.insertDeviceList(beanServerList)
                deviceList.addAll(beanServerList)
            }
            // Milk-maker devices come only from the local store, not from the server response.
            if (!milkMakerLocalList.isNullOrEmpty()) {
                deviceList.addAll(milkMakerLocalList)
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
