/*
 * Adapts the camera SDK's snapshot callback to a coroutine by resuming the waiting continuation
 * with a ResponseBean: status -1 and no data on failure, or status 200 with a LocalFileBean
 * describing the saved picture on success. The constructor values go into that bean unchanged.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.FileUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack

import kotlinx.coroutines.CancellableContinuation

class SnapshotCallback(
    private val continuation: CancellableContinuation<ResponseBean<LocalFileBean>>,
    private val fileName: String,
    private val picPath: String,
    private val mDeviceId: String,
    private val userId: String
) : OperationDelegateCallBack {

    /**
     * The SDK error code is only logged, so the caller sees status -1 and nothing more.
     */
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        LogUtils.e("errcode=$errCode")
        continuation.safeResume(ResponseBean<LocalFileBean>().apply {
            status = -1
        })
    }

    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        LogUtils.e("onSuccess=文件保存成功")
        val responseBean = ResponseBean<LocalFileBean>().apply {
            status = 200
        }
        // The record's date is when this callback runs, in epoch milliseconds.
        val fDate = System.currentTimeMillis()
        val fContent: Byte = FileUtils.getInstance().getFileType(fileName)
        val isPhoto = true

        val fileBean = LocalFileBean(
            fName = fileName,
            fContent = fContent,
            fDate = fDate,
            fPath = picPath,
            fDeviceId = mDeviceId,
            fUserId = userId,
            isPhoto = isPhoto,
            isFile = true
        )

        responseBean.data = fileBean
        continuation.safeResume(responseBean)
    }
}
