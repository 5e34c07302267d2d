/*
 * Receives a home-list response and converts the homes to UserHomeBean rows. It then picks the
 * selected home, replaces the stored rows in the DAO, posts the list and the selection to
 * LiveData, and emits the selected home id for the device stage. The model's selectHomeId is both
 * read and written here: a previously chosen home is kept when it is still in the list, and
 * otherwise the first home replaces it. On failure or an empty list, it posts null to both
 * LiveData fields and emits 0L.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.FlowCollector

class UserBindDeviceSelectCollector(
    private val collector: FlowCollector<Long>,
    private val model: ProductListViewModel
) : FlowCollector<ResponseBean<List<HomeBean>>> {
    override suspend fun emit(value: ResponseBean<List<HomeBean>>) {

        // A 200 status with null data also takes the else branch.
        if (value.status == 200 && (value.data?.size ?: 0) > 0) {
            //选中的家庭
            var selectUserHomeBean: UserHomeBean = UserHomeBean()

            //重置一下
            val userHomeList: ArrayList<UserHomeBean> = ArrayList()

            value.data?.forEach {
                val userHomeBean = UserHomeBean()
                //更新对应的数据，包括名字，是否是管理员等等
                userHomeBean.name = it.name
                userHomeBean.geoName = it.geoName
                userHomeBean.homeId = it.homeId
                userHomeBean.inviteName = it.inviteName
                userHomeBean.role = it.role
                userHomeBean.admin = it.isAdmin
                userHomeBean.isSelect = it.homeId == model.selectHomeId
                userHomeBean.homeStatus = it.homeStatus
                userHomeBean.lat = it.lat
                userHomeBean.lon = it.lon

                //添加对应的数据
                userHomeList.add(userHomeBean)

                // No match is attempted while selectHomeId is -1, meaning no home was ever chosen.
                if (model.selectHomeId != -1L && model.selectHomeId == it.homeId) {
                    //更新对应的数据
                    selectUserHomeBean = userHomeBean
                }
            }


            LogUtils.e("获取家庭列表成功后，selectHomeId=${model.selectHomeId}")

            if (userHomeList.isNotEmpty()) {
                // Falls back to the first home when selectHomeId is zero or negative, or when no
                // home matched and the bean still has homeId -1. For example, with selectHomeId 0
                // and homes 3 and 5, home 3 is selected and selectHomeId becomes 3.
                if (model.selectHomeId <= 0 || selectUserHomeBean.homeId == -1L) {
                    //当前选中的家庭信息
                    selectUserHomeBean = userHomeList[0]
                    //更新缓存数据
                    model.selectHomeId = selectUserHomeBean.homeId
                    userHomeList[0].isSelect = true
                    //更新当前的选中家庭数据
                    model.mSelectHomeResult.postValue(selectUserHomeBean)
                    LogUtils.e("currentHomeName=" + userHomeList[0].name)
                } else {
                    //更新当前的选中家庭数据
                    model.mSelectHomeResult.postValue(selectUserHomeBean)
                }
            }

            //更新数据库的数据,先删除所有的,在添加
            model.userHomeDao.deleteAll()
            model.userHomeDao.insertHomeList(userHomeList)
            //更新家庭列表数据
            model.mUserHomeList.postValue(userHomeList)

            // Emits the selectHomeId that may have just been updated;
            // UserBindDeviceDeviceCollector uses it to load that home's devices.
            collector.emit(model.selectHomeId)

        } else {
            model.mSelectHomeResult.postValue(null)
            //更新家庭列表数据
            model.mUserHomeList.postValue(null)
            // 0L makes UserBindDeviceDeviceCollector emit a status -1 response instead of querying
            // devices.
            collector.emit(0L)
        }
    }
}
