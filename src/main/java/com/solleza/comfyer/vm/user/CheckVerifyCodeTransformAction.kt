/*
 * Flow transform step. It collects the user-info flow and, for each user emitted, runs the
 * verification-code check with the given code and type, passing the results downstream.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CheckVerifyCodeTransformAction(
    private val flow: Flow<UserInfoBean>,
    private val code: String,
    private val type: Int
) :
    suspend (FlowCollector<ResponseBean<Int>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Int>>) {
        flow.collect(CheckVerifyCodeTransformCollector(collector, code, type))
    }
}
