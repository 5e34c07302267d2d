/*
 * Per-item execution states keyed by int codes from -1 to 3.
 */
package com.calverex.smart.scene.model.constant

/**
 * Description 详情执行状态
 */
enum class ExecuteDetailStatus(val value: Int) {
    EXECUTE_STATUS_DEFAULT(-1), // 未开始
    EXECUTE_STATUS_FAILURE(0), // 失败
    EXECUTE_STATUS_SUCCESS(1), // 成功
    EXECUTE_STATUS_WAITING(2), // 执行中
    EXECUTE_STATUS_NO_RESPONSE(3); // 不支持

    companion object {
        /**
         * getByValue(-1) gives EXECUTE_STATUS_DEFAULT, but null or 4 gives null.
         */
        @JvmStatic
        fun getByValue(type: Int?) = ExecuteDetailStatus.values().firstOrNull { it.value == type }
    }
}
