/*
 * Wraps a Flow of change-email responses so that invoking it collects them through
 * ChangeUserEmailUpdateCollector, which updates the stored email and then forwards each response
 * to the given collector.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeUserEmailUpdateFlow(
    private val flow: Flow<ResponseBean<Any>>,
    private val model: SendVerifyCodeViewModel,
    private val newEmail: String,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        flow.collect(
            ChangeUserEmailUpdateCollector(
                collector,
                model,
                newEmail,
            ),
        )
    }
}
