// Stand-in for the call module's AnswerResponseTimer: after the app answers, the time the other side has to confirm it.
package com.calverex.smart.call.module.api.util

class AnswerResponseTimer(notification: () -> Unit) : AbsTimer(ANSWER_TIMEOUT, notification, "AnswerResponseTimer") {
    companion object {
        const val ANSWER_TIMEOUT = 15_000L
    }
}
