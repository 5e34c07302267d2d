/*
 * Purposes a verification code is requested for; codes jump from three to eight.
 */
package com.solleza.hw.core.enums

/** verify code type **/
enum class VerifyCodeType(val value: Int) {
    REGISTER(1),
    LOGIN(2),
    RESET(3),
    DELETE_ACCOUNT(8)
}
