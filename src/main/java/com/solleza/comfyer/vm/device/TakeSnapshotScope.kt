/*
 * Takes a camera snapshot through the P2P interface, records the resulting file in the local file
 * store, and reports the outcome to the view model. The snapshot call and its callback are wrapped
 * in a single-value flow that runs on the main dispatcher. Its result then passes through a
 * transform on the IO dispatcher, which waits 800 ms and, on status 200 with data, stamps the date
 * and time and saves the record. Any exception upstream of the catch posts status -1 to
 * takeSnapshotResult, and each value that reaches collect posts status 200.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 抓拍截图，并记录到本地文件库
 */
internal class TakeSnapshotScope(
    private val mCameraP2P: IThingSmartCameraP2P<Any>,
    private val picPath: String,
    private val fileName: String,
    private val model: DeviceLivePanelViewModel,
    private val mDeviceId: String,
    private val userId: String,

    ) {

    suspend fun run() {

        flow<ResponseBean<LocalFileBean>> {
            // Suspends until TakeSnapshotCallback resumes the continuation, so the flow emits
            // exactly one bean per snapshot call.
            val fileBean = suspendCancellableCoroutine { cont ->
                val callback = TakeSnapshotCallback(cont, fileName, picPath, mDeviceId, userId)
                mCameraP2P.snapshot(picPath, fileName, model.mContext, callback)
            }
            emit(fileBean)
        }.flowOn(Dispatchers.Main)
            .transform {
                // 延迟 800ms 后再写入本地文件记录
                delay(800)
                val data = it.data
                // A non-200 status or null data skips the database write, but the bean is still
                // emitted.
                if (it.status == 200 && data != null) {
                    val calendar = Calendar.getInstance()
                    // Both strings come from one Calendar instance, so the date and time describe
                    // the same moment.
                    data.createDateStr = TxtUtils.getInstance().getDateStr(calendar)
                    data.createTimeStr = TxtUtils.getInstance().getTimeStr(calendar)
                    model.localFileDao.addFiles(data)
                }
                emit(it)
            }.flowOn(Dispatchers.IO)
            .catch {
                // Catches failures from the snapshot flow and the transform, including errors
                // raised through the callback, but not errors thrown inside collect.
                val resultBean = ResponseBean<Any>()
                resultBean.status = -1
                model.takeSnapshotResult.postValue(resultBean)
            }
            .collect {
                // Collect runs in the caller's coroutine context, not on Main or IO, because each
                // flowOn only affects the stages above it.
                LogUtils.e("thread = ${Thread.currentThread().name}")
                val resultBean = ResponseBean<Any>()
                resultBean.status = 200
                model.takeSnapshotResult.postValue(resultBean)
            }

    }

}
