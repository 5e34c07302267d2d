/*
 * Stores and looks up saved Wi-Fi credentials in a local database, checks whether the device is on
 * Wi-Fi and reports its SSID, and loads the user's home list. Each public method launches a
 * coroutine in lifecycleScope, runs a flow, and pushes the result into a MutableLiveData field for
 * observers. Because lifecycleScope is nullable, a call does nothing when it is null. saveWifiInfo
 * and getWifiInfo share queryWifiJob, so a getWifiInfo call cancels whichever of them is still
 * running.
 */
package com.solleza.comfyer.vm.network

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.WifiInfoQrBean
import com.solleza.hw.data.dao.UserHomeDao
import com.solleza.hw.data.dao.WifiInfoQrDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

class ConnectWifViewModel : BaseViewModel() {
    var queryWifiJob: Job? = null
    var wifiJob: Job? = null
    val isWifiOn: MutableLiveData<Boolean> = MutableLiveData()
    val wifiName: MutableLiveData<String> = MutableLiveData()
    var userHomeList: MutableLiveData<ResponseBean<out List<HomeBean>>> = MutableLiveData()
    internal val userHomeDao: UserHomeDao by lazy { DbManager.db.userHomeDao() }
    val queryWifiResult: MutableLiveData<WifiInfoQrBean> = MutableLiveData()
    val saveWifiInfoResult: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Resolved when the view model is constructed, so DbManager.db must be ready by then;
     * userHomeDao is lazy and is only resolved on first access.
     */
    internal val mWifiInfoDao: WifiInfoQrDao = DbManager.db.wifiInfoQrDao()

    fun saveWifiInfo(name: String, psw: String) {
        // Reset first so that a later true marks a finished insert; if lifecycleScope is null it
        // stays false.
        saveWifiInfoResult.setValue(false)
        queryWifiJob = lifecycleScope?.launch {
            flow {
                // An existing row for this SSID is reused so its other fields carry over; ssid and
                // password are overwritten either way.
                val wifiInfo = (mWifiInfoDao.getWifiInfo(name) ?: WifiInfoQrBean()).apply { ssid = name; password = psw }
                mWifiInfoDao.insertWifiInfo(wifiInfo)
                emit(true)
            }
                .flowOn(Dispatchers.Main)
                .onStart { }
                .onCompletion { }
                .collect {
                    saveWifiInfoResult.setValue(it)
                }
        }
    }

    fun getWifiInfo(name: String) {
        // Cancelling the earlier lookup keeps a slow query for an old name from overwriting the
        // result for this one.
        queryWifiJob?.cancel()
        queryWifiJob = lifecycleScope?.launch {
            flow {
                var wifiInfo = mWifiInfoDao.getWifiInfo(name)
                if (wifiInfo == null) {
                    // An unknown SSID yields an empty bean, so observers always receive a non-null
                    // value.
                    wifiInfo = WifiInfoQrBean()
                }
                emit(wifiInfo)
            }
                .flowOn(Dispatchers.IO)
                .onStart { }
                .onCompletion { }
                .collect {
                    queryWifiResult.setValue(it)
                }
        }
    }

    fun queryHome() {
        lifecycleScope?.launch {
            flow {
                // The 0 carries no data; it only starts the chain.
                emit(0)
            }.flowOn(Dispatchers.Main)
                .transform {
                    emit(it)
                }
                .flowOn(Dispatchers.Main)
                .transform<Int, ResponseBean<MutableList<HomeBean>>> {
                    // The flowOn(Dispatchers.Main) directly after this transform asks the cloud
                    // for the home list on the main thread. Only the save that follows runs on IO.
                    transformHomeList(flowOf(it), this)
                }
                .flowOn(Dispatchers.Main)
                .transform<ResponseBean<MutableList<HomeBean>>, ResponseBean<List<HomeBean>>> { homeList ->
                    QueryHomeSaveTransform(flowOf(homeList), this@ConnectWifViewModel).collectTo(this)
                }
                .flowOn(Dispatchers.IO)
                .onStart {
                    // The loading state is posted before the upstream transforms run.
                    userHomeList.postValue(ResponseBean.loading())
                }
                .onCompletion { }
                .collect {
                    // The collector runs in lifecycleScope's context, so setValue is used here,
                    // while the IO-side code uses postValue.
                    userHomeList.setValue(it)
                }
        }
    }

    fun requestNetworkAvailable() {
        wifiJob = Job()
        lifecycleScope?.launch {
            flow {
                try {
                    val isAvailable = NetworkUtils.isWifiConnected()
                    LogUtils.e("===isWifiConnected===", isAvailable.toString())
                    if (isAvailable) {
                        LogUtils.e("===getWifiSSID===", NetworkUtils.getSSID().toString())
                        // the SSID is reported wrapped in quotes
                        wifiName.postValue(
                            (NetworkUtils.getSSID()).replace("\"","")
                        )
                        // When connected, the flow emits here and again at the emit after the try,
                        // so the collector sets true twice.
                        emit(0)
                    } else {
                        // Returning skips the final emit, so a disconnected device only ever gets
                        // false.
                        isWifiOn.postValue(false)
                        return@flow
                    }
                } catch (e: NoSuchMethodError) {
                    LogUtils.e("====requestNetworkAvailable=error0==", "" + e)
                } catch (e: NoSuchMethodException) {
                    LogUtils.e("====requestNetworkAvailable=error1==", "" + e)
                } catch (e: Exception) {
                    LogUtils.e("====requestNetworkAvailable=error2==", "" + e)
                }
                // A caught exception also falls through to this emit, so isWifiOn ends up true
                // even when the check threw.
                emit(0)
            }.flowOn(Dispatchers.IO)
                .onStart { }
                .onCompletion { }
                .collect {
                    // The emitted value is ignored; every emission means true.
                    isWifiOn.setValue(true)
                }
        }
    }

}
