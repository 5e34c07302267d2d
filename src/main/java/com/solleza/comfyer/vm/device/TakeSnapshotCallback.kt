/*
 * Turns the camera SDK's snapshot callback into a ResponseBean for a suspended coroutine. Failure
 * gives status -1 with no data. Success gives status 200 with a LocalFileBean built from the
 * constructor's file details.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.FileUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation

class TakeSnapshotCallback(
    private val continuation: CancellableContinuation<ResponseBean<LocalFileBean>>,
    private val fileName: String,
    private val picPath: String,
    private val mDeviceId: String,
    private val userId: String,
) : OperationDelegateCallBack {

    /**
     * Failure resumes normally instead of throwing, unlike StopAudioTalkCallback, so callers must
     * check the status.
     */
    override fun onFailure(sessionId: Int, requestId: Int, errorCode: Int) {
        LogUtils.e(
            "errcode=${errorCode}"
        )
        val call = ResponseBean<LocalFileBean>()
        call.status = -1
        continuation.safeResume(call)
    }

    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        LogUtils.e("onSuccess=文件保存成功")
        val call = ResponseBean<LocalFileBean>()
        call.status = 200
        // createTime is the time the callback ran, in milliseconds; the SDK's data string is not
        // used.
        val now = System.currentTimeMillis()
        // The type comes from fileName alone, while picPath is stored as the file path without
        // checks.
        val fileType = FileUtils.getInstance().getFileType(fileName)
        val fileBean = LocalFileBean(
            fileName = fileName,
            fileType = fileType,
            createTime = now,
            filePath = picPath,
            devId = mDeviceId,
            uid = userId
        )
        call.data = fileBean
        continuation.safeResume(call)

    }

}
