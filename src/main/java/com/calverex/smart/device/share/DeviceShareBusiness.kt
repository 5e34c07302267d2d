/*
 * Issues the device-sharing server requests. Each method builds an ApiParams from an API name and
 * version string, fills in the post data, and passes it with the expected result class to the
 * inherited asyncRequest. Results therefore reach the caller through the ResultListener instead of
 * a return value. Arguments go out in one of two shapes: as separate post fields, or as a JSON
 * object serialized into a single "param" field. In both shapes the server-side key for shareType
 * is "resType". The methods keep no state of their own.
 */
package com.calverex.smart.device.share

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.device.share.bean.AcceptShareRequestBean
import com.calverex.smart.device.share.bean.ShareDeviceLinkResultBean
import com.calverex.smart.device.share.bean.ShareDevicesContactListResultBean
import com.calverex.smart.device.share.bean.ShareShortLinkResult
import com.calverex.smart.device.share.bean.SharedUserInfoListBean
import com.calverex.smart.device.share.bean.ShortLinkScanBean

class DeviceShareBusiness : Business() {
    /**
     * 检查设备是否允许分享
     */
    fun checkDeviceIsSupportShare(
        resId: String,
        shareType: Int,
        listener: ResultListener<Boolean>
    ) {
        // This is the only request here that calls setSessionRequire(true); resId and resType go
        // as separate post fields rather than inside a JSON param.
        val request = ApiParams("thing.m.share.resources.permit", "3.0").apply {
            setSessionRequire(true)
            putPostData("resId", resId)
            putPostData("resType", shareType)
        }
        asyncRequest(request, Boolean::class.java, listener)
    }

    /**
     * add device share link,设备共享生成二维码
     * @param resId 设备id 或者 设备群组id
     * @param shareType 分享类型，设备: 1  群组: 2
     * @param groupId 群组id
     * @param shareSource 分享来源
     * @param shareCount 分享次数
     * @param listener result callback
     */
    fun createShareLink(
        resId: String,
        shareType: Int,
        groupId: Long,
        shareSource: Int,
        shareCount: Int,
        listener: ResultListener<ShareDeviceLinkResultBean>
    ) {
        val request = ApiParams("thing.m.sharing.resource.member.link.create", "1.0").apply {
            // resId, resType, groupId, shareSource and shareCount are packed into one JSON object.
            // Per IDeviceShareManager, shareSource takes the SHARE_SOURCE_* values (0 for account
            // up to 6 for other), and shareType is 1 for a device and 2 for a device group.
            val param = JSONObject()
            param["resId"] = resId
            param["resType"] = shareType
            param["groupId"] = groupId
            param["shareSource"] = shareSource
            param["shareCount"] = shareCount
            putPostData(
                "param", param.toString()
            )
        }
        asyncRequest(request, ShareDeviceLinkResultBean::class.java, listener)
    }

    /**
     *  分页查询共享联系人列表
     */
    fun queryShareDeviceContactListByPage(
        page: Int, pageSize: Int, listener: ResultListener<ShareDevicesContactListResultBean>
    ) {
        val request =
            ApiParams("thing.m.sharing.resource.member.relation.page", "1.0").apply {
                // page and pageSize are sent as given; nothing here checks them for zero, negative
                // or out-of-range values.
                val param = JSONObject().apply {
                    put("page", page)
                    put("pageSize", pageSize)
                }
                putPostData(
                    "param", param.toString()
                )
            }
        asyncRequest(request, ShareDevicesContactListResultBean::class.java, listener)
    }

    /**
     * 解析设备共享短链
     * @param shortCode 短链码
     * @param listener result callback
     */
    fun parseSharedDeviceLinkResult(
        shortCode: String, listener: ResultListener<ShareShortLinkResult>
    ) {
        val api = ApiParams("thing.m.sharing.link.attribute.get", "1.0").apply {
            // The short code is sent as a plain "code" field, not wrapped in a JSON param, and
            // goes to a different API from parseShortLinkScanResult.
            putPostData("code", shortCode)
        }
        asyncRequest(api, ShareShortLinkResult::class.java, listener)
    }

    /**
     * 删除被分享的设备联系人
     *
     * @param hideUserId
     */
    fun deleteSharedContact(hideUserId: String, listener: ResultListener<Boolean>) {
        // Only the contact's user id is sent; unlike the per-resource calls, no resId or resType
        // goes with it.
        val api = ApiParams("m.life.group.sharing.member.hide", "1.0").apply {
            putPostData("hideUserId", hideUserId)
        }
        asyncRequest(api, Boolean::class.java, listener)
    }

    /**
     * query device shared user list
     */
    fun queryDeviceSharedUserList(
        resId: String, shareType: Int, page: Int, pageSize: Int, listener: ResultListener<SharedUserInfoListBean>
    ) {
        val request = ApiParams("thing.m.sharing.resource.member.page", "1.0").apply {
            // For example, resId "d1", shareType 1, page 1 and pageSize 20 are posted as
            // param={"resId":"d1","resType":1,"page":1,"pageSize":20}. The key order in the
            // serialized object may differ.
            val param = JSONObject()
            param["resId"] = resId
            param["resType"] = shareType
            param["page"] = page
            param["pageSize"] = pageSize
            putPostData("param", param.toString())
        }
        asyncRequest(request, SharedUserInfoListBean::class.java, listener)
    }

    /**
     * 设备短链扫码解析
     * @param code 扫描到的内容
     * @param listener
     */
    fun parseShortLinkScanResult(
        code: String, listener: ResultListener<ShortLinkScanBean>
    ) {
        val api = ApiParams("thing.m.qrcode.parse", "5.0").apply {
            putPostData("code", code)
        }
        asyncRequest(api, ShortLinkScanBean::class.java, listener)
    }

    /*设备共享短链确认领取*/
    fun acceptSharedDevice(request: AcceptShareRequestBean, listener: ResultListener<Boolean>) {
        // fastjson serializes the whole request bean, so its property names become the wire keys.
        // Renaming a field of AcceptShareRequestBean changes what the server receives.
        val receiveBeanStr = JSON.toJSONString(request)
        val api = ApiParams("thing.m.sharing.member.accept", "2.0").apply {
            putPostData("param", receiveBeanStr)
        }
        asyncRequest(api, Boolean::class.java, listener)
    }

    /**
     * 更新被共享用户的共享截止时间
     * @param relationId
     */
    fun updateSharedDeadline(
        relationId: Long,
        resId: String,
        shareType: Int,
        shareMode: Int,
        shareEndTime: Long,
        listener: ResultListener<Boolean>
    ) {
        val api = ApiParams("thing.m.sharing.resource.member.update", "1.0").apply {
            // shareEndTime is sent as "endTime" and is always posted. Per IDeviceShareManager it
            // only matters when shareMode is SHARE_MODE_LIMIT (1).
            val param = JSONObject().apply {
                put("relationId", relationId)
                put("resId", resId)
                put("resType", shareType)
                put("shareMode", shareMode)
                put("endTime", shareEndTime)
            }
            putPostData("param", param.toString())
        }

        asyncRequest(api, Boolean::class.java, listener)
    }

    /**
     * 获取剩余共享次数
     */
    fun querySharedCount(
        resId: String, shareType: Int, listener: ResultListener<Long>
    ) {
        // The result is parsed as a Long, which holds the remaining share count for the resource.
        val api = ApiParams("thing.m.sharing.resource.surplus.count", "1.0").apply {
            putPostData("resId", resId)
            putPostData("resType", shareType)
        }
        asyncRequest(api, Long::class.java, listener)
    }
}
