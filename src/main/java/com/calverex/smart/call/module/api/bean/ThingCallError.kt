/*
 * Error codes passed to the message handler's failure callbacks, each with a fixed integer value.
 */
package com.calverex.smart.call.module.api.bean

/**
 * @description:
 *      内置Error类型
 */
enum class ThingCallError(val value: Int) {
    GENERAL(-1), // 通用error类型
    REJECT(1001),
    BUSY(1002),
    NOT_ANSWER(1003),
    ALREADY_REJECTED(2001),
    ALREADY_ANSWERED(2002),
    TIMEOUT(3001),
    CONNECT_FAIL(3002),
    DISCONNECT(3003),
    STOP(3004)
}
