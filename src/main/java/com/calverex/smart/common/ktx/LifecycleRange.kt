/*
 * Names three paired lifecycle spans: create to destroy, start to stop, and resume to pause.
 */
package com.calverex.smart.common.ktx

enum class LifecycleRange {
    CREATE_DESTROY,
    START_STOP,
    RESUME_PAUSE
}
