/*
 * A chain that is started with a request and can be stopped.
 */
package com.calverex.smart.activator.core.kit.active.chains

interface IChain {

    fun proceed(request: IRequest)

    fun stop()
}
