package com.solleza.comfyer.vm.device

// Errors while fetching the last dp values are ignored.
private fun onLastDpsDataError(e: Throwable) {}
