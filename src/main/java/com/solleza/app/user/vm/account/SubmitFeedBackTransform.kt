/*
 * Invoking this collects the source flow with a SubmitFeedBackCollector, so every upstream value
 * produces one submission response on the caller's collector.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.data.bean.FeedBackBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitFeedBackTransform(
    private val flow: Flow<Any>,
    private val submitBean: FeedBackBean,
    private val viewModel: FeedBackViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>
    ) {
        flow.collect(SubmitFeedBackCollector(collector, submitBean, viewModel))
    }
}
