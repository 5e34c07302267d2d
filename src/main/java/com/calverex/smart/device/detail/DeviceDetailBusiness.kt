/*
 * Builds and sends the device-detail server requests. Each public method creates an ApiParams from
 * one of the private API names and a version, adds post data, and passes it with the expected
 * result class and the caller's listener to an inherited async call from Business. Results reach
 * the caller only through that listener, and none of these methods returns a value. The only state
 * is the constant API names, so calls can come in any order; DeviceDetailManager forwards its
 * calls here.
 */
package com.calverex.smart.device.detail

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.device.detail.bean.InstructionBean
import com.calverex.smart.device.detail.bean.RecommendGoodsBean
import com.calverex.smart.device.detail.bean.ShareInfoBean
import com.calverex.smart.device.detail.bean.ThirdControlInnerBean
import java.util.ArrayList

class DeviceDetailBusiness : Business() {
    //获取三方控制配置信息
    private val thirdControlApi = "m.voice.app.third.party.info"

    //校验设备是否可以分享
    private val deviceIsSupportShareApi = "thing.m.share.resources.permit"

    //是否支持设备远程分享
    private val isSupportRemoteShareApi = "thing.m.virtual.sub.device.show.switch"

    //获取站点是否能够访问商城
    private val isSupportMallApi = "thing.mall.public.app.site.access"

    //是否包含产品说明书
    private val isContainProductSpecificationApi = "thing.m.instructions.entrance.visible"

    //查询设备或群组关于自己的分享信息
    private val shareDevSourceInfoApi = "thing.m.sharing.sharer.resowner.find"

    //移除分享的群组
    private val removeShareGroupApi = "thing.m.sharing.sharer.remove.res"

    /**
     * 查询设备关于自己的分享信息
     */
    fun getShareDevSourceInfo(deviceId: String, listener: ResultListener<ShareInfoBean>) {
        // The same API serves both the device and the group query, and only resType tells them
        // apart: "device" here and "device_group" in getShareGroupSourceInfo.
        val params = ApiParams(shareDevSourceInfoApi, "1.0")
        params.putPostData("resId", deviceId)
        params.putPostData("resType", "device")
        asyncRequest(params, ShareInfoBean::class.java, listener)
    }

    /**
     * 查询群组关于自己的分享信息
     */
    fun getShareGroupSourceInfo(groupId: Long, listener: ResultListener<ShareInfoBean>) {
        val params = ApiParams(shareDevSourceInfoApi, "1.0")
        // The group id goes in as a Long, while the device variant sends a String under the same
        // resId key.
        params.putPostData("resId", groupId)
        params.putPostData("resType", "device_group")
        asyncRequest(params, ShareInfoBean::class.java, listener)
    }

    fun getThirdControlList(listener: ResultListener<ArrayList<ThirdControlInnerBean>>) {
        val params = ApiParams(thirdControlApi, "1.0")
        // The third-party list, specification, mall, remote and share-permit requests set
        // sessionRequire; the two share-info queries and removeShareGroup leave it at its default.
        params.sessionRequire = true
        params.putPostData("source", 1)
        // asyncArrayList gets the element class rather than a list class, matching the ArrayList
        // type of the listener.
        asyncArrayList(params, ThirdControlInnerBean::class.java, listener)
    }

    fun isContainProductSpecification(
        productId: String,
        listener: ResultListener<InstructionBean>
    ) {
        val params = ApiParams(isContainProductSpecificationApi, "1.0")
        params.sessionRequire = true
        params.putPostData("pid", productId)
        asyncRequest(params, InstructionBean::class.java, listener)
    }

    fun isSupportMall(
        countryCode: String,
        productId: String,
        listener: ResultListener<RecommendGoodsBean>
    ) {
        val params = ApiParams(isSupportMallApi, "1.0")
        params.sessionRequire = true
        // The mall API takes its arguments packed into one JSON string under the single "input"
        // key, for example an object with site, pid and the fixed type 1, instead of as separate
        // post fields.
        val inputMap = hashMapOf<String, Any>()
        inputMap["site"] = countryCode
        inputMap["pid"] = productId
        inputMap["type"] = 1
        params.putPostData("input", JSON.toJSONString(inputMap))
        asyncRequest(params, RecommendGoodsBean::class.java, listener)
    }

    fun isSupportRemoteControlByDeviceId(deviceId: String, listener: ResultListener<Boolean>) {
        val params = ApiParams(isSupportRemoteShareApi, "1.0")
        params.sessionRequire = true
        params.putPostData("devId", deviceId)
        asyncRequest(params, Boolean::class.java, listener)
    }

    fun isSupportShareByDeviceId(deviceId: String, listener: ResultListener<Int>) {
        // This is the only request here on version "2.0", and it sends resType as the integer 1
        // rather than a type string.
        val params = ApiParams(deviceIsSupportShareApi, "2.0")
        params.sessionRequire = true
        params.putPostData("resId", deviceId)
        params.putPostData("resType", 1)
        asyncRequest(params, Int::class.java, listener)
    }

    /**
     * 移除分享的群组
     * @param    groupId        群组id
     */
    fun removeShareGroup(groupId: Long, listener: ResultListener<Boolean>) {
        val params = ApiParams(removeShareGroupApi, "1.0")
        params.putPostData("resId", groupId)
        params.putPostData("resType", "device_group")
        // The result goes through asyncRequestBoolean, not asyncRequest with Boolean::class.java
        // as in isSupportRemoteControlByDeviceId.
        asyncRequestBoolean(params, listener)
    }
}
