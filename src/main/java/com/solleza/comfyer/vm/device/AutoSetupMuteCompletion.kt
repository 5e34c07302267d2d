/*
 * Does nothing and returns Unit, so calling it has no effect.
 */
package com.solleza.comfyer.vm.device

internal fun onAutoSetupMuteCompletion() = Unit
