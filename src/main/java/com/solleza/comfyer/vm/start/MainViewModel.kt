/*
 * Runs the main screen's start-up background jobs, each launched on lifecycleScope as a one-shot
 * flow whose collector does nothing, so every result shows up only as a side effect: deleted cache
 * files, saved preferences, log lines or the getScanDeviceBean LiveData. deleteInvalidLog prunes
 * the cache Log folder on the IO dispatcher, and scanSingleBleDevice starts a BLE scan and posts
 * matching devices, counting them in mScanDeviceNum. getServerUrl reads the stored district and
 * user from Room, requests an interface address list for a country code and stores the first
 * address per user. googleRegisterTuya fetches the Firebase push token, saves it and registers it
 * with the ThingHomeSdk push instance. getServerUrl writes mUserBean and countryAbbr in its IO
 * stage, and its later Main-dispatcher stage reads mUserBean to build the preference key.
 */
package com.solleza.comfyer.vm.start

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.utils.SpUtil
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.http.GsonRetrofitClient
import com.solleza.hw.core.http.api.UserInfoApi
import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.core.utils.FileUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceInfoBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.DistrictDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.android.ble.api.BleScanResponse
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.bizbundle.initializer.BizBundleInitializer
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.transform

class MainViewModel : BaseViewModel() {

    private val mUserInfoApi by lazy {
        GsonRetrofitClient.instance.retrofit.create(UserInfoApi::class.java)
    }

    /**
     * Has no explicit Locale, so the default locale formats the date; the resulting strings are
     * matched against log file paths in deleteInvalidLog.
     */
    private val mFortmat by lazy {
        SimpleDateFormat("yyyy-MM-dd")
    }

    /**
     * Each value carries one matched device, with status 100 for the first match counted by
     * mScanDeviceNum and 101 for every later one.
     */
    val getScanDeviceBean: MutableLiveData<ResponseBean<ScanDeviceBean>> = MutableLiveData()

    private val mDistrictDao: DistrictDao = DbManager.db.districtDao()
    private val mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()
    /**
     * Set in getServerUrl's IO stage and read in its transform stage to build the per-user
     * preference key.
     */
    private var mUserBean: UserInfoBean? = null
    private var countryAbbr: String? = null
    /**
     * Nothing in this class resets this count, so it keeps growing across repeated calls to
     * scanSingleBleDevice.
     */
    private var mScanDeviceNum = 0

    /**
     * 删除无效Log日志
     */
    fun deleteInvalidLog() {
        lifecycleScope?.launch {
            flow {
                // Collects three date strings: today, yesterday and the day before, each in the
                // yyyy-MM-dd pattern.
                val logList = ArrayList<String>()
                val instance = Calendar.getInstance()
                logList.add(mFortmat.format(instance.time))
                instance.add(Calendar.DAY_OF_YEAR, -1)
                logList.add(mFortmat.format(instance.time))
                instance.add(Calendar.DAY_OF_YEAR, -1)
                logList.add(mFortmat.format(instance.time))
                val logPath =
                    "${mContext!!.cacheDir.absolutePath}${File.separatorChar}Log${File.separatorChar}"
                // listFiles gives null when the folder is missing or unreadable, and the ?. turns
                // that case into a no-op.
                val listFiles = File(logPath).listFiles()
                listFiles?.forEach {
                    var isNoNeeded = false
                    logList.forEach { fileTime ->
                        if (it.absolutePath.contains(fileTime)) {
                            isNoNeeded = true
                            return@forEach
                        }
                    }
                    if (!isNoNeeded) {
                        // An entry matching none of the three dates is removed, with any
                        // subdirectory contents; for example, a log named after a date four days
                        // back is deleted.
                        FileUtils.instance.deleteDirectoryRecursively(it.absolutePath)
                    }
                }
                // The single value lets the empty collector run the flow to completion.
                emit(0)
            }.flowOn(Dispatchers.IO)
                .collect {

                }
        }
    }

    /**
     * 扫描到的BLE设备数量
     */
    fun getScanSingleBleDeviceCount(): Int {
        return mScanDeviceNum
    }

    /**
     * 扫描BLE设备
     */
    fun scanSingleBleDevice() {
        lifecycleScope?.launch {
            flow {
                // The scan runs with a duration argument of 30 * 1000 in single-scan mode; matched
                // devices are reported through onResult and the LiveData, not through this
                // coroutine's result.
                val responseBean = suspendCancellableCoroutine<ResponseBean<ScanDeviceBean>> { continuation ->
                    ThingHomeSdk.getBleOperator()
                        .startLeScan(30 * 1000, ScanType.SINGLE, object : BleScanResponse {
                            override fun onResult(ble: ScanDeviceBean?) {
                                Log.i("scanSingleBleDevice", "scanSingleBleDevice: deviceUUID=$ble--${DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING_TAG}")
                                // The callback expects a non-null bean; a null one throws
                                // NullPointerException from !!.
                                val deviceUUID = ble!!.productId
                                // Devices whose productId differs from this constant are only
                                // logged.
                                if (DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING_TAG == deviceUUID) {
                                    val data = ResponseBean<ScanDeviceBean>()
                                    data.data = ble
                                    // Worked case: the first match sees a count of 0 and gets 100,
                                    // then the count becomes 1; the second match gets 101 and the
                                    // count becomes 2.
                                    if (mScanDeviceNum == 0) {
                                        data.status = 100
                                    } else {
                                        data.status = 101
                                    }
                                    mScanDeviceNum++
                                    getScanDeviceBean.value = data
                                }
                            }
                        })
                }
                emit(responseBean)
            }
                .flowOn(Dispatchers.Main)
                .onStart {
                }
                .onCompletion {
                }
                .collect {
                }

        }
    }

    fun tuyaLogin() {
        // Only delegates to BizBundleInitializer.onLogin.
        BizBundleInitializer.onLogin()
    }

    fun getServerUrl() {
        lifecycleScope?.launch {
            flow {

                val mRegionBean = mDistrictDao.queryUserDistrict()
                mUserBean = mUserInfoDao.queryUserInfo(true)
                // Without a stored user, status -1 is emitted; the transform acts only on 200, so
                // nothing is saved.
                if (mUserBean == null) {
                    emit(ResponseBean<List<ServiceInfoBean>>().apply {
                        status = -1
                    })
                    return@flow
                }
                countryAbbr = mRegionBean?.countryAbbr
                // A null or empty district abbreviation falls back to the country of the first
                // system locale, for example "US" for an English-US device.
                if (countryAbbr.isNullOrEmpty()) {
                    val locale =
                        Resources.getSystem().configuration.locales.get(0)
                    countryAbbr = locale.country
                }
                // The country code is sent as a query value, and the response is logged and passed
                // on unchanged.
                val serviceInfo = mUserInfoApi.getServiceInfo(
                    "https://prod.vendor.example/server/fourG/interfaceAddress/getPowerAppInterfaceAddressList",
                    countryAbbr.toString()
                )
                LogUtils.e("country->$countryAbbr,getServiceInfo= $serviceInfo")
                emit(serviceInfo)
            }.flowOn(Dispatchers.IO)
                .transform {
                    if (it.status == 200) {
                        // Saving needs both status 200 and a non-empty list; only the first
                        // entry's interfaceAddress is kept, under a key prefixed by the user's
                        // uid, so each user has their own address.
                        if (!it.data.isNullOrEmpty()) {
                            SpUtil.saveString(
                                AppUtils.instance.getApplication(),
                                "${mUserBean?.uid}_${SPKeys.LOCAL_SERIVICE}",
                                "${it.data?.get(0)?.interfaceAddress}"
                            )
                            LogUtils.e("ServiceInfo save= ${it.data?.get(0)?.interfaceAddress}")
                        }
                    }
                    // Emits 0 in every case so the collector completes.
                    emit(0)
                }
                .flowOn(Dispatchers.Main)
                .timeout(AppConfig.FLOW_TIMEOUT)
                .catch { e ->
                    LogUtils.e("ServiceInfo->catch=${e.message}")
                }
                .collect {

                }
        }
    }

    /**
     * 获取Firebase推送Token并注册到Tuya
     */
    fun googleRegisterTuya() {
        lifecycleScope?.launch {
            flow {
                // Bridges the Firebase Task listener into a suspend call.
                val token = suspendCancellableCoroutine<String> { continuation ->
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                        LogUtils.e("FirebaseMessaging->isSuccessful=${task.isSuccessful}")
                        // On success the token resumes the coroutine and is saved in preferences
                        // only when it is non-empty.
                        if (task.isSuccessful) {
                            val result = task.result
                            LogUtils.e("FirebaseMessaging->token=${result}  ")
                            safeResume(continuation, result)
                            if (!result.isNullOrEmpty()) {
                                SPUtils.instance.put("key_google_push_token", result ?: "")
                            }
                        } else {
                            // Handle error
                            continuation.resumeWithException(Exception())
                        }
                    }
                }
                emit(token)
            }
                .flowOn(Dispatchers.Main)
                .transform {
                    // Registers the token with the "fcm" push type; onError and onSuccess both
                    // resume with Unit, so a failed registration is only logged and the flow still
                    // completes normally.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        ThingHomeSdk.getPushInstance().registerDevice(
                            it,
                            "fcm",
                            object : IResultCallback {
                                override fun onError(code: String?, error: String?) {
                                    LogUtils.e("googleRegisterTuya->onError->code=$code  error=$error")
                                    safeResume(continuation, Unit)
                                }

                                override fun onSuccess() {
                                    LogUtils.e("googleRegisterTuya->onSuccess")
                                    safeResume(continuation, Unit)
                                }
                            })
                    }
                    emit(Unit)
                }
                .catch {
                    LogUtils.e("FirebaseMessaging->catch")
                }
                .collect {
                }
        }
    }

}
