package com.calverex.smart.family.usecase

import com.calverex.smart.family.callback.FamilyChangeListener
import com.calverex.smart.family.usecase.interf.IFamilyRoomUseCase
import com.calverex.smart.family.usecase.interf.IFamilyUseCase
import com.calverex.smart.family.usecase.interf.IMemberUseCase
import com.calverex.smart.family.usecase.interf.IRoomTagUseCase
import com.calverex.smart.home.sdk.api.IThingHomeRoomInfoChangeListener
import com.calverex.smart.home.sdk.api.IThingHomeStatusListener

/**
 * Entry point for family change events, per-home listeners and family, member, room and room tag
 * use cases.
 */
interface IFamilyManagerHub {
    /**
     * 家庭监听器注册，支持注册多个。即家庭发生变化都会收到回调
     *
     * @param listener 家庭变更事件回调
     */
    fun registerFamilyChangeListener(listener: FamilyChangeListener)

    /**
     * 指定家庭下设备或房间的监听器注册
     *
     * @param homeId   家庭id
     * @param listener 房间信息改变监听器
     */
    fun registerHomeDeviceRoomListener(
        homeId: Long,
        listener: IThingHomeRoomInfoChangeListener
    )

    /**
     * 指定家庭下状态改变的监听器
     *
     * @param homeId   家庭id
     * @param listener 家庭状态监听器,详见 [IThingHomeStatusListener]
     */
    fun registerHomeStatusListener(
        homeId: Long,
        listener: IThingHomeStatusListener
    )

    /**
     * 家庭关联的能力类 [IFamilyUseCase]
     */
    val familyUseCase: IFamilyUseCase

    /**
     * 家庭成员类 [IMemberUseCase]
     */
    val memberUseCase: IMemberUseCase

    /**
     * 房间类 [IFamilyRoomUseCase]
     */
    val roomUseCase: IFamilyRoomUseCase

    /**
     * 房间标签基类[IRoomTagUseCase]
     */
    val roomTagUseCase: IRoomTagUseCase

    /**
     * 取消家庭监听器注册
     *
     * @param listener 家庭变更回调
     */
    fun unregisterFamilyChangeListener(listener: FamilyChangeListener)

    /**
     * 取消某家庭下房间或设备监听器注册，调用 [registerHomeDeviceRoomListener] 后使用该接口
     * @param homeId   家庭id
     * @param listener 房间信息改变监听器
     */
    fun unRegisterHomeDeviceRoomListener(
        homeId: Long,
        listener: IThingHomeRoomInfoChangeListener
    )

    /**
     * 取消家庭状态改变监听器注册，调用 [registerHomeStatusListener] 后使用该接口
     * @param homeId   家庭id
     * @param listener 家庭状态监听器,详见 [IThingHomeStatusListener]
     */
    fun unRegisterHomeStatusListener(
        homeId: Long,
        listener: IThingHomeStatusListener
    )
}
