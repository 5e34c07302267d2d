/*
 * Builds a timer condition: the time zone, loops, time and date are collected through the
 * constructor or chained setters, and build hands all four to TimerRule to form the expression of
 * a fresh ConditionBase. The entity ID and sub-ID are both the fixed timer value with entity type
 * 6, the condition type defaults to EXPR_MATCH, and extra info is passed through unchanged.
 */
package com.calverex.scene.core.protocol.b.usualimpl

import com.calverex.scene.core.bean.ConditionBase
import com.calverex.scene.core.enumerate.CondType
import com.calverex.scene.core.protocol.b.IConditionBuilder
import com.calverex.scene.core.protocol.expr.usualimpl.TimerRule

/**
 *  定时的条件的动作构造器
 */
class TimingConditionBuilder : IConditionBuilder {

    companion object DEFAULT {
        /**
         * 条件的实体类型
         */
        const val entityType: Int = 6

        /**
         * 定时条件没有实体 ID，所以统一使用 timer 代替
         */
        const val entityId: String = "timer"

        const val entitySubIds: String = entityId
    }

    /**
     * This is the only nullable input, and it reaches TimerRule as null when never set.
     */
    private var timeZoneId: String? = null
    /**
     * Loops, time and date start as empty strings and go to TimerRule as they are, so build does
     * not check whether any of them was set.
     */
    private var loops: String = ""
    private var time: String = ""
    private var date: String = ""
    private var condType: CondType = CondType.EXPR_MATCH
    private var extraInfo: Map<String, Any?>? = null

    /**
     * 构造器
     */
    constructor()

    /**
     * 构造器
     *
     * @param timeZoneId 时区 ID
     * @param loops 定时的循环
     * @param time 定时的时间
     * @param date 定时的日期
     */
    constructor(timeZoneId: String?, loops: String, time: String, date: String) {
        this.timeZoneId = timeZoneId
        this.loops = loops
        this.time = time
        this.date = date
    }

    fun setTimeZoneId(zoneId: String?): TimingConditionBuilder {
        timeZoneId = zoneId
        return this
    }

    fun setLoops(loops: String): TimingConditionBuilder {
        this.loops = loops
        return this
    }

    fun setTime(time: String): TimingConditionBuilder {
        this.time = time
        return this
    }

    fun setDate(date: String): TimingConditionBuilder {
        this.date = date
        return this
    }

    override fun <T : IConditionBuilder> setCondType(condType: CondType): T {
        this.condType = condType
        return this as T
    }

    override fun <T : IConditionBuilder> setExtraInfo(extraInfo: Map<String, Any>?): T {
        this.extraInfo = extraInfo
        return this as T
    }

    override fun build(): Any = ConditionBase().also {
        it.entityId = entityId
        it.entityType = entityType
        it.entitySubIds = entitySubIds
        // The expression is rebuilt on every build call from the current field values, so setters
        // applied between calls change only later results.
        it.expr = TimerRule.newInstance(
            timeZoneId = timeZoneId,
            loops = loops,
            time = time,
            date = date
        ).expr
        it.condType = condType.type
        it.extraInfo = extraInfo
    }
}
