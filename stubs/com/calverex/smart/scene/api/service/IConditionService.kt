// Stand-in for the scene module's IConditionService (not in the first commit): the scene plugin API that
// ConditionService implements; the members are those it overrides.
package com.calverex.smart.scene.api.service

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.condition.ConditionItemList
import com.calverex.smart.scene.model.condition.LocationCity
import com.calverex.smart.scene.model.ext.ExtendItem

interface IConditionService {
    fun onDestroy()

    fun getConditionAll(
        relationId: Long,
        showFahrenheit: Boolean,
        windSpeedUnit: String?,
        callback: IResultCallback<ConditionItemList?>?
    )

    fun getExtendConditions(
        relationId: Long,
        callback: IResultCallback<ArrayList<ExtendItem>?>?
    )

    fun getExtendConditionsV2(
        relationId: Long,
        appVersion: String,
        callback: IResultCallback<ArrayList<ExtendItem>?>?
    )

    fun getLocalByCityId(cityId: Long, callback: IResultCallback<LocationCity?>?)

    fun getLocalByCoordinate(
        lon: String,
        lat: String,
        callback: IResultCallback<LocationCity?>?
    )

    fun getLocalCityAll(
        countryCode: String,
        callback: IResultCallback<MutableList<LocationCity>?>?
    )

    fun reportPermissionAndLatlon(
        hasPositionPermission: Boolean,
        lon: String?,
        lat: String?
    )
}

