/*
 * Shows one recorded cloud event for a camera device and lets the user play it and download its
 * video or snapshot. The camera handle and the selected time range are read from companion fields,
 * which must be set before the activity is created. onCreate fills the screen, creates the video
 * view and starts cloud playback. onResume and onPause attach and detach the frame listener.
 * Downloads go two ways: decrypted video through the camera SDK, or undecrypted files fetched from
 * URLs through DownloadManager into a per-device, per-range folder from getSaveDir.
 */
package com.calverex.smart.ipc.camera.cloudtool.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.calverex.drawee.view.DecryptImageView
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.api.router.UrlBuilder
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo
import com.calverex.smart.camera.camerasdk.thingplayer.callback.IRegistorIOTCListener
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack
import com.calverex.smart.camera.ipccamerasdk.cloud.IThingCloudCamera
import com.calverex.smart.camera.ipccamerasdk.utils.CameraConstant
import com.calverex.smart.camera.middleware.cloud.bean.CloudUrlsBean
import com.calverex.smart.camera.middleware.cloud.bean.TimeRangeBean
import com.calverex.smart.camera.middleware.widget.AbsVideoViewCallback
import com.calverex.smart.camera.middleware.widget.ThingCameraView
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.ipc.camera.cloudtool.R
import com.calverex.smart.ipc.camera.cloudtool.bean.CloudToolTimeRangeBean
import com.calverex.smart.ipc.camera.cloudtool.bean.eventDuration
import com.calverex.smart.ipc.camera.cloudtool.bean.videoDuration
import com.calverex.smart.ipc.camera.cloudtool.extension.timeFormat
import com.calverex.smart.ipc.camera.cloudtool.utils.DownloadManager
import com.calverex.smart.monitor_file.ui.activity.AppFilesActivity

import java.io.File
import java.nio.ByteBuffer

import okhttp3.Call

import org.json.JSONObject

class CloudToolEventActivity : CloudToolBaseActivity() {
    /**
     * Copied from the bean in onCreate. It is used for the skill lookup, the view template, the
     * cloud URL request and time formatting.
     */
    private var mDevId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_tool_event
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mDevId must be set before initView, because initView reads it to choose the SDK
        // provider.
        mDevId = mCloudToolTimeRangeBean?.devId
        // If no bean was set, an empty bean is built so the view setup still runs.
        initView(mCloudToolTimeRangeBean ?: CloudToolTimeRangeBean(TimeRangeBean()))
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the listener is attached only while the
        // screen is in the foreground.
        mCloudCamera?.removeOnP2PCameraListener()
    }

    override fun onResume() {
        super.onResume()
        mCloudCamera?.apply {
            registorOnP2PCameraListener(onP2PCameraListener)
            // The view made in initView is bound again to the camera on each resume, since it may
            // have been bound to another screen meanwhile.
            generateCloudCameraView(findViewById<ThingCameraView>(R.id.video_view).createdView() as IRegistorIOTCListener)
        }
    }

    /**
     * Fills the labels and thumbnail from the bean, wires the download buttons and video view
     * callback, then creates the video view and starts playback.
     */
    private fun initView(item: CloudToolTimeRangeBean) {
        // duration
        findViewById<TextView>(R.id.tv_duration).text = item.videoDuration(this)
        // thumbnail
        var imageUrl: String?=null
        // Both stay null unless the thumbnail is encrypted. The image button's click handler
        // checks them for that reason.
        var encryptKey: String?=null
        item.motionDetectionInfo?.apply {
            findViewById<TextView>(R.id.tv_time).text = this.describe
            findViewById<TextView>(R.id.tv_description).text = item.eventDuration(this@CloudToolEventActivity)

            // A snapshot is decrypted only when the detection info has v equal to 2 and the bean
            // has a non-empty key. The key's bytes are passed to the image view. Any other case
            // loads the URL as it is.
            if(this.v==2&&!TextUtils.isEmpty(item.encryptKey)){
                imageUrl = this.snapshotUrl
                encryptKey = item.encryptKey
                findViewById<DecryptImageView>(R.id.iv_thumbnail).setImageURI(this.snapshotUrl, item.encryptKey!!.toByteArray())
            }else{
                findViewById<DecryptImageView>(R.id.iv_thumbnail).setImageURI(this.snapshotUrl)
            }

            // The image button is shown only when motion detection info exists.
            findViewById<Button>(R.id.btn_download_image).visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.btn_download_image).setOnClickListener {
            // Does nothing for plain snapshots, because imageUrl is set only in the encrypted
            // branch. Otherwise it opens the image verify route with the URL and key and asks it
            // to download the raw image.
            imageUrl?.also {
                UrlRouter.execute(
                    UrlBuilder(this,"activity_cloud_tool_image_verify")
                        .putExtras(Bundle().apply {
                            putString("extra_image_verify_url",imageUrl)
                            putString("extra_image_verify_key",encryptKey)
                            putBoolean("extra_image_verify_download_raw",true)
                        })
                )
            }
        }
        // video
        findViewById<Button>(R.id.btn_download_video).setOnClickListener {
            // The video download starts only after storage permission is granted.
            requestStoragePermission {
                downloadVideo()
            }
        }
        findViewById<TextView>(R.id.video_loading).text = "Video loading..."
        findViewById<ThingCameraView>(R.id.video_view).setViewCallback(object : AbsVideoViewCallback() {
            override fun onCreated(view: Any) {
                // Runs once the video view exists. The view is bound to the cloud camera before
                // the template, mode and render type are set on it.
                mCloudCamera?.generateCloudCameraView(view as IRegistorIOTCListener)
                findViewById<ThingCameraView>(R.id.video_view).setEapilViewTemple(mDevId, 4)
                findViewById<ThingCameraView>(R.id.video_view).setEapilViewMode(0)
                findViewById<ThingCameraView>(R.id.video_view).setEapilRenderType(0)
            }

            override fun videoViewClick() {
            }
        })
        // Selecting SDK provider
        val skill = PluginManager.service(IThingDevicePlugin::class.java)
            ?.thingSmartDeviceInstance?.getDev(mDevId)?.skills
        // The provider comes from the device's skills. A value of 1 is replaced by 2 and any other
        // value is kept, so 1 becomes 2 and 3 stays 3.
        val sdkProvider = CameraConstant.getsdkProvider(skill)
        val sdkProvider1 = if (sdkProvider != 1) sdkProvider else 2
        findViewById<ThingCameraView>(R.id.video_view).createVideoView(sdkProvider1)
        // Playback starts right after createVideoView. The camera is bound to the view later, in
        // onCreated.
        playCloudData()
    }

    /**
     * Registered in onResume and removed in onPause. Every callback body is empty, so no audio or
     * frame data is handled here.
     */
    private val onP2PCameraListener = object : OnP2PCameraListener {
        override fun onReceiveAudioBufferData(
            nSampleRate: Int,
            nChannelNum: Int,
            nBitWidth: Int,
            nTimeStamp: Long,
            progress: Long,
            duration: Long
        ) {
        }

        override fun onReceiveFrameYUVData(
            sessionId: Int,
            y: ByteBuffer?,
            u: ByteBuffer?,
            v: ByteBuffer?,
            width: Int,
            height: Int,
            nFrameRate: Int,
            nIsKeyFrame: Int,
            timestamp: Long,
            nProgress: Long,
            nDuration: Long,
            camera: Any?
        ) {
        }

        override fun onReceiveSpeakerEchoData(pcm: ByteBuffer?, sampleRate: Int) {}

        override fun onSessionStatusChanged(camera: Any?, sessionId: Int, sessionStatus: Int) {
        }

        override fun receiveFrameDataForMediaCodec(
            avChannel: Int,
            buf: ByteArray?,
            length: Int,
            pFrmNo: Int,
            pFrmInfoBuf: ByteArray?,
            isIframe: Boolean,
            codecId: Int
        ) {
        }

        override fun onReceiveFrameYUVData(
            sessionId: Int,
            y: ByteBuffer?,
            u: ByteBuffer?,
            v: ByteBuffer?,
            videoFrameInfo: ThingVideoFrameInfo?,
            camera: Any?
        ) {
        }
    }

    @SuppressLint("SetTextI18n")
    fun playCloudData() {
        // A missing bean gives 0 for both bounds.
        val startTime = (mCloudToolTimeRangeBean?.videoStartTime ?: 0).toLong()// 视频的开始时间
        val endTime = (mCloudToolTimeRangeBean?.videoEndTime ?: 0).toLong()// 视频的结束时间
        // Two callbacks are passed. Success of the first clears the loading label. Success of the
        // second shows that playback ended. Failure of either shows the load-failed text.
        mCloudCamera?.playCloudDataWithStartTime(
            startTime,
            endTime,
            true,
            object : OperationCallBack {
                override fun onSuccess(
                    sessionId: Int, requestId: Int, data: String,
                    camera: Any
                ) {
                    findViewById<TextView>(R.id.video_loading).text = ""
                }

                override fun onFailure(
                    sessionId: Int,
                    requestId: Int,
                    errCode: Int,
                    camera: Any
                ) {
                    findViewById<TextView>(R.id.video_loading).text = "Video failed to load"
                }
            },
            object : OperationCallBack {
                override fun onSuccess(
                    sessionId: Int, requestId: Int, data: String,
                    camera: Any
                ) {
                    findViewById<TextView>(R.id.video_loading).text = "End of play"
                }

                override fun onFailure(
                    sessionId: Int,
                    requestId: Int,
                    errCode: Int,
                    camera: Any
                ) {
                    findViewById<TextView>(R.id.video_loading).text = "Video failed to load"
                }
            }
        )
    }

    /**
     * 视频文件下载
     */
    private fun downloadVideo() {
        // Nothing happens without a bean. Option 0 gives a decrypted MP4 through the camera SDK.
        // Option 1 gives the undecrypted source files.
        mCloudToolTimeRangeBean?.apply {
            showSelectDialog(
                arrayOf(
                    getString(R.string.ipc_cloud_tool_download_video_decrypted),
                    getString(R.string.ipc_cloud_tool_download_video_raw)
                )
            ) {
                if (it == 0) {
                    downloadVideoMP4(this@apply)
                } else {
                    downloadMultiMP4Raw()
                }
            }
        }
    }

    // MP4解密视频下载（单个）
    private fun downloadVideoMP4(item: CloudToolTimeRangeBean) {
        // The name depends only on the range's duration text, so downloading the same range again
        // uses the same name in the same folder.
        val fileName = "Decrypted-" + item.videoDuration(this)
        // 展示下载进度dialog
        var dialog = ProgressDialog(this)
        dialog.setMessage("Download progress: 0%")
        dialog.show()

        // Three callbacks are used: the start result, percentage progress, and the final result.
        // Only the start success does not touch the UI. The others switch to the UI thread before
        // changing the dialog or showing toasts.
        mCloudCamera?.startCloudDataDownload(
            item.videoStartTime.toLong(),
            item.videoEndTime.toLong(),
            getSaveDir(),
            fileName,
            object : OperationCallBack {
                override fun onSuccess(
                    sessionId: Int,
                    requestId: Int,
                    data: String,
                    camera: Any
                ) {
                    Log.d(TAG, " startCloudDataDownload onSuccess")
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                    runOnUiThread {
                        Log.e(TAG, " startCloudDataDownload onFailure= $errCode")
                        dialog.dismiss()
                        Toast.makeText(this@CloudToolEventActivity, "Download failed", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            },
            object : ProgressCallBack {
                override fun onProgress(
                    sessionId: Int,
                    requestId: Int,
                    pos: Int,
                    camera: Any?
                ) {
                    runOnUiThread {
                        Log.e(TAG, " startCloudDataDownload onProgress= $pos")
                        dialog.setMessage("Download progress: $pos%")
                    }
                }
            },
            object : OperationCallBack {
                override fun onSuccess(
                    sessionId: Int,
                    requestId: Int,
                    data: String,
                    camera: Any
                ) {
                    Log.d(TAG, " startCloudDataDownload Finished onSuccess")
                    runOnUiThread {
                        Toast.makeText(
                            this@CloudToolEventActivity,
                            "Download successful",
                            Toast.LENGTH_SHORT
                        ).show()
                        dialog.dismiss()
                        // The shown path assumes the saved file is fileName with ".mp4" appended
                        // inside getSaveDir.
                        showPathDialog("${getSaveDir()}/$fileName.mp4")
                    }
                }

                override fun onFailure(
                    sessionId: Int,
                    requestId: Int,
                    errCode: Int,
                    camera: Any
                ) {
                    Log.e(TAG, " startCloudDataDownload Finished onFailure= $errCode")
                    runOnUiThread {
                        Toast.makeText(this@CloudToolEventActivity, "Download failed", Toast.LENGTH_SHORT)
                            .show()
                        dialog.dismiss()
                    }
                }
            }
        )
    }

    // MP4原版视频下载（多个）
    private fun downloadMultiMP4Raw() {
        // The `?: return` leaves the method when no bean is set.
        val startTime = (mCloudToolTimeRangeBean?.videoStartTime ?: return).toLong()
        val endTime = (mCloudToolTimeRangeBean?.videoEndTime ?: return).toLong()
        // On error the result is only logged, and no dialog has been opened yet.
        mCloudCamera?.getCloudUrls(mDevId, startTime, endTime, false,
            object : IThingResultCallback<CloudUrlsBean> {
                override fun onError(errorCode: String?, errorMessage: String?) {
                    Log.d(TAG, "downloadMultiMP4Raw fail, errorCode:$errorCode, errorMessage:$errorMessage")
                }

                override fun onSuccess(result: CloudUrlsBean?) {
                    // A null or empty URL list ends the method silently.
                    var urls = result?.urls ?: return
                    if(urls!!.isEmpty()) return
                    // If no entry is a valid URL, each entry is read as JSON and replaced by its
                    // "url" field. An entry that does not parse is kept unchanged.
                    if(urls!!.firstOrNull { URLUtil.isValidUrl(it) } == null){
                        urls = urls!!.map {
                            try{ JSONObject(it).get("url").toString() }catch (e: Exception){ e.printStackTrace(); it }
                        }
                    }
                    val dialog = ProgressDialog(this@CloudToolEventActivity)
                    dialog.setMessage("Download progress: 0/${urls!!.count()}")
                    dialog.show()
                    // finishCount drives the "n/total" text. finishMap records one result per
                    // index, and its size decides when every download has reported.
                    var finishCount = 0
                    var finishMap = mutableMapOf<Int, Boolean>()
                    val calls = mutableListOf<Call>()
                    urls!!.forEachIndexed { index, it ->
                        it ?: return@forEachIndexed
                        val call = downloadMP4Raw(it, {
                            Log.d(TAG, "Video$index download progress: $it")
                        }, { isSuccess ->
                            finishCount += 1
                            dialog.setMessage("Download progress: $finishCount/${urls!!.count()}")
                            finishMap[index] = isSuccess
                            // With three URLs, the third report makes the map size 3, which equals
                            // the list size. The dialog then closes and the save folder is shown.
                            // The folder is shown whether or not each download succeeded.
                            if(finishMap.size == urls!!.size){
                                // 判断是否全部下载成功
                                finishMap.values.any { !it }
                                dialog.dismiss()
                                showPathDialog(getSaveDir())
                            }
                        })
                        calls.add(call)
                    }
                    // Cancelling the dialog cancels every call that was started.
                    dialog.setOnCancelListener {
                        calls.forEach {
                            it.cancel()
                        }
                    }
                }
            }
        )
    }

    /**
     * Downloads one URL into getSaveDir. A non-null key is passed to DownloadManager for
     * decryption. Cancelling the progress dialog cancels the returned call.
     */
    private fun downloadFile(url:String,saveName:String,key: ByteArray?=null){
        // 展示下载进度dialog
        val dialog = ProgressDialog(this)
        dialog.setMessage("Download progress: 0%")
        dialog.show()
        val downloadCall = DownloadManager.download(
            url,
            getSaveDir(),
            saveName,
            key,
            object : DownloadManager.OnDownloadListener {
                override fun onDownloadSuccess(filePath: String) {
                    Log.d(TAG, "Download filePath: $filePath")
                    Toast.makeText(this@CloudToolEventActivity, "Download successful", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                    showPathDialog(filePath)
                }
                override fun onDownloading(percent: Int) {
                    dialog.setMessage("Download progress: $percent%")
                }
                override fun onDownloadFailed(message: String?) {
                    Toast.makeText(this@CloudToolEventActivity, "Download failed:${message}", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            },
        )
        // 取消下载
        dialog.setOnCancelListener {
            downloadCall.cancel()
        }
    }

    /**
     * The file name is the formatted event start time plus ".jpg". It is prefixed "Decrypted-" for
     * option 0, which passes the bean's key bytes, or "Undecrypted-" otherwise. Nothing happens
     * without a snapshot URL.
     */
    private fun downloadImage(){
        showSelectDialog(
            arrayOf(
                getString(R.string.ipc_cloud_tool_download_image_decrypted),
                getString(R.string.ipc_cloud_tool_download_image_raw)
            )
        ){
            mCloudToolTimeRangeBean?.motionDetectionInfo?.snapshotUrl?.also { url->
                var fileName =
                        "${mCloudToolTimeRangeBean?.motionDetectionInfo?.startTime?.timeFormat(this, mDevId)}.jpg"
                if(it == 0){
                    fileName = "Decrypted-$fileName"
                    val key = mCloudToolTimeRangeBean?.encryptKey?.toByteArray()
                    downloadFile(url,fileName,key)
                }else{
                    fileName = "Undecrypted-$fileName"
                    downloadFile(url,fileName)
                }
            }
        }
    }

    // 下载原版MP4视频
    fun downloadMP4Raw(
        url: String, progress: (progress: String) -> Unit, finish: (isSuccess: Boolean) -> Unit
    ): Call {
        // The name is taken from the URL through DownloadManager, so each URL in the multi-file
        // download gets its own file name.
        val fileName = "Undecrypted-${DownloadManager.getFileName(url)}"
        progress("download progress: 0%")
        // Reports text progress through progress, and calls finish exactly once from success or
        // failure. The returned Call lets the caller cancel it.
        return DownloadManager.download(url, getSaveDir(), fileName, null,
            object : DownloadManager.OnDownloadListener {
                override fun onDownloadSuccess(filePath: String) {
                    progress("download successful")
                    finish(true)
                }

                override fun onDownloading(percent: Int) {
                    progress("download progress: ${percent}%")
                }

                override fun onDownloadFailed(message: String?) {
                    progress("download failed")
                    finish(false)
                }
            })
    }

    /**
     * Builds Downloads/CloudTool/<devId>/<duration>/ under the app's external files folder and
     * creates it if missing. Every download in this screen writes there.
     */
    fun getSaveDir(): String {
        val dir =
            "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path}/CloudTool/"+
                    "${mCloudToolTimeRangeBean?.devId}/" +
                    "${mCloudToolTimeRangeBean?.videoDuration(this)}/"
        val saveFile = File(dir)
        if (!saveFile.exists()) {
            saveFile.mkdirs()
        }
        return saveFile.absolutePath
    }

    fun showPathDialog(filePath:String){
        val builder = AlertDialog.Builder(this)
        builder.setTitle("File save path")
        builder.setMessage(filePath)
        builder.setPositiveButton(getString(R.string.ipc_cloud_tool_view),object : DialogInterface.OnClickListener{
            override fun onClick(dialog: DialogInterface?, which: Int) {
                startActivity(Intent(this@CloudToolEventActivity, AppFilesActivity::class.java).apply {
                    // filePath may be a single file or the save folder, depending on the caller.
                    // Either one is passed as the "dir" extra.
                    putExtra("dir", filePath)
                })
            }
        })
        builder.create().show()
    }

    /**
     * onSelected receives the tapped item's index, so callers must list their options in the order
     * they test for. Close only dismisses.
     */
    private fun showSelectDialog(items: Array<String>, onSelected:(position:Int)->Unit){
        val builder = AlertDialog.Builder(this)
        builder.setItems(items) { dialog, which ->
            onSelected(which)
        }
        builder.setNegativeButton("Close") { dialog, which ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    companion object {
        /**
         * Static handles read by this activity. They must be set before it starts, and they
         * outlive the activity instance.
         */
        var mCloudCamera: IThingCloudCamera? = null
        var mCloudToolTimeRangeBean: CloudToolTimeRangeBean? = null
        const val REQUEST_CODE = 101
        /**
         * Prefix for every log line from this screen.
         */
        const val TAG = "[ThingCloudTools]"
    }
}
