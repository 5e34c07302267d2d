/*
 * Holds one batch OTA device list: state, group, an optional group-support flag, the devices and
 * their upgrade entries.
 */
package com.calverex.smart.device.ota.bean

import androidx.annotation.Keep
import com.calverex.smart.android.device.bean.UpgradeInfoBean

@Keep
data class BatchOtaDevListBean(
    val state: String,
    val group: String,
    val supportGroup: Boolean?,
    val deviceList: ArrayList<UpdateDev>,
    val upgradeList: List<UpgradeInfoBean>
)
