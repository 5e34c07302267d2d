/*
 * Carries the session status string that checkStatus compares against CALLING.
 */
package com.calverex.smart.call.module.bean

data class SessionStatus(
    val status: String? = null
)
