/*
 * String codes for each kind of scene action, plus arrays that group those codes for membership
 * checks. The groups overlap: ACTION_TYPE_DEVICE is in the new-local, local and single-device
 * arrays. newLocalExecuteArray is localExecuteArray with ACTION_TYPE_TOGGLE added. pushTypeArray
 * holds the same three push codes as notExecuteArray, which adds only ACTION_TYPE_DELAY.
 * automationTypeArray is sceneTypeArray without ACTION_TYPE_TRIGGER. Renaming a code string, or
 * moving it between arrays, changes the result of every check made against these arrays.
 */
package com.calverex.smart.scene.model.constant

/**
 * Description 执行配置
 */
// 终端面板控制
const val ACTION_TYPE_DEVICE = "dpIssue"

// dp点非连续值步进操作
const val ACTION_TYPE_DP_STEP = "dpStep"

// 设备总开关
const val ACTION_TYPE_TOGGLE = "toggle"

// IR码库下发控制
const val ACTION_TYPE_IRISSUEVII = "irIssueVii"

// 设备组操作
const val ACTION_TYPE_DEVICE_GROUP = "deviceGroupDpIssue"

// 延时
const val ACTION_TYPE_DELAY = "delay"

//红外遥控
const val ACTION_TYPE_INFRARED = "irIssue"

//能效设备 dp 下发
const val ACTION_TYPE_ENERGY = "energyDpIssue"

// 推送配置
// 短信
const val ACTION_TYPE_SMS = "smsSend"

// 语音外呼电话
const val ACTION_TYPE_PHONE = "mobileVoiceSend"

// app客户端推送
const val ACTION_TYPE_MESSAGE = "appPushTrigger"

// 灯
const val ACTION_TYPE_LIGHT = "ruleLightTrigger"

// 触发控制
const val ACTION_TYPE_TRIGGER = "ruleTrigger"

// 启用控制
const val ACTION_TYPE_ENABLE_AUTOMATION = "ruleEnable"

// 停用控制
const val ACTION_TYPE_DISABLE_AUTOMATION = "ruleDisable"

// 布撤防下发
const val ACTION_TYPE_ARMED = "armedState"

// 批量设备操作
const val ACTION_TYPE_BATCH_CONTROL_DEVICE = "batchControl"

// AI任务手动执行
const val ACTION_TYPE_AI = "aiAction"

// 未执行的任务项
val notExecuteArray = arrayOf(
    ACTION_TYPE_SMS,
    ACTION_TYPE_PHONE,
    ACTION_TYPE_MESSAGE,
    ACTION_TYPE_DELAY
)

// 新增本地执行配置项
val newLocalExecuteArray = arrayOf(
    ACTION_TYPE_DEVICE,
    ACTION_TYPE_DEVICE_GROUP,
    ACTION_TYPE_TOGGLE,
    ACTION_TYPE_IRISSUEVII
)

// 本地执行配置项
val localExecuteArray = arrayOf(
    ACTION_TYPE_DEVICE,
    ACTION_TYPE_DEVICE_GROUP,
    ACTION_TYPE_IRISSUEVII
)

// 单设备执行配置项
val deviceTypeActionArray = arrayOf(
    ACTION_TYPE_DP_STEP,
    ACTION_TYPE_TOGGLE,
    ACTION_TYPE_IRISSUEVII,
    ACTION_TYPE_DEVICE,
    ACTION_TYPE_INFRARED,
    ACTION_TYPE_ENERGY
)

// 场景联动类型配置
val sceneTypeArray = arrayOf(
    ACTION_TYPE_DISABLE_AUTOMATION,
    ACTION_TYPE_ENABLE_AUTOMATION,
    ACTION_TYPE_TRIGGER
)

// 自动化/场景触发类型配置
val automationTypeArray = arrayOf(
    ACTION_TYPE_DISABLE_AUTOMATION,
    ACTION_TYPE_ENABLE_AUTOMATION
)

// 推送配置类型
val pushTypeArray = arrayOf(
    ACTION_TYPE_SMS,
    ACTION_TYPE_PHONE,
    ACTION_TYPE_MESSAGE
)

/**
 * "clientCommon" is in none of the arrays above, so a membership test against any of them is false
 * for it.
 */
const val CLIENT_INTERNAL_ACTION_TYPE_COMMON = "clientCommon"
