/*
 * Gives Java and Kotlin callers one static entry point for family, room, member and room-tag
 * operations. It does this by passing every property read and listener call on to the shared
 * FamilyManagerHub instance. Each getter reads the hub on every access and keeps no use case of
 * its own, so callers get whatever the hub holds at that moment. Listener registration comes in
 * matched pairs. Home status and device-room listeners are keyed by home id, so unregistering must
 * pass the same home id that was used when registering.
 */
package com.calverex.smart.family

import com.calverex.smart.family.callback.FamilyChangeListener
import com.calverex.smart.family.usecase.FamilyManagerHub
import com.calverex.smart.family.usecase.interf.IFamilyRoomUseCase
import com.calverex.smart.family.usecase.interf.IFamilyUseCase
import com.calverex.smart.family.usecase.interf.IMemberUseCase
import com.calverex.smart.family.usecase.interf.IRoomTagUseCase
import com.calverex.smart.home.sdk.api.IThingHomeRoomInfoChangeListener
import com.calverex.smart.home.sdk.api.IThingHomeStatusListener

object FamilyManagerCoreKit {

    @JvmStatic
    val familyUseCase: IFamilyUseCase
        get() = FamilyManagerHub.instance.familyUseCase

    @JvmStatic
    val roomUseCase: IFamilyRoomUseCase
        get() = FamilyManagerHub.instance.roomUseCase

    @JvmStatic
    val memberUseCase: IMemberUseCase
        get() = FamilyManagerHub.instance.memberUseCase

    @JvmStatic
    val roomTagUseCase: IRoomTagUseCase
        get() = FamilyManagerHub.instance.roomTagUseCase


    @JvmStatic
    fun registerFamilyChangeListener(listener: FamilyChangeListener) {
        FamilyManagerHub.instance.registerFamilyChangeListener(listener)
    }

    @JvmStatic
    fun unregisterFamilyChangeListener(listener: FamilyChangeListener) {
        FamilyManagerHub.instance.unregisterFamilyChangeListener(listener)
    }

    @JvmStatic
    fun registerHomeStatusListener(homeId: Long, listener: IThingHomeStatusListener) {
        FamilyManagerHub.instance.registerHomeStatusListener(homeId, listener)
    }

    @JvmStatic
    fun unregisterHomeStatusListener(homeId: Long, listener: IThingHomeStatusListener) {
        FamilyManagerHub.instance.unRegisterHomeStatusListener(homeId, listener)
    }

    @JvmStatic
    fun registerHomeDeviceRoomListener(homeId: Long, listener: IThingHomeRoomInfoChangeListener) {
        FamilyManagerHub.instance.registerHomeDeviceRoomListener(homeId, listener)
    }

    @JvmStatic
    fun unregisterHomeDeviceRoomListener(homeId: Long, listener: IThingHomeRoomInfoChangeListener) {
        FamilyManagerHub.instance.unRegisterHomeDeviceRoomListener(homeId, listener)
    }
}
