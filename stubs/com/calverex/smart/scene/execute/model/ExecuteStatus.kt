// Stand-in for the scene module's ExecuteStatus (not in the first commit): the outcome of starting
// a scene run.
package com.calverex.smart.scene.execute.model

enum class ExecuteStatus {
    EXECUTE_CAN_DO,
    EXECUTE_PUSH_COMPLETE,
    EXECUTE_ALL_OFFLINE,
    EXECUTE_ALL_REMOVE,
    EXECUTE_EXCEPTION
}
