/*
 * Loads a user's feedback records page by page and finds the per-user service host those requests
 * go to, publishing both results as LiveData. getServerUrl reads the shared-preferences entry
 * keyed by the stored user's uid plus SPKeys.LOCAL_SERIVICE. If that entry is empty, it asks a
 * fixed endpoint for interface addresses by country and stores the first one under that key.
 * getFeedBackListInfo reads the same key, falling back to TuYaCommon.LOCAL_SERVICE_VAULE, to build
 * its request URL, so running getServerUrl first lets it reach the fetched host. Both methods run
 * a cold flow on IO, turn failures into status codes and show or hide the shared loading dialog
 * with a flag naming the call.
 */
package com.solleza.app.user.vm.account

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import com.solleza.app.user.util.SpUtil
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.common.Config
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.http.GsonRetrofitClient
import com.solleza.hw.core.http.api.UserInfoApi
import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.data.bean.FeedBackListBean
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceInfoBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.DistrictDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import java.net.UnknownHostException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * description: FeedBack list
 */
class FeedBackListViewModel : BaseViewModel() {
    /**
     * Both DAOs come from the shared database at construction; the user row itself is read again
     * on each call.
     */
    private val mUserInfoDao: UserInfoDao = DbManager.getDb().userInfoDao()
    private val mDistrictDao: DistrictDao = DbManager.getDb().districtDao()

    /**
     * Built on first use from the shared Retrofit client; both requests pass a complete URL string
     * as their first argument.
     */
    private val mUserInfoApi: UserInfoApi by lazy {
        GsonRetrofitClient.getInstance().retrofit.create(UserInfoApi::class.java)
    }

    /**
     * Written by the first stage of getFeedBackListInfo and read by its transform stage within the
     * same flow.
     */
    private var serviceUrl: String? = null
    private var countryAbbr: String? = null
    /**
     * Set in the first stage of getServerUrl and read again in its Main-thread transform, so both
     * stages build the cache key from the same uid.
     */
    private var mUserBean: UserInfoBean? = null

    /**
     * Bounds all of getServerUrl's upstream, including the IO and Main stages; getFeedBackListInfo
     * has no such bound.
     */
    private val FLOW_TIMEOUT = 8.seconds //timeout of the server url request

    /**
     * http feedbacks
     */
    val resultFeedbackList = MutableLiveData<ResponseBean<FeedBackListBean?>>()
    fun getFeedBackListInfo(
        pageNum: Int,
        pageSize: Int,
        isShowLoading: Boolean = false,
    ) {
        // lifecycleScope is nullable, so when it is null nothing is launched and no value is ever
        // posted.
        lifecycleScope?.launch {
            flow {
                if (isShowLoading) {
                    // onStart has already shown the dialog by this point, so it stays up for at
                    // least Config.LOADING_ANIMATION_TIME.
                    delay(Config.LOADING_ANIMATION_TIME)
                }
                val userBean = mUserInfoDao.queryUserInfo(true)
                // The key is built by string concatenation; a uid of 42 gives "42_" followed by
                // SPKeys.LOCAL_SERIVICE.
                serviceUrl = SpUtil.getStringOrDefault(AppUtils.getInstance().application,
                    userBean?.uid + "_" + SPKeys.LOCAL_SERIVICE, TuYaCommon.LOCAL_SERVICE_VAULE)

                // With no stored user, an empty uid is still emitted and sent.
                val uid = userBean?.uid ?: ""
                emit(uid)
                LogUtils.e("getFeedBackListInfo")
            }.transform {
                val bean = mUserInfoApi.requestFeedBackList(
                    "https://" + serviceUrl + "/server/fourG/comfyer/getRepresentationRecord",
                    pageNum,
                    pageSize,
                    it
                )
                LogUtils.e("requestFeedBackList= $bean")
                // Status is always set to 200 and only data is copied, so the server's own status
                // and message are not passed on.
                emit(ResponseBean<FeedBackListBean?>().apply {
                    status = 200
                    data = bean.data
                })
            }.flowOn(Dispatchers.IO).catch {
                LogUtils.e("catch->$it")
                val bean = ResponseBean<FeedBackListBean?>()
                // An UnknownHostException maps to -1003 with no message; any other failure maps to
                // -1004 and carries the exception's message.
                if (it is UnknownHostException) {
                    bean.status = -1003
                } else {
                    bean.status = -1004
                    bean.message = it.message
                }
                // catch posts the failure itself and emits nothing, so collect never runs for a
                // failed request.
                resultFeedbackList.value = bean
            }.onStart {
                if (isShowLoading) {
                    loadingChange.showDialog.value =
                        LoadingChangeBean().apply { flag = "getFeedBackListInfo" }
                }
            }.onCompletion {
                // onCompletion runs after success, failure or cancellation, so the dialog shown
                // under the same flag is always dismissed.
                if (isShowLoading) {
                    loadingChange.dismissDialog.value =
                        LoadingChangeBean().apply { flag = "getFeedBackListInfo" }
                }
            }.collect { bean ->
                resultFeedbackList.value = bean
            }
        }
    }

    /**
     * http get serverUrl
     */
    val resultServiceUrl = MutableLiveData<ResponseBean<List<ServiceInfoBean?>>?>()
    /**
     * Posts status 0 when a host is already cached, -1 when no user row exists, and otherwise the
     * server's response.
     */
    fun getServerUrl(isShowLoading: Boolean = false) {
        lifecycleScope?.launch {
            flow {
                if (isShowLoading) {
                    delay(Config.LOADING_ANIMATION_TIME)
                }
                mUserBean = mUserInfoDao.queryUserInfo(true)

                val key = mUserBean?.uid + "_" + SPKeys.LOCAL_SERIVICE
                val serverUrl = SpUtil.getString(
                    AppUtils.getInstance().application,
                    key
                )
                // True means no host is cached yet and one must be fetched.
                emit(serverUrl.isNullOrEmpty())
                LogUtils.e("getServerUrl->" + serverUrl.isNullOrEmpty())
            }.transform {
                if (!it) {
                    LogUtils.e("getServerUrl->to getListData")
                    // A host is already cached, so no request is made and status 0 is reported.
                    emit(ResponseBean<List<ServiceInfoBean>>().apply { status = 0 })
                } else {
                    /**
                     * Http get ServiceInfo
                     */
                    if (mUserBean == null) {
                        LogUtils.e("getServerUrl->null== mUserBean")
                        emit(ResponseBean<List<ServiceInfoBean>>().apply { status = -1 })
                    } else {
                        /**
                         * If countryAbbr is null or empty, use the system locale's country
                         */
                        countryAbbr = mDistrictDao.queryUserDistrict()?.countryAbbr
                        if (countryAbbr.isNullOrEmpty()) {
                            // If the district row is missing or its countryAbbr is empty, the
                            // device locale's country is used, such as "DE" for a German locale.
                            countryAbbr =
                                Resources.getSystem().configuration.locales[0].country
                        }

                        val bean = mUserInfoApi.getServiceInfo(
                            "https://prod.devicecloud.example/server/fourG/interfaceAddress/getPowerAppInterfaceAddressList",
                            countryAbbr.toString()
                        )
                        LogUtils.e("country->$countryAbbr,getServiceInfo= $bean")
                        emit(bean)
                    }
                }
            }.flowOn(Dispatchers.IO).transform {
                // This stage runs on Main because of the second flowOn. The response is only
                // cached when its status is 200 and its list is non-empty, and then only the first
                // entry's interfaceAddress is saved.
                if (it.status == 200) {
                    if (!it.data.isNullOrEmpty()) {
                        val key = mUserBean?.uid + "_" + SPKeys.LOCAL_SERIVICE
                        SpUtil.putString2(
                            AppUtils.getInstance().application,
                            key,
                            it.data?.get(0)?.interfaceAddress.toString()
                        )
                        LogUtils.e("ServiceInfo save= ${it.data?.get(0)?.interfaceAddress}")
                    }
                }
                // The response is always passed downstream unchanged, whether or not it was
                // cached.
                emit(it)
            }.flowOn(Dispatchers.Main).timeout(FLOW_TIMEOUT)
                .catch {
                    LogUtils.e("catch->${it.message}")
                    val bean = ResponseBean<List<ServiceInfoBean?>>()
                    if (it is UnknownHostException) {
                        bean.status = -1003
                    } else {
                        bean.status = -1004
                        bean.message = it.message
                    }
                    // Same status mapping as the feedback request, posted to resultServiceUrl
                    // instead.
                    resultServiceUrl.value = bean
                }.onStart {
                    if (isShowLoading) {
                        loadingChange.showDialog.value =
                            LoadingChangeBean().apply { flag = "getServerUrl_feedbacks" }
                    }
                }.onCompletion {
                    // Uses a flag separate from the feedback request, so each call's dialog is
                    // dismissed under its own flag.
                    if (isShowLoading) {
                        loadingChange.dismissDialog.value =
                            LoadingChangeBean().apply { flag = "getServerUrl_feedbacks" }
                    }
                }.collect { bean ->
                    resultServiceUrl.value = bean as ResponseBean<List<ServiceInfoBean?>>?
                }
        }
    }
}
