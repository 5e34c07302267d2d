/*
 * A single contract for home data. Callers use it to look up homes, rooms, device lists, members
 * and roles by id, and to reach the home SDK's data and home managers. Several lookups are
 * nullable, so callers must handle a missing home, device list or current home.
 */
package com.calverex.smart.commonbiz.api.family

import com.calverex.smart.home.sdk.api.IThingHome
import com.calverex.smart.home.sdk.api.IThingHomeDataManager
import com.calverex.smart.home.sdk.api.IThingHomeManager
import com.calverex.smart.home.sdk.api.IThingHomeMember
import com.calverex.smart.home.sdk.api.IThingRoom
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.sdk.bean.DeviceBean

interface IHomeProxy {
    /**
     * 获取是否有家庭详情缓存
     */
    fun hasHomeCache(homeId: Long): Boolean

    /**
     * 批量提前请求缓存
     */
    fun requestPatchInfo()

    /**
     * The return type is non-null, so this always yields a handle, unlike getHomeBean below.
     */
    fun getThingHome(homeId: Long): IThingHome

    fun getHomeBean(homeId: Long): HomeBean?

    fun getGroupDeviceList(groupId: Long): List<DeviceBean>?

    fun getHomeDeviceList(homeId: Long): List<DeviceBean>?

    val currentHome: IThingHome?

    fun getThingRoomInstance(roomId: Long): IThingRoom

    val memberInstance: IThingHomeMember

    fun isHomeAdmin(homeId: Long): Boolean

    fun getHomeRole(homeId: Long): Int

    fun getCurrentHomeBeanList(): MutableList<HomeBean>?

    val homeCacheDataInstance: IThingHomeDataManager

    val homeManager: IThingHomeManager
}
