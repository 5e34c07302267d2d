/*
 * Each getUserDeviceList call runs a single-value flow in lifecycleScope and posts its result to
 * deviceListResult. The flow finds the user id and the home id, keeps both in fields, queries the
 * devices of one product type, clears their selection flags and wraps the list in a response. If
 * lifecycleScope is null, nothing is loaded.
 */
package com.solleza.comfyer.vm.device

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.data.dao.UserDeviceDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Loads the current user's devices of the selected home from local Room storage.
 */
class DndDeviceListViewModel : BaseViewModel() {

    val deviceListResult = MutableLiveData<ResponseBean<List<UserDeviceBean>>>()

    /**
     * Zero or below means the home id is not yet known; once a positive id is stored, later calls
     * reuse it without another lookup.
     */
    private var homeID: Long = 0
    private var mUserID: String? = null

    /** Loads device list */
    fun getUserDeviceList() {
        lifecycleScope?.launch {
            flow {
                if (mUserID == null) {
                    val userInfoBean = userInfoDao.queryUserInfo(true)
                    mUserID = userInfoBean?.uid
                }
                if (homeID <= 0) {
                    homeID = DbManager.db.userHomeDao().getHomeIdBySelect(true)
                }
                val deviceList = userDeviceDao.queryDeviceByFlag(
                    mUserID ?: "", homeID, DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA
                )
                // Clears any selection left on the loaded entities; a null list skips this step
                // and is posted as null data.
                deviceList?.forEach { it.isSelect = false }
                val responseBean = ResponseBean<List<UserDeviceBean>>()
                responseBean.status = 200
                responseBean.data = deviceList
                emit(responseBean)
            }.collect { response: ResponseBean<List<UserDeviceBean>> ->
                deviceListResult.value = response
            }
        }
    }

    private val userInfoDao: UserInfoDao = DbManager.db.userInfoDao()
    private val userDeviceDao: UserDeviceDao = DbManager.db.userDeviceDao()
}
