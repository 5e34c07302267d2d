/*
 * Forwards home events from the platform home manager to the app's FamilyChangeListener objects,
 * and passes per-home room and status listener registration on to home instances from the same
 * plugin. One shared instance is created eagerly in the companion object. Its init block registers
 * a single SDK listener, and each of that listener's callbacks loops over the listener list. The
 * only other state is the family id the current user removed, which decides the flag sent with
 * each removal.
 */
package com.calverex.smart.family.usecase

import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.family.callback.FamilyChangeListener
import com.calverex.smart.home.sdk.api.IThingHomeChangeListener
import com.calverex.smart.home.sdk.api.IThingHomeRoomInfoChangeListener
import com.calverex.smart.home.sdk.api.IThingHomeStatusListener
import com.calverex.smart.interior.api.IThingHomePlugin
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import java.util.concurrent.CopyOnWriteArrayList

class FamilyChangeTrack {

    /**
     * Copy-on-write list, so each notify loop walks a snapshot. A listener may add or remove
     * listeners inside its callback without a ConcurrentModificationException, and the change
     * applies from the next event. Duplicates are kept, so a listener added twice is called twice.
     */
    private val mChangeListenerList: CopyOnWriteArrayList<FamilyChangeListener> =
        CopyOnWriteArrayList()
    /**
     * First read happens in the init block below, so the plugin is resolved when the singleton is
     * built. If the service is null, no SDK listener is registered and every per-home register or
     * unregister call does nothing.
     */
    private val homePlugin by lazy { PluginManager.service(IThingHomePlugin::class.java) }

    // Family the current user removed, so a later removal callback can be told apart
    private var mRemoveFamilyIdByCurrentUser: Long = -1L

    companion object {
        const val TAG = "FamilyChangeTrack"
        private val familyChangeTrack = FamilyChangeTrack()
        val instance: FamilyChangeTrack
            get() = familyChangeTrack
    }

    init {
        L.d(TAG, "init")
        val homeManagerInstance =
            homePlugin?.getHomeManagerInstance()
        homeManagerInstance?.registerThingHomeChangeListener(object : IThingHomeChangeListener {
            override fun onHomeAdded(homeId: Long) {
                notifyFamilyAddListener(homeId)
            }

            override fun onHomeInfoChanged(homeId: Long) {
                notifyFamilyInfoChangedListener(homeId)
            }

            override fun onHomeInvite(homeId: Long, homeName: String?) {
                notifyFamilyInviteListener(homeId, homeName)
            }

            override fun onHomeRemoved(homeId: Long) {
                // The flag is true only when the removed id equals the id last given to
                // setRemoveFamilyIdByCurrentUser. After setRemoveFamilyIdByCurrentUser(42),
                // removing 42 reports (42, true) and removing 7 reports (7, false). Before any
                // call, the stored -1 makes it false.
                notifyFamilyRemovedListener(homeId, homeId == mRemoveFamilyIdByCurrentUser)
            }

            override fun onServerConnectSuccess() {
                notifyServerConnectSuccessListener()
            }

            override fun onSharedDeviceList(sharedDeviceList: MutableList<DeviceBean>?) {
                notifySharedDeviceListListener(sharedDeviceList)
            }

            override fun onSharedGroupList(sharedGroupList: MutableList<GroupBean>?) {
                notifySharedGroupListener(sharedGroupList)
            }

        })
    }

    private fun notifyServerConnectSuccessListener() {
        for (familyChangeListener in mChangeListenerList) {
            familyChangeListener.onServerConnectSuccess()
        }
    }

    private fun notifySharedDeviceListListener(sharedDeviceList: MutableList<DeviceBean>?) {
        for (familyChangeListener in mChangeListenerList) {
            familyChangeListener.onSharedDeviceList(sharedDeviceList)
        }
    }

    private fun notifySharedGroupListener(sharedGroupList: MutableList<GroupBean>?) {
        for (familyChangeListener in mChangeListenerList) {
            familyChangeListener.onSharedGroupList(sharedGroupList)
        }
    }


    public fun addFamilyChangeListener(listener: FamilyChangeListener) {
        mChangeListenerList.add(listener)
    }

    public fun notifyFamilyAddListener(homeId: Long) {
        for (familyChangeListener in mChangeListenerList) {
            familyChangeListener.onFamilyAdded(homeId)
        }
    }

    public fun notifyFamilyInfoChangedListener(homeId: Long) {
        for (familyChangeListener in mChangeListenerList) {
            familyChangeListener.onFamilyInfoChanged(homeId)
        }
    }

    public fun notifyFamilyInviteListener(homeId: Long, homeName: String?) {
        for (familyChangeListener in mChangeListenerList) {
            familyChangeListener.onFamilyInvite(homeId, homeName)
        }
    }

    public fun notifyFamilyRemovedListener(homeId: Long, isBySelfRemoved: Boolean) {
        for (familyChangeListener in mChangeListenerList) {
            familyChangeListener.onFamilyRemoved(homeId, isBySelfRemoved)
        }
    }

    /**
     * No SDK callback registered in init reaches this, so listeners hear of a shift only when
     * other code calls it directly.
     */
    public fun notifyFamilyShiftListener(homeId: Long, homeName: String) {
        for (familyChangeListener in mChangeListenerList) {
            familyChangeListener.onFamilyShift(homeId, homeName)
        }
    }


    public fun registerHomeDeviceRoomListener(
        homeId: Long,
        listener: IThingHomeRoomInfoChangeListener
    ) {
        // A home instance is requested from the plugin on every call, for register and unregister
        // alike.
        val thingHome = homePlugin?.newHomeInstance(homeId)
        thingHome?.registerHomeDeviceRoomInfoListener(listener)
    }

    public fun registerHomeStatusListener(
        homeId: Long,
        listener: IThingHomeStatusListener
    ) {
        val thingHome = homePlugin?.newHomeInstance(homeId)
        thingHome?.registerHomeStatusListener(listener)
    }

    public fun removeFamilyChangeListener(listener: FamilyChangeListener) {
        // Removes a single matching entry, so a listener added twice stays registered once.
        mChangeListenerList.remove(listener)
    }

    /**
     * The id stays stored until the next call replaces it, so repeated removal callbacks for that
     * same id all report self-removal.
     */
    public fun setRemoveFamilyIdByCurrentUser(familyId: Long) {
        this.mRemoveFamilyIdByCurrentUser = familyId
    }

    public fun unRegisterHomeDeviceRoomListener(
        homeId: Long,
        listener: IThingHomeRoomInfoChangeListener
    ) {
        val thingHome = homePlugin?.newHomeInstance(homeId)
        thingHome?.unRegisterHomeDeviceRoomInfoListener(listener)
    }

    public fun unRegisterHomeStatusListener(
        homeId: Long,
        listener: IThingHomeStatusListener
    ) {
        val thingHome = homePlugin?.newHomeInstance(homeId)
        thingHome?.unRegisterHomeStatusListener(listener)
    }
}
