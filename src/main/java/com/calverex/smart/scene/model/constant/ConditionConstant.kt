/*
 * Integer codes for automation condition types, string sub-ids for arm conditions, client-side
 * codes, and arrays that group the type codes. specialConditionTypeArray and
 * deviceTypeConditionArray share no member, so a type code falls in at most one of them. Some
 * names share a value, so a check on the number alone cannot tell those names apart.
 */
package com.calverex.smart.scene.model.constant

/**
 * Description 自动化触发条件
 */

const val CONDITION_TYPE_TIMER = 6 // 定时
const val CONDITION_TYPE_FACE_DETECT = 9 // 人脸检测
const val CONDITION_TYPE_GEO_FENCING = 10 // 位置围栏
const val CONDITION_TYPE_WEATHER_SUN = 16 // 日出日落
const val CONDITION_SUB_IDS_ARMED_STATE = "condition"//绑定布防
/**
 * Has the same value, 12, as CONDITION_TYPE_ARM_ALARM below.
 */
const val CONDITION_TYPE_ARMED_STATE = 12 //绑定布防

// 单独的条件类型
val specialConditionTypeArray = arrayOf(
    CONDITION_TYPE_TIMER,
    CONDITION_TYPE_GEO_FENCING,
    CONDITION_TYPE_WEATHER_SUN,
)

val CONDITION_STYLE_TRIGGER = 0 // 满足条件自动触发
val CONDITION_STYLE_STATUS = 1 // 只把条件设置为状态
const val CONDITION_TYPE_KAFKA = 23 // 联动事件推送
const val CONDITION_TYPE_WEATHER = 3 // 天气
const val CONDITION_TYPE_DEVICE = 1 // 设备
const val CONDITION_TYPE_PIR = 7 // 人体存在感应
const val CONDITION_TYPE_LOCK = 11 // 门磁
const val CONDITION_TYPE_WITH_TIME = 13 // 周期计时
const val CONDITION_TYPE_ENERGY = 28 // 电量主动上报或电量阈值告警
const val CONDITION_TYPE_ENERGY_DYNAMIC_PRICE = 32 // 动态电价供电时段
const val CONDITION_TYPE_DEVICE_STRUCT = 30 // 设备结构体dp上报
const val CONDITION_TYPE_MANUAL = 99 // 手动执行
const val CONDITION_TYPE_SEVERE_WEATHER = 31 // 极端天气预警
const val CONDITION_TYPE_ARM_ALARM = 12 // 布撤防告警
const val CONDITION_SUB_IDS_ARM_REMINDER = "alarm" // 布撤防告警

/**
 * Holds seven device-based types; CONDITION_TYPE_MANUAL, CONDITION_TYPE_KAFKA and every weather
 * type are outside it.
 */
val deviceTypeConditionArray = arrayOf(
    CONDITION_TYPE_DEVICE,
    CONDITION_TYPE_FACE_DETECT,
    CONDITION_TYPE_LOCK,
    CONDITION_TYPE_PIR,
    CONDITION_TYPE_WITH_TIME,
    CONDITION_TYPE_ENERGY,
    CONDITION_TYPE_DEVICE_STRUCT
)

const val CLIENT_INTERNAL_CONDITION_TYPE_ARM_MASK = 32780
const val CLIENT_INTERNAL_CONDITION_TYPE_ARM_ALARM = 33036
const val CLIENT_INTERNAL_CONDITION_TYPE_ARM_CLEAR_CLIENT_BIT = 12
/**
 * Has the same value as CLIENT_INTERNAL_CONDITION_TYPE_ARM_MASK.
 */
const val CLIENT_INTERNAL_CONDITION_TYPE_ARMED_STATE = 32780
const val CLIENT_INTERNAL_CONDITION_TYPE_EXTEND_CONDITION= 32768
// 布撤防条件类型
val armedConditionSubIdsArray = arrayOf(
    CONDITION_SUB_IDS_ARMED_STATE,
    CONDITION_SUB_IDS_ARM_REMINDER
)
