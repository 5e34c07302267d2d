/*
 * Links interceptors into a singly linked list. goNext and goNextStop forward execute or interrupt
 * to the next interceptor, and do nothing when there is none.
 */
package com.calverex.smart.activator.core.kit.active.chains

abstract class AbsInterceptor : IInterface {
    private var nextInteceptor: AbsInterceptor? = null

    fun goNext(request: IRequest) {
        nextInteceptor?.execute(request)
    }

    fun goNextStop() {
        nextInteceptor?.interrupt()
    }

    fun setNextInterceptor(interceptor: AbsInterceptor) {
        nextInteceptor = interceptor
    }

    override fun interrupt() {
        goNextStop()
    }
}
