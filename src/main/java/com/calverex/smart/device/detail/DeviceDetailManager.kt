/*
 * Implements IDeviceDetailManager by forwarding every call, with the same arguments and listener,
 * to one DeviceDetailBusiness instance. It adds no logic, caching or threading of its own, so
 * callers get exactly the results and callbacks the business class delivers.
 */
package com.calverex.smart.device.detail

import com.calverex.smart.android.network.Business.ResultListener
import com.calverex.smart.device.detail.bean.InstructionBean
import com.calverex.smart.device.detail.bean.RecommendGoodsBean
import com.calverex.smart.device.detail.bean.ShareInfoBean
import com.calverex.smart.device.detail.bean.ThirdControlInnerBean
import com.calverex.smart.device.group.IDeviceDetailManager
import java.util.ArrayList

class DeviceDetailManager : IDeviceDetailManager {
    /**
     * The field is public, mutable and nullable: it can be replaced or set to null from outside.
     * Once it is null, every method below does nothing through the safe call, and the listener is
     * never called.
     */
    var deviceDetailBusiness: DeviceDetailBusiness? = DeviceDetailBusiness()
    override fun getShareDevSourceInfo(deviceId: String, listener: ResultListener<ShareInfoBean>) {
        deviceDetailBusiness?.getShareDevSourceInfo(deviceId, listener)
    }

    override fun getShareGroupSourceInfo(groupId: Long, listener: ResultListener<ShareInfoBean>) {
        deviceDetailBusiness?.getShareGroupSourceInfo(groupId, listener)
    }

    override fun getThirdControlList(listener: ResultListener<ArrayList<ThirdControlInnerBean>>) {
        deviceDetailBusiness?.getThirdControlList(listener)
    }

    override fun isContainProductSpecification(
        productId: String,
        listener: ResultListener<InstructionBean>
    ) {
        deviceDetailBusiness?.isContainProductSpecification(productId, listener)
    }

    override fun isSupportMall(
        countryCode: String,
        productId: String,
        listener: ResultListener<RecommendGoodsBean>
    ) {
        deviceDetailBusiness?.isSupportMall(countryCode, productId, listener)
    }

    override fun isSupportRemoteControlByDeviceId(deviceId: String, listener: ResultListener<Boolean>) {
        deviceDetailBusiness?.isSupportRemoteControlByDeviceId(deviceId,listener)
    }

    override fun isSupportShareByDeviceId(deviceId: String, listener: ResultListener<Int>) {
        deviceDetailBusiness?.isSupportShareByDeviceId(deviceId,listener)
    }

    /**
     * Forwards the teardown to the business object but keeps the reference, so later calls still
     * reach that destroyed object.
     */
    override fun onDestroy() {
        deviceDetailBusiness?.onDestroy()
    }

    override fun removeShareGroup(groupId: Long, listener: ResultListener<Boolean>) {
        // This is the only detail request that removes data. Its Boolean result arrives through
        // the listener.
        deviceDetailBusiness?.removeShareGroup(groupId,listener)
    }

}
