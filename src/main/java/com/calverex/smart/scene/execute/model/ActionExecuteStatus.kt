/*
 * Lists the states an executed scene action can report, from removed or offline through loading,
 * delay and time-out to success or failure.
 */
package com.calverex.smart.scene.execute.model

enum class ActionExecuteStatus {
    EXECUTE_ACTION_RESULT_REMOVE,
    EXECUTE_ACTION_RESULT_OFFLINE,
    EXECUTE_ACTION_RESULT_LOADING,
    EXECUTE_ACTION_RESULT_DELAY,
    EXECUTE_ACTION_RESULT_TIME_OUT,
    EXECUTE_ACTION_RESULT_SUCCESS,
    EXECUTE_ACTION_RESULT_FAILED,
}
