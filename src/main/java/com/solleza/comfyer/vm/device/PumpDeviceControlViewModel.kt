/*
 * Drives a Bluetooth pump device from the UI layer. Each change method puts one data-point id and
 * its value into a map and encodes it as JSON with Gson. It sends that JSON through the AppService
 * held here and publishes the resulting ResponseBean on the LiveData for that command. initService
 * must be called first, because every send or read returns without doing anything while
 * mAppService is null. Connection handling goes through the SDK's BLE manager, whose connect and
 * status callbacks feed changeDeviceStatusResult.
 */
package com.solleza.comfyer.vm.device

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtil
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.ble.api.IBleConnectStatusListener
import com.calverex.smart.android.ble.builder.BleConnectBuilder
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class PumpDeviceControlViewModel : BaseViewModel() {

    /**
     * Set through initService. Every command and read checks it for null first and returns
     * quietly, so nothing is sent before it is assigned.
     */
    @SuppressLint("StaticFieldLeak")
    var mAppService: AppService? = null

    /**
     * Holds the connect request built by connectBleDevice. It is cleared before each connect, so
     * it keeps at most one builder, and disconnectBleDevice disconnects using this same list.
     */
    private val builderList = ArrayList<BleConnectBuilder>()

    /**
     * Each command's result LiveData receives either the service's response or a failure built
     * from the thrown exception's message, with an empty string when that message is null.
     */
    val changeDeviceModeResult = MutableLiveData<ResponseBean<Any>>()
    val changeDeviceOffOnResult = MutableLiveData<ResponseBean<Any>>()
    val changeDeviceHotResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * Fed only by the connection listener, from connect success or failure and from updates that
     * carry data point 102.
     */
    val changeDeviceStatusResult = MutableLiveData<ResponseBean<Any>>()
    val changeDevicePositionResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * 获取设备dps数据
     */
    fun getLastDpsData() {
        if (mAppService == null) return

        // Ids of the data points requested in one call, passed to getDeviceDataAwait in this
        // order.
        val dps = ArrayList<String>()
        with(dps) {
            add("1")//开关
            add("102")//运行状态
            add("101")//混合模式温度
            add("15")//加热状态
            add("6")//档位
            add("12")//档位
            add("4")//模式
            add("13")//电量
        }

        lifecycleScope?.launch {
            flow {
                // A null result ends the flow without emitting, and any exception is shown as an
                // error toast rather than reaching a LiveData.
                val lastDps = mAppService!!.getDeviceDataAwait(dps) ?: return@flow
                emit(lastDps)
            }.flowOn(Dispatchers.Main)
            .catch {
                ToastUtil.showToastError(it.message)
            }.onStart {
            }.onCompletion {
            }.collect { }
        }
    }

    /**
     * 获取吸奶器当前挡位
     */
    fun getLastModeDpsData(mode:Int) {
        if (mAppService == null) return

        // Mode 2 reads data point 6, and any other mode value, not only 1, falls back to 12.
        var modeKey = "12"
        if (mode == 2) modeKey = "6"

        LogUtils.e("获取吸奶器当前挡位dp startTime=${System.currentTimeMillis()}")
        lifecycleScope?.launch {
            flow {
                val lastDps = mAppService!!.getDeviceAttributeAwait(modeKey) ?: return@flow
                emit(lastDps)
            }.flowOn(Dispatchers.Main)
            .catch {
                ToastUtil.showToastError(it.message)
            }.onStart {
            }.onCompletion {
            }.collect { }
        }
    }

    /**
     * 设置热奶
     */
    fun changeDeviceHot(hot: Boolean) {
        if (mAppService == null) return
        val mDps = HashMap<String, Any>()
        // Data point 101 is sent as a JSON boolean, for example {"101":true}.
        mDps.put("101", hot)

        val sendData = Gson().toJson(mDps)
        lifecycleScope?.launch {
            // The single Unit emission runs on IO, while the transform below falls under the later
            // flowOn(Main), so the await call runs on the main dispatcher.
            flow { emit(Unit) }
            .flowOn(Dispatchers.IO)
            .transform {
                emit(mAppService!!.changeDpsToDeviceAwait(sendData))
            }
            .flowOn(Dispatchers.Main)
            .catch {
                changeDeviceHotResult.value = ResponseBean.failure(it.message ?: "")
            }.onStart {
            }.onCompletion {
            }.collect {
                changeDeviceHotResult.value = it
            }
        }
    }

    /**
     *  设置模式
     */
    fun changeDeviceMode(params: String) {
        if (mAppService == null) return
        val mDps = HashMap<String, Any>()
        // The mode string is sent unchanged under key 4, so changeDeviceMode("x") sends {"4":"x"}.
        mDps.put("4", params)

        val sendData = Gson().toJson(mDps)
        LogUtils.e("changeDeviceMode=${sendData}")
        lifecycleScope?.launch {
            flow { emit(Unit) }
            .flowOn(Dispatchers.IO)
            .transform {
                emit(mAppService!!.changeDpsToDeviceAwait(sendData))
            }
            .flowOn(Dispatchers.Main)
            .catch {
                changeDeviceModeResult.value = ResponseBean.failure(it.message ?: "")
            }.onStart {
            }.onCompletion {
            }.collect {
                changeDeviceModeResult.value = it
            }
        }
    }

    /**
     *  发送电源开关
     */
    fun changeDeviceOffOn(isOn: Boolean,) {
        if (mAppService == null) return
        val mDps = HashMap<String, Any>()
        // Data point 1 carries the power state, so isOn false sends {"1":false}.
        mDps.put("1", isOn)

        val sendData = Gson().toJson(mDps)
        lifecycleScope?.launch {
            flow { emit(Unit) }
            .flowOn(Dispatchers.IO)
            .transform {
                emit(mAppService!!.changeDpsToDeviceAwait(sendData))
            }
            .flowOn(Dispatchers.Main)
            .catch {
                changeDeviceOffOnResult.value = ResponseBean.failure(it.message ?: "")
            }.onStart {
            }.onCompletion {
            }.collect {
                changeDeviceOffOnResult.value = it
            }
        }
    }

    /**
     * 设置挡位
     */
    fun changeDevicePosition(mode:Int, position: Int) {
        if (mAppService == null) return
        val mDps = HashMap<String, Any>()
        // Mode 1 writes key 12 and mode 2 writes key 6, so changeDevicePosition(2, 3) sends
        // {"6":3}. Any other mode leaves the map empty, and "{}" is sent.
        when (mode) {
            1 -> mDps.put("12", position)
            2 -> mDps.put("6", position)
        }
        val sendData = Gson().toJson(mDps)
        lifecycleScope?.launch {
            flow { emit(Unit) }
            .flowOn(Dispatchers.IO)
            .transform {
                emit(mAppService!!.changeDpsToDeviceAwait(sendData))
            }
            .flowOn(Dispatchers.Main)
            .timeout(AppConfig.FLOW_TIME_OUT_LOADING)
            .catch {
                // Only this command applies AppConfig.FLOW_TIME_OUT_LOADING. When the send runs
                // longer, the timeout exception reaches this catch and a failure carrying its
                // message is posted.
                changeDevicePositionResult.value = ResponseBean.failure(it.message ?: "")
            }.onStart {
            }.onCompletion {
            }.collect {
                changeDevicePositionResult.value = it
            }
        }
    }

    fun initService(mAppService: AppService?) {
        this.mAppService = mAppService
    }

    fun connectBleDevice(devId: String) {
        LogUtils.e("connectBleDevice--->$devId")
        // Clearing first keeps only this device's builder in the list, so a later
        // disconnectBleDevice targets the most recently requested device.
        builderList.clear()
        val bleBuilder = BleConnectBuilder()
        bleBuilder.setDevId(devId)
        bleBuilder.setDirectConnect(true)
        bleBuilder.setScanTimeout(12000)
        bleBuilder.setLevel(BleConnectBuilder.Level.FORCE)//强制连接
        builderList.add(bleBuilder)
        ThingHomeSdk.getBleManager().connectBleDevice(builderList)
        // The status listener is registered right after the connect request, for the same id.
        registerDeviceConnectStatus(devId)
    }

    fun disconnectBleDevice() {
        ThingHomeSdk.getBleManager().disconnectBleDevice(builderList)
    }

    fun isBleLocalOnline(devId: String) : Boolean{
        return ThingHomeSdk.getBleManager().isBleLocalOnline(devId)
    }

    fun unRegisterDeviceConnectStatus(devID: String) {
        ThingHomeSdk.getBleManager().unregisterDevcieConnectStatus(devID)
    }

    /**
     * 注册设备连接状态
     */
    fun registerDeviceConnectStatus(devId: String) {
        // Registration runs inside lifecycleScope, so nothing is registered when that scope is
        // null.
        lifecycleScope?.launch {
            ThingHomeSdk.getBleManager().registerDevcieConnectStatus(devId, object :
                IBleConnectStatusListener {
                /**
                 * dp 数据更新
                 */
                override fun onDpCodeUpdate(devId: String?, devCode: String?,devData: Any?) {

                    // Only updates for AppConfig.LATEST_DEVICE_ID are handled, and only when they
                    // contain key 102. Its Boolean maps true to success and false to a connection
                    // failure.
                    if (devId == AppConfig.LATEST_DEVICE_ID) {
                        val data = devData as HashMap<String, Any?>
                        if(data.containsKey("102")){
                            val status = data.get("102") as Boolean
                            val response: ResponseBean<Any> =
                                if (status) {
                                    LogUtils.error("onDpCodeUpdate---open")
                                    ResponseBean.success("")
                                } else {
                                    LogUtils.error("onDpCodeUpdate---close")
                                    ResponseBean.failure("蓝牙连接失败")
                                }
                            // postValue hands the value over to the main thread, so it can be
                            // called from whichever thread delivers this callback.
                            changeDeviceStatusResult.postValue(response)
                        }
                    }
                }

                // Unlike dp updates, connect failure and success are not filtered by device id, so
                // they publish for any device this listener reports.
                override fun onConnectFailed(devId: String?, errorCode: Int, errMsg: String?) {
                     //连接失败
                    val response = ResponseBean.failure("蓝牙连接失败")
                    changeDeviceStatusResult.postValue(response)
                    LogUtils.error("监听：onConnectFailed:${errMsg}：${errorCode}")
                }

                override fun onConnectSuccess(devId: String?) {
                    val response: ResponseBean<Any> = ResponseBean.success("")
                    changeDeviceStatusResult.postValue(response)
                    LogUtils.error("监听：onConnectSuccess:$devId")
                }

            })
        }
    }


}
