package com.calverex.smart.activator.core.kit.active.resumeactive

import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean
import com.calverex.smart.activator.core.kit.bean.WifiInfoRequestBean
import com.calverex.smart.activator.core.kit.listener.IResultResponse

/**
 * Extra operations for continuing a paused binding and for asking a device for its visible Wi-Fi
 * networks.
 */
interface IDeviceActiveResumeExt {
    /**
     * Resumes the device binding process using the provided configuration in [builder].
     *
     * @param builder Contains the configuration or state information needed to resume device binding.
     */
    fun resumeActive(builder: ThingResumeActiveBuilder)

    /**
     * Requests the list of Wi-Fi networks reported by a device.
     *
     * @param requestBean Describes the target device of the request.
     * @param callback Receives the list of Wi-Fi details, or an error.
     */
    fun requestWifiList(
        requestBean: WifiInfoRequestBean,
        callback: IResultResponse<List<ThingActiveWifiInfoBean>>,
    )
}
