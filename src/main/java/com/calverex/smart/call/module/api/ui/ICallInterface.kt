/*
 * Contract for a call screen: it holds the current call and listener, and is told of updates,
 * start, cancellation and timeout.
 */
package com.calverex.smart.call.module.api.ui

import com.calverex.smart.call.module.api.bean.ThingCall

interface ICallInterface {
    var call: ThingCall?
    var listener: ICallInterfaceListener?

    //通话信息更新
    fun callUpdate(call: ThingCall)

    //通话开始
    fun callStart(call: ThingCall)

    //通话取消
    fun callCancel(call: ThingCall)

    //通话超时
    fun timeout()

}
