/*
 * Wraps a Flow<UserInfoBean> so that invoking it collects that flow through
 * ChangeUserEmailRequestCollector, turning each bean into a change-email SDK request whose
 * ResponseBean reaches the caller's collector.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeUserEmailRequestFlow(
    private val flow: Flow<UserInfoBean>,
    private val code: String,
    private val newEmail: String,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        flow.collect(
            ChangeUserEmailRequestCollector(
                collector,
                code,
                newEmail,
            ),
        )
    }
}
