// Stand-in for the call module's CallResponseTimer: the time left until a call that rings expires.
package com.calverex.smart.call.module.api.util

class CallResponseTimer(timeout: Long, notification: () -> Unit) :
    AbsTimer(timeout, notification, "CallResponseTimer")
