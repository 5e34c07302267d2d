/*
 * Keeps mutable LiveData fields in one ViewModel, so every observer of the same instance receives
 * each value set on them.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solleza.hw.data.bean.ResponseBean

class MessageCenterSharedViewModel : ViewModel() {
    /**
     * This field starts with no value, unlike the fields initialized with false or 0, so observers
     * receive nothing until it is set.
     */
    val edMoreDelState = MutableLiveData<Boolean>()
    val reshUnRedState = MutableLiveData(false)
    val clearData = MutableLiveData<ResponseBean<Boolean>>()
    val delSelectAllState = MutableLiveData(0)
    val requestMsgList = MutableLiveData<ResponseBean<Boolean>>()

}
