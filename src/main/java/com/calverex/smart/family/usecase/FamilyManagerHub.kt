/*
 * Implements IFamilyManagerHub as a thin facade. Every listener register and unregister call is
 * passed unchanged to the shared FamilyChangeTrack instance, while the four use-case properties
 * hand out implementation objects. The hub keeps no state of its own beyond its eagerly created
 * singleton.
 */
package com.calverex.smart.family.usecase

import com.calverex.smart.family.FamilyRoomUseCaseImpl
import com.calverex.smart.family.FamilyUseCaseImpl
import com.calverex.smart.family.MemberUseCase
import com.calverex.smart.family.RoomTagUseCaseImpl
import com.calverex.smart.family.callback.FamilyChangeListener
import com.calverex.smart.family.usecase.interf.IFamilyRoomUseCase
import com.calverex.smart.family.usecase.interf.IFamilyUseCase
import com.calverex.smart.family.usecase.interf.IMemberUseCase
import com.calverex.smart.family.usecase.interf.IRoomTagUseCase
import com.calverex.smart.home.sdk.api.IThingHomeRoomInfoChangeListener
import com.calverex.smart.home.sdk.api.IThingHomeStatusListener

class FamilyManagerHub : IFamilyManagerHub {
    companion object {
        private val managerHub = FamilyManagerHub()
        val instance: FamilyManagerHub
            get() = managerHub
    }

    /**
     * Goes straight into FamilyChangeTrack's list with no duplicate check, so registering the same
     * listener twice makes it receive each event twice.
     */
    override fun registerFamilyChangeListener(listener: FamilyChangeListener) {
        FamilyChangeTrack.instance.addFamilyChangeListener(listener)
    }

    override fun registerHomeDeviceRoomListener(
        homeId: Long,
        listener: IThingHomeRoomInfoChangeListener
    ) {
        FamilyChangeTrack.instance.registerHomeDeviceRoomListener(
            homeId,
            listener
        )
    }

    override fun registerHomeStatusListener(
        homeId: Long,
        listener: IThingHomeStatusListener
    ) {
        FamilyChangeTrack.instance.registerHomeStatusListener(
            homeId,
            listener
        )
    }

    /**
     * Takes away one occurrence only, so each registration needs its own unregister call.
     */
    override fun unregisterFamilyChangeListener(listener: FamilyChangeListener) {
        FamilyChangeTrack.instance.removeFamilyChangeListener(listener)
    }

    override fun unRegisterHomeDeviceRoomListener(
        homeId: Long,
        listener: IThingHomeRoomInfoChangeListener
    ) {
        FamilyChangeTrack.instance.unRegisterHomeDeviceRoomListener(
            homeId,
            listener
        )
    }

    override fun unRegisterHomeStatusListener(
        homeId: Long,
        listener: IThingHomeStatusListener
    ) {
        FamilyChangeTrack.instance.unRegisterHomeStatusListener(
            homeId,
            listener
        )
    }

    /**
     * These getters have no backing field, so each read constructs a new use-case object and two
     * reads of the same property return different instances. A caller that needs one instance
     * across several calls should keep the reference.
     */
    override val familyUseCase: IFamilyUseCase
        get() = FamilyUseCaseImpl()
    override val memberUseCase: IMemberUseCase
        get() = MemberUseCase()
    override val roomUseCase: IFamilyRoomUseCase
        get() = FamilyRoomUseCaseImpl()
    override val roomTagUseCase: IRoomTagUseCase
        get() = RoomTagUseCaseImpl()
}
