/*
 * Terminal collector that writes each emitted check result into the view model's
 * checkVerifyCodeResult, so observers see the latest one.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class CheckVerifyCodeResultCollector(private val model: AccountVerifyCodeViewModel) :
    FlowCollector<ResponseBean<Int>> {
    override suspend fun emit(value: ResponseBean<Int>) {
        model.checkVerifyCodeResult.value = value
    }
}
