/*
 * Run mode codes for local or cloud execution.
 */
package com.calverex.smart.scene.model.constant

/**
 * Description 执行模式
 */

enum class RunMode(val mode: String) {
    LOCAL("local"),
    CLOUD("cloud");

    companion object {

        /**
         * Only an exact "local" or "cloud" matches; anything else, including null, gives null.
         */
        @JvmStatic
        fun getByValue(mode: String?) = values().firstOrNull { it.mode == mode }
    }
}
