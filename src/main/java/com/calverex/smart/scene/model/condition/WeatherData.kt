/*
 * Describes a weather condition entity: its datapoint type, optional numeric settings, enumerated
 * choices and an optional SceneCondition.
 */
package com.calverex.smart.scene.model.condition

import com.calverex.smart.scene.model.constant.DatapointType

data class WeatherData(
    val entityType: Int,
    val entitySubId: String,
    val icon: String,
    val datapointType: DatapointType,
    val entityName: String,
    val valueData: WeatherValueData?,
    val enumData: List<WeatherEnumData>,
    val sceneCondition: SceneCondition?
)
