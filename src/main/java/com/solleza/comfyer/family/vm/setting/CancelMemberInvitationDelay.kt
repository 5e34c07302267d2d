/*
 * Waits the configured loading-animation time, then emits one 0 that starts the cancel-invitation
 * pipeline.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.comfyer.family.common.Config
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.cancelMemberInvitationDelay() {
    delay(Config.LOADING_ANIMATION_TIME)
    emit(0)
}
