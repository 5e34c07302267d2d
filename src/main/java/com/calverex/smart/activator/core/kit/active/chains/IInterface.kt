/*
 * One step in the chain: it handles a request or is interrupted.
 */
package com.calverex.smart.activator.core.kit.active.chains

interface IInterface {

    fun execute(request: IRequest)

    fun interrupt()
}
