/*
 * Backs a help-and-feedback screen: it reads the cached user from the local database, resolves a
 * per-country service entry, and runs a staged upload-and-submit pipeline, publishing each outcome
 * through MutableLiveData fields the screen observes. Every public action launches in the nullable
 * lifecycleScope, so when that scope is null the call does nothing. Callers set serviceUrl and
 * countryAbbr before getServerUrl, because the lookup reads both. Network stages are moved to
 * Dispatchers.IO with flowOn.
 */
package com.solleza.app.user.vm.account

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.http.AliyunUploadRetrofitClient
import com.solleza.hw.core.http.GsonRetrofitClient
import com.solleza.hw.core.http.api.UserInfoApi
import com.solleza.hw.data.bean.AliyunOsInfoBean
import com.solleza.hw.data.bean.FeedBackBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceInfoBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.DistrictDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * @DESC :帮助与反馈页面的 vm
 */
class FeedBackViewModel : BaseViewModel() {
    /**
     * Read by getServerUrl and wrapped into the first emission of its flow.
     */
    var serviceUrl: String? = null
    val mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()

    val mUserInfoApi: UserInfoApi by lazy {
        GsonRetrofitClient.instance.retrofit.create(UserInfoApi::class.java)
    }
    /**
     * A second UserInfoApi built on the upload Retrofit client; both services are lazy, so each
     * Retrofit proxy is created only on first access.
     */
    val mAliyunUploadRetrofitClient: UserInfoApi by lazy {
        AliyunUploadRetrofitClient.instance.retrofit.create(UserInfoApi::class.java)
    }
    val resultAliyunOsInfo = MutableLiveData<ResponseBean<AliyunOsInfoBean>>()
    val resultSubmitFeedback = MutableLiveData<ResponseBean<Any>>()
    val mDistrictDao: DistrictDao = DbManager.db.districtDao()

    var countryAbbr: String? = null

    /**
     * Used in getServerUrl: if the upstream goes this long without emitting, timeout throws and
     * catch posts an error result.
     */
    private val FLOW_TIMEOUT = 8.seconds
    var mUserBean: UserInfoBean? = null

    /**
     * 查询本地数据库, 获取用户缓存信息
     */
    val resetCurrentUserInfoResult = MutableLiveData<ResponseBean<UserInfoBean>>()
    fun getCurrentUserEmail() {
        lifecycleScope?.launch {
            flow {
                // The DAO is queried with true on the IO dispatcher; a null row is emitted as null
                // and skipped by the collector, leaving resetCurrentUserInfoResult unchanged.
                val userBean = mUserInfoDao.queryUserInfo(true)
                emit(userBean)
            }.flowOn(Dispatchers.IO).onStart {
            }.onCompletion {
            }.collect {
                it?.let {
                    resetCurrentUserInfoResult.value = ResponseBean.onSuccess(it)
                }
            }
        }
    }

    /**
     * 从服务器拉取文件上传列表
     */
    fun getServerUrl() {
        lifecycleScope?.launch {
            flow {
                emit(ResponseBean.onSuccess(serviceUrl)) //从缓存中获取
            }.flowOn(Dispatchers.Main).transform { result ->
                if (!result.isSuccess) { //缓存中拿到数据，才有效进行下一步
                    // Only this branch reaches the server; when the wrapped cache value reports
                    // success, nothing is emitted and the later stages receive no input.
                    emit(mUserInfoApi.getServerUrlApi())
                }
            }.flowOn(Dispatchers.IO).transform<ResponseBean<List<ServiceInfoBean>>, ServiceInfoBean> { result ->
                result.data?.let { resultList -> //遍历出一条有效的数据-》根据国家简码获取服务链接
                    for (i in resultList) {
                        // Keeps the first entry whose country_code equals countryAbbr, e.g.
                        // entries for "CN" and "US" with countryAbbr "US" emit only the US entry;
                        // with no match nothing is emitted, so resultServiceUrl stays at the
                        // loading value set in onStart.
                        if (i.country_code == countryAbbr) {
                            emit(i)
                            break
                        }
                    }
                }

            }.flowOn(Dispatchers.Main).timeout(FLOW_TIMEOUT).catch {
                resultServiceUrl.value = ResponseBean.onError(it)
            }.onStart {
                resultServiceUrl.value = ResponseBean.onLoading()
            }.onCompletion {
            }.collect {
                // The single matched entry is wrapped in a one-element list to fit the LiveData
                // type.
                resultServiceUrl.value = ResponseBean.onSuccess(listOf(it))
            }
        }
    }

    /**
     * 用于提交用户选择的日志文件
     */
    val resultServiceUrl =
        MutableLiveData<ResponseBean<List<ServiceInfoBean>>>()
    fun requestUploadServiceInfoHttps(submitBean: FeedBackBean) {
        lifecycleScope?.launch {
            // These flows are cold and each holds the previous one, so building them does no work;
            // the only collect here is on the outer flow, which runs on IO and hands errors, start
            // and completion to helper objects given this ViewModel.
            val user = flow { RequestUploadServiceInfoBlock(this@FeedBackViewModel, submitBean)(this) }
            val osInfo = flow { FeedBackUploadInfoTransform(user, submitBean, this@FeedBackViewModel).run(this) }
            val uploaded = flow { FeedBackUploadResultTransform(osInfo, submitBean, this@FeedBackViewModel).run(this) }
            flow { SubmitFeedBackTransform(uploaded, submitBean, this@FeedBackViewModel)(this) }
                .flowOn(Dispatchers.IO)
                .catch { UploadServiceInfoErrorHandler(this@FeedBackViewModel)(this, it) }
                .onStart { UploadServiceInfoShowDialog(this@FeedBackViewModel)(this) }
                .onCompletion { UploadServiceInfoDismissDialog(this@FeedBackViewModel)(this, it) }
                .collect(UploadServiceInfoResultCollector(this@FeedBackViewModel))
        }
    }


    /*
    @param userID 用户身份信息
    @param filePath 图片文件路径的字符串集合
    @param osInfoBean 云上传的临时bean
    */
    fun upLoadFile(
        userID: String,
        filePath: ArrayList<String>,
        osInfoBean: AliyunOsInfoBean
    ): Flow<List<String>> {
        // Returns a cold flow; no file is uploaded until a caller collects it.
        return flow { UploadFileFlow(filePath, osInfoBean, userID, this@FeedBackViewModel).invoke(this) }
    }

    /**
     *
     * @param userID 用户身份信息
     * @param list 图片文件路径的字符串集合
     * @param osInfoBean 云上传的临时bean
     */
    fun upLoadFileList(
        userID: String,
        list: ArrayList<String>?,
        osInfoBean: AliyunOsInfoBean
    ) {
        // A null list skips the upload; emitted lists are collected and discarded, so callers get
        // no result from this method.
        list?.let {
            lifecycleScope?.launch {
                upLoadFile(
                    userID, list, osInfoBean
                ).collect {
                }
            }
        }
    }

}
