/*
 * Implements IDeviceShareManager by forwarding every call, with its arguments unchanged, to one
 * DeviceShareBusiness created with the instance. Each forward uses a safe call on the nullable
 * business field. If a caller sets that field to null, later calls, onDestroy included, do nothing
 * and their listeners are never invoked. The manager adds no validation, state or threading of its
 * own; results arrive only through the listener passed down to Business.
 */
package com.calverex.smart.device.share

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.share.bean.AcceptShareRequestBean
import com.calverex.smart.device.share.bean.ShareDeviceLinkResultBean
import com.calverex.smart.device.share.bean.ShareDevicesContactListResultBean
import com.calverex.smart.device.share.bean.ShareShortLinkResult
import com.calverex.smart.device.share.bean.SharedUserInfoListBean
import com.calverex.smart.device.share.bean.ShortLinkScanBean

class DeviceShareManager : IDeviceShareManager {

    /**
     * The field is public and mutable, so callers can replace it; every method reads it at call
     * time.
     */
    var business: DeviceShareBusiness? = DeviceShareBusiness()

    override fun checkDeviceIsSupportShare(
        resId: String,
        shareType: Int,
        listener: Business.ResultListener<Boolean>
    ) {
        business?.checkDeviceIsSupportShare(resId, shareType, listener)
    }

    override fun queryDeviceSharedUserList(
        resId: String,
        shareType: Int,
        page: Int,
        pageSize: Int,
        listener: Business.ResultListener<SharedUserInfoListBean>
    ) {
        business?.queryDeviceSharedUserList(resId, shareType, page, pageSize, listener)
    }

    override fun querySharedCount(
        resId: String, shareType: Int, listener: Business.ResultListener<Long>
    ) {
        business?.querySharedCount(resId, shareType, listener)
    }

    override fun createShareLink(
        resId: String,
        shareType: Int,
        groupId: Long,
        shareSource: Int,
        shareCount: Int,
        listener: Business.ResultListener<ShareDeviceLinkResultBean>
    ) {
        // shareSource and shareCount are both Int, so swapping them still compiles. Keep the order
        // matching DeviceShareBusiness.createShareLink.
        business?.createShareLink(resId, shareType, groupId, shareSource, shareCount, listener)
    }

    override fun acceptSharedDevice(
        request: AcceptShareRequestBean,
        listener: Business.ResultListener<Boolean>
    ) {
        business?.acceptSharedDevice(request, listener)
    }

    override fun parseShortLinkScanResult(
        code: String, listener: Business.ResultListener<ShortLinkScanBean>
    ) {
        business?.parseShortLinkScanResult(code, listener)
    }

    override fun queryShareDeviceContactListByPage(
        page: Int,
        pageSize: Int,
        listener: Business.ResultListener<ShareDevicesContactListResultBean>
    ) {
        business?.queryShareDeviceContactListByPage(page, pageSize, listener)
    }

    override fun onDestroy() {
        // Forwards teardown but keeps the reference, so calls made after onDestroy still reach the
        // same business object.
        business?.onDestroy()
    }

    override fun parseSharedDeviceLinkResult(
        shortCode: String, listener: Business.ResultListener<ShareShortLinkResult>
    ) {
        business?.parseSharedDeviceLinkResult(shortCode, listener)
    }

    override fun updateSharedDeadline(
        relationId: Long,
        resId: String,
        shareType: Int,
        shareMode: Int,
        shareEndTime: Long,
        listener: Business.ResultListener<Boolean>
    ) {
        // shareType and shareMode are both Int, and relationId and shareEndTime are both Long. An
        // order mix-up here would compile without error, so keep the order matching the business
        // signature.
        business?.updateSharedDeadline(
            relationId, resId, shareType, shareMode, shareEndTime, listener
        )
    }

    override fun deleteSharedContact(hideUserId: String, listener: Business.ResultListener<Boolean>) {
        business?.deleteSharedContact(hideUserId, listener)
    }

}
