/*
 * For each upstream value, sets NO_ACCOUNT in preferences, runs the bundle logout hook with the
 * view model's context, and then forwards the value as a ResponseBean.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.bizbundle.initializer.BizBundleInitializer
import kotlinx.coroutines.flow.FlowCollector

class LogoutAccountCollector(
    private val downstream: FlowCollector<ResponseBean<Any>>,
    private val viewModel: UserInfoViewModel,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val responseBean = value as ResponseBean<Any>
        SPUtils.getInstance().put(SPKeys.NO_ACCOUNT, true)
        BizBundleInitializer.onLogout(viewModel.mContext)
        // Emitting comes last, so downstream sees the result only after the local logout state is
        // written.
        downstream.emit(responseBean)
    }
}
