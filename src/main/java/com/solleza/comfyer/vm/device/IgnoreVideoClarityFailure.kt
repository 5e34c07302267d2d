package com.solleza.comfyer.vm.device

/**
 * Used as the failure handler so a failed clarity change does not propagate.
 */
fun ignoreVideoClarityFailure(throwable: Throwable) {
    // Errors while changing the clarity are swallowed
}
