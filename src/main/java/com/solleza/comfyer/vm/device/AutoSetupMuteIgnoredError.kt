/*
 * Returns Unit without doing anything, so calling it has no side effects.
 */
package com.solleza.comfyer.vm.device

internal fun onAutoSetupMuteIgnoredError() = Unit
