/*
 * Signs a user in by email through the home SDK, stores the resulting account locally, and
 * publishes results through LiveData. login clears the response, then runs a flow chain: a delay,
 * an SDK logout, a district lookup for the country code, the email login, a reset of the stored
 * user table, and plugin setup. Each stage runs on IO or Main, set by the flowOn that follows it.
 * A loading dialog flagged "login" is shown when collection starts and dismissed when it ends.
 * queryUserInputEmail reads the stored email into userInputName, and queryCountyCode reads the
 * country code synchronously.
 */
package com.solleza.comfyer.vm.accout

import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.android.user.api.ILoginCallback
import com.calverex.smart.android.user.api.ILogoutCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.bizbundle.initializer.BizBundleInitializer
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

//登陆界面
class LoginViewModel : BaseViewModel() {
    /** 请求登陆 */
    val setLoginResponse = MutableLiveData<ResponseBean<UserInfoBean>>()

    /**
     * District table, read during login to pick the country code passed to the SDK.
     */
    private val mDistrictDao = DbManager.getDb().districtDao()

    /** 获取用户之前输入的登陆信息 */
    val userInputName = MutableLiveData<String>()

    /**
     * Assigned in init, so it is set before any method can use it.
     */
    private lateinit var mUserInfoDao: UserInfoDao

    init {
        // 数据库连接
        mUserInfoDao = DbManager.getDb().userInfoDao()
    }

    /** 请求登陆 */
    fun login(bean: UserInfoBean) {
        //先将请求的值清空
        val responseBean = ResponseBean<UserInfoBean>().apply {
            // Observers get an empty response before the new request starts.
            data = null
        }
        setLoginResponse.value = responseBean
        // If lifecycleScope is null, no request runs, even though setLoginResponse was already
        // reset above.
        lifecycleScope?.launch {
            flow {
                // Every attempt waits AppConfig.LOADING_ANIMATION_TIME before any SDK call.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(Unit)
            }.flowOn(Dispatchers.IO)
                .transform {
                    // 切换Main调用SDK登出操作
                    suspendCancellableCoroutine {
                        // Any earlier session is logged out first, and both callbacks resume, so a
                        // failed logout still lets the login go on.
                        ThingHomeSdk.getUserInstance()
                            .logout(object : ILogoutCallback {
                                override fun onError(code: String, error: String) {
                                    Logger.e("logoutAccount -> code = $code  error = $error")
                                    safeResume(it, Unit)
                                }

                                override fun onSuccess() {
                                    safeResume(it, Unit)
                                }
                            })
                    }
                    // Passes the upstream Unit on so the next stage runs.
                    emit(it)
                }
                .flowOn(Dispatchers.Main)
                .transform {
                    // 切换IO线程查询数据库获取
                    val countryCode = mDistrictDao.queryUserDistrict()?.countryCode ?: ""
                    // With no stored district, an empty string is what the SDK login receives.
                    emit(countryCode)
                }
                .flowOn(Dispatchers.IO)
                .transform { countryCode ->
                    // 切换Main调用SDK登陆操作
                    val result =
                        suspendCancellableCoroutine<ResponseBean<UserInfoBean>> { continuation ->
                            LogUtils.e("countryCode->${countryCode}")
                            // Both callbacks resume with a ResponseBean, so an SDK error reaches
                            // the collector as a value and is not thrown.
                            ThingHomeSdk.getUserInstance()
                                .loginWithEmail(countryCode, bean.email,
                                    bean.password,
                                    object : ILoginCallback {
                                        override fun onError(code: String, error: String) {
                                            LogUtils.e(" code=$code error=$error")
                                            safeResume(continuation, ResponseBean<UserInfoBean>().apply {
                                                // status -1 marks failure, and msgCode and message
                                                // carry the SDK's code and text.
                                                status = -1
                                                data = null
                                                msgCode = code
                                                message = error
                                            })
                                        }

                                        override fun onSuccess(user: User?) {
                                            safeResume(continuation, ResponseBean<UserInfoBean>().apply {
                                                // 200 is the success marker that the save stage
                                                // checks.
                                                status = 200
                                                data = UserInfoBean().apply {
                                                    this.email = user?.email
                                                    // The password comes from the input bean, because
                                                    // the SDK user does not supply it here.
                                                    this.password = bean.password
                                                    this.countryCode = countryCode
                                                    this.nickname = user?.nickName
                                                    this.sid = user?.sid
                                                    this.uid = user?.uid
                                                    // With an empty password, passwordMD5 keeps its
                                                    // default value.
                                                    if (bean.password.isNotEmpty()) {
                                                        passwordMD5 =
                                                            TxtUtils.getInstance().encode(bean.password)
                                                    }
                                                    isLogin = true
                                                    // If the SDK user is null or has no tempUnit, 1 is
                                                    // stored.
                                                    temperatureUnit = user?.tempUnit ?: 1
                                                }
                                            })
                                        }
                                    })
                        }
                    emit(result)
                }
                .flowOn(Dispatchers.Main)
                .transform {
                    //保存用户信息
                    mUserInfoDao.deleteAll()
                    // The table is cleared on every attempt, so a failed login also removes the
                    // stored user. Only a 200 response with data is written back.
                    if (it.status == 200 && it.data != null) {
                        mUserInfoDao.addUserInfo(it.data!!)
                    }
                    emit(it)
                }
                .flowOn(Dispatchers.IO)
                .transform {
                    //初始化插件
                    BizBundleInitializer.onLogin()
                    // Plugin setup runs after failed attempts too, because this stage does not
                    // check the status.
                    emit(it)
                }
                .flowOn(Dispatchers.Main)
                .onStart {
                    // onStart and onCompletion run in the collector's context. The dismiss fires
                    // on success, on an exception and on cancellation.
                    loadingChange.showDialog.value = LoadingChangeBean().apply {
                        flag = "login"
                    }
                }
                .onCompletion {
                    loadingChange.dismissDialog.value = LoadingChangeBean().apply {
                        flag = "login"
                    }
                }.collect {
                    // The final response replaces the cleared one, whether it reports success or
                    // failure.
                    setLoginResponse.value = it
                }
        }
    }

    /** 查询用户所在位置 */
    fun queryCountyCode(): String {
        // Runs the query on the caller's thread, with no dispatcher switch, and returns an empty
        // string when no district is stored.
        val districtCacheBean = DbManager.getDb().districtDao().queryUserDistrict()
        return districtCacheBean?.countryCode ?: ""
    }

    /** 查询用户输入的账号信息 */
    fun queryUserInputEmail() {
        lifecycleScope?.launch {
            flow {
                // Gives an empty string when no user is stored or the stored email is null.
                val result = mUserInfoDao.queryUserInfo()
                val email = result?.email ?: ""
                emit(email)
            }.flowOn(Dispatchers.IO)
                .collect {
                    // Set in the collector, after the IO-bound upstream has emitted.
                    userInputName.value = it
                }
        }
    }
}
