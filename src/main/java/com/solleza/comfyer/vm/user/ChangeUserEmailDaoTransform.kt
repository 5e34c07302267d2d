/*
 * Bridges a response flow to a downstream collector, interposing ChangeUserEmailDaoCollector so
 * each response updates the stored email before being passed on.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeUserEmailDaoTransform(
    private val thisTransform: Flow<ResponseBean<Any>>,
    private val model: AccountVerifyCodeViewModel, private val newEmail: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>
    ) {
        // Suspends until the upstream flow completes.
        thisTransform.collect(
            ChangeUserEmailDaoCollector(collector, model, newEmail)
        )
    }
}
