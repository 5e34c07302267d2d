package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Swallows any error, so a failed load leaves mUserInfo unchanged and emits nothing.
 */
internal class GetUserInfoCatch() {
  @Throws(Exception::class)
  suspend fun handle(collector: FlowCollector<UserInfoBean>, e: Throwable) {
    // Errors while loading the user info are ignored.
  }
}
