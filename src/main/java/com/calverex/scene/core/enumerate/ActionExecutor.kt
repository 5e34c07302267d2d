/*
 * Names every action executor kind and pairs each constant with the camel-case string kept in
 * actualName. IAction.actionExecutor() returns a plain string, and that string form differs from
 * the constant's name: "dpIssue" versus DP_ISSUE. So a lookup by string has to match against
 * actualName, because valueOf("dpIssue") throws IllegalArgumentException. The enum has no lookup
 * helper of its own, so callers must scan entries and compare actualName, and they should expect
 * no match for strings that are not listed here.
 */
package com.calverex.scene.core.enumerate

/**
 * 动作执行器.
 *
 */
enum class ActionExecutor(val actualName: String) {

    /**
     * 发送DP 命令 "指令"动作
     */
    DP_ISSUE("dpIssue"),

    /**
     * 发送Ir 命令到红外对接设备.
     */
    IR_ISSUE("irIssue"),

    /**
     * 发送Ir 命令到红外对接子设备.
     */
    IR_ISSUE_VII("irIssueVii"),

    /**
     * 群组指令下发
     */
    DEVICE_GROUP_DP_ISSUE("deviceGroupDpIssue"),

    /**
     * 延时任务
     */
    DELAY("delay"),

    /**
     * 执行其他智能
     */
    RULE_TRIGGER("ruleTrigger"),

    /**
     * 开启
     */
    RULE_ENABLE("ruleEnable"),

    /**
     * 关闭
     */
    RULE_DISABLE("ruleDisable"),

    /**
     * 触发报警
     */
    ALARM_ISSUE("alarmIssue"),

    /**
     * 触发推送
     */
    APP_PUSH_TRIGGER("appPushTrigger"),

    /**
     * 执行语音播报动作
     */
    MOBILE_VOICE_SEND("mobileVoiceSend"),

    /**
     * 手机短信
     */
    SMS_SEND("smsSend"),

    /**
     * 多控组下发指令动作
     */
    MULTI_CONTRIL_GROUP("multiContrilGroup"),

    /**
     * 多控组toggle动作
     */
    TOGGLE("toggle"),

    /**
     * 房间指令下发
     */
    ROOM_DP_ISSUE("roomDpIssue"),

    /**
     * 透传的动作
     */
    CUSTOMER_RULE_TRANSPOND("customerRuleTranspond"),

    /**
     * 触发安防
     */
    SECURITY_ALARM("securityAlarm"),

    /**
     * 联动触发通知
     */
    LINKAGE_TRIGGER_NOTICE("linkageTriggerNotice"),

    /**
     * ipc绑定设备
     */
    DEVICE_TRIGGER_BIND("deviceTriggerBind"),

    /**
     * ipc绑定群组
     */
    DEVICE_GROUP_TRIGGER_BIND("deviceGroupTriggerBind"),

    /**
     * 短信发送
     */
    SMS_SEND_BUSINESS("smsSendBusiness"),
    /**
     * DP步进
     */
    DP_STEP("dpStep"),
    /**
     * 一键布防撤防
     */
    ARMED_STATE("armedState"),
    /**
     * 布防提醒
     */
    ARM_REMINDER("armReminder"),
    /**
     * 灯带
     */
    LIGHT_DEVICE("lightDevice"),
    /**
     * 灯带群组
     */
    LIGHT_GROUP("lightGroup"),
    /**
     * Ordinals follow declaration order. Inserting an entry above this one shifts the ordinals of
     * this entry and of DP_FORWARD.
     */
    CUSTOMIZE_BIZ("customizeBiz"),
    /**
     * DP点分发
     */
    DP_FORWARD("dpForward")
}
