/*
 * Empty start hook for fetching last dp values; does nothing.
 */
package com.solleza.comfyer.vm.device

private fun onLastDpsDataStart() {}
