/*
 * Failure payload that defaults to code 2001 and message "param-error" when built without
 * arguments.
 */
package com.calverex.smart.scene.model.rn

data class WithoutGatewayCallbackFailBean(
    val code: Int = 2001,
    val message: String = "param-error"
)
