/*
 * Searches milk products by a key over HTTP and keeps a local Room copy of products found by
 * scanning. findProductList runs one flow: a loading delay, then a JSON POST with a header map
 * built from the body and language, then, for successful scans with data, a full replacement of
 * the stored product table, and finally the response lands in findProductListResult. A loading
 * dialog tagged "findProductList" is shown when the flow starts and dismissed when it ends, and
 * any failure yields a response with code -1. getMilkProductByDB reads the stored products back
 * into getMilkProductByDBResult.
 */
package com.solleza.comfyer.vm.device

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.model.device.DeviceApi
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.http.RetrofitClient
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.MilkProductBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.dao.MilkProductDao
import com.solleza.hw.data.room.DbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class MilkSearchViewModel : BaseViewModel() {

    private val milkProductDao: MilkProductDao = DbManager.db.milkProductDao()

    private val findProductListResult = MutableLiveData<ResponseBean<ArrayList<MilkProductBean>>>()

    private val getMilkProductByDBResult = MutableLiveData<ResponseBean<List<MilkProductBean>>>()

    /**
     * Created on first use and reused for later searches.
     */
    private val mApi by lazy { RetrofitClient.instance.retrofit.create(DeviceApi::class.java) }


    /**
     * 通过条形码查询
     */
    fun findProductList(codeStr: String,language:String,isScann:Boolean = false) {
        // If lifecycleScope is null, nothing runs: no dialog, request or result.
        lifecycleScope?.launch{
            flow {
                // Waiting first keeps the loading dialog up for at least
                // AppConfig.LOADING_ANIMATION_TIME before the request starts.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    val params: MutableMap<String, String> = HashMap<String, String>()
                    params["search_key"] = codeStr
                    // The same JSON string, e.g. {"search_key":"123"}, feeds both createHead and
                    // the request body.
                    val jsonStr = Gson().toJson(params)
                    val baseHeaderMap = TxtUtils.instance.createHead(jsonStr,language)
                    val body: RequestBody =
                        jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                    val bean = mApi.findProductList("http://api1.productsearch.example/api/v1/milk/search/",baseHeaderMap,body)
                    LogUtils.e("bean = $bean")
                    emit(bean)
                }.flowOn(Dispatchers.IO)
                .transform {
                    if (it.code == 200){
                        val data = it.data
                        // Only scan searches with data write to the database, and deleteAll before
                        // the insert means a scan returning 3 products leaves exactly those 3
                        // rows.
                        if ((data != null) && data.isNullOrEmpty().not() && isScann){
                            data.forEach {
                                    bean -> bean.byScann = isScann
                            }
                            milkProductDao.deleteAll()
                            milkProductDao.insertProductList(data)
                        }
                    }
                    emit(it)
                }.flowOn(Dispatchers.IO)
                .catch {
                    LogUtils.e("it = ${it.message}")
                    val bean = ResponseBean<ArrayList<MilkProductBean>>()
                    bean.code = -1
                    findProductListResult.value = bean
                }.onStart {
                    val bean = LoadingChangeBean()
                    bean.flag = "findProductList"
                    loadingChange.showDialog.value = bean
                }.onCompletion {
                    val bean = LoadingChangeBean()
                    bean.flag = "findProductList"
                    loadingChange.dismissDialog.postValue(bean)
                }.collect {
                    findProductListResult.value = it
            }
        }
    }

    fun getFindProductListResult() = findProductListResult

    fun getGetMilkProductByDBResult() = getMilkProductByDBResult

    fun getMilkProductByDB(){
        lifecycleScope?.launch{
            flow{
                val queryProduct = milkProductDao.queryProduct()
                val bean = ResponseBean<List<MilkProductBean>>()
                // Marks success through status rather than code, so observers of this result must
                // check status.
                bean.status = 200
                bean.data = queryProduct
                emit(bean)
            }.flowOn(Dispatchers.IO).collect {
                getMilkProductByDBResult.value = it
            }
        }
    }



}
