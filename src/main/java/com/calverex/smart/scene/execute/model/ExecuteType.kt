/*
 * Names the two execution routes, local and cloud, each with a string value.
 */
package com.calverex.smart.scene.execute.model

enum class ExecuteType(val value: String) {
    EXECUTE_LOCAL("local"),
    EXECUTE_CLOUD("cloud"),
}
