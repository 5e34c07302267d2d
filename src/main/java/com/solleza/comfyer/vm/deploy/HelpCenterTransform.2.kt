/*
 * Maps each upstream Int to one help-center domain lookup result and emits those results
 * downstream in upstream order.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun Flow<Int>.helpCenterTransform(): Flow<ResponseBean<String>> = flow {
    val downstream = this
    this@helpCenterTransform.collect(HelpCenterTransformCollector(downstream))
}
