/*
 * Loads the account details shown for the user, starting from the record returned by
 * queryUserInfo(true). The email and uid are posted as soon as that record is read. The code then
 * reads the bundled CountryInfo.json asset, parses it into DistrictBean entries and picks the
 * country name that matches the user's country code, in the app's chosen language. All of this
 * runs upstream on Dispatchers.IO inside a single flow, and the one resulting name reaches
 * getAccountLocalResult through collect. The resolved language is kept in mLanguage, so later
 * calls on the same instance reuse it.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.data.bean.DistrictBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class AccountSafeViewModel : BaseViewModel() {


    private val mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()

    val getAccountLocalResult = MutableLiveData<String>()
    val getAccountEmailResult = MutableLiveData<String>()
    val getUserCodeResult = MutableLiveData<String>()

    private var mLanguage = ""

    fun getAccountInfo() {
        lifecycleScope?.launch {
            flow {
                // A missing record falls back to an empty bean, so the email and uid post as ""
                // and the country lookup ends with "".
                val userInfo = mUserInfoDao.queryUserInfo(true) ?: UserInfoBean()
                // postValue is used because this block runs on an IO thread, not the collector's.
                getAccountEmailResult.postValue(
                    userInfo.email ?: ""
                )
                getUserCodeResult.postValue(
                    userInfo.uid ?: ""
                )


                val builder = StringBuilder()
                var inputStream: InputStream? = null
                var bufferedReader: BufferedReader? = null
                try {
                    // A missing or unreadable asset raises an IOException, which is caught, so
                    // builder stays empty and the lookup later yields "".
                    inputStream = mContext!!.assets.open("CountryInfo.json")
                    bufferedReader = BufferedReader(
                        InputStreamReader(
                            inputStream
                        )
                    )
                    var lineStr: String? = ""
                    // readLine strips line breaks, so the lines are joined with no separator,
                    // which does not change how the JSON parses.
                    while (bufferedReader.readLine().also { lineStr = it } != null) {
                        builder.append(lineStr)
                    }
                } catch (exception: IOException) {
                    exception.printStackTrace()
                } finally {
                    try {
                        bufferedReader?.close()
                    } catch (ignored: Exception) {
                    }
                    try {
                        inputStream?.close()
                    } catch (ignored: Exception) {
                    }
                }

                var countryInfoData: List<DistrictBean>? = null
                try {
                    // Gson returns null for empty text, and a parse error is swallowed, so in
                    // either case countryInfoData stays null and result remains "".
                    countryInfoData = Gson().fromJson(
                        builder.toString(),
                        object : TypeToken<List<DistrictBean>>() {}.type
                    )
                } catch (ignored: Exception) {
                }


                builder.clear()

                var result = ""
                // The stored app language is read only while mLanguage is still empty. The system
                // language is used only when that stored value is also empty.
                if (mLanguage.isEmpty()) {
                    mLanguage =
                        SPUtils.getInstance().getValue(SPKeys.APP_LANGUAGE, "") as String
                    if (mLanguage.isEmpty()) {//为空则使用系统语言
                        mLanguage = AppUtils.getInstance().languageOnly
                    }
                }

                LogUtils.e("getAccountInfo -> bean.countryCode = " + userInfo.countryCode)

                // The loop does not stop at the first match, so if several entries share a code,
                // the last one wins. For example, "ZH" becomes "zh" and picks zhLanguage, while
                // "pt" falls through to enLanguage.
                countryInfoData?.forEach {
                    if (userInfo.countryCode == it.countryCode) {
                        result = when (mLanguage.lowercase()) {
                            "zh" -> {
                                it.zhLanguage
                            }

                            "ko" -> {
                                it.krLanguage
                            }

                            "de" -> {
                                it.deLanguage
                            }

                            "fr" -> {
                                it.frLanguage
                            }

                            "es" -> {
                                it.esLanguage
                            }

                            "ja" -> {
                                it.jaLanguage
                            }

                            "it" -> {
                                it.itLanguage
                            }

                            "ru" -> {
                                it.ruLanguage
                            }

                            "pl" -> {
                                it.plLanguage
                            }

                            else -> {
                                it.enLanguage
                            }
                        } ?: ""

                    }
                }

                // Exactly one value is emitted per call, "" when nothing matched.
                emit(result)
            }.flowOn(Dispatchers.IO)
                .collect {
                    // The value is set here in the collecting coroutine's context, because flowOn
                    // moves only the upstream part of the flow onto IO.
                    getAccountLocalResult.value = it
                }
        }
    }
}
