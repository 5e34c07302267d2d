/*
 * Wraps a downstream collector and ensures a stored home selection exists before forwarding each
 * home-list response. For a status 200 response with a non-empty list, it copies each home into a
 * UserHomeBean.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.calverex.smart.home.sdk.bean.HomeBean

import kotlinx.coroutines.flow.FlowCollector

internal class HomeListCollector(
    private val downstream: FlowCollector<ResponseBean<MutableList<HomeBean>>>,
    private val viewModel: AddPumpDeviceListViewModel
) : FlowCollector<ResponseBean<MutableList<HomeBean>>> {
    override suspend fun emit(value: ResponseBean<MutableList<HomeBean>>) {
        if (value.status == 200 && !value.data.isNullOrEmpty()) {
            val list = arrayListOf<UserHomeBean>()
            value.data!!.forEach {
                val bean = UserHomeBean()
                bean.name = it.name
                bean.geoName = it.geoName
                bean.homeId = it.homeId
                bean.admin = it.isAdmin
                bean.role = it.role /*成员角色*/
                bean.inviteName = it.inviteName
                bean.homeStatus = it.homeStatus
                bean.lat = it.lat
                bean.lon = it.lon
                list.add(bean)
            }

            //判断是否有选中的集团实体，没有选中就选中列表的第一个
            val selectHomeId = viewModel.userHomeDao.getHomeIdBySelect(true)
            LogUtils.e("selectHomeId=$selectHomeId")
            // A selected id of 0 or below means nothing is selected. In that case the first home
            // is marked selected and the stored homes are replaced by this list. An existing
            // selection leaves storage untouched.
            if (selectHomeId <= 0 && list.isNotEmpty()) {
                //没有选中的家庭，就设置一个默认的
                list[0].isSelect = true
                //插入数据库
                viewModel.userHomeDao.deleteAll()
                viewModel.userHomeDao.insertHomeList(list)
            }
        }
        // Every response, including failed or empty ones, reaches downstream unchanged.
        downstream.emit(value)
    }
}
