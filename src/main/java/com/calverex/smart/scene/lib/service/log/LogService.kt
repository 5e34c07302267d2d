/*
 * Exposes scene and device execution-log queries as a singleton that hands each request to one
 * shared SceneBusiness and turns its Business.ResultListener replies into calls on the caller's
 * IResultCallback. Every query method is a pass-through adapter: on failure it reports the
 * response's errorCode and errorMsg, and on success it hands over the parsed result. The callback
 * is nullable in every method, so a request can be sent whose outcome nobody receives. Only
 * hasNewlyGeneratedSceneLog changes the result, turning a missing value into false.
 */
package com.calverex.smart.scene.lib.service.log

import android.annotation.SuppressLint
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.api.service.ILogService
import com.calverex.smart.scene.lib.service.SceneBusiness
import com.calverex.smart.scene.model.log.ExecuteLogDetail
import com.calverex.smart.scene.model.log.ExecuteLogList

@SuppressLint("ThingCheckDestroy")
object LogService : ILogService {

    /**
     * Built once when the object is first used and shared by every query, so all log requests go
     * through the same SceneBusiness instance.
     */
    private val logBusiness = SceneBusiness()

    /**
     * Arguments go to SceneBusiness unchanged and in the same order; this layer does not check the
     * time window, the page size or the lastId and lastRecordTime paging values.
     */
    override fun getDeviceLogAll(
        relationId: Long,
        deviceId: String,
        startTime: Long,
        endTime: Long,
        size: Int,
        lastId: String?,
        lastRecordTime: Long?,
        callback: IResultCallback<ExecuteLogList>?
    ) {
        logBusiness.getDeviceLogAll(
            relationId,
            deviceId,
            startTime,
            endTime,
            size,
            lastId,
            lastRecordTime,
            object : Business.ResultListener<ExecuteLogList> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ExecuteLogList?,
                    apiName: String?
                ) {
                    // bizResult is ignored on failure, and both fields are read with safe calls,
                    // so a null response reaches the caller as onError(null, null).
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ExecuteLogList?,
                    apiName: String?
                ) {
                    // The result is passed through as is and may be null, so callers must handle a
                    // null ExecuteLogList on success.
                    callback?.onSuccess(bizResult)
                }
            }
        )
    }

    /**
     * The adapter is the same as in getDeviceLogAll, with no deviceId in the request.
     */
    override fun getExecuteLogAll(
        relationId: Long,
        startTime: Long,
        endTime: Long,
        size: Int,
        lastId: String?,
        lastRecordTime: Long?,
        callback: IResultCallback<ExecuteLogList>?
    ) {
        logBusiness.getExecuteLogAll(
            relationId,
            startTime,
            endTime,
            size,
            lastId,
            lastRecordTime,
            object : Business.ResultListener<ExecuteLogList> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ExecuteLogList?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ExecuteLogList?,
                    apiName: String?
                ) {
                    callback?.onSuccess(bizResult)
                }
            }
        )
    }

    /**
     * The listener is typed to ArrayList, and the ArrayList it receives is handed straight to a
     * List callback because ArrayList implements List.
     */
    override fun getExecuteLogDetail(
        relationId: Long,
        eventId: String?,
        startTime: Long,
        endTime: Long,
        returnType: Long,
        callback: IResultCallback<List<ExecuteLogDetail>>?
    ) {
        logBusiness.getExecuteLogDetail(
            relationId,
            eventId,
            startTime,
            endTime,
            returnType,
            object : Business.ResultListener<ArrayList<ExecuteLogDetail>> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<ExecuteLogDetail>?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<ExecuteLogDetail>?,
                    apiName: String?
                ) {
                    // No copy is made, so the caller gets the same list reference the business
                    // layer produced, or null.
                    callback?.onSuccess(bizResult)
                }
            }
        )
    }

    /**
     * The forwarding and error mapping are the same as in getExecuteLogAll; only the SceneBusiness
     * method called differs.
     */
    override fun getSceneLogInfoAll(
        relationId: Long,
        startTime: Long,
        endTime: Long,
        size: Int,
        lastId: String?,
        lastRecordTime: Long?,
        callback: IResultCallback<ExecuteLogList>?
    ) {
        logBusiness.getSceneLogInfoAll(
            relationId,
            startTime,
            endTime,
            size,
            lastId,
            lastRecordTime,
            object : Business.ResultListener<ExecuteLogList> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ExecuteLogList?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ExecuteLogList?,
                    apiName: String?
                ) {
                    callback?.onSuccess(bizResult)
                }
            }
        )
    }

    /**
     * The request goes through queryNewlyGeneratedSceneLog, but the reply is always a non-null
     * Boolean.
     */
    override fun hasNewlyGeneratedSceneLog(relationId: Long, callback: IResultCallback<Boolean>?) {
        logBusiness.queryNewlyGeneratedSceneLog(
            relationId,
            object : Business.ResultListener<Boolean> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    // A null result becomes false, so a success with no body reads as "no new log"
                    // and not as an error.
                    callback?.onSuccess(bizResult ?: false)
                }
            }
        )
    }

    /**
     * The body is empty, so calling it clears no state and logBusiness stays usable afterwards.
     */
    override fun onDestroy() {
    }
}
