package com.solleza.comfyer.vm.device

import com.solleza.comfyer.MyApp
import com.solleza.hw.core.utils.SystemUtils
import com.solleza.hw.data.dao.UserDeviceDao

/** Whether the phone has a network with internet now. */
internal fun provideNetworkHelper(): Boolean = MyApp.mAppContext!!.let { SystemUtils.getInstance(it).isNetworkAvailable(it) }

/** Deletes the user's device row. */
internal fun UserDeviceDao.delete(devId: String, userId: String?) = deleteDeviceById(userId.orEmpty(), devId)
