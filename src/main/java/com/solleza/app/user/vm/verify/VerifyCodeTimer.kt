/*
 * Emits a countdown from Config.VERIFY_CODE_MAX_TIME down to 0, one value per second.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.core.common.Config
import com.solleza.hw.core.utils.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** 验证码倒计时：从最大秒数每秒递减到 0 */
internal class VerifyCodeTimer {

    fun ticks(): Flow<Int> = flow {
        LogUtils.e("flow=${Thread.currentThread().name}")
        // The range is inclusive and there is no delay after 0, so a max of 60 emits 61 values
        // over 60 seconds and then completes.
        for (i in Config.VERIFY_CODE_MAX_TIME downTo 0) {
            emit(i)
            if (i > 0) {
                delay(1000L)
            }
        }
    }
}
