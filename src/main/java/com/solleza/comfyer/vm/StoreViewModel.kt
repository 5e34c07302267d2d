/*
 * Reads the saved region back from the database and rebuilds its child list from the JSON written
 * by saveSelectRegion. The result is set on a LiveData before it is returned.
 */
package com.solleza.comfyer.vm

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.base.BaseViewModel
import com.solleza.comfyer.bean.StoreInfoBean
import com.solleza.comfyer.dao.StoreInfoDao
import com.solleza.comfyer.room.DbManager
import com.solleza.comfyer.utils.JsonUtils

class StoreViewModel : BaseViewModel() {

    private val storeDao:StoreInfoDao by lazy {
        DbManager.db.storeInfoBeanDao()
    }

    fun getAllStore(): MutableLiveData<StoreInfoBean> {
        val liveData = MutableLiveData<StoreInfoBean>()
        // The query runs synchronously on the caller's thread, and setting value below requires
        // the main thread. An empty listJson or a parse exception leaves list as loaded.
        val infoBean: StoreInfoBean? = storeDao.queryFirstRegion()?.also {
            try {
                if (!it.listJson.isNullOrEmpty()){
                    it.list = JsonUtils().fromJson2List<StoreInfoBean>(it.listJson?:"") as ArrayList<StoreInfoBean>?
                }
            } catch (e: Exception) {
            }
        }
        liveData.value = infoBean
        return liveData
    }
}
