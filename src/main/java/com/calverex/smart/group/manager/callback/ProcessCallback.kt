package com.calverex.smart.group.manager.callback

/**
 * 创建群组过程回调
 *
 * @property process 当前进度
 * @property size 群组设备总数
 */
fun interface ProcessCallback {
    /**
     * Reports creation progress as the current step out of size devices in total.
     */
    fun result(process: Int, size: Int)
}
