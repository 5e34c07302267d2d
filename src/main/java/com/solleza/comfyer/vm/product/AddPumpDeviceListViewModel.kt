/*
 * Pairs scanned pump devices over Bluetooth one at a time, and also loads the user's homes and
 * renames devices. A scan yields a one-item list that either starts a new pairing chain or is
 * appended to the list a running chain walks through. Each pairing callback marks its row, saves a
 * paired device to the local database, publishes the list through mDataListLiveData and then
 * starts the next row. Home and rename requests wrap SDK callbacks in suspended coroutines inside
 * flows, and each publishes a ResponseBean to its LiveData.
 */
package com.solleza.comfyer.vm.product

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.PumpDeviceBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.data.dao.UserDeviceDao
import com.solleza.hw.data.dao.UserHomeDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.android.ble.api.BleScanResponse
import com.calverex.smart.android.ble.api.IThingBleConfigListener
import com.calverex.smart.android.ble.api.LeScanSetting
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 *  泵列表
 *
 */
class AddPumpDeviceListViewModel : BaseViewModel() {

    internal val userHomeDao: UserHomeDao = DbManager.db.userHomeDao()
    private val mDeviceDao: UserDeviceDao = DbManager.db.userDeviceDao()
    private var mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()
    /**
     * Holds the very ArrayList the pairing chain indexes, so rows appended through its value are
     * seen by the chain's size checks; rows start as DEVICE_DISCOVERED, then become 1 on success
     * or -1 on failure.
     */
    var mDataListLiveData: MutableLiveData<ArrayList<PumpDeviceBean>> = MutableLiveData()
    /**
     * Zero-based index of the row being paired: -1 until the first chain starts, reset to 0 by
     * deviceBindBleConfigList, and set before each chained call.
     */
    var mCurrentBindPosition = -1
    /**
     * True from the start of a pairing request until its callback handles the result;
     * scanSingleBleDevice reads it to choose between appending and starting a new chain.
     */
    var bindIngFlag = false
    /**
     * Rename outcome, carrying the row position passed to requestAlterPumpName.
     */
    var mResultAlterNameLiveData = MutableLiveData<ResponseBean<String>>()

    @SuppressLint("StaticFieldLeak")
    private var mAppService: AppService? = null

    /**
     * Result of queryHome; once both SDK calls succeed, its data is the current home's detail as a
     * one-item list.
     */
    var userHomeList = MutableLiveData<ResponseBean<List<HomeBean>>>()

    fun initService(mAppService: AppService?) {
        this.mAppService = mAppService
    }

    /**
     * 设备配网
     */
    internal fun deviceBindBleConfig(
        currentHomeId: Long,
        uuid: String?,
        position: Int,
        dataList: ArrayList<PumpDeviceBean>,
    ) {
        // position is one-based: the row being paired is dataList[position - 1] and the next is
        // dataList[position]. With three rows the chain runs 1, 2, 3 and stops once position
        // equals the size.
        bindIngFlag = true
        ThingHomeSdk.getBleManager()
            .startBleConfig(currentHomeId,
                uuid,
                null,
                object : IThingBleConfigListener {
                    override fun onFail(code: String?, msg: String?, handle: Any?) {
                        LogUtils.e("scanSingleBleDevice配网失败: $msg")
                        bindIngFlag = false
                        // A failed row is marked -1 and the chain still moves on, so one failure
                        // does not stop later rows.
                        dataList[position - 1].status = -1
                        mDataListLiveData.value = dataList
                        // 继续配网下一台
                        if (position < dataList.size) {
                            mCurrentBindPosition = position
                            // The recursive call comes from inside the callback after bindIngFlag
                            // was cleared, so the flag is set again for the next row.
                            deviceBindBleConfig(currentHomeId, dataList[position].uuID, position + 1, dataList)
                        }
                    }

                    override fun onSuccess(bean: DeviceBean?) {
                        LogUtils.e("扫描到的设备->devID=" + (bean?.devId) + "---position=" + position + ",dataList=" + dataList.size)
                        //更新设备管理状态
                        val mCurrentUserBean = mUserInfoDao.queryUserInfo(true)
                        // Only when queryUserInfo(true) returns a user with a uid is the device
                        // saved, its row marked and the chain advanced; otherwise the callback
                        // does nothing more.
                        if (mCurrentUserBean?.uid != null) {
                            //查询当前家庭
                            val homeIdBySelect = DbManager.db.userHomeDao().getHomeIdBySelect(true)
                            // Saves the paired device under the home id stored as selected, with
                            // the fixed pump product id and flag, stamped with the current time.
                            mDeviceDao.insertDevice(UserDeviceBean().apply {
                                this.devId = bean?.devId.toString()
                                this.userId = mCurrentUserBean.uid
                                this.devName = bean?.name
                                this.homeId = homeIdBySelect
                                this.productId = DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING_TAG
                                this.addTime = System.currentTimeMillis()
                                this.flag = DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING
                            })
                            dataList[position - 1].status = 1
                            dataList[position - 1].devId = bean?.devId.toString()
                            mDataListLiveData.value = dataList
                            bindIngFlag = false
                            LogUtils.e("扫描到的设备list=" + dataList)
                            // 配网完成后继续配网下一台
                            if (position < dataList.size) {
                                // Because dataList is the LiveData's own list, a row that
                                // scanSingleBleDevice appends during this pairing raises the size
                                // and is picked up here.
                                mCurrentBindPosition = position
                                deviceBindBleConfig(currentHomeId, dataList[position].uuID, position + 1, dataList)
                            }
                        }
                    }
                })
    }

    /**
     * 顺序设备配网
     *
     * @param currentHomeId 当前家庭ID
     */
    fun deviceBindBleConfigList(currentHomeId: Long, findDevicesList: ArrayList<PumpDeviceBean>) {
        // Precondition: findDevicesList must not be empty, since its first row is read at once.
        // The list is published before pairing so each callback's status change lands in the shown
        // object.
        mCurrentBindPosition = 0//重置
        mDataListLiveData.value = findDevicesList
        deviceBindBleConfig(currentHomeId, findDevicesList[0].uuID, 1, findDevicesList)
    }


    /**
     * 查询家庭信息
     */
    fun queryHome() {
        // Nothing runs when lifecycleScope is null. The flow waits LOADING_ANIMATION_TIME, fetches
        // the home list, then fetches the selected home's detail into the same ResponseBean. The
        // one-item detail list replaces the full list, and the status set by the list call stays
        // unless the detail call fails.
        lifecycleScope?.launch {
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.Main)
                .transform {
                    val bean = ResponseBean<List<HomeBean>>()
                    val data =
                        suspendCancellableCoroutine { continuation: CancellableContinuation<ResponseBean<List<HomeBean>>> ->
                            ThingHomeSdk.getHomeManagerInstance()
                                .queryHomeList(HomeListCallback(continuation, bean))
                        }
                    emit(data)
                }.flowOn(Dispatchers.Main)
                .transform {
                    // Ignores the home list and asks for the detail of the home id stored as
                    // selected, passing the earlier bean so HomeResultCallback updates it.
                    val data1 =
                        suspendCancellableCoroutine { continuation2: CancellableContinuation<ResponseBean<List<HomeBean>>> ->
                            ThingHomeSdk.newHomeInstance(getCurrentHomeID())
                                .getHomeDetail(HomeResultCallback(continuation2, it))
                        }
                    emit(data1)
                }.flowOn(Dispatchers.Main)
                .transform {
                    // Re-emits unchanged; the flowOn after it moves only this step to the IO
                    // dispatcher.
                    emit(it)
                }.flowOn(Dispatchers.IO)
                .onStart {
                }
                .onCompletion { throwable ->
                }
                .collect {
                    userHomeList.value = it
                }
        }
    }
    /**
     * Reads the id of the home flagged as selected from the local database.
     */
    fun getCurrentHomeID(): Long {
        return userHomeDao.getHomeIdBySelect(true)
    }
    /**
     * 更改设备名称
     */
    fun requestAlterPumpName(deviceID: String, alterName: String, position: Int) {
        lifecycleScope?.launch {
            flow {
                val bean = ResponseBean<String>()
                // The position travels with the result so the observer can tell which row was
                // renamed.
                bean.position = position
                val suspendCancellableCoroutine =
                    suspendCancellableCoroutine { continuation: CancellableContinuation<ResponseBean<String>> ->
                        ThingHomeSdk.newDeviceInstance(deviceID)
                            .renameDevice(alterName, object : IResultCallback {
                                override fun onError(code: String?, error: String?) {
                                    bean.msgCode = code
                                    bean.message = error
                                    // Failure is status -1 carrying the SDK code and message;
                                    // success is 200 with the new name as data.
                                    bean.status = -1
                                    safeResume(continuation, bean)
                                }

                                override fun onSuccess() {
                                    bean.status = 200
                                    bean.message = "设备重命名成功"
                                    bean.data = alterName
                                    safeResume(continuation, bean)
                                }

                            })
                    }
                emit(suspendCancellableCoroutine)
            }.flowOn(Dispatchers.Main)
                .onStart {
                }
                .onCompletion { throwable ->
                }.collect {
                    mResultAlterNameLiveData.value = it
                }
        }
    }

    /**
     * 扫描单个蓝牙设备以配网
     */
    fun scanSingleBleDevice(currentHomeId: Long) {
        // Suspends until the scan reports a device; if none is reported, the flow stays suspended
        // until the scope is cancelled.
        lifecycleScope?.launch {
            flow {
                val bean = ResponseBean<ArrayList<PumpDeviceBean>>()
                val suspendCancellableCoroutine =
                    suspendCancellableCoroutine { continuation: CancellableContinuation<ResponseBean<ArrayList<PumpDeviceBean>>> ->
                        ThingHomeSdk.getBleOperator()
                            .startLeScan(LeScanSetting.Builder().addScanType(ScanType.SINGLE).build(),
                                object : BleScanResponse {
                                    // Only a non-null result resumes the coroutine; each one
                                    // becomes a fresh one-item list with status DEVICE_DISCOVERED.
                                    override fun onResult(scanDeviceBean: ScanDeviceBean?) {
                                        if (scanDeviceBean != null) {
                                            val dataList = arrayListOf<PumpDeviceBean>().apply {
                                                this.add(PumpDeviceBean().apply {
                                                    this.uuID = scanDeviceBean.uuid
                                                    this.name = scanDeviceBean.name
                                                    this.status = DeviceConfig.DEVICE_DISCOVERED
                                                })
                                            }
                                            //扫描到一个就0.2s结束扫描
                                            lifecycleScope?.launch {
                                                // Stops the scan 200 ms after the first device, in a
                                                // separate coroutine, so resuming the caller is not
                                                // delayed.
                                                delay(200)
                                                ThingHomeSdk.getBleOperator().stopLeScan()
                                            }
                                            bean.status = 200
                                            bean.data = dataList
                                            safeResume(continuation, bean)
                                        }
                                    }
                                })
                    }
                // Runs on the main dispatcher, inside the flow and before the result is emitted,
                // and decides whether the device joins the running chain or starts its own.
                if (suspendCancellableCoroutine.status == 200) {
                    // Appending happens only while a bind of the chain runs (position 0 or
                    // above); otherwise the scanned device starts a new sequential bind,
                    // replacing the shown list.
                    if (bindIngFlag && mCurrentBindPosition >= 0) {//正在配网，直接追加
                        // Bumps the index as the list grows; the chain overwrites it with its own
                        // position at its next step.
                        mCurrentBindPosition++
                        val pumpInfoList = mDataListLiveData.value

                        pumpInfoList?.add(PumpDeviceBean().apply {
                            this.uuID = suspendCancellableCoroutine.data?.get(0)?.uuID
                            this.name = suspendCancellableCoroutine.data?.get(0)?.name
                            this.status = DeviceConfig.DEVICE_DISCOVERED
                        })
                        mDataListLiveData.value = pumpInfoList
                    } else {//没在配网，直接配网
                        // The one-item list becomes the chain's list, so later appends go into it.
                        suspendCancellableCoroutine.data?.let { item ->
                            deviceBindBleConfigList(currentHomeId, item)
                        }
                    }
                }
                emit(suspendCancellableCoroutine)
            }.flowOn(Dispatchers.Main)
                .onStart {
                }
                .onCompletion { throwable ->
                }.collect {
                    if (it.status != 200) {
                        LogUtils.e("扫描设备失败" + it.message)
                    }
                }
        }
    }


}
