/*
 * Supplies the add-product screen with a fixed product catalog, records a milk maker as a local
 * device for the logged-in user, and loads the user's homes from the smart-home SDK into the local
 * database. Results reach the UI only through the three LiveData fields. addMilkMaker wraps its IO
 * work in a loading dialog flagged "addDevice". queryHome chains three stages: a cloud query on
 * the main thread, creation of a default home when the cloud returns none, and then an IO stage
 * that replaces the local home table and keeps one home selected.
 */
package com.solleza.comfyer.vm.product

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ProductInfoBean
import com.solleza.hw.data.bean.ProductTypeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.data.room.DbManager
import com.solleza.hw.res.R
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/**
 * Database access goes through DbManager.db. Each public method starts its own coroutine, so calls
 * do not wait for one another.
 */
class AddProductViewModel:BaseViewModel(){
    //产品列表
    var productList = MutableLiveData<LinkedHashMap<ProductTypeBean, ArrayList<ProductInfoBean>>>()
        .apply{value = LinkedHashMap()}
    //添加乳品机
    var addMilkMakerResponse = MutableLiveData<ResponseBean<Any>>()
    //获取家庭列表
    var userHomeList = MutableLiveData<ResponseBean<List<HomeBean>>>()
    //家庭db
    private val userHomeDao by lazy {DbManager.db.userHomeDao()}
    //设备表
    private val  userDeviceDao = DbManager.db.userDeviceDao()
    //用户信息
    private val  userInfoDao= DbManager.db.userInfoDao()

    /**
     * 添加乳品机
     */
    fun  addMilkMaker(){
        // If lifecycleScope is null, nothing runs and neither the dialog nor addMilkMakerResponse
        // changes.
        lifecycleScope?.launch {
            flow {
                val userInfo= userInfoDao.queryUserInfo(isLogin = true)
                LogUtils.e("userinfo=" +Gson().toJson(userInfo))
                // With no logged-in user record, or one without a uid, status -1 is emitted and no
                // device row is written.
                if (userInfo?.uid==null){
                    //防闪退
                    emit(ResponseBean<Any>().apply {
                        status = -1
                    })
                    return@flow
                }
                // The new device row gets the id of the currently selected home, as returned by
                // the home DAO.
                val selectHomeId = DbManager.db.userHomeDao().getHomeIdBySelect(true)
                //插入设备
                userDeviceDao.insertDevice( UserDeviceBean().apply {
                    devId = "milk_maker"  //这里可以给它设置为该设备为统一标识
                    userId =userInfo.uid!!
                    addTime = System.currentTimeMillis()
                    homeId = selectHomeId
                    productId = DeviceConfig.PRODUCT_TYPE_SANJAING_MILK_MAKE_TAG
                    flag = DeviceConfig.PRODUCT_TYPE_SANJAING_MILK_MAKE
                })
                // Status 200 is emitted only after insertDevice has returned.
                emit(ResponseBean<Any>().apply {
                    status = 200
                })
            }.flowOn(Dispatchers.IO)
                .onStart {
                    // onStart runs in the collector's context before the IO body starts, so the
                    // dialog is set with value rather than posted.
                    loadingChange.showDialog.value = LoadingChangeBean().apply {
                        flag = "addDevice"
                    }
                }.onCompletion {
                    // onCompletion also runs after the early -1 return or an exception, so the
                    // dialog dismissal is always requested; postValue allows it from any thread.
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                        flag = "addDevice"
                    })
                }.collect {  addMilkMakerResponse.value = it}
        }

    }

    /**
     * 查询家庭
     */
    fun queryHome(){
        // If lifecycleScope is null, the home query never starts and userHomeList keeps its old
        // value.
        lifecycleScope?.launch {
            flow{
                // The SDK callback is turned into a suspension here; the coroutine waits until one
                // of the two callbacks resumes it.
                val responseBean = suspendCancellableCoroutine<ResponseBean<List<HomeBean>>> { continuation ->
                    val bean = ResponseBean<List<HomeBean>>()
                    //1.获取当前用户所管理的家庭
                    ThingHomeSdk.getHomeManagerInstance().queryHomeList(object : IThingGetHomeListCallback {
                        // On failure, the SDK error code and message are copied into a status -1
                        // bean, which later stages pass through unchanged.
                        override fun onError(errorCode: String?, error: String?) {
                            LogUtils.e("获取家庭失败   " + "errorCode=" + errorCode + " error=" + error)
                            continuation.safeResume(bean.apply {
                                status = -1
                                message = error
                                msgCode = errorCode
                            })
                        }
                        // bizResult may be null or empty; the next stage treats both as no homes.
                        override fun onSuccess(bizResult: MutableList<HomeBean>?) {
                            LogUtils.e( "获取家庭成功  " + Gson().toJson(bizResult))
                            continuation.safeResume(bean.apply {
                                status=200
                                data=bizResult
                            })
                        }
                    })

                }
                emit(responseBean)
            }.flowOn(Dispatchers.Main)
                .transform {
                        // There are three outcomes: a failed query passes through, a successful
                        // query with zero homes creates a default home, and any other result
                        // passes through.
                        if (it.status == 200){
                            if ((it.data?.size?:0)<=0){
                                // The default home uses the localized default name, -1.0 for both
                                // coordinates, AppConfig's geo name and a single default room. The
                                // name is null when mContext is null.
                                val responseBean = suspendCancellableCoroutine<ResponseBean<List<HomeBean>>> { continuationHomeCreate ->
                                    // 创建家庭
                                    ThingHomeSdk.getHomeManagerInstance()
                                        .createHome(
                                            mContext?.getString(R.string.setting_family_def_name),
                                            -1.0, -1.0,
                                            AppConfig.DEFAULT_GEO_NAME,
                                            arrayListOf(AppConfig.DEFAULT_CAMERA_ROOM),
                                            object : IThingHomeResultCallback {
                                                // The query's own response object is reused. A
                                                // non-null home replaces data with a one-element
                                                // list and keeps status 200, while a null home
                                                // switches status to -1.
                                                override fun onSuccess(bean: HomeBean?) {
                                                    if ( bean == null ){
                                                        it.status=-1
                                                        continuationHomeCreate.safeResume(it)
                                                    }else{
                                                        it.data = mutableListOf(bean)
                                                        continuationHomeCreate.safeResume(it)
                                                    }
                                                }
                                                // A failed creation carries the SDK error into the
                                                // same bean, so the IO stage below skips the
                                                // database.
                                                override fun onError(errorCode: String?, errorMsg: String?) {
                                                    it.status = -1
                                                    it.message = errorMsg
                                                    it.msgCode = errorCode
                                                    continuationHomeCreate.safeResume(it)
                                                }
                                            })
                                }
                                 // The created home, or the failure, moves downstream as if it
                                 // were the query result.
                                 emit(responseBean)
                            }else{
                                emit(it)
                            }
                        }else{
                            emit(it)
                        }
                }.flowOn(Dispatchers.Main)
                .transform {
                    // Only status 200 with at least one home touches the database. Any failure
                    // leaves the local home table as it was.
                    if (it.status==200 &&  !it.data.isNullOrEmpty()){
                        //2.数据库操作
                        val list=ArrayList<UserHomeBean>()
                        // Each cloud home is copied into a local row. isSelect starts unset, so
                        // only the steps below mark a home as selected.
                        it.data!!.forEach { cloudHomeBean->
                            list.add(UserHomeBean().apply {
                                name = cloudHomeBean.name
                                geoName = cloudHomeBean.geoName
                                homeId = cloudHomeBean.homeId
                                admin = cloudHomeBean.isAdmin
                                inviteName = cloudHomeBean.inviteName
                            })
                        }
                        // The stored selection is read first, then local homes are replaced
                        // wholesale with the cloud list, so homes removed on the cloud do not
                        // linger locally; the cloud home of the stored selection stays selected.
                        val homeId=userHomeDao.getHomeIdBySelect(true)
                        userHomeDao.deleteAll()
                        // Example: stored selection 42 and cloud ids [7, 42] gives home 42
                        // selected. With stored selection 99, no home matches, so the block below
                        // selects 7.
                        list.find { home -> home.homeId == homeId }?.isSelect = true

                        // When no cloud home is the stored selection, the first cloud home is
                        // marked selected before the list is inserted.
                        if (list.none { home -> home.isSelect } && !list.isNullOrEmpty()){
                            homeId==list[0].homeId
                            // This fallback guarantees that exactly one row is selected before
                            // insertion, given that the list is non-empty at this point.
                            list[0].isSelect=true
                        }
                        // 保存数据
                        userHomeDao.insertHomeList(list)
                    }
                    // The result is emitted in every case, so userHomeList also receives failures
                    // with their status -1 and message.
                    emit(it)
                }.flowOn(Dispatchers.IO)
                    .onStart {  }
                    .onCompletion {  }
                    .collect{ userHomeList.value = it }
        }
    }

    //添加产品
    fun getProductList(context: Context){
        // The catalog is built in code from string and drawable resources; the context is used
        // only to resolve strings.
        val productType = ProductTypeBean().apply {
            id=DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_ID
            name = context.getString(R.string.ipc_two_way_call_camera_title)
        }
        val productInfo = ProductInfoBean().apply {
            id = 1
            name = context.getString(R.string.product_camera_baby_monitor_name)
            describe = context.getString(R.string.product_camera_monitor_describe)
            resId = R.drawable.machine_baby_monitor
            typeId = DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_ID
        }
        // LinkedHashMap keeps insertion order, so the camera type is listed before the milk type.
        // Repeat calls put into the same map, and whether keys are replaced depends on
        // ProductTypeBean's equality.
        productList.value?.put(productType, arrayListOf(productInfo))

        val productTypeMilk = ProductTypeBean().apply {
            id=DeviceConfig.PRODUCT_TYPE_SANJAING_MILK_MAKE_ID
            name = context.getString(R.string.family_device)
        }

        val productInfoMilk1 = ProductInfoBean().apply {
            id = 2
            name = context.getString(R.string.product_camera_milk_maker_name)
            describe = context.getString(R.string.product_camera_milk_maker_describe)
            resId = R.drawable.machine_milk_maker
            typeId = DeviceConfig.PRODUCT_TYPE_SANJAING_MILK_MAKE_ID
        }
        val productInfoMilk2 = ProductInfoBean().apply {
            id = 3
            name = context.getString(R.string.breast_pump_mode)
            describe = context.getString(R.string.breast_pump)
            resId = R.drawable.machine_pump
            typeId = DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING_ID
        }
        // The milk type key holds two products, with ids 2 and 3, in that order.
        productList.value?.put(productTypeMilk, arrayListOf(productInfoMilk1,productInfoMilk2))
        // The map was changed in place, which does not notify observers; assigning the value again
        // makes LiveData dispatch it.
        productList.value = productList.value
    }

}
