/*
 * Puts a timer schedule into the expression as one string map: an optional time zone id plus
 * loops, time and date, all copied unchanged.
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import android.text.TextUtils
import com.calverex.scene.core.protocol.expr.Rule

/**
 *
 * 类描述：定时规则封装
 */
class TimerRule private constructor(timeZoneId: String?, loops: String, time: String, date: String) :
    Rule() {
    init {
        with(expr) {
            clear()
            //保证规则里的时间是最新的
            val hashMap = HashMap<String, String>()
            //有些场景是不带时区id的 这点做一下兼容
            if (!TextUtils.isEmpty(timeZoneId)) {
                // TextUtils.isEmpty is true for both null and "", so the key is left out in either
                // case, and the assertion only runs on a non-empty id.
                hashMap["timeZoneId"] = timeZoneId!!
            }
            hashMap["loops"] = loops
            hashMap["time"] = time
            hashMap["date"] = date
            add(hashMap)
        }
    }

    companion object {

        /**
         * 有些场景任务是不带时区id的
         */
        fun newInstance(timeZoneId: String?, loops: String, time: String, date: String): TimerRule {
            return TimerRule(timeZoneId, loops, time, date)
        }

        fun newInstance(loops: String, time: String, date: String): TimerRule {
            // Passing null here means the resulting map has no timeZoneId key.
            return TimerRule(null, loops, time, date)
        }
    }
}
