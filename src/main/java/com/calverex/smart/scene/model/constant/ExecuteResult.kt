/*
 * Overall result codes: 0 is failure, 1 is success, 2 is partial success.
 */
package com.calverex.smart.scene.model.constant

/**
 * Description 执行结果
 */
enum class ExecuteResult(val value: Int) {
    EXECUTE_RESULT_FAILURE(0),
    EXECUTE_RESULT_SUCCESS(1),
    EXECUTE_RESULT_PART_SUCCESS(2);

    companion object {
        /**
         * Null or any other code gives null.
         */
        @JvmStatic
        fun getByValue(type: Int?) = ExecuteResult.values().firstOrNull { it.value == type }
    }
}
