/*
 * The matching empty handler for user record flows: the error is dropped.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.UserInfoBean

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<UserInfoBean>.ignoreUserInfoError(e: Throwable) {

}
