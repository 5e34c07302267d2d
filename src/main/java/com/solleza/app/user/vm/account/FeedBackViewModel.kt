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
    private var serviceUrl: String? = null
    private val mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()

    private val mUserInfoApi: UserInfoApi by lazy {
        GsonRetrofitClient.instance.retrofit.create(UserInfoApi::class.java)
    }
    private val mAliyunUploadRetrofitClient: UserInfoApi by lazy {
        AliyunUploadRetrofitClient.instance.retrofit.create(UserInfoApi::class.java)
    }
    val resultAliyunOsInfo = MutableLiveData<ResponseBean<AliyunOsInfoBean>>()
    val resultSubmitFeedback = MutableLiveData<ResponseBean<Any>>()
    private val mDistrictDao: DistrictDao = DbManager.db.districtDao()

    private var countryAbbr: String? = null

    /**
     * This limit applies to the getServerUrl chain only.
     */
    private val FLOW_TIMEOUT = 8.seconds
    private var mUserBean: UserInfoBean? = null

    /**
     * 查询本地数据库, 获取用户缓存信息
     */
    val resetCurrentUserInfoResult = MutableLiveData<ResponseBean<UserInfoBean>>()
    fun getCurrentUserEmail() {
        // When lifecycleScope is null, nothing runs and no value is posted.
        lifecycleScope?.launch {
            flow {
                val userBean = mUserInfoDao.queryUserInfo(true)
                emit(userBean)
            }.flowOn(Dispatchers.IO).onStart {
            }.onCompletion {
            }.collect {
                // A null result from the query leaves resetCurrentUserInfoResult unchanged.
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
                if (!result.isSuccess()) { //缓存中拿到数据，才有效进行下一步
                    emit(mUserInfoApi.getServerUrlApi())
                }
            }.flowOn(Dispatchers.IO).transform<ResponseBean<List<ServiceInfoBean>>, ServiceInfoBean> { result ->
                result.data?.let { resultList -> //遍历出一条有效的数据-》根据国家简码获取服务链接
                    for (i in resultList) {
                        // Only the first entry whose country_code equals countryAbbr is emitted.
                        // If none matches, or data is null, nothing reaches collect, so
                        // resultServiceUrl stays at loading.
                        if (i.country_code == countryAbbr) {
                            emit(i)
                            break
                        }
                    }
                }

            }.flowOn(Dispatchers.Main).timeout(FLOW_TIMEOUT).catch {
                resultServiceUrl.value = ResponseBean.onError(it)
            }.onStart {
                // The loading state is posted before upstream starts, so observers see it before
                // any error or success.
                resultServiceUrl.value = ResponseBean.onLoading()
            }.onCompletion {
            }.collect {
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
            flow {
                emit(submitBean)
            }.flowOn(Dispatchers.IO).transform {//上传服务器的接口1/2
                emit(mUserInfoApi.uploadMainStatus(it))
            }.flowOn(Dispatchers.IO).transform {//获取阿里云上传凭证
                emit(mUserInfoApi.getAliOssInfo())
            }.flowOn(Dispatchers.IO).transform {//上传服务器的接口2/2
                emit(mUserInfoApi.uploadMainStatus(it))
            }.flowOn(Dispatchers.IO).catch {
                resultSubmitFeedback.value = ResponseBean.onError(it)
            }.onStart {
                // The loading state is posted before the first request is sent.
                resultSubmitFeedback.value = ResponseBean.onLoading()
            }.onCompletion {
            }.collect {
                resultSubmitFeedback.value = ResponseBean.onSuccess(it)
            }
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
        return flow {
            //1.获取日期
            val nowSystemTime = System.currentTimeMillis()
            val nowDayDate = Utils.timeStampToDate(nowSystemTime, "yyyy/MM/dd")
            val nowSnowTime = Utils.timeStampToDate(nowSystemTime, "HHmmSS")
            val uploadUrlSet = arrayListOf<Deferred<String>>()
            // 各文件在子作用域中并发上传
            coroutineScope {
                filePath.forEachIndexed { index, value ->
                    uploadUrlSet.add(async(Dispatchers.IO) {
                        //2.拼接文件名字
                        val fileNameSuffix = value.substring(value.lastIndexOf("."))
                        val bucketName = osInfoBean.data.bucketName
                        // Example: for index 1 and path "x/a.png", this gives
                        // "<bucket>/<yyyy/MM/dd>/<userID>/<HHmmSS>-1.png". The date and time come
                        // from a single timestamp, so every file in one call shares them.
                        val fileName = "$bucketName/$nowDayDate/${userID}/$nowSnowTime-$index$fileNameSuffix"

                        val baseUrl =
                            BuildConfig.ServiceUrlNorthChina
                        //4.transformTo
                        val uploadUrl = mAliyunUploadRetrofitClient.getRequestUrlFilePut(baseUrl)
                        val requestMap = mutableMapOf(
                            "uploadUrl" to uploadUrl,
                            "fileType" to "obj",
                            "fileBucket" to bucketName,
                            "filePath" to value,
                            "callbackUrl" to fileName,
                            "userToken" to osInfoBean.data.token,
                            "securityToken" to osInfoBean.data.secret,
                            "accessId" to osInfoBean.data.accessKeyId
                        )
                        //2.进行文件上传
                        mAliyunUploadRetrofitClient.upLoadFileToALi(requestMap)
                    })
                }
            }
            // The results keep the order of filePath, because the deferreds were added in index
            // order. All of them have already completed here, so await returns at once.
            val resultList = arrayListOf<String>()
            uploadUrlSet.forEach {
                it.await().let { url ->
                    resultList.add(url)
                }
            }
            AppLoggerUtils.e("upLoadFile result = $resultList")
            emit(resultList)
        }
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
        // A null list starts no upload. The URLs emitted by upLoadFile are collected and then
        // discarded.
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
