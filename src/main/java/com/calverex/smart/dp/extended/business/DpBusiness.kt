/*
 * Requests data-point capability settings from the keypoint API and hands the parsed
 * DpCapabilityEx to the listener. The request is sent through the Business base class, whose
 * Handler runs on the shared "common-business" looper.
 */
package com.calverex.smart.dp.extended.business

import android.os.Handler
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.asynclib.schedulers.ThreadEnv
import com.calverex.smart.dp.extended.bean.DpCapabilityEx

internal class DpBusiness : Business(Handler(ThreadEnv.getShareLooper("common-business"))) {
    fun getDpConfig(gid:Long,bizId:String,bizType:String,vasCodes:String,listener: ResultListener<DpCapabilityEx>){
        // Each request targets the keypoints endpoint at API version "1.0".
        val params = ApiParams(APT_VAS_KEYPOINT_GET, "1.0")
        params.putPostData("bizId", bizId);
        params.putPostData("bizType", bizType);
        params.putPostData("vasCodes", vasCodes);
        params.putPostData("gid", gid);
        // The gid goes into the request twice: as a post field and through setGid on the params.
        params.setGid(gid)
        asyncRequest(params, DpCapabilityEx::class.java, listener);
    }

    companion object{
        private const val APT_VAS_KEYPOINT_GET = "m.life.device.vas.keypoints.get"
    }
}
