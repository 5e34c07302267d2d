/*
 * Saves the homes from a successful home query into the local user-home table, then passes the
 * response on. Each value is cast to ResponseBean<List<HomeBean>>. On status 200 with a non-empty
 * list, every HomeBean is copied field by field into a UserHomeBean. The table is rewritten only
 * when no selected home is found. The response always goes downstream unchanged, whether or not
 * anything was saved.
 */
package com.solleza.comfyer.vm.network

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.FlowCollector

class QueryHomeSaveCollector<T>(
    private val collector: FlowCollector<ResponseBean<List<HomeBean>>>,
    private val model: ConnectWifViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val responseHomList = value as ResponseBean<List<HomeBean>>
        if (responseHomList.status == 200) {
            // 判断是否存在，选择一个
            val homeList: ArrayList<UserHomeBean> = ArrayList()
            responseHomList.data?.takeIf { it.isNotEmpty() }?.onEach {
                val userHome = UserHomeBean()
                userHome.name = it.name
                userHome.geoName = it.geoName
                userHome.homeId = it.homeId
                userHome.admin = it.isAdmin
                userHome.role = it.role
                userHome.inviteName = it.inviteName
                userHome.homeStatus = it.homeStatus
                userHome.lat = it.lat
                userHome.lon = it.lon

                homeList.add(userHome)
            }?.also {
                val selectHomID = model.userHomeDao.getHomeIdBySelect(true)
                LogUtils.e("selectHomID->$selectHomID")
                // A selected id of zero or less counts as no selection, so the first server home
                // gets selected. For example, ids [7, 9] with no stored selection store both and
                // mark 7 selected. When a selection exists, the fresh list is dropped.
                if (selectHomID <= 0L && homeList.isNotEmpty()) {
                    homeList[0].isSelect = true
                    LogUtils.e("selectHomID isSelect->${homeList[0].homeId}")
                    // Deleting before inserting leaves the table holding only this list.
                    model.userHomeDao.deleteAll()
                    model.userHomeDao.insertHomeList(homeList)
                }
            }
        }
        // Runs for non-200 and empty responses too, so the downstream collector sees every value.
        collector.emit(responseHomList)
    }
}
