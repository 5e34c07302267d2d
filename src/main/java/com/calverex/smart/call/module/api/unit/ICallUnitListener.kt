/*
 * Callback contract through which a call unit tells its owner it was disposed or that its call UI
 * launched.
 */
package com.calverex.smart.call.module.api.unit

import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.unit.AbsThingCallUnit

interface ICallUnitListener {

    fun callUnitHasBeenDisposed(callUnit: AbsThingCallUnit)

    /**
     * The call interface is nullable, so receivers must accept a launch without one.
     */
    fun launchUISuccess(call: ThingCall, callInterface: ICallInterface?)

}
