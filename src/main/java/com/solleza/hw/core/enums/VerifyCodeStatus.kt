/*
 * Stages of sending a verification code, each mapped to an integer.
 */
package com.solleza.hw.core.enums

enum class VerifyCodeStatus(val value: Int) {
    NOT_SENT(0),
    SENDING(1),
    SEND_SUCCESS(2),
    SEND_FAILED(3)
}
