/*
 * Gathers a city, a weather type and a comparison through chained setters or the full constructor,
 * and build() turns that state into a ConditionBase. The expression comes from a caller-set Rule
 * if there is one. Otherwise WeatherType.getByType(wType) chooses a ValueRule for types in
 * valueTypeArray or an EnumRule for other known types, and an unknown type leaves it null. The
 * extra map is the caller's non-empty extraInfo, or else one built for temperature, wind speed or
 * any other weather kind. Setters must run before build, which reads the fields without resetting
 * them.
 */
package com.calverex.scene.core.protocol.b.usualimpl

import com.calverex.scene.core.bean.ConditionBase
import com.calverex.scene.core.enumerate.CondType
import com.calverex.scene.core.protocol.b.IConditionBuilder
import com.calverex.scene.core.protocol.expr.Rule
import com.calverex.scene.core.protocol.expr.usualimpl.EnumRule
import com.calverex.scene.core.protocol.expr.usualimpl.ValueRule
import com.calverex.scene.core.protocol.extra.usualimpl.weather.GeneralExtra
import com.calverex.scene.core.protocol.extra.usualimpl.weather.TempExtra
import com.calverex.scene.core.protocol.extra.usualimpl.weather.WindSpeedExtra
import com.calverex.smart.scene.model.constant.WeatherType

class WeatherConditionBuilder : IConditionBuilder {

    private var cityId = ""
    private var cityName = ""
    private var entityType = 3
    private var wType = ""
    private var condType: CondType = CondType.EXPR_MATCH
    private var rule: Rule? = null
    /**
     * No setter exists for this; the no-argument constructor leaves it null and build then uses
     * "==".
     */
    private var operator: String? = null
    /**
     * build casts this to Int for value types and to String otherwise, so a missing or wrongly
     * typed value throws unless a rule is set.
     */
    private var chooseValue: Any? = null
    private var extraInfo: Map<String, Any>? = null
    private var windSpeedUnit: String? = null
    private var tempUnit: String? = null
    /**
     * Read only when the weather type is temperature, together with tempUnit, originTempUnit and
     * dpScale.
     */
    private var convertTemp: Map<String, Int>? = null
    private var originTempUnit: String? = null
    private var dpScale: Int? = null

    /**
     * Stores weatherType.type rather than the enum; passing operator as null is allowed, and build
     * falls back to "==".
     */
    constructor(
        cityId: String,
        cityName: String,
        entityType: Int,
        weatherType: WeatherType,
        operator: String? = "==",
        chooseValue: Any
    ) : this() {
        this.cityId = cityId
        this.cityName = cityName
        this.entityType = entityType
        this.wType = weatherType.type
        this.operator = operator
        this.chooseValue = chooseValue
    }

    constructor()

    //设置城市信息
    fun setCityId(cityId: String): WeatherConditionBuilder {
        this.cityId = cityId
        return this
    }

    fun setCityName(cityName: String): WeatherConditionBuilder {
        this.cityName = cityName
        return this
    }

    /**
     * 城市对应的天气类型
     */
    fun setWeatherType(weatherType: String): WeatherConditionBuilder {
        this.wType = weatherType
        return this
    }

    /**
     * 高级逻辑的条件
     */
    fun setRule(rule: Rule): WeatherConditionBuilder {
        this.rule = rule
        return this
    }

    fun setWindSpeedUnit(windSpeedUnit: String): WeatherConditionBuilder {
        this.windSpeedUnit = windSpeedUnit
        return this
    }

    /**
     * The cast to T is unchecked, so asking for a T this class does not implement fails only where
     * the caller uses the result.
     */
    override fun <T : IConditionBuilder> setCondType(condType: CondType): T {
        this.condType = condType
        return this as T
    }

    fun setTempUnit(tempUnit: String): WeatherConditionBuilder {
        this.tempUnit = tempUnit
        return this
    }

    fun setConvertTemp(convertTemp: Map<String, Int>): WeatherConditionBuilder {
        this.convertTemp = convertTemp
        return this
    }

    fun originTempUnit(originTempUnit: String): WeatherConditionBuilder {
        this.originTempUnit = originTempUnit
        return this
    }

    fun setDpScale(dpScale: Int): WeatherConditionBuilder {
        this.dpScale = dpScale
        return this
    }

    override fun <T : IConditionBuilder> setExtraInfo(extraInfo: Map<String, Any>?): T {
        this.extraInfo = extraInfo
        return this as T
    }

    override fun build(): Any {
        val builder = ConditionBase()
        builder.entityId = cityId
        builder.entityType = entityType
        builder.entitySubIds = wType
        // Null when WeatherType does not know wType; expr is then null unless a rule is set, and
        // extraInfo is null unless the caller gave a non-empty map.
        val wValueType = WeatherType.getByType(wType)
        builder.expr =
            if (rule != null) {
                mutableListOf(rule!!.expr)
            } else wValueType?.let {
                // Example: a value type with operator ">" and chooseValue 30 yields
                // ValueRule.newInstance(wType, ">", 30).expr; any other known type passes
                // chooseValue as a string to EnumRule.
                if (WeatherType.valueTypeArray.contains(it)) {
                    mutableListOf(
                        ValueRule.newInstance(wType, operator ?: "==", chooseValue as Int).expr
                    )
                } else {
                    mutableListOf(EnumRule.newInstance(wType, chooseValue as String).expr)
                }
            }

        builder.condType = condType.type
        // A non-empty extraInfo set by the caller wins over the weather-derived one
        builder.extraInfo = if (extraInfo != null && extraInfo!!.isNotEmpty()) {
            extraInfo
        } else {
            wValueType?.let {
                when(it) {
                    WeatherType.WEATHER_TYPE_TEMP -> {
                        // A null tempUnit becomes an empty string and a null convertTemp an empty
                        // map; originTempUnit and dpScale are passed on even when null.
                        TempExtra(
                            tempUnit ?: "",
                            convertTemp ?: mutableMapOf(),
                            originTempUnit,
                            dpScale,
                            cityName
                        ).extra
                    }

                    WeatherType.WEATHER_TYPE_WIND -> {
                        WindSpeedExtra(cityName, windSpeedUnit ?: "").extra
                    }

                    else -> {
                        GeneralExtra(cityName).extra
                    }
                }
            }
        }
        return builder
    }

    /**
     * build reads none of these names; entityType 3 only mirrors the field's starting value.
     */
    companion object DEFAULT {
        const val entityId = "cityId"
        const val entityName = "cityName"
        const val entityType = 3
        const val entitySubIds = "weatherType"
    }
}
