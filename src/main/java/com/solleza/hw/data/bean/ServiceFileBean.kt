/*
 * Mutable state of one file task: progress starts at zero, and the finish and error flags start
 * false.
 */
package com.solleza.hw.data.bean

data class ServiceFileBean(
        // 进度
        var progress: Int = 0,
        // 是否完成
        var isFinish: Boolean = false,
        // 是否发生异常
        var isError: Boolean = false

)
