/*
 * Loads the region and store tree from bundled assets, translates its names for the device
 * language, and exposes the result as LiveData. It also persists a chosen region. parseRegionStore
 * runs two concurrent IO tasks: one SAX-parses the tree through MySaxHandler, and the other reads
 * a language file into a key-to-text map. It then joins both and rewrites the entries' text before
 * posting.
 */
package com.solleza.comfyer.vm

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solleza.comfyer.MyApplication
import com.solleza.comfyer.base.BaseViewModel
import com.solleza.comfyer.bean.StoreInfoBean
import com.solleza.comfyer.biz.MySaxHandler
import com.solleza.comfyer.dao.StoreInfoDao
import com.solleza.comfyer.room.DbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import javax.xml.parsers.SAXParserFactory

class RegionListViewModel : BaseViewModel() {

    /**
     * Each call to parseRegionStore overwrites this, so onDestroy cancels only the latest parse.
     */
    private var mParseRegionJob: Job? = null

    private val storeDao:StoreInfoDao by lazy {
        DbManager.db.storeInfoBeanDao()
    }

    //解析地州和门店的数据
    fun parseRegionStore(): LiveData<ArrayList<StoreInfoBean>>{
        // A fresh LiveData comes back on every call, and it stays empty when the XML parse fails,
        // since nothing is posted then.
        val liveData = MutableLiveData<ArrayList<StoreInfoBean>>()
        val manager = MyApplication.mApp!!.resources.assets
        mParseRegionJob = mScope.launch(Dispatchers.IO) {
            // Any parse exception is printed and yields null, which later skips posting.
            val deferred1 = async(Dispatchers.IO) {
                var localXmlList:ArrayList<StoreInfoBean>? = null
                var input:InputStream? = null
                try {
                    input = manager.open("language/area.data")
                    val factory = SAXParserFactory.newInstance()
                    val parser = factory.newSAXParser()
                    val myHandler = MySaxHandler()
                    parser.parse(input, myHandler)
                    localXmlList = myHandler.rootList
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    input?.close()
                }
                localXmlList
            }
            val deferred =async(Dispatchers.IO){
                val hashMap = HashMap<String, String>()
                // Only the first configured locale is used, and a language outside the list below,
                // such as "pt", falls back to "en".
                val locale = MyApplication.mApp!!.resources.configuration.locales[0]
                var name = locale.language.lowercase()
                val supports = arrayOf("de","en","es","fr","it","ja","pl","ru","zh")
                if (!supports.contains(name)){
                    name = "en"
                }
                var input:InputStream? = null
                var streamReader:InputStreamReader? = null
                var reader:BufferedReader? = null
                try {
                    input = manager.open("language/${name}.language")
                    streamReader = InputStreamReader(input)
                    reader = BufferedReader(streamReader)
                    reader.forEachLine {
                        // A line is kept only if it holds exactly four quote marks: "k" = "v"
                        // splits into ["", "k", " = ", "v", ""], size 5, mapping k to v; a later
                        // duplicate key overwrites.
                        val list = it.split("\"")
                        if (list.size == 5) {
                            hashMap[list[1]] = list[3]
                        }
                    }
                } catch (e:Exception){
                    e.printStackTrace()
                    // A read failure leaves the map partial or empty, so untranslated names become
                    // null below instead of aborting.
                    Log.e("android-solleza", "parseRegionStore: ${e.message}", )
                }
                finally {
                    reader?.close()
                    streamReader?.close()
                    input?.close()
                }
                hashMap
            }

            val localXmlList = deferred1.await()
            val hashMap = deferred.await()
            localXmlList?.let {
                if (hashMap!=null) {
                    for (storeInfoBean in it) {
                        // Top-level str is replaced by its translation, or null if the key is
                        // absent, while children keep str and receive the translation in
                        // strLanguage.
                        storeInfoBean.str = hashMap[storeInfoBean.str]
                        storeInfoBean.list?.let { list ->
                            for (subStoreInfoBean in list) {
                                subStoreInfoBean.strLanguage = hashMap[subStoreInfoBean.str]
                            }
                        }
                    }
                }
            }
            if (localXmlList !=null)
            // postValue is needed because this runs on an IO thread.
            liveData.postValue(localXmlList)

        }
        return liveData
    }

    //存储选中的地区和门店信息
    fun saveSelectRegion(bean: StoreInfoBean){
        mScope.launch(Dispatchers.IO) {
            // StoreViewModel later parses this JSON back into list.
            bean.listJson = Gson().toJson(bean.list)
            //保存到数据库
            storeDao.deleteAll()
            storeDao.addBean(bean)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mParseRegionJob?.cancel()
    }
}
