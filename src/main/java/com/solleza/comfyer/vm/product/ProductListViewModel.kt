/*
 * Backs a screen of a user's homes and bound devices with Room DAOs and LiveData. The
 * getDeviceLocalFile function returns a cold Flow of a device's recent image and video files. The
 * other public actions launch a coroutine on lifecycleScope, which is skipped when that scope is
 * null. Each runs its work through a flow, partly on Dispatchers.IO, and publishes the result to
 * one of the LiveData fields. The mUserId field is shared state that changeSelectDevice reads when
 * it writes the selection to the database.
 */
package com.solleza.comfyer.vm.product

import android.util.Log
import androidx.lifecycle.MutableLiveData

import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.enums.FileType
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.data.dao.LocalFileDao
import com.solleza.hw.data.dao.UserDeviceDao
import com.solleza.hw.data.dao.UserHomeDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

class ProductListViewModel : BaseViewModel() {

    /**
     * Each DAO is taken from DbManager.db when the view model is constructed, so the database must
     * already be available by then.
     */
    val userHomeDao: UserHomeDao = DbManager.db.userHomeDao()
    val mDeviceDao: UserDeviceDao = DbManager.db.userDeviceDao()
    var mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()
    val localFileDao: LocalFileDao = DbManager.db.localFileDao()

    var selectHomeId = 0L
    var mUserHomeList = MutableLiveData<ArrayList<UserHomeBean>>()
    var mUserDeviceList = MutableLiveData<ArrayList<UserDeviceBean>>()
    var mUserLocalDeviceList = MutableLiveData<ArrayList<UserDeviceBean>>()
    var mSelectHomeResult = MutableLiveData<UserHomeBean>()

    var mUserInfoResult = MutableLiveData<String>()
    var changeSelectDeviceResult = MutableLiveData<ResponseBean<UserDeviceBean>>()

    //登出账号
    val mUserLogout = MutableLiveData<ResponseBean<Any>>()

    var mCreateDefHomeLiveData = MutableLiveData<ResponseBean<UserHomeBean?>>()

    /** Product image URL by product id, for the device list. */
    val productMap = HashMap<String, String>()

    /**
     * When this is null, changeSelectDevice passes an empty string as the user id to the DAO.
     */
    var mUserId: String? = null

    fun getDeviceLocalFile(
        userId: String,
        deviceId: String?
    ): Flow<ResponseBean<List<LocalFileBean>>> {
        return flow {
            // The DAO is called synchronously inside the block and the continuation is resumed at
            // once. The flow has no flowOn, so the query runs on whatever dispatcher the caller
            // collects it on.
            val fileBean = suspendCancellableCoroutine<ResponseBean<List<LocalFileBean>>> { continuation ->
                val localFiles = localFileDao.queryDeviceFileLastThree(
                    userId,
                    deviceId.toString(),
                    FileType.IMAGE.value,
                    FileType.VIDEO.value
                )
                val bean = ResponseBean<List<LocalFileBean>>()
                bean.status = 200
                bean.data = localFiles
                // msgCode carries the queried deviceId, so a collector can match this response to
                // its device.
                bean.msgCode = deviceId
                continuation.safeResume(bean)
            }
            emit(fileBean)
        }
    }

    fun getUserBindDevice(clear: Boolean = true, homeId: Long) {
        // 获取当前生命周期范围
        val lifecycleScope = lifecycleScope
        // 如果生命周期范围不为空的话
        lifecycleScope?.launch {
            Log.i("dkdk", "getUserBindDevice 进入 $clear")
            // The closing log line runs only after run() returns.
            UserBindDeviceFlow(clear, this@ProductListViewModel, homeId).run()

            Log.i("dkdk", "getUserBindDevice 结束")
        }
    }

    /**
     * Mark the given device in the list as selected
     * @param bean UserDeviceBean
     */
    fun changeSelectDevice(bean: UserDeviceBean) {
        // 获取当前生命周期范围
        val lifecycleScope = lifecycleScope
        // 如果生命周期范围不为空的话
        lifecycleScope?.launch {
            val flow = flow {
                // 运行在io线程
                mDeviceDao.updateDeviceStatus(mUserId ?: "", bean.devId, true)
                emit(0)
            }.flowOn(Dispatchers.IO).onCompletion {
                // onCompletion runs after the collector has set the LiveData. It then nulls data
                // on that same object in place, which does not notify observers again.
                changeSelectDeviceResult.value?.data = null
            }
            flow.collect(object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    // If getResponseBean returns null, apply is skipped and the LiveData is set to
                    // null.
                    changeSelectDeviceResult.value = getResponseBean<UserDeviceBean>(200)?.apply {
                        data = bean
                    }
                }
            })
        }
    }

    fun createDefHome() {
        // 获取当前生命周期范围
        val lifecycleScope = lifecycleScope
        // 如果生命周期范围不为空的话
        lifecycleScope?.launch {
            // Each flowOn applies only to the operators above it that come after the previous
            // flowOn. So createDefHomeSource runs on IO, the first transform on Main, the second
            // on IO, and collection on lifecycleScope's dispatcher. The empty catch ends the flow
            // without posting anything when an exception occurs.
            flow {
                emit(createDefHomeSource())
            }
                .flowOn(Dispatchers.IO)
                .transform {
                    // 在此处转换数据
                    emit(it)
                }// 切换到主线程进行数据发送
                .flowOn(Dispatchers.Main)
                .transform {
                    // 在此处再次转换数据
                    emit(it)
                }
                // 切换到io线程
                .flowOn(Dispatchers.IO)
                .catch {
                }
                .onStart {
                }
                // 流结束时执行
                .onCompletion {
                }
                .collect(object : FlowCollector<ResponseBean<UserHomeBean?>?> {
                    override suspend fun emit(value: ResponseBean<UserHomeBean?>?) {
                        // The value is null when createDefHomeSource received no emission.
                        mCreateDefHomeLiveData.value = value
                    }
                })
        }
    }

    /**
     * Log out the corresponding account
     */
    fun logoutAccount() {
        // 获取当前生命周期范围
        val lifecycleScope = lifecycleScope
        // 如果生命周期范围不为空的话
        lifecycleScope?.launch {
            flow {
                emit(logoutAccountSource())
            }
                .flowOn(Dispatchers.IO)
                .transform {
                    // 在此处转换数据
                    emit(it)
                }// 切换到主线程进行数据发送
                .flowOn(Dispatchers.Main)
                .transform {
                    // 在此处再次转换数据
                    emit(it)
                }
                // 切换到io线程
                .flowOn(Dispatchers.IO)
                .transform {
                    // Following the same flowOn rule, the source runs on IO and the transforms run
                    // in turn on Main, IO and Main.
                    emit(it)
                }
                // 切换到主线程
                .flowOn(Dispatchers.Main)
                .catch {
                }
                .onStart {
                }
                // 流结束时执行
                .onCompletion {
                }
                .collect(object : FlowCollector<Any?> {
                    override suspend fun emit(value: Any?) {
                        mUserLogout.value = value as ResponseBean<Any>
                    }
                })
        }
    }

    /** Creates the default home (createDefHome's source): the home, or null when creating failed. */
    private suspend fun createDefHomeSource(): ResponseBean<UserHomeBean?>? {
        var home: ResponseBean<UserHomeBean?>? = null
        // Only the last emitted value is kept, and home stays null if nothing is emitted.
        flow(CreateDefHomeTransform(flow(createDefHomeLoadingFlow), this)).collect { home = it }
        return home
    }

    /** Logs the account out (logoutAccount's source): the cloud, then Room's login and the session. */
    private suspend fun logoutAccountSource(): ResponseBean<Any>? {
        var result: ResponseBean<Any>? = null
        // The inner flow runs LogoutAccountFlow with its own collector, and LogoutRequestCollector
        // forwards into the outer flow's collector. The outer values pass through
        // LogoutRecordCollector into LogoutSessionCollector, whose callback stores the last one in
        // result.
        flow<ResponseBean<Any>> { flow { LogoutAccountFlow()(this) }.collect(LogoutRequestCollector(this)) }
            .collect(LogoutRecordCollector(LogoutSessionCollector({ result = it }, this), this))
        return result
    }
}
