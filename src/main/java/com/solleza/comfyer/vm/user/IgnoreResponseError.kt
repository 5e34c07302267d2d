/*
 * An error handler for avatar response flows: it takes the throwable, ignores it and emits
 * nothing.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.SjUserInfoBean

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResponseBean<SjUserInfoBean>>.ignoreResponseError(e: Throwable) {

}
