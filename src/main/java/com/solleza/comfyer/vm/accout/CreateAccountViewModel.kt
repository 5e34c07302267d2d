/*
 * Backs the sign-up screen's verification-code step. sendVerifyCode builds one flow that first
 * reads the stored country code on IO. It then wraps the SDK's callback-based send request as a
 * suspending call on Main, and on success replaces the saved registration info on IO. Each result
 * is posted to sendVerifyCodeResponse. Every call launches its own coroutine in lifecycleScope, so
 * nothing runs when that scope is null.
 */
package com.solleza.comfyer.vm.accout

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.RegisterInfoBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.dao.DistrictDao
import com.solleza.hw.data.dao.RegisterInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

/**
 * 注册界面viewModel
 */
class CreateAccountViewModel : BaseViewModel() {
    private val mDistrictDao: DistrictDao = DbManager.db.districtDao()
    private var mUserInfoDao: RegisterInfoDao = DbManager.db.registerInfoDao()

    /**
     * 发送验证码的结果
     *
     * service: sendVerifyCodeWithUserName
     */
    val sendVerifyCodeResponse: MutableLiveData<ResponseBean<RegisterInfoBean>> =
        MutableLiveData()

    /**
     * 通过用户名（邮箱）发送验证码
     *
     * service: sendVerifyCodeWithUserName
     * @param userName 邮箱
     * @param region 区域
     * @param type 验证码类型
     */
    fun sendVerifyCode(userName: String, region: String, type: Int) {
        lifecycleScope?.launch {
            val resultFlow =
                flow {
                    // With no stored district row or country code, an empty string is sent to the
                    // SDK instead.
                    emit(mDistrictDao.queryUserDistrict()?.countryCode ?: "")
                }.flowOn(Dispatchers.IO)
                    .transform { countryCode ->
                        emit(suspendCancellableCoroutine { continuation ->
                            ThingHomeSdk.getUserInstance().sendVerifyCodeWithUserName(
                                userName, region, countryCode, type, object : IResultCallback {
                                    // Success yields a status-200 response whose bean carries the
                                    // email and country code that the transform after the Main hop
                                    // will persist.
                                    override fun onSuccess() {
                                        ResponseBean<RegisterInfoBean>().run {
                                            status = 200
                                            data = RegisterInfoBean().apply {
                                                email = userName
                                                nickname = this.nickname
                                                // The this qualifier targets the bean's field,
                                                // because the lambda parameter has the same name.
                                                this.countryCode = countryCode
                                            }
                                            continuation.safeResume(this)
                                        }
                                    }

                                    // SDK failures become status -1 responses carrying the SDK's
                                    // code and message rather than exceptions, so observers
                                    // receive them through the same LiveData.
                                    override fun onError(code: String?, error: String?) {
                                        LogUtils.e("sendVerifyCode code=$code error=$error")
                                        ResponseBean<RegisterInfoBean>().run {
                                            status = -1
                                            msgCode = code
                                            message = error
                                            continuation.safeResume(this)
                                        }
                                    }
                                })
                        })
                    }
                    .flowOn(Dispatchers.Main)
                    .transform {
                        if (it.status == 200) {
                            // 验证码发送成功，保存注册信息到数据库
                            it.data?.let { userInfo ->
                                mUserInfoDao.deleteAll()
                                // The table is cleared just before this insert, so after a
                                // successful send it holds only the newest registration info.
                                mUserInfoDao.addUserInfo(userInfo)
                            }
                        }
                        // Emitted whatever the status, so error responses still reach the
                        // collector.
                        emit(it)
                    }
                    .flowOn(Dispatchers.IO)

            resultFlow.collect {
                // Setting value directly is allowed by LiveData only on the main thread, so this
                // relies on the collecting scope running there.
                sendVerifyCodeResponse.value = it
            }
        }
    }

}
