/*
 * Joins a UserInfoBean flow to the nickname update: collecting passes each user through
 * TuyaNickNameTransformer to the given Int collector.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TuyaNickNameTransform(
    private val source: Flow<UserInfoBean>,
    private val viewModel: UserInfoViewModel
) {
    suspend fun collect(collector: FlowCollector<Int>) =
        source.collect(TuyaNickNameTransformer(collector, viewModel))
}
