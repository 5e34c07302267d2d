package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Errors while loading the user info are ignored.
 */
internal suspend inline fun FlowCollector<UserInfoBean>.userInfoError(e : Throwable) {
}
