/*
 * Runs as a bound service that holds the device the app is working with and hands itself to
 * clients through MyBinder. initTuyaDevice builds the SDK objects for one device id,
 * initTuyaPumpDevice builds only the device and OTA objects, and releaseTuyaDevice tears them down
 * again. Connection state runs from p2pCameraListener's session statuses into disconnectDevice,
 * then through the view model's connect and reconnect results to every registered IDeviceConnect
 * and to AppConfig.isCurrentDeviceOnline. Data point writes go through the PTZ object or the
 * device object, either with callbacks or as suspending calls, and reported data points come back
 * in onDpUpdate and are posted to deviceDbUpdateResult. createDevActivator runs network
 * provisioning as a coroutine flow (home id, activator token, camera activator) and posts its QR
 * code and outcome to showQRCode and mDistributionNetwork.
 */
package com.solleza.comfyer.service

import android.content.Intent
import com.google.gson.Gson
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.vm.service.AppServiceViewModel
import com.solleza.hw.core.base.BaseVmService
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.PhoneWifiBean
import com.solleza.hw.data.bean.RecordInfoBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import com.solleza.hw.data.dao.UserHomeDao
import com.solleza.hw.data.room.DbManager
import com.solleza.hw.res.R
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.android.camera.sdk.api.ICameraConfigInfo
import com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore
import com.calverex.smart.android.camera.sdk.api.IThingIPCPTZ
import com.calverex.smart.android.camera.sdk.callback.IThingIPCPTZListener
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.builder.ThingCameraActivatorBuilder
import com.calverex.smart.sdk.api.IDevListener
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingActivatorGetToken
import com.calverex.smart.sdk.api.IThingCameraDevActivator
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.api.IThingOTAService
import com.calverex.smart.sdk.api.IThingSmartCameraActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/**
 * Implements IThingIPCPTZListener and IDevListener itself, so initTuyaDevice can register the
 * service on both the PTZ object and the device; of those callbacks only onDpUpdate acts.
 */
class AppService : BaseVmService<AppServiceViewModel>(), IThingIPCPTZListener, IDevListener {
    /**
     * Message center object, set by initTuyaDevice; while it is unset, getCameraMessageList
     * answers null.
     */
    private var mTyCameraMessage: IThingCameraMessage? = null

    /**
     * Device object for devId. Both init methods set it and releaseTuyaDevice clears it. It is the
     * target of the JSON publishDps and of mDeviceControl.
     */
    private var mDevice: IThingDevice? = null

    //  设备控制设置
    private var thingIPCPTZ: IThingIPCPTZ? = null

    // 设备固件升级服务
    private var iThingOTAService: IThingOTAService? = null

    //  摄像头P2P对象
    private var mCameraP2P: IThingSmartCameraP2P<Any>? = null

    //  存放设备id
    private var devId: String? = null

    //  当前设备
    private var mCurrentDeviceBean: DeviceBean? = null

    //  数据库访问对象
    private val userHomeDao: UserHomeDao by lazy {
        // Opened on first use, which happens inside the IO step of createDevActivator.
        DbManager.getDb().userHomeDao()
    }
    //  配网二维码
    val showQRCode = MutableLiveData<ResponseBean<String>>()

    //  设备配网结果
    val mDistributionNetwork = MutableLiveData<ResponseBean<DeviceBean>>()

    //  创建设备激活器
    internal var mThingActivator: IThingCameraDevActivator? = null

    //  摄像头核心实例
    private var cameraInstance: IThingIPCCore? = null

    /**
     * Time text of the last disconnect. It stays empty until disconnectDevice or
     * getDeviceOfflineTime fills it, and it is handed to every listener along with a reconnect
     * result.
     */
    private var offlineTimeStr: String = ""

    //  设备配网是否完成
    val isDeployComplete = MutableLiveData<Boolean>()

    //  设备DP更新结果
    private val deviceDbUpdateResult = MutableLiveData<HashMap<String, String>>(hashMapOf("devId" to "", "dpStr" to ""))

    /**
     * Screens that follow connection state. addDeviceInterface keeps the list free of duplicates,
     * and the list is walked on every connect result, reconnect result and disconnect.
     */
    private val mDeviceConnectList = ArrayList<IDeviceConnect>()

    /**
     * 设备涂鸦IPC SDK 事件监听回调
     */
    private val p2pCameraListener by lazy {
        // Built once by lazy, so releaseTuyaDevice removes the very instance that initTuyaDevice
        // registered.
        object : AbsP2pCameraListener() {
            override fun onReceiveFrameYUVData(
                sessionId: Int,
                y: ByteBuffer,
                u: ByteBuffer,
                v: ByteBuffer,
                width: Int,
                height: Int,
                frameRate: Int,
                isKeyFrame: Int,
                timestamp: Long,
                progress: Long,
                duration: Long,
                camera: Any
            ) {
                // Only passes frames on to the base listener; the service keeps nothing from them.
                super.onReceiveFrameYUVData(
                    sessionId, y, u, v, width, height, frameRate, isKeyFrame, timestamp, progress, duration, camera
                )
            }

            override fun onSessionStatusChanged(session: Any?, sessionId: Int, status: Int) {
                super.onSessionStatusChanged(session, sessionId, status)

                LogUtils.e("AppService->p2pCameraListener-> sessionStatus = $status")
                // Only the two groups of statuses below lead to action; any other status is only
                // logged.
                when (status) {
                    -3, -105, -100 -> {         //未连接
                        lifecycleScope.launch(Dispatchers.Main) {
                            // The launched block runs later on the main thread, so the lifecycle
                            // is checked at that point. Once the service is below STARTED, the
                            // drop is ignored and no reconnect starts.
                            if (this@AppService.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                disconnectDevice()
                            }
                        }
                    }
                    -23, -104, -113 -> {        //连接繁忙
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Only a toast is shown; the session is left as it is.
                            ToastUtils.showToast(R.string.ipc_state_busy)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returned from onBind, so a client in the same process can cast the binder and call the
     * service directly.
     */
    inner class MyBinder : Binder() {
        val service: AppService
            get() = this@AppService
    }

    //  将自定义binder进行关联
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return MyBinder()
    }

    //  在服务销毁，将绑定的设备实例资源回收
    override fun onDestroy() {
        super.onDestroy()
        // Provisioning cleanup runs before release, so a running activation job is cancelled and
        // its activator destroyed before the device objects go.
        stopDistributionNetwork()
        releaseTuyaDevice()
    }

    override fun createObserver() {
        super.createObserver()
        // Both observers are tied to the service's lifecycle. Each stores the result in
        // AppConfig.isCurrentDeviceOnline before it tells the listeners.
        mViewModel.reconnectDeviceResult.observe(this) { isSuccess ->
            AppConfig.isCurrentDeviceOnline = isSuccess
            LogUtils.e("reconnectDeviceResult, AppConfig.isCurrentDeviceOnline=${AppConfig.isCurrentDeviceOnline}")
            // Reconnect listeners also receive offlineTimeStr, the time that disconnectDevice
            // recorded.
            mDeviceConnectList.forEach { deviceConnect ->
                deviceConnect.reconnectResult(isSuccess, offlineTimeStr)
            }
        }

        mViewModel.connectDeviceResult.observe(this) { isSuccess ->
            AppConfig.isCurrentDeviceOnline = isSuccess
            LogUtils.e("connectDeviceResult, AppConfig.isCurrentDeviceOnline=${AppConfig.isCurrentDeviceOnline}")

            mDeviceConnectList.forEach { deviceConnect ->
                deviceConnect.connectResult(isSuccess)
            }
        }
    }

    fun addDeviceInterface(deviceConnect: IDeviceConnect?) {
        // Null is ignored and a listener already in the list is not added twice, so each listener
        // hears each event once.
        if (deviceConnect != null && mDeviceConnectList.contains(deviceConnect).not()) {
            LogUtils.e("addDeviceInterface->$deviceConnect")
            mDeviceConnectList.add(deviceConnect)
        }
    }

    fun removeDeviceInterface(deviceConnect: IDeviceConnect?) {
        if (deviceConnect != null && mDeviceConnectList.contains(deviceConnect)) {
            LogUtils.e("removeDeviceInterface->$deviceConnect")
            mDeviceConnectList.remove(deviceConnect)
        }
    }

    /**
     * Keeps the first time asked for. An empty offlineTimeStr is filled with the current time and
     * stored, and later calls return the same text until disconnectDevice writes a new one.
     */
    fun getDeviceOfflineTime(): String {
        offlineTimeStr = offlineTimeStr.ifEmpty {
            TxtUtils.getInstance().getTimeStr5(Calendar.getInstance())
        }
        return offlineTimeStr
    }

    /**
     * Does nothing until createDevActivator has built mThingActivator; the code then arrives
     * through onQRCodeSuccess into showQRCode.
     */
    fun createQRCode() {
        LogUtils.e("createQRCode-1  ${mThingActivator}")
        mThingActivator?.createQRCode()
    }

    fun startDistributionNetwork() {
        LogUtils.e("startDistributionNetwork-1  mThingActivator=${mThingActivator}")
        // Posts status 0 first so observers see provisioning under way. The final 200 or -1 comes
        // from the collect or catch in createDevActivator.
        val distributionNetwork = ResponseBean<DeviceBean>()
        distributionNetwork.status = 0  //  设备配网结果
        mDistributionNetwork.value = distributionNetwork
        mThingActivator?.start()
    }

    fun stopDistributionNetwork() {
        LogUtils.e("stopDistributionNetwork-1  mThingActivator=${mThingActivator}")
        // Cancelling the job also cancels whichever await is pending in createDevActivator, so
        // that flow's collect does not run for it.
        distributionNetworkJob?.cancel()
        mThingActivator?.stop()
        mThingActivator?.onDestroy()
        // With the activator set to null, createQRCode and startDistributionNetwork do nothing
        // until the next createDevActivator.
        mThingActivator = null
        distributionNetworkJob = null
    }

    fun getOTAService(): IThingOTAService? {
        return iThingOTAService
    }

    /**
     * Job of the running createDevActivator flow, kept so that stopDistributionNetwork can cancel
     * it.
     */
    private var distributionNetworkJob: Job? = null

    /**
     * Runs provisioning as one flow. It reads the selected home id, fetches an activator token for
     * it, builds the camera activator with the phone's Wi-Fi name and password, then waits for
     * activation to succeed or fail.
     */
    fun createDevActivator(bean: PhoneWifiBean) {
        // lifecycleScope ties the job to the service, so the job also ends when the service is
        // destroyed.
        distributionNetworkJob = lifecycleScope.launch {
            flow {
                // The home id comes from the database, which is why the flowOn(Dispatchers.IO)
                // below moves this step off the main thread.
                emit(userHomeDao.getHomeIdBySelect(true))
            }.flowOn(Dispatchers.IO)
                .transform { homeId ->
                    val tempToken = suspendCancellableCoroutine<String> { continuation ->
                        ThingHomeSdk.getActivatorInstance()
                            .getActivatorToken(homeId, object : IThingActivatorGetToken {
                                // On failure, isDeployComplete is set to false, a toast is shown,
                                // and a TuyaErrorException is thrown into the flow, where catch
                                // turns it into status -1.
                                override fun onFailure(errorCode: String, errorMsg: String) {
                                    isDeployComplete.value = false
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        if (errorCode == "103") {        //  无法搜索到正在配网的设备
                                            ToastUtils.showToast(R.string.tip_search_product_failed)
                                        } else {
                                            ToastUtils.showToast(errorMsg)
                                        }
                                    }
                                    continuation.resumeWithException(
                                        TuyaErrorException(
                                            errorCode = errorCode,
                                            errorMessage = errorMsg
                                        )
                                    )
                                }

                                override fun onSuccess(token: String) {
                                    continuation.safeResume(token)
                                }
                            })
                    }
                    // Only a token moves downstream, so a failed token request ends the flow
                    // before any activator is built.
                    emit(tempToken)
                }.flowOn(Dispatchers.Main)
                .transform { token ->
                    val data = suspendCancellableCoroutine<ResponseBean<DeviceBean>> { continuation ->
                        val ipcActivatorBuilder = ThingCameraActivatorBuilder()
                            .setContext(application)
                            .setSsid(bean.wifiName)
                            .setPassword(bean.wifiPsw)
                            .setToken(token)
                            .setTimeOut(100)
                            .setListener(object : IThingSmartCameraActivatorListener {
                                // Ends the wait with status 200 and the activated DeviceBean,
                                // which collect posts to mDistributionNetwork.
                                override fun onActiveSuccess(devResp: DeviceBean?) {
                                    LogUtils.e("onActiveSuccess")
                                    val responseBean = ResponseBean<DeviceBean>()
                                    responseBean.status = 200
                                    responseBean.data = devResp

                                    continuation.safeResume(responseBean)
                                }

                                override fun onError(errorCode: String?, errMsg: String?) {
                                    LogUtils.e("ThingCameraActivator errorCode=${errorCode}  errorMsg=${errMsg}")
                                    // Errors resume the wait with TuyaErrorException, carrying the
                                    // SDK's code and message into the catch branch.
                                    continuation.resumeWithException(
                                        TuyaErrorException(
                                            errorCode = errorCode,
                                            errorMessage = errMsg
                                        )
                                    )
                                }

                                // May fire while the wait is still pending. The QR text goes
                                // straight to showQRCode without resuming the coroutine, and a
                                // null text becomes an empty string.
                                override fun onQRCodeSuccess(qr: String?) {
                                    LogUtils.e("onQRCodeSuccess")
                                    showQRCode.value = ResponseBean<String>().apply {
                                        status = 200
                                        data = qr ?: ""
                                    }
                                }
                            })
                        // This step only builds and stores the activator; createQRCode and
                        // startDistributionNetwork act on it afterwards.
                        mThingActivator = ThingHomeSdk.getActivatorInstance()
                            .newCameraDevActivator(ipcActivatorBuilder)
                        // isDeployComplete turns true as soon as the activator exists, not when
                        // activation succeeds. Setting a LiveData value needs the main thread,
                        // which the flowOn(Dispatchers.Main) after this transform provides.
                        isDeployComplete.value = true
                    }
                    emit(data)
                }.flowOn(Dispatchers.Main)
                .catch { e ->
                    LogUtils.e("ThingCameraActivator catch")
                    // Only NullPointerException and TuyaErrorException post status -1. Any other
                    // upstream exception is caught too, but the flow then ends with nothing
                    // posted.
                    when (e) {
                        is NullPointerException -> {
                            LogUtils.e("NullPointerException")
                            mDistributionNetwork.value =
                                ResponseBean<DeviceBean>().apply {
                                    status = -1
                                }

                        }
                        is TuyaErrorException -> {
                            // Permission denied gets its own toast; the error message and code are
                            // still posted with status -1.
                            if (e.errorCode == TuYaCommon.ERR_CODE_PERMISSION_DENIED) {
                                ToastUtils.showToast(R.string.device_share_no_auth)
                            }
                            LogUtils.e("TuyaErrorException")
                            mDistributionNetwork.value =
                                ResponseBean<DeviceBean>().apply {
                                    status = -1
                                    message = e.errorMessage
                                    msgCode = e.errorCode
                                }
                        }
                    }
                }.onStart {

                }.onCompletion {

                }.collect {
                    LogUtils.e("collect")
                    // Runs in lifecycleScope's main context, so setting value here is allowed.
                    mDistributionNetwork.value = it
                }
        }
    }

    fun getCameraConfig(): ICameraConfigInfo? {
        // Uses the devId set by initTuyaDevice, and returns null until initTuyaDevice has set
        // cameraInstance.
        return cameraInstance?.getCameraConfig(devId)
    }

    /**
     * Status, network, info, removal and PTZ callbacks are accepted and ignored.
     */
    override fun onStatusChanged(devId: String?, online: Boolean) {}

    override fun onNetworkStatusChanged(devId: String?, status: Boolean) {}

    override fun onDevInfoUpdate(devId: String?) {}

    override fun onRemoved(devId: String?) {}

    override fun onPTZDeviceDpUpdate(dpCode: String?) {}

    @Suppress("UNCHECKED_CAST")
    override fun onDpUpdate(devId: String?, dpCodeStr: String?) {
        // Posts the device id and the data point text as one map under the keys devId and dpStr,
        // replacing the previous map; observers reach it through getDeviceDbUpdateResult.
        deviceDbUpdateResult.value = hashMapOf("devId" to devId, "dpStr" to dpCodeStr) as HashMap<String, String>
    }

    fun disconnectDevice() {
        // The device is marked offline and the offline time stamped before the reconnect decision,
        // so both hold even when no reconnect follows.
        AppConfig.isCurrentDeviceOnline = false
        offlineTimeStr = TxtUtils.getInstance().getTimeStr5(Calendar.getInstance())
        LogUtils.e("设备已离线，开始尝试重新连接 mDeviceId=${this.devId}")
        devId?.let {
            // A reconnect needs both a P2P object and a non-empty id; without them, only the
            // offline state above changes.
            if (mCameraP2P != null && it.isNotEmpty()) {
                var needReconnect = false
                // Every listener is asked, even after one has said yes. One true answer is enough
                // to start a reconnect.
                mDeviceConnectList.forEach { deviceConnect ->
                    if (deviceConnect.disconnectDevice()) {
                        needReconnect = true
                    }
                }
                if (needReconnect) {
                    // The outcome comes back through reconnectDeviceResult in createObserver.
                    mViewModel.reconnectDevice(mCameraP2P, it)
                }
            }
        }
    }

    fun unRegisterDevListener() {
        // Leaves mDevice set; releaseTuyaDevice unregisters it as well and then destroys it.
        mDevice?.unRegisterDevListener()
    }


    fun connectCurrentDevice() {
        devId?.let {
            // mCameraP2P is passed as it is, which may be null after initTuyaPumpDevice. The
            // answer arrives through connectDeviceResult.
            mViewModel.connectDevice(mCameraP2P, it)
        }
    }

    fun publishDps(dpCode: String, obj: Any, dpResultCallback: IResultCallback) {
        // With no PTZ object, the callback gets onError with a null code and the text No camera,
        // so callers hear back even when there is no camera.
        thingIPCPTZ?.publishDps(dpCode, obj, dpResultCallback) ?: dpResultCallback.onError(null, "No camera")
    }

    fun publishDps(jsonStr: String, dpResultCallback: IResultCallback) {
        // Takes a JSON string of data points and goes through mDevice rather than the PTZ object.
        // With no device, the call does nothing and dpResultCallback is not called.
        mDevice?.publishDps(jsonStr, dpResultCallback)
    }

    fun <T> getCurrentValue(dpCode: String, tClass: Class<T>): T? {
        // Reads the value the PTZ object holds; the result is null when there is no value or no
        // camera.
        return thingIPCPTZ?.getCurrentValue(dpCode, tClass)
    }

    fun getCurrentValueFromDevice(dpCode: String) {
        // Only asks the camera for the value; this method itself returns nothing.
        thingIPCPTZ?.getCurrentValueFromDevice(dpCode)
    }
    fun querySupportByDPCode(dpCode: String): Boolean {
        // Having no camera counts as not supported.
        return thingIPCPTZ?.querySupportByDPCode(dpCode) ?: false
    }

    /**
     * devId is set first because the OTA service and getCameraConfig read it, and the P2P object
     * is created before the listener is added to it. The !! on thingIPCPTZ and mDevice makes this
     * method throw if the SDK hands back null.
     */
    fun initTuyaDevice(deviceId: String) {
        devId = deviceId
        cameraInstance = ThingIPCSdk.getCameraInstance()

        //  初始化控制对象
        thingIPCPTZ = ThingIPCSdk.getPTZInstance(deviceId)

        //  增加设备信息监听
        thingIPCPTZ!!.addPTZListener(this)

        //  初始化设备实例
        mDevice = ThingHomeSdk.newDeviceInstance(deviceId)

        //  注册设备监听
        mDevice!!.registerDevListener(this)

        //  初始化消息中心
        mTyCameraMessage = ThingIPCSdk.getMessage()?.createCameraMessage()

        //  初始化摄像头数据对象
        mCameraP2P = cameraInstance?.createCameraP2P(deviceId)

        LogUtils.e("initTuyaDevice createCameraP2P->deviceId=$deviceId,mCameraP2P!=null->${mCameraP2P != null}")
        //  增加p2p监听
        mCameraP2P?.registerP2PCameraListener(p2pCameraListener)

        //  初始化固件升级服务
        iThingOTAService = ThingHomeSdk.newOTAServiceInstance(devId)

        // Reads the device bean once; getCurrentDeviceBean returns it until the next init or
        // release.
        mCurrentDeviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId)
    }

    /**
     * Sets up only the device object and the OTA service. thingIPCPTZ, mCameraP2P and the message
     * object keep whatever they held before, so the PTZ-based and P2P-based calls rely on an
     * earlier initTuyaDevice.
     */
    fun initTuyaPumpDevice(deviceId: String) {
        devId = deviceId
        //  初始化设备实例
        mDevice = ThingHomeSdk.newDeviceInstance(deviceId)
        //  注册设备监听
        mDevice!!.registerDevListener(this)

        //  初始化固件升级服务
        iThingOTAService = ThingHomeSdk.newOTAServiceInstance(devId)
    }

    //  remove tuya设备
    fun releaseTuyaDevice() {
        // The listener comes off before disconnect, so status changes caused by disconnect and
        // destroyP2P do not reach p2pCameraListener and start a reconnect.
        mCameraP2P?.removeOnP2PCameraListener(p2pCameraListener)

        mCameraP2P?.disconnect(null)
        mCameraP2P?.destroyP2P()

        thingIPCPTZ?.removePTZListener(this)

        mDevice?.unRegisterDevListener()
        mDevice?.onDestroy()

        //  清除实例对象资源和监听
        mDevice = null
        // Only these four are cleared; thingIPCPTZ, cameraInstance, the OTA service and the
        // message object stay set after release.
        devId = null
        mCameraP2P = null
        mCurrentDeviceBean = null
    }

    fun getDeviceDbUpdateResult(): MutableLiveData<HashMap<String, String>> {
        // Before any update, the map holds empty devId and dpStr values.
        return deviceDbUpdateResult
    }

    fun getCurrentDeviceId(): String? {
        return devId
    }

    fun getCurrentDeviceBean(): DeviceBean? {
        return mCurrentDeviceBean
    }

    fun getDevice(): IThingDevice? {
        return mDevice
    }

    fun getCameraP2P(): IThingSmartCameraP2P<Any>? {
        return mCameraP2P
    }

    /** The same as getCameraP2P(), as the property that the device screens read. */
    val cameraP2P: IThingSmartCameraP2P<Any>?
        @JvmName("cameraP2P") get() = mCameraP2P

    val cameraMessage: IThingCameraMessage?
        @JvmName("cameraMessage") get() = mTyCameraMessage

    val device: IThingDevice?
        @JvmName("device") get() = mDevice

    /**
     * Goes through getCameraConfig on every access, so it follows the current devId and
     * cameraInstance.
     */
    val cameraConfig: ICameraConfigInfo?
        @JvmName("cameraConfig") get() = getCameraConfig()

    fun getCameraMessage(): IThingCameraMessage? {
        return mTyCameraMessage
    }

    /** A data point written to the camera: its code, and whether the camera took it. */
    data class DpResult(val id: String, val result: Boolean)

    /** Writes one data point through the PTZ object and waits for the camera's answer. */
    private suspend fun publishDpAwait(dpCode: String, value: Any): DpResult =
        suspendCancellableCoroutine { continuation ->
            if (thingIPCPTZ == null) return@suspendCancellableCoroutine continuation.safeResume(DpResult(dpCode, false))
            /**
             * A failure on the device does not throw: the answer is a DpResult with result false,
             * or true on success, tagged with dpCode.
             */
            publishDps(dpCode, value, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    continuation.safeResume(DpResult(dpCode, false))
                }

                override fun onSuccess() {
                    continuation.safeResume(DpResult(dpCode, true))
                }
            })
        }

    /**
     * These suspending setters all go through publishDpAwait, each with its own data point code,
     * passing the Int, String or Boolean value as given.
     */
    suspend fun changePlayLullabyMode(mode: Int) = publishDpAwait("ipc_lullaby_mode", mode)

    /** "1" plays the lullaby, "0" stops it. */
    suspend fun playOrStopLullaby(isOn: Boolean) = publishDpAwait("ipc_lullaby_control", if (isOn) "1" else "0")

    suspend fun changeVolumeAdjustment(volume: Int) = publishDpAwait("basic_device_volume", volume)

    /** Moves to the next lullaby of the camera's six, or to the previous one. */
    suspend fun changePlayLullaby(isNext: Boolean): DpResult {
        // Int::class.javaObjectType asks for the boxed Integer. With no value or no camera, the
        // list position counts as 0.
        val current = getCurrentValue("ipc_lullaby_list", Int::class.javaObjectType) ?: 0
        // Adding 5 modulo 6 steps back by one. From 0, next gives 1 and previous gives 5; from 5,
        // next wraps to 0.
        return publishDpAwait("ipc_lullaby_list", (current + (if (isNext) 1 else 5)) % 6)
    }

    suspend fun changeDeviceMode(mode: String) = publishDpAwait("record_mode", mode)

    /**
     * Writes the same data point as changeVoiceCheck, but waits for the answer instead of using a
     * callback; changeMotionTracking and changeMotionDetected pair with the motion callbacks below
     * in the same way.
     */
    suspend fun changeSoundDetection(isOn: Boolean) = publishDpAwait("decibel_switch", isOn)

    suspend fun changeIghtisionMode(option: String) = publishDpAwait("basic_nightvision", option)

    suspend fun changePrivacyMode(isOn: Boolean) = publishDpAwait("basic_private", isOn)

    suspend fun changeMotionTracking(isOn: Boolean) = publishDpAwait("motion_tracking", isOn)

    suspend fun changeMotionDetected(isOn: Boolean) = publishDpAwait("motion_switch", isOn)

    suspend fun changeRecordSwitch(isOn: Boolean) = publishDpAwait("record_switch", isOn)

    suspend fun changeLoopRecord(isOn: Boolean) = publishDpAwait("record_loop", isOn)

    /** Mutes (1) or unmutes (0) the live sound; returns the mute state the camera reports. */
    suspend fun temporarySetupMute(isMute: Int): Int = suspendCancellableCoroutine { continuation ->
        val p2p = mCameraP2P ?: return@suspendCancellableCoroutine continuation.resumeWithException(
            TuyaErrorException(null, "No camera"))
        // Unlike the data point setters, a missing camera or a failed call throws
        // TuyaErrorException; on failure the exception carries errCode as text.
        p2p.setMute(isMute, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                // The reported state is parsed from data; if it is not a whole number, the
                // requested isMute is returned. So data "1" gives 1, and null data gives isMute.
                continuation.safeResume(data?.toIntOrNull() ?: isMute)
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                continuation.resumeWithException(TuyaErrorException(errCode.toString(), ""))
            }
        })
    }

    suspend fun stopTalk(): Boolean = suspendCancellableCoroutine { continuation ->
        val p2p = mCameraP2P ?: return@suspendCancellableCoroutine continuation.safeResume(false)
        // Any failure, including having no camera, comes back as false rather than as an
        // exception.
        p2p.stopAudioTalk(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                continuation.safeResume(true)
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                continuation.safeResume(false)
            }
        })
    }

    /** Switches the live picture between HD and SD. */
    fun changeVideoClarity() {
        val p2p = mCameraP2P ?: return
        // Reads the current clarity, then sets the other one. HD becomes SD, and any other or
        // unreadable answer becomes HD. A failed read changes nothing, and the set is sent with no
        // callback.
        p2p.getVideoClarity(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                val next = if (data?.toIntOrNull() == TuYaCommon.CLARITY_HD) TuYaCommon.CLARITY_SD else TuYaCommon.CLARITY_HD
                p2p.setVideoClarity(next, null)
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {}
        })
    }

    /** A page of the camera's alarm messages, or null when the camera can't answer. */
    suspend fun getCameraMessageList(
        devId: String, startTime: Int, endTime: Int, msgCodes: Array<String>?, offset: Int, limit: Int
    ): List<CameraMessageBean>? = suspendCancellableCoroutine { continuation ->
        val message = mTyCameraMessage
        // Having no message object gives null instead of an exception; an SDK error still throws
        // TuyaErrorException.
        if (message == null) {
            continuation.safeResume(null)
            return@suspendCancellableCoroutine
        }
        message.getAlarmDetectionMessageList(devId, startTime, endTime, msgCodes, offset, limit,
            object : IThingResultCallback<List<CameraMessageBean>> {
                override fun onSuccess(result: List<CameraMessageBean>?) {
                    // The result is copied into a new ArrayList, and a null result becomes an
                    // empty list.
                    continuation.safeResume(ArrayList(result ?: emptyList()))
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(TuyaErrorException(errorCode, errorMessage))
                }
            })
    }

    /**
     * Same as getCurrentValue with Any, so the result is null when there is no camera or no value.
     */
    fun getDPData(dpCode: String): Any? = getCurrentValue(dpCode, Any::class.java)

    /**
     * Runs a command of the screens: COMMAND_KEY_CHANGE_DATA_VALUE to (value to dp code) reports
     * that data point's value to the service's listeners as the device would.
     */
    fun sendCommand(command: Pair<String, Any>) {
        // The second element must itself be a Pair holding the value and then the data point code;
        // anything else returns at once.
        val (value, dpCode) = command.second as? Pair<*, *> ?: return
        if (command.first == AppConfig.COMMAND_KEY_CHANGE_DATA_VALUE && dpCode is String) {
            // Sends a one-key JSON object through onDpUpdate, so observers see it exactly as they
            // would a device report. A second element of (true to "motion_switch") posts dpStr
            // {"motion_switch":true}.
            onDpUpdate(devId, org.json.JSONObject(mapOf(dpCode to value)).toString())
        }
    }
    /** Sound detection on or off (data point decibel_switch). */
    fun changeVoiceCheck(isOn: Boolean, callback: IResultCallback) = publishDps("decibel_switch", isOn, callback)

    /** Motion tracking on or off (data point motion_tracking). */
    fun changeMoveTrackingAlarm(isOn: Boolean, callback: IResultCallback) = publishDps("motion_tracking", isOn, callback)

    /** Motion detection on or off (data point motion_switch). */
    fun changeMotionDetectionAlarm(isOn: Boolean, callback: IResultCallback) = publishDps("motion_switch", isOn, callback)

    /** Motion detection's sensitivity (data point motion_sensitivity). */
    fun changeMoveAlarmSensitivity(option: String, callback: IResultCallback) = publishDps("motion_sensitivity", option, callback)

    fun getAppDeviceManager() = AppDeviceManager

    /** Sets one data point of the current camera and waits for its answer: status 200 with the value, or -1. */
    suspend fun setValue(dpCode: String, value: Any): ResponseBean<Any> = suspendCancellableCoroutine { continuation ->
        if (thingIPCPTZ == null) return@suspendCancellableCoroutine continuation.safeResume(ResponseBean(status = -1, message = "No camera"))
        // Status 200 echoes the value that was sent, not a value read back from the device;
        // failure gives -1 with the SDK's error text.
        publishDps(dpCode, value, object : IResultCallback {
            override fun onError(code: String?, error: String?) = continuation.safeResume(ResponseBean(status = -1, message = error))

            override fun onSuccess() = continuation.safeResume(ResponseBean(status = 200, data = value))
        })
    }
    // Commands to the current device
    val mDeviceControl: DeviceControl?
        get() = mDevice?.let { DeviceControl(it) }

    /** Asks the current device to report the data points [dps]; their values come through onDpUpdate. */
    suspend fun getDeviceDataAwait(dps: List<String>): ResponseBean<Any>? =
        mDeviceControl?.await { device, callback -> device.getDpList(dps, callback) }

    /** Asks the current device to report the data point [dpId]. */
    suspend fun getDeviceAttributeAwait(dpId: String): ResponseBean<Any>? =
        mDeviceControl?.await { device, callback -> device.getDp(dpId, callback) }

    /** Sends the data points [dps] (JSON) to the current device and waits for its answer. */
    suspend fun changeDpsToDeviceAwait(dps: String): ResponseBean<Any> =
        mDeviceControl?.await { device, callback -> device.publishDps(dps, callback) }
            ?: throw TuyaErrorException(null, "No device")

    /** Mutes the live sound as the device's saved setting says; the mute state the camera reports. */
    suspend fun autoSetupMute(isMute: Boolean): Int = temporarySetupMute(if (isMute) 1 else 0)

    /**
     * The day's recording on the camera's SD card, from its first slice's start to its last one's
     * end, with the day's slices in rest; null when the day holds none.
     */
    suspend fun queryRecordTimeSliceByDay(year: Int, month: Int, day: Int): TimePieceBean? =
        suspendCancellableCoroutine { continuation ->
            val p2p = mCameraP2P ?: return@suspendCancellableCoroutine continuation.resumeWithException(
                TuyaErrorException(null, "No camera"))
            // A missing camera or a failed query throws TuyaErrorException; a day with no readable
            // slices answers null.
            p2p.queryRecordTimeSliceByDay(year, month, day, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    // runCatching turns unparseable or empty data into an empty list. The items
                    // are sorted by their own natural ordering before the first and last are
                    // taken.
                    val items = runCatching { Gson().fromJson(data, RecordInfoBean::class.java).items.sorted() }
                        .getOrNull().orEmpty()
                    // dateStr pads month and day to two digits after the year, so month 3 and day
                    // 7 add 03 and 07. devId is the service's current device, not a parameter of
                    // this method.
                    continuation.safeResume(if (items.isEmpty()) null else TimePieceBean(devId = getCurrentDeviceId(),
                        startTime = items.first().startTime, endTime = items.last().endTime,
                        dateStr = String.format("%d%02d%02d", year, month, day)).apply { rest = items.toTypedArray() })
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    continuation.resumeWithException(TuyaErrorException(errCode.toString(), ""))
                }
            })
        }
}
