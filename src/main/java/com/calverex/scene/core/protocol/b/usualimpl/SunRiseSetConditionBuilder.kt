/*
 * Assembles a sunrise/sunset condition from a city ID, a SunSetRiseRule.SunType and a minute
 * offset, supplied by the constructor or by setters, and build emits a ConditionBase. The fixed
 * entity ID, entity type 16 and sub-ID come from the companion, and SunSetRiseRule produces the
 * expression only once a sun type exists.
 */
package com.calverex.scene.core.protocol.b.usualimpl

import com.calverex.scene.core.bean.ConditionBase
import com.calverex.scene.core.enumerate.CondType
import com.calverex.scene.core.protocol.b.IConditionBuilder
import com.calverex.scene.core.protocol.expr.usualimpl.SunSetRiseRule

/**
 *  日升日落的条件的构造器
 */
class SunRiseSetConditionBuilder : IConditionBuilder {

    companion object DEFAULT {
        /**
         * 条件的实体类型
         */
        const val entityType: Int = 16

        /**
         * 条件的实体 ID
         */
        const val entityId: String = "sunsetriseTimer"

        /**
         * 城市名称
         */
        const val entityName: String = "cityName"

        /**
         * The sub-ID is the same string as the entity ID.
         */
        const val entitySubIds: String = entityId
    }

    private var condType: CondType = CondType.EXPR_MATCH
    private var extraInfo: Map<String, Any?>? = null
    private var cityId: String = ""
    private var minutes: Int = 0
    /**
     * Null until a sun type is given; build uses it to decide whether an expression is produced.
     */
    private var sunType: SunSetRiseRule.SunType? = null

    /**
     *  构造器
     */
    constructor()

    /**
     *  构造器
     *
     *  @param cityId 城市 ID
     *  @param sunType 日出日落类型
     *  @param minutes 延迟时间
     */
    constructor(cityId: String, sunType: SunSetRiseRule.SunType, minutes: Int) {
        this.cityId = cityId
        this.sunType = sunType
        this.minutes = minutes
    }

    fun setCityId(cityId: String): SunRiseSetConditionBuilder {
        this.cityId = cityId
        return this
    }

    fun setSunType(sunType: SunSetRiseRule.SunType): SunRiseSetConditionBuilder {
        this.sunType = sunType
        return this
    }

    fun setMinutes(minutes: Int): SunRiseSetConditionBuilder {
        this.minutes = minutes
        return this
    }

    override fun <T : IConditionBuilder> setExtraInfo(extraInfo: Map<String, Any>?): T {
        this.extraInfo = extraInfo
        return this as T
    }

    override fun <T : IConditionBuilder> setCondType(condType: CondType): T {
        this.condType = condType
        return this as T
    }

    override fun build(): Any = ConditionBase().also {
        it.entityId = entityId
        it.entityType = entityType
        it.entitySubIds = entitySubIds
        // Without a sun type, expr is left untouched even if cityId and minutes were set; with
        // one, cityId (empty by default) and minutes (0 by default) pass straight to
        // SunSetRiseRule.
        sunType?.let { type ->
            it.expr = SunSetRiseRule.newInstance(cityId, type, minutes).expr
        }
        it.condType = condType.type
        it.extraInfo = extraInfo
    }
}
