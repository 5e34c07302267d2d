/*
 * Serves scene condition lookups (all conditions for a relation, extended conditions, and city
 * location by id, coordinate or country) by forwarding each request to one shared SceneBusiness.
 * Each lookup wraps the caller's IResultCallback in an anonymous Business.ResultListener. That
 * listener's onFailure passes the response's errorCode and errorMsg to onError, and its onSuccess
 * passes the parsed result to onSuccess. A null callback means the outcome is dropped. No call
 * order is required, and no state is kept beyond the business instance.
 */
package com.calverex.smart.scene.lib.service.condition

import android.annotation.SuppressLint
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.api.service.IConditionService
import com.calverex.smart.scene.lib.service.SceneBusiness
import com.calverex.smart.scene.model.condition.ConditionItemList
import com.calverex.smart.scene.model.condition.LocationCity
import com.calverex.smart.scene.model.ext.ExtendItem

@SuppressLint("ThingCheckDestroy")
internal object ConditionService: IConditionService {

    /**
     * This single instance lives as long as the object and is shared by every request, since a
     * Kotlin object has only one instance.
     */
    private val conditionBusiness = SceneBusiness()

    /**
     * Empty because the object keeps no listeners or cached results of its own, and the shared
     * business instance is not torn down here.
     */
    override fun onDestroy() {
        // Nothing to release
    }

    override fun getConditionAll(
        relationId: Long,
        showFahrenheit: Boolean,
        windSpeedUnit: String?,
        callback: IResultCallback<ConditionItemList?>?
    ) {
        // The temperature and wind-speed unit choices go to the business call unchanged, and a
        // null windSpeedUnit is passed on as null.
        conditionBusiness.getConditionAll(relationId,showFahrenheit, windSpeedUnit,object : Business.ResultListener<ConditionItemList> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ConditionItemList?,
                apiName: String?
            ) {
                // If bizResponse is null, both error values reach the callback as null, and any
                // bizResult delivered with the failure is discarded.
                callback?.onError(bizResponse?.errorCode,bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ConditionItemList?,
                apiName: String?
            ) {
               // bizResult may be null even on success, which the callback's nullable type
               // parameter allows.
               callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getExtendConditions(
        relationId: Long,
        callback: IResultCallback<ArrayList<ExtendItem>?>?
    ) {
        conditionBusiness.getExtendConditions(relationId,object : Business.ResultListener<ArrayList<ExtendItem>> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<ExtendItem>?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode,bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<ExtendItem>?, apiName: String?) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getExtendConditionsV2(
        relationId: Long,
        appVersion: String,
        callback: IResultCallback<ArrayList<ExtendItem>?>?
    ) {
        // Same listener shape as getExtendConditions, but this calls the overload that also takes
        // appVersion.
        conditionBusiness.getExtendConditions(relationId,appVersion,object : Business.ResultListener<ArrayList<ExtendItem>> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<ExtendItem>?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode,bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<ExtendItem>?, apiName: String?) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getLocalByCityId(cityId: Long, callback: IResultCallback<LocationCity?>?) {
        conditionBusiness.getLocalByCityId(cityId,object : Business.ResultListener<LocationCity> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: LocationCity?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode,bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: LocationCity?, apiName: String?) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getLocalByCoordinate(
        lon: String,
        lat: String,
        callback: IResultCallback<LocationCity?>?
    ) {
        conditionBusiness.getLocalByCoordinate(lon,lat,object : Business.ResultListener<LocationCity> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: LocationCity?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode,bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: LocationCity?, apiName: String?) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getLocalCityAll(
        countryCode: String,
        callback: IResultCallback<MutableList<LocationCity>?>?
    ) {
        // The business layer yields an ArrayList, and the same list instance is handed to the
        // callback as the MutableList it expects.
        conditionBusiness.getLocalCityAll(countryCode,object : Business.ResultListener<ArrayList<LocationCity>> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<LocationCity>?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode,bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<LocationCity>?, apiName: String?) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun reportPermissionAndLatlon(
        hasPositionPermission: Boolean,
        lon: String?,
        lat: String?
    ) {
        // No listener is attached, so the caller never learns whether the permission and
        // coordinate report succeeded or failed.
        conditionBusiness.reportPermissionAndLatlon(hasPositionPermission,lon,lat)
    }

}
