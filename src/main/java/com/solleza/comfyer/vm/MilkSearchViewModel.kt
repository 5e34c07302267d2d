/*
 * Runs a product search against a Retrofit-built API and hands the response back as LiveData. When
 * the search was flagged as a scan and returned a non-empty list, each product is marked as
 * scanned and the list replaces the Room product table. A second method reads that table on the IO
 * dispatcher. The callback reads the isScann field rather than the argument, so it sees the flag
 * from the most recent call.
 */
package com.solleza.comfyer.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solleza.comfyer.base.BaseViewModel
import com.solleza.comfyer.bean.ProductBean
import com.solleza.comfyer.bean.ResponeBean
import com.solleza.comfyer.model.ProductApi
import com.solleza.comfyer.okhttp.ApiOkhttp
import com.solleza.comfyer.okhttp.BaseCallback
import com.solleza.comfyer.room.DbManager
import com.solleza.comfyer.utils.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.KotlinLogging
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class MilkSearchViewModel: BaseViewModel() {
    private val mApi by lazy { ApiOkhttp.retrofit.create(ProductApi::class.java) }
    private val productDao by lazy { DbManager.db.productInfoBeanDao() }
    private val logger = KotlinLogging.logger{}
    private var isScann  = false
    /**
     * The request body is JSON with the single key search_key, and the headers come from
     * createHead over that same JSON string plus the language.
     */
    fun findProductList(codeStr: String, language: String, isScann: Boolean = false): LiveData<ResponeBean<ArrayList<ProductBean>>> {
        this.isScann = isScann
        // This is returned before the request completes. It later gets the server response on
        // success, or a new ResponeBean holding the throwable on failure.
        val body: LiveData<ResponeBean<ArrayList<ProductBean>>> = MutableLiveData<ResponeBean<ArrayList<ProductBean>>>()
        logger.debug { "findProductList "  }
        val map = HashMap<String, String>()
        map["search_key"] = codeStr
        val requestDataStr = Gson().toJson(map)
        val tokenMap = TextUtils.getInstance().createHead(requestDataStr, language)
        val request: RequestBody =
            RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), requestDataStr)
        // The callbacks set value rather than postValue, so they rely on being run on the main
        // thread.
        mApi.getProductList(tokenMap, request).enqueue(
            BaseCallback(
                success = ({
                    logger.debug { "findProductList data=" + Gson().toJson(it) }
                    Log.e("android-app", "findProductList data=" + Gson().toJson(it)+"   thread = "+Thread.currentThread().name)
                    if (it != null) {
                        // Any other code, a null response, an empty list or a non-scan search
                        // leaves the database untouched and is passed on as is.
                        if (it.code == 200) {
                            // Scanned results replace the locally cached product list
                            if (it.data!=null&&it.data!!.isNotEmpty() && this.isScann) {
                                it.data?.let { products -> products.forEach { product -> product.byScann = this.isScann } }
                                // Deleting before inserting leaves the table holding only the
                                // latest scanned list.
                                productDao.deleteAll()
                                productDao.insertProductList(it.data!!)
                            }
                        }
                    }
                    (body as MutableLiveData).value = (it)
                }), failure = ({
                logger.error { "findProductList error -> " + it?.message }
                Log.e("android-app", "findProductList error -> " + it?.message)
                (body as MutableLiveData).value =(
                    ResponeBean<ArrayList<ProductBean>>().also { bean -> bean.error = it })
            }), completed = {
                logger.error { "findProductList completed -> finish"  }
            }
            )
        )

        return body
    }

    /**
     * The LiveData is empty when returned. The query result arrives through postValue, because it
     * is set from an IO thread.
     */
    fun getProductByDB(): MutableLiveData<List<ProductBean>> {
        val response = MutableLiveData<List<ProductBean>>()
        mScope.launch(Dispatchers.IO){
            val result = productDao.queryProduct()
            response.postValue(result)
        }
        return response
    }
}
