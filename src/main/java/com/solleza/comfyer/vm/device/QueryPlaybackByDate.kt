/*
 * Asks the camera for the days with recordings in a month, parses the JSON reply into a MonthDays,
 * and publishes it with its month key while the loading dialog is shown and then dismissed.
 */
package com.solleza.comfyer.vm.device

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.ipccamerasdk.bean.MonthDays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 查詢當月的存在視頻的日期
 */
private suspend fun CameraPlaybackViewModel.queryPlaybackByDate(year: Int, month: Int) =
    queryRecordDaysSource().flowOn(Dispatchers.IO).map {
        // Suspends this step until the continuation handed to RecordDaysCallback is resumed with
        // the reply string; the flowOn below runs it on Main.
        suspendCancellableCoroutine<String> {
            LogUtils.e("queryPlaybackByDate -> year = $year  month=$month ")
            mAppService!!.cameraP2P!!.queryRecordDaysByMonth(year, month, RecordDaysCallback(it))

        }
    }.flowOn(Dispatchers.Main).map {
        val monthDaysString = it
        val monthDays = try {
            val gson = Gson()
            val type = object : TypeToken<MonthDays>() {}.type
            // A null parse result throws here, so it also falls back to an empty MonthDays.
            gson.fromJson<MonthDays>(monthDaysString, type)!!
        } catch (e: Exception) {
            MonthDays()
        }
        /*"yyyyMM"*/
        var localDate: String = if (month > 9) "${year}$month" else "${year}0$month"

        //添加月份返回
        ResponseBean<Pair<String, MonthDays>>().apply {
            // Status stays 200 even after a parse failure; the key pads the month, so 3 gives "03"
            // and 11 stays "11".
            status = 200
            data = Pair(localDate, monthDays)
        }
    }.flowOn(Dispatchers.IO).catch {
        // Catches only upstream errors, such as the source or the camera call failing.
        queryPlaybackError(it)
    }.onStart {
        queryPlaybackStarted()
    }.onCompletion {
        // Runs on success, error or cancellation.
        loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "queryPlaybackByDate" })
    }.collect {
        queryPlaybackByDateResult.value = it
    }
