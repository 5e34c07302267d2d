/*
 * Loads the country list from a bundled JSON asset once and, for a chosen continent, builds a
 * letter-grouped list for a region picker that it publishes through LiveData.
 * getRegionsByContinent reads the user's saved district from the Room DAO to mark the matching
 * country as selected, and parses the asset on the IO dispatcher. On the main dispatcher it then
 * filters by continent, groups entries by the first letter of the abbreviation, picks a localized
 * name and posts the results. The parsed list, the resolved language and the per-continent results
 * in listMap and charMap are kept across calls. saveUserRegion replaces the stored district and
 * reports a status 200 response through saveRegionResult.
 */
package com.solleza.comfyer.vm.accout

import android.content.res.AssetManager
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.data.bean.DistrictBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.room.DbManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class RegionSelectViewModel : BaseViewModel() {
    internal val mDistrictDao = DbManager.db.districtDao()
    val regionList = MutableLiveData<ArrayList<Any>>(arrayListOf())
    val charList = MutableLiveData<ArrayList<String>>(arrayListOf())
    val regionListMap = MutableLiveData<HashMap<String, ArrayList<Any>>>(hashMapOf())
    val charListMap = MutableLiveData<HashMap<String, ArrayList<String>>>(hashMapOf())

    internal val listMap: HashMap<String, ArrayList<Any>> = hashMapOf()
    internal val charMap: HashMap<String, ArrayList<String>> = hashMapOf()
    internal val regionListByJson: ArrayList<DistrictBean> = arrayListOf()
    /**
     * Keys are first letters ordered by String.compareTo, so groups come out alphabetically with
     * uppercase before lowercase; the map is cleared and refilled on every getRegionsByContinent
     * call.
     */
    private val regionMap by lazy {
        TreeMap<String, ArrayList<DistrictBean>> { o1, o2 ->
            o1.compareTo(
                o2
            )
        }
    }

    var saveRegionResult: MutableLiveData<ResponseBean<Any>> = MutableLiveData()

    /**
     * An empty value means the language is not yet resolved; it is filled on the first transform
     * and reused by later calls.
     */
    internal var language: String = ""


    /**
     * flag must equal the continent value of the DistrictBean entries to show; nothing runs if
     * getLifecycleScope returns null.
     */
    fun getRegionsByContinent(flag: String) {
        getLifecycleScope()?.launch {
            flow {
                // The asset is parsed only while the cache is empty; a failed read or parse leaves
                // it empty, so the next call tries again.
                if (regionListByJson.isEmpty()) {
                    // 获取本地存储的国家信息
                    val userDistrict = mDistrictDao.queryUserDistrict()
                    // A stored country abbreviation wins; otherwise the device country from
                    // AppUtils decides which entry gets marked as selected.
                    val code = if (!userDistrict?.countryAbbr.isNullOrEmpty())
                        userDistrict?.countryAbbr else AppUtils.getInstance().country

                    val stringBuilder = StringBuilder()
                    var assetManager: AssetManager? = null
                    var inputStream: InputStream? = null
                    var bufferedReader: BufferedReader? = null

                    try {
                        // mContext must be set before this call; a null context throws here and is
                        // not caught by the IOException handler.
                        assetManager = mContext!!.assets
                        inputStream = assetManager.open("CountryInfo.json")
                        bufferedReader = BufferedReader(InputStreamReader(inputStream))

                        var line: String? = null
                        while (bufferedReader.readLine().also {
                                line = it
                            } != null) {
                            stringBuilder.append(line)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        try {
                            bufferedReader?.close()
                        } catch (e: Exception) {
                        }
                        try {
                            inputStream?.close()
                        } catch (e: Exception) {
                        }
                    }
                    val type = object : TypeToken<MutableList<DistrictBean>>() {}.type

                    var regionList: MutableList<DistrictBean>? = null
                    try {
                        // Gson returns null for empty input and parse errors are swallowed, so
                        // regionList stays null when the asset could not be read.
                        regionList = Gson().fromJson(stringBuilder.toString(), type)
                    } catch (e: Exception) {
                    }
                    stringBuilder.clear()

                    regionList?.let { districtBeans ->
                        val iterator = districtBeans.iterator()
                        while (iterator.hasNext()) {
                            iterator.next().apply {
                                // The match ignores case, so a stored "us" still marks the "US"
                                // entry.
                                if (countryAbbr?.equals(code, true) == true) {
                                    isSelect = true
                                }
                                // Removing through the iterator avoids a
                                // ConcurrentModificationException while looping; entries without
                                // an abbreviation can't be grouped later.
                                if (countryAbbr.isNullOrEmpty()) iterator.remove()
                            }
                        }
                    }
                    regionListByJson.clear()
                    if (regionList != null)
                        regionListByJson.addAll(regionList)
                }
                emit(regionListByJson)
            }.flowOn(Dispatchers.IO)
                .transform { regionListByJson ->
                    if (language.isEmpty()) {
                        // The saved app language is preferred; the device language is the fallback
                        // when none is stored.
                        language = SPUtils.getInstance().getValue(SPKeys.APP_LANGUAGE, "") as String
                        if (language.isEmpty())
                            language = AppUtils.getInstance().languageOnly
                    }
                    regionMap.clear()

                    val array = ArrayList<Any>()
                    regionListByJson.forEach { region ->
                        // 过滤出需要显示的区域数据
                        val abbr = region.countryAbbr
                        // Skipped entries get no strLanguage assigned on this pass.
                        if (abbr.isNullOrEmpty() || region.continent != flag) {
                            return@forEach
                        }
                        // 获取以区域简写的第一个字符作为分组
                        val firstChar = abbr[0].toString()
                        val tempList: ArrayList<DistrictBean>?
                        if (regionMap.containsKey(firstChar)) {
                            tempList = regionMap[firstChar]
                            tempList?.add(region)
                        } else {
                            tempList = arrayListOf(region)
                            regionMap[firstChar] = tempList
                        }
                        // "ko" reads krLanguage; any language not listed falls back to the English
                        // name.
                        val localeLanguage = when (language.lowercase()) {
                            "zh" -> region.zhLanguage
                            "es" -> region.esLanguage
                            "de" -> region.deLanguage
                            "fr" -> region.frLanguage
                            "it" -> region.itLanguage
                            "ja" -> region.jaLanguage
                            "ko" -> region.krLanguage
                            "pl" -> region.plLanguage
                            "ru" -> region.ruLanguage
                            else -> region.enLanguage
                        }
                        region.strLanguage = localeLanguage
                    }
                    regionMap.toSortedMap()

                    val charList = ArrayList(regionMap.keys)
                    // The qualifier is needed because the local charList shadows the LiveData
                    // field.
                    this@RegionSelectViewModel.charList.value = charList
                    // Flattens groups into headers followed by their entries, e.g. ["C", CA bean,
                    // CN bean, "D", DE bean], so the adapter can tell headers by their String
                    // type.
                    regionMap.forEach {
                        array.add(it.key)
                        array.addAll(it.value)
                    }
                    // This is the LiveData field, since the parsed local regionList lives only
                    // inside the flow block; setting value is allowed because this transform runs
                    // on Dispatchers.Main.
                    regionList.value = array

                    // Results are cached per continent flag so switching tabs can reuse them.
                    listMap[flag] = array
                    charMap[flag] = charList
                    // The emitted value is only a signal for the collector and carries no data.
                    emit(0)
                }.flowOn(Dispatchers.Main)
                .onCompletion {

                }
                .onStart {

                }
                .collect {

                }
        }
    }

    fun saveUserRegion(bean: DistrictBean) {
        getLifecycleScope()?.launch {
            flow {
                // Clearing first makes the saved district replace any earlier one instead of
                // adding to it.
                mDistrictDao.deleteAll()
                mDistrictDao.insertUserDistrict(bean)

                val responseBean = ResponseBean<Any>()
                responseBean.status = 200

                emit(responseBean)
            }.flowOn(Dispatchers.IO)
                .collect {
                    // Observers see a status 200 response only after both database calls finished
                    // without throwing.
                    saveRegionResult.value = it
                }
        }
    }
}
