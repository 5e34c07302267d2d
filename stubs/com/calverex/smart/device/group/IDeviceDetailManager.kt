// Stand-in for the IoT SDK interface IDeviceDetailManager: the members that DeviceDetailManager
// implements.
package com.calverex.smart.device.group

import com.calverex.smart.android.network.Business.ResultListener
import com.calverex.smart.device.detail.bean.InstructionBean
import com.calverex.smart.device.detail.bean.RecommendGoodsBean
import com.calverex.smart.device.detail.bean.ShareInfoBean
import com.calverex.smart.device.detail.bean.ThirdControlInnerBean
import com.calverex.smart.device.group.IDeviceDetailManager
import java.util.ArrayList

import com.calverex.smart.device.detail.*

interface IDeviceDetailManager {
    fun getShareDevSourceInfo(deviceId: String, listener: ResultListener<ShareInfoBean>)

    fun getShareGroupSourceInfo(groupId: Long, listener: ResultListener<ShareInfoBean>)

    fun getThirdControlList(listener: ResultListener<ArrayList<ThirdControlInnerBean>>)

    fun isContainProductSpecification(productId: String, listener: ResultListener<InstructionBean>)

    fun isSupportMall(
        countryCode: String,
        productId: String,
        listener: ResultListener<RecommendGoodsBean>
    )

    fun isSupportRemoteControlByDeviceId(deviceId: String, listener: ResultListener<Boolean>)

    fun isSupportShareByDeviceId(deviceId: String, listener: ResultListener<Int>)

    fun onDestroy()

    fun removeShareGroup(groupId: Long, listener: ResultListener<Boolean>)
}
