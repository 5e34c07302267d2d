/*
 * Lets many callers share one real P2P connect or startPreview request on a camera. Each call puts
 * its callback, wrapped as a listener, into a registry keyed by the camera object's identity hash.
 * A call reaches the superclass only when the CameraStatusMachine shows nothing pending. The
 * delegate callbacks handed to the superclass update the status bits and pass the result to every
 * listener under that key. createCameraP2P must run first: until then statusMachine is null, so
 * every status check is skipped and every call goes through to the superclass.
 */
package com.calverex.smart.camera.middleware.p2p

import com.calverex.smart.android.camera.sdk.api.ICameraStatusUpdateCallback
import com.calverex.smart.android.camera.sdk.bean.CameraStatus
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.camera.middleware.ConnectParams
import com.calverex.smart.camera.middleware.CameraStatusMachine
import com.calverex.smart.camera.middleware.ListenerRegistry
import com.calverex.smart.camera.middleware.StateListener
import com.calverex.smart.camera.middleware.WeakListenerProxy
import com.calverex.smart.camera.utils.chaos.L
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Its subclasses inherit the call merging; the actual P2P work still comes from
 * ThingSmartCameraP2PSync.
 */
abstract class CameraReuseRequest(type: Int, deviceId: String?) :
    ThingSmartCameraP2PSync(type, deviceId) {
    /**
     * Stays null until createCameraP2P finds a camera object. Every access is null-safe, so calls
     * made earlier run with no status tracking.
     */
    var statusMachine: CameraStatusMachine? = null
    val TAG = "CameraReuseRequest"
    override fun createCameraP2P(deviceId: String?) {
        super.createCameraP2P(deviceId)
        mCameraP2P?.let { camera ->
            val hashCode = getCameraHash(camera)
            statusMachine = CameraStatusMachine(hashCode)
            // Any session status change, whatever its errorId, clears both the connected and
            // preview bits. A later connect then passes the pending-request check instead of
            // waiting on a dead session.
            camera.registerP2PCameraListener(object : AbsP2pCameraListener() {
                override fun onSessionStatusChanged(session: Any?, sessionId: Int, errorId: Int) {
                    super.onSessionStatusChanged(session, sessionId, errorId)
                    statusMachine?.setConnected(false)
                    statusMachine?.setPreview(false)
                }
            })
        }
    }

    override fun disconnect(callback: OperationDelegateCallBack?) {
        // The status bits are cleared only after the superclass call returns, so they drop even if
        // that disconnect later fails.
        super.disconnect(callback)
        statusMachine?.setConnected(false)
        statusMachine?.setPreview(false)
    }

    override fun getCameraStatus(): CameraStatus {
        // With no status machine this returns a default CameraStatus. Otherwise each bit maps to
        // one flag: with the layout below, a status of 10 (binary 1010) reports connected and
        // previewing, and not connecting or preview requested.
        return statusMachine?.let { statusMachine ->
            val status: Int = statusMachine.getStatus()
            val cameraStatus = CameraStatus()
            // Status bits: 0 connecting, 1 connected, 2 preview requested, 3 previewing
            cameraStatus.setDoingConnect(
                CameraStatusMachine.isStatusBitSet(
                    status,
                    0
                )
            )
            cameraStatus.setConnected(
                CameraStatusMachine.isStatusBitSet(
                    status,
                    1
                )
            )
            cameraStatus.setRequestPreview(
                CameraStatusMachine.isStatusBitSet(
                    status,
                    2
                )
            )
            cameraStatus.setPreview(
                CameraStatusMachine.isStatusBitSet(
                    status,
                    3
                )
            )
            cameraStatus
        } ?: CameraStatus()
    }

    override fun innerConnect(
        connectParams: ConnectParams?,
        callback: OperationDelegateCallBack?
    ) {
        // The caller's callback is only registered as a listener inside connectFuncLogic. The
        // superclass receives the shared delegate, so every waiting caller learns the result
        // through the registry.
        connectFuncLogic(DelegatingOperationCallBack(callback)) {
            super.innerConnect(
                connectParams, createConnectOperationDelegateCallback()
            )
        }
    }

    /**
     * Forwards both results unchanged; with a null inner callback it does nothing.
     */
    class DelegatingOperationCallBack(private val callback: OperationDelegateCallBack?) :
        OperationDelegateCallBack {
        override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
            callback?.onSuccess(sessionId, requestId, data)
        }

        override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
            callback?.onFailure(sessionId, requestId, errCode)
        }
    }

    /**
     * One delegate is created for each real connect. It reports to every listener registered under
     * this camera's hash, including listeners added while the request was pending.
     */
    private fun createConnectOperationDelegateCallback(): OperationDelegateCallBack {
        return object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                // If mCameraP2P is null by the time the result arrives, neither the status nor any
                // listener is updated.
                mCameraP2P?.let { camera ->
                    statusMachine?.setConnected(true)
                    val listenerList: CopyOnWriteArrayList<StateListener> =
                        ListenerRegistry.ListenerSets.instance.getListeners(
                            getCameraHash(camera)
                        )
                    // A CopyOnWriteArrayList iterates over a snapshot, so listeners added during
                    // this loop do not throw and are not called this round.
                    for (listener in listenerList) {
                        listener.onStateChanged(
                            devId,
                            true,
                            0
                        )
                    }
                }
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                mCameraP2P?.let { camera ->
                    statusMachine?.setConnected(false)
                    val listenerList: CopyOnWriteArrayList<StateListener> =
                        ListenerRegistry.ListenerSets.instance.getListeners(
                            getCameraHash(camera)
                        )
                    for (listener in listenerList) {
                        listener.onStateChanged(
                            devId,
                            false,
                            errCode
                        )
                    }
                }
            }
        }
    }

    override fun innerStartPreview(definition: Int, callback: OperationDelegateCallBack?) {
        // Same pattern as innerConnect. The caller's callback is not wrapped here, so
        // previewFuncLogic registers it directly.
        previewFuncLogic(definition, callback) {
            super.innerStartPreview(
                definition, createPreviewOperationDelegateCallback()
            )
        }
    }

    private fun createPreviewOperationDelegateCallback(): OperationDelegateCallBack {
        return object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                mCameraP2P?.let { camera ->
                    statusMachine?.setPreview(true)
                    val instance = ListenerRegistry.ListenerSets.instance
                    // registeredTypes holds the definition each waiting caller asked for, in
                    // order. For example, [2, 4] has first 2 and last 4, which differ, so the
                    // camera is switched to 4. With [4, 4] nothing changes.
                    val clarityList: CopyOnWriteArrayList<Int>? = instance.registeredTypes
                    if ((clarityList != null) && (clarityList.size > 0)) {
                        val firstClarity = clarityList[0]
                        val lastClarity = clarityList[clarityList.size - 1]
                        if (firstClarity != lastClarity) {
                            L.i(
                                TAG,
                                "multi startPreview diff clarity"
                            )
                            val newClarity: Int
                            var clarityList1: CopyOnWriteArrayList<Int>? = instance.registeredTypes
                            // The list is read again here. The fallback 4 applies only if the list
                            // has emptied since the check above.
                            newClarity = if (clarityList1 != null && clarityList1.size > 0) {
                                clarityList1[clarityList1.size - 1]
                            } else {
                                4
                            }
                            camera.setVideoClarity(newClarity, null)
                        }
                    }
                    val listenerList: CopyOnWriteArrayList<StateListener> =
                        instance.getListeners(getCameraHash(camera))
                    for (listener in listenerList) {
                        // Only the two-argument callback carries preview results. Connect
                        // listeners leave it empty, so both kinds can share one list.
                        listener.onStateChanged(true, 0)
                        // Clearing the definitions lets the next preview round compare only its
                        // own requests. The clear runs once per listener, and the list is left
                        // untouched when no listener is registered.
                        instance.registeredTypes.clear()
                    }
                }
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                statusMachine?.setPreview(false)
                val instance = ListenerRegistry.ListenerSets.instance
                val listenerList: CopyOnWriteArrayList<StateListener> =
                    instance.getListeners(getCameraHash(mCameraP2P))
                for (listener in listenerList) {
                    listener.onStateChanged(false, errCode)
                    instance.registeredTypes.clear()
                }
            }
        }
    }

    override fun setCameraStatusUpdateCallback(callback: ICameraStatusUpdateCallback?) {
        // With no status machine yet, the callback is discarded, not kept for later.
        statusMachine?.statusCallback = callback
    }

    override fun stopPreview(callback: OperationDelegateCallBack?) {
        super.stopPreview(callback)
        statusMachine?.setPreview(false)
    }

    override fun disconnect(clearStatus: Boolean, callback: OperationDelegateCallBack?) {
        // Mirrors the single-argument disconnect, clearing both bits after the superclass call.
        super.disconnect(clearStatus, callback)
        statusMachine?.setConnected(false)
        statusMachine?.setPreview(false)
    }

    private fun connectFuncLogic(callback: OperationDelegateCallBack?, function: () -> Unit) {
        if (mCameraP2P == null) {
            L.i(TAG, "connectFuncLogic ignore, mCameraP2P = null")
            // With no camera object, the caller gets error code -1360 right away and nothing is
            // registered.
            callback?.onFailure(0, 0, -1360)
            return
        }
        val isConnecting = isConnecting
        L.i(TAG, "connect, isConnecting:$isConnecting")
        // When the superclass already reports a connection in progress, the caller gets success
        // right away and no listener is added.
        if (isConnecting) { // 已经连接, 直接返回, 不需要设置监听
            callback?.onSuccess(0, 0, "")
        } else { // 再次请求连接
            if (callback != null) { // 设置监听
                // This listener reacts only to the three-argument callback that the connect
                // delegate fires.
                val listener = object : StateListener {
                    override fun onStateChanged(devId: String, success: Boolean, errorCode: Int) {
                        L.i(TAG, "connect success: $success")
                        if (success) {
                            callback.onSuccess(0, 0, "")
                        } else {
                            callback.onFailure(0, 0, errorCode)
                        }
                    }
                    override fun onStateChanged(success: Boolean, errorCode: Int) {}
                }
                val hashcode = getCameraHash(mCameraP2P)
                val newListener: WeakListenerProxy =
                    WeakListenerProxy(
                        getCameraHash(
                            mCameraP2P
                        ), this, listener
                    )
                // It is stored under the same identity-hash key that
                // createConnectOperationDelegateCallback reads.
                ListenerRegistry.ListenerSets.instance.getListeners(hashcode).add(newListener)
            }
            val cameraStatusMachine = statusMachine
            if (cameraStatusMachine != null) {
                // The listener is already registered, so returning here still lets this caller
                // hear the pending request's result. For example, a second connect while status is
                // 1 waits for the first request.
                val currentStatus = cameraStatusMachine.getStatus()
                // 正在连接or已连接, 直接返回
                if (CameraStatusMachine.isStatusBitSet(
                        currentStatus,
                        0
                    )
                    || CameraStatusMachine.isStatusBitSet(
                        currentStatus,
                        1
                    )
                ) {
                    L.i(TAG, "wait last connect")
                    return
                }
            }
            L.i(TAG, "do real connect")
            statusMachine?.let {
                // Setting bit 0 before calling the superclass means a call arriving meanwhile sees
                // a pending connect. For example, status 0 becomes 1.
                it.status = it.status or 1
            }
            function()
        }
    }

    /**
     * Merges startPreview calls in the same way connectFuncLogic merges connects, and additionally
     * records each caller's requested definition.
     */
    private fun previewFuncLogic(
        definition: Int, callback: OperationDelegateCallBack?, function: () -> Unit
    ) {
        if (mCameraP2P == null) {
            L.i(TAG, "previewFuncLogic ignore, mCameraP2P = null")
            callback?.onFailure(0, 0, -1360)
            return
        }
        val cameraStatusMachine = statusMachine
        var isPreviewing = false
        if (cameraStatusMachine != null) {
            val currentStatus = cameraStatusMachine.getStatus()
            isPreviewing = CameraStatusMachine.isStatusBitSet(
                currentStatus,
                3
            )
        }
        L.i(TAG, "isPreviewing: $isPreviewing, definition: $definition")
        if (isPreviewing) { // 已经在预览, 只切换清晰度, 不需要设置监听
            // While already previewing, the caller's callback goes straight to setVideoClarity and
            // skips the registry.
            setVideoClarity(definition, callback)
        } else { // 再次请求startPreview
            if (callback != null) { // 设置监听
                val listener: StateListener = object : StateListener {
                    override fun onStateChanged(devId: String, success: Boolean, errorCode: Int) {}
                    override fun onStateChanged(success: Boolean, errorCode: Int) {
                        L.i(TAG, "startPreview success: $success")
                        if (success) {
                            callback.onSuccess(0, 0, "")
                        } else {
                            callback.onFailure(0, 0, errorCode)
                        }
                    }
                }
                val instance = ListenerRegistry.ListenerSets.instance
                val hashcode = getCameraHash(mCameraP2P)
                val newListener: WeakListenerProxy =
                    WeakListenerProxy(
                        getCameraHash(
                            mCameraP2P
                        ), this, listener
                    )
                instance.getListeners(hashcode).add(newListener)
                // A definition is recorded only for calls that have a callback, so the clarity
                // check ignores calls without one.
                instance.registeredTypes?.add(definition)
            }
            val cameraStatusMachine = statusMachine
            if (cameraStatusMachine != null) {
                val currentStatus = cameraStatusMachine.getStatus()
                // 正在请求预览or已在预览, 直接返回
                if (CameraStatusMachine.isStatusBitSet(
                        currentStatus,
                        2
                    )
                    || CameraStatusMachine.isStatusBitSet(
                        currentStatus,
                        3
                    )
                ) {
                    L.i(TAG, "wait last startPreview")
                    // Here the caller waits on the pending or active preview. Its definition is
                    // applied only if it ends up last in registeredTypes.
                    return
                }
            }
            L.i(TAG, "do real startPreview")
            statusMachine?.let {
                // Setting bit 2 marks a preview as requested. For example, a connected status of 2
                // becomes 6.
                it.status = it.status or 4
            }
            function()
        }
    }

    /**
     * Identity hash keys the exact camera object and ignores any overridden hashCode. A null
     * object maps to 0, and two different objects can share a key.
     */
    private fun getCameraHash(`object`: Any?): Int {
        return `object`?.let { System.identityHashCode(it) } ?: 0
    }
}
