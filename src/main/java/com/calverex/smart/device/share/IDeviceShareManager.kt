package com.calverex.smart.device.share

import androidx.annotation.Keep
import com.calverex.smart.android.network.Business
import com.calverex.smart.device.share.bean.AcceptShareRequestBean
import com.calverex.smart.device.share.bean.ShareDeviceLinkResultBean
import com.calverex.smart.device.share.bean.ShareDevicesContactListResultBean
import com.calverex.smart.device.share.bean.ShareShortLinkResult
import com.calverex.smart.device.share.bean.SharedUserInfoListBean
import com.calverex.smart.device.share.bean.ShortLinkScanBean

/**
 * Keep protects this interface and its constants from shrinking, so callers can still reach them
 * by name.
 */
@Keep
interface IDeviceShareManager {

    companion object {
        /**
         * SHARE_SOURCE_* values are passed as shareSource to createShareLink to record which
         * channel carried the link.
         */
        const val SHARE_SOURCE_ACCOUNT = 0
        const val SHARE_SOURCE_QQ = 1
        const val SHARE_SOURCE_WECHAT = 2
        const val SHARE_SOURCE_SMS = 3
        const val SHARE_SOURCE_MAILBOX = 4
        const val SHARE_SOURCE_COPY = 5
        const val SHARE_SOURCE_OTHER = 6

        /**
         * SHARE_MODE_* values are passed as shareMode to updateSharedDeadline; only
         * SHARE_MODE_LIMIT makes shareEndTime matter.
         */
        const val SHARE_MODE_FOREVER = 0
        const val SHARE_MODE_LIMIT = 1

        /**
         * These match the shareType or resType values: 1 for a device, 2 for a device group.
         */
        const val SHARED_BY_DEVICE = 1
        const val SHARED_BY_DEVICE_GROUP = 2
    }

    /**
     * check if this device is support share by resId and shareType
     *
     * @param resId      device id or device group id
     * @param shareType  device or group
     * @param listener
     */
    fun checkDeviceIsSupportShare(
        resId: String, shareType: Int, listener: Business.ResultListener<Boolean>
    )

    /**
     * query device shared user list by resId and shareType
     *
     * @param resId
     * @param shareType
     * @param page
     * @param pageSize
     * @param listener
     */
    fun queryDeviceSharedUserList(
        resId: String,
        shareType: Int,
        page: Int,
        pageSize: Int,
        listener: Business.ResultListener<SharedUserInfoListBean>
    )

    /**
     * query device shared count by resId and shareType
     *
     * @param resId
     * @param shareType 1 for device and 2 for device group
     * @param listener
     */
    fun querySharedCount(resId: String, shareType: Int, listener: Business.ResultListener<Long>)

    /**
     * create a device or device group share link
     *
     * @param resId         device id or device group id
     * @param shareType     device or group
     * @param groupId       device group id
     * @param shareSource   share source, see SHARE_SOURCE_*
     * @param shareCount    device share count
     * @param listener
     */
    fun createShareLink(
        resId: String,
        shareType: Int,
        groupId: Long,
        shareSource: Int,
        shareCount: Int,
        listener: Business.ResultListener<ShareDeviceLinkResultBean>
    )

    /**
     * Accept shared device request
     *
     * @param request
     * @param listener
     */
    fun acceptSharedDevice(
        request: AcceptShareRequestBean, listener: Business.ResultListener<Boolean>
    )

    /**
     * acquire the device detail by scan qr code
     *
     * @param code
     * @param listener
     */
    fun parseShortLinkScanResult(
        code: String, listener: Business.ResultListener<ShortLinkScanBean>
    )

    /**
     * query the shared contact list by page
     *
     * @param page
     * @param pageSize
     */
    fun queryShareDeviceContactListByPage(
        page: Int, pageSize: Int, listener: Business.ResultListener<ShareDevicesContactListResultBean>
    )

    /**
     * parseSharedDeviceLinkResult
     *
     * @param shortCode
     * @param listener
     */
    fun parseSharedDeviceLinkResult(
        shortCode: String, listener: Business.ResultListener<ShareShortLinkResult>
    )

    /**
     * @param relationId          设备联系人关系ID，当前是被分享的用户
     * @param resId               设备id
     * @param shareType           分享类型
     * @param shareMode           0 永久 1 限期
     * @param shareEndTime        shareMode=1时，共享截止日期时间戳
     * @param listener            listener
     */
    fun updateSharedDeadline(
        relationId: Long,
        resId: String,
        shareType: Int,
        shareMode: Int,
        shareEndTime: Long,
        listener: Business.ResultListener<Boolean>
    )

    /**
     * 删除被共享的用户
     * @param hideUserId 联系人Uid
     */
    fun deleteSharedContact(hideUserId: String, listener: Business.ResultListener<Boolean>)

    /**
     * The owner calls this when finished; afterwards requests should not be made through this
     * instance.
     */
    fun onDestroy()
}
