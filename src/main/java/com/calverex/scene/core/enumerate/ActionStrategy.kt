/*
 * Trigger strategies, each strategy string equal to its constant name.
 */
package com.calverex.scene.core.enumerate

enum class ActionStrategy(val strategy: String) {
    EDGE("EDGE"),      //边缘触发
    REPEAT("REPEAT"),    //重复触发
    LIMITED("LIMITED")   //受限触发
}
