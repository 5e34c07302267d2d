/*
 * Holds shared LiveData for device live sharing: a device ID, a fragment-finish signal, a
 * ServiceConnection and an AppService, each wrapped in ResponseBean.
 */
package com.solleza.comfyer.vm.user

import android.content.ServiceConnection
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solleza.comfyer.service.AppService
import com.solleza.hw.data.bean.ResponseBean

class DeviceLiveShareViewModel : ViewModel() {
     val mDeviceID = MutableLiveData<ResponseBean<String>>()
     val fragmentFinish = MutableLiveData<ResponseBean<Boolean>>()
    val mConn = MutableLiveData<ResponseBean<ServiceConnection>>()
    val mService = MutableLiveData<ResponseBean<AppService>>()
}
