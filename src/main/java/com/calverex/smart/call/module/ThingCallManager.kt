/*
 * Keeps at most one active call at a time. Outgoing calls start in launchCall and incoming calls
 * in receiveCall. Each picks a registered ProviderContext, trying bizType first and then category,
 * and builds a call unit. The unit waits in callUnitMap under its session id while its UI starts.
 * launchUISuccess then promotes it to the current unit with an atomic compare-and-set and marks
 * the session as consumed, and callUnitHasBeenDisposed clears the current slot when that same unit
 * is destroyed. A new call that arrives while a current unit exists is rejected as BUSY.
 */
package com.calverex.smart.call.module

import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallError
import com.calverex.smart.call.module.api.bean.ThingCallType
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.unit.ICallUnitListener
import com.calverex.smart.call.module.api.unit.IThingCallUnit
import com.calverex.smart.call.module.api.util.L
import com.calverex.smart.call.module.api.util.ThingCallModuleUtil
import com.calverex.smart.call.module.bean.ProviderContext
import com.calverex.smart.call.module.unit.AbsThingCallUnit
import com.calverex.smart.call.module.unit.ThingCallUnitIn
import com.calverex.smart.call.module.unit.ThingCallUnitOut
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

/**
 * Every unit built here gets this object as its ICallUnitListener, so units report UI start and
 * disposal back to it.
 */
object ThingCallManager: ICallUnitListener {

    private const val TAG = "ThingCallManager"

    /**
     * Keys are bizType or category strings, and registering the same key again replaces the
     * earlier context.
     */
    private val providerMap = Collections.synchronizedMap(mutableMapOf<String, ProviderContext>())

    /**
     * Holds the one unit whose UI has started, and null means idle. Only launchUISuccess fills it,
     * not launchCall or receiveCall.
     */
    private var callUnitRef = AtomicReference<IThingCallUnit?>()

    // 检查 sessionId 该通话是否已经被消耗了
    private fun checkSessionHasConsumed(sessionId: String): Boolean {
        return consumedSessionSet.contains(sessionId)
    }

    // 已经消费过的通话 会话id集合
    private var consumedSessionSet = Collections.synchronizedSet(mutableSetOf<String>())

    override fun callUnitHasBeenDisposed(callUnit: AbsThingCallUnit) {
        L.i(TAG, "callUnitHasBeenDisposed call:${callUnit.call}")
        val sessionId = callUnit.sessionId
        // The slot is cleared only when the disposed unit is the current one, so destroying a unit
        // rejected as BUSY leaves the active call in place.
        if (sessionId == callUnitRef.get()?.sessionId) {
            callUnitRef.set(null)
        } else {
            L.w(TAG, "sessionId does not match!")
        }
        // The pending entry is dropped whether or not the unit was current.
        callUnitMap.remove(callUnit.call.sessionId)
    }

    fun getCurCallUnit(): IThingCallUnit? = callUnitRef.get()

    fun getProviderContext(category: String) = providerMap[category]

    /**
     * Holds units that are waiting for launchUISuccess, keyed by session id. Weak references mean
     * this map does not keep those units alive.
     */
    private val callUnitMap = Collections.synchronizedMap(mutableMapOf<String, WeakReference<IThingCallUnit>>())

    fun launchCall(
        targetId: String,
        type: ThingCallType,
        timeout: Long,
        extra: Map<String, Any>,
        success: () -> Unit,
        failure: (error: ThingCallError) -> Unit
    ) {
        L.i(TAG, "launchCall targetId:$targetId")
        // The timeout arrives here in milliseconds, because the service converts from seconds; for
        // example, 30 s gives now + 30000.
        val validTimeStamp = ThingCallModuleUtil.currentTimeMillis() + timeout
        val bizType = (extra["bizType"] as? String).orEmpty()
        val categoryExtra = (extra["category"] as? String).orEmpty()
        // Example: if bizType "door" has no provider and category "lock" has one, the lock
        // provider is used.
        val providerContext = if (bizType.isNotEmpty()) {
            getProviderContext(bizType) ?: getProviderContext(categoryExtra) // 存在bizType的情况，先检索bizType对应的provider，如果不存在，在检索category对应的provider。
        } else {
            getProviderContext(categoryExtra)
        }
        if (providerContext != null) {
            // The session id is the user id followed by the current time value.
            val call = ThingCall(
                appDeviceId = ThingCallModuleUtil.getAppDeviceId(),
                type = type,
                appUser = ThingCallModuleUtil.getUid(),
                targetId = targetId,
                sessionId = "${ThingCallModuleUtil.getUid()}${ThingCallModuleUtil.currentTime()}",
                validTimeStamp = validTimeStamp,
                extra = extra,
                isLaunch = true
            )
            L.d(TAG, "launchCall call:$call")
            val callUnit = ThingCallUnitOut(call, providerContext.messageHandlerProvider.messageHandler(call), this)
            // This check only sees calls whose UI has already started. A second launch made during
            // another call's UI start passes here, and the compare-and-set in launchUISuccess
            // decides between them.
            if (callUnitRef.get() == null) {
                callUnit.launchCallUI(providerContext.interfaceProvider, success, failure)
                callUnitMap[call.sessionId] = WeakReference(callUnit)
            } else {
                L.e(TAG, "launchCall fail last call has not finish sessionId: ${callUnitRef.get()?.sessionId}")
                // On the busy path, this sends a reject for the new call and cancels the new call
                // through the current call's interface. It then destroys the new unit, whose
                // disposal leaves the slot alone because its session differs, and reports BUSY.
                callUnit.messageHandler.sendRejectEvent(call = call, {}, {})
                getCurCallUnit()?.callInterface?.callCancel(call)
                callUnit.destroy()
                failure(ThingCallError.BUSY)
            }
        } else {
            L.e(TAG, "providerContext is null")
            failure(ThingCallError.GENERAL)
        }
    }

    override fun launchUISuccess(call: ThingCall, callInterface: ICallInterface?) {
        L.i(TAG, "launchUISuccess call:$call")
        // The unit may be gone if its weak reference was already cleared.
        val callUnit = callUnitMap[call.sessionId]?.get()
        // Only the first unit to finish UI start becomes current, and any later one has its UI
        // cancelled and is destroyed.
        if (callUnitRef.compareAndSet(null, callUnit)) {
            callUnit?.callInterface = callInterface
            callUnit?.launchUISuccess()
            consumedSessionSet.add(call.sessionId)
        } else {
            L.e(TAG, "callUnitRef is not null")
            callInterface?.callCancel(call)
            (callUnit as? AbsThingCallUnit)?.destroy()
        }
        // The entry is removed in both branches, since the unit is now either current or
        // destroyed.
        callUnitMap.remove(call.sessionId)
    }

    fun receiveCall(
        call: ThingCall,
        success: (() -> Unit)?,
        failure: ((error: ThingCallError) -> Unit)?
    ) {
        // This is checked before the provider lookup, so a repeated delivery of an answered
        // session never builds a unit.
        if (checkSessionHasConsumed(call.sessionId)) {
            // 返回改通话已经被处理了
            L.w(TAG, "receiveCall sessionId has been consumed")
            failure?.invoke(ThingCallError.ALREADY_ANSWERED)
            return
        }

        val bizType = call.bizType as? String ?: ""
        val categoryExtra = call.category as? String ?: ""
        val providerContext = if (bizType.isNotEmpty()) {
            getProviderContext(bizType) ?: getProviderContext(categoryExtra) // 存在bizType的情况，先检索bizType对应的provider，如果不存在，在检索category对应的provider。
        } else {
            getProviderContext(categoryExtra)
        }
        L.i(TAG, "receiveCall call:$call providerContext:$providerContext")
        // When no provider matches, neither success nor failure is invoked.
        if (providerContext != null) {
            val callUnit = ThingCallUnitIn(call, providerContext.messageHandlerProvider.messageHandler(call), this)
            if (callUnitRef.get() == null) {
                callUnit.launchCallUI(providerContext.interfaceProvider, {
                    L.d(TAG, "receiveCall success")
                    success?.invoke()
                }, {
                    L.d(TAG, "receiveCall failed:${it.name}")
                    // nothing todo
                })
                callUnitMap[call.sessionId] = WeakReference(callUnit)
            } else {
                // This follows the same busy handling as launchCall, but here BUSY is reported
                // before the reject and cleanup.
                failure?.invoke(ThingCallError.BUSY)
                getCurCallUnit()?.callInterface?.callCancel(call)
                L.d(TAG, "receiveCall failed callUnitRef not null")
                callUnit.messageHandler.sendRejectEvent(call, {}, {})
                callUnit.destroy()
            }
        }
    }

    fun registerCallModuleProvider(category: String, providerContext: ProviderContext) {
        L.d(TAG, "registerCallModuleProvider category:$category providerContext:$providerContext")
        providerMap[category] = providerContext
    }
}
