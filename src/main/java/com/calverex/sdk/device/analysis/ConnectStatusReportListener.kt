/*
 * The result callback for one batch sent to ConnectStatusBusiness only logs the outcome with the
 * JSON id list it was built with. On success it also logs how many ids are still queued in the
 * manager. A failure requeues nothing.
 */
package com.calverex.sdk.device.analysis

import com.calverex.sdk.device.analysis.ConnectStatusManager.TAG
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse

class ConnectStatusReportListener(private val reportDevIds: String) :
    Business.ResultListener<Boolean> {

    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: Boolean?,
        apiName: String?
    ) {
        L.e(TAG, "connectStatusReport onFailure,devIds = $reportDevIds code = ${bizResponse?.errorCode}")
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
        L.i(TAG, "connectStatusReport onSuccess,devIds = ${reportDevIds} unreported size: ${ConnectStatusManager.reportDevIds.size}")
    }
}
