/*
 * Screen that downloads an image from a URL, either with the key typed by the user (verify) or
 * with no key (raw), and shows the result. The URL, key and raw flag can arrive as intent extras.
 * initData fills the fields, then initView wires both buttons and posts an automatic click. Both
 * buttons go through downloadFile, which shows a progress dialog around a DownloadManager call and
 * sends the outcome to a success or failure callback. Failure and success dialogs offer follow-up
 * actions: a raw retry, opening the content screen, or browsing the save folder.
 */
package com.calverex.smart.ipc.camera.cloudtool.activity

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.webkit.URLUtil
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.facebook.drawee.view.SimpleDraweeView
import com.calverex.smart.ipc.camera.cloudtool.R
import com.calverex.smart.ipc.camera.cloudtool.utils.DownloadManager
import com.calverex.smart.monitor_file.ui.activity.AppFilesActivity
import java.io.File

/**
 * 验签
 */
class CloudToolImageVerifyActivity : CloudToolBaseActivity() {
    /**
     * Set from EXTRA_IMAGE_DOWNLOAD_RAW (default false). When true, the posted start-up task
     * clicks the download button instead of the verify button.
     */
    private var mAutoDownloadRaw = false

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_tool_image_verify
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initData must run before initView, so the posted auto-click sees the field values taken
        // from the intent.
        initData()
        initView()
    }

    /**
     * 下载文件
     */
    private fun downloadFile(
        url: String,
        saveFileName: String,
        key: ByteArray?,
        successCallback: ((String) -> Unit)?,
        failCallback: ((String?) -> Unit)
    ) {
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.ipc_cloud_tool_verify_progress) + ": 0%")
        progressDialog.show()

        // A null key means a raw download. The returned call handle is kept so the progress
        // dialog's cancel can abort it.
        val call = DownloadManager.download(url, getSaveDir(), saveFileName, key,
            object : DownloadManager.OnDownloadListener {
                override fun onDownloadSuccess(filePath: String) {
                    // A non-null successCallback gets the saved path and replaces the default
                    // behaviour. Only when it is null does the toast appear and the thumbnail load
                    // the local file.
                    successCallback?.let { it(filePath) } ?: let {
                        Toast.makeText(
                            this@CloudToolImageVerifyActivity,
                            getString(R.string.ipc_cloud_tool_success),
                            Toast.LENGTH_SHORT
                        ).show()
                        val uri = Uri.fromFile(File(filePath))
                        findViewById<SimpleDraweeView>(R.id.iv_thumbnail).setImageURI(uri)
                    }
                    Log.d(TAG, "Verify filePath: $filePath")
                    // Runs after either success branch, so the progress dialog closes whichever
                    // callback handled the path.
                    progressDialog.dismiss()
                }

                override fun onDownloadFailed(message: String?) {
                    // Closed before failCallback so the failure dialog is not stacked under the
                    // progress dialog.
                    progressDialog.dismiss()
                    failCallback(message)
                }

                override fun onDownloading(progress: Int) {
                    // Replaces the whole message on each update, so a progress of 42 reads
                    // "<label>: 42%".
                    progressDialog.setMessage(
                        getString(R.string.ipc_cloud_tool_verify_progress) + ": $progress%"
                    )
                }
            })

        // Dismissing the progress dialog by cancel (for example with the back key) cancels the
        // download call.
        progressDialog.setOnCancelListener { call.cancel() }
    }

    private fun getSaveDir(): String {
        // Builds "<app external Downloads dir>/CloudTool/ImageVerify/", so verified and raw files
        // share one folder.
        val path = StringBuilder().append(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path)
            .append("/CloudTool/ImageVerify/")
            .toString()
        val file = File(path)
        // The directory and any missing parents are created on first use.
        if (file.exists().not()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    private fun initData() {
        // A missing extra yields null, which leaves the field empty.
        val url = intent.getStringExtra(EXTRA_IMAGE_VERIFY_URL)
        val key = intent.getStringExtra(EXTRA_IMAGE_VERIFY_KEY)
        mAutoDownloadRaw = intent.getBooleanExtra(EXTRA_IMAGE_DOWNLOAD_RAW, false)

        findViewById<EditText>(R.id.et_address).setText(url)
        findViewById<EditText>(R.id.et_key).setText(key)
    }

    private fun initView() {
        findViewById<Button>(R.id.btn_verify).setOnClickListener {
            val url = findViewById<EditText>(R.id.et_address).text.toString()
            val key = findViewById<EditText>(R.id.et_key).text.toString()
            // The URL must pass URLUtil.isValidUrl before any download starts. Otherwise a toast
            // is shown and the click ends.
            if (URLUtil.isValidUrl(url).not()) {
                Toast.makeText(
                    this@CloudToolImageVerifyActivity,
                    getString(R.string.ipc_cloud_tool_url_not_valid),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // Verifying needs a non-empty key. An empty key stops here with a toast.
            if (key.isEmpty()) {
                Toast.makeText(
                    this@CloudToolImageVerifyActivity,
                    getString(R.string.ipc_cloud_tool_key_empty),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            val fileName = DownloadManager.getFileName(url)
            // The key text is sent as UTF-8 bytes, Kotlin's default for toByteArray. With a null
            // success callback, downloadFile shows the toast and thumbnail itself. On failure,
            // showFailDialog offers a raw download.
            downloadFile(url, fileName, key.toByteArray(), null) {
                showFailDialog(getString(R.string.ipc_cloud_tool_verify_fail) + ": $it")
            }
        }

        findViewById<Button>(R.id.btn_download).setOnClickListener {
            val url = findViewById<EditText>(R.id.et_address).text.toString()
            if (URLUtil.isValidUrl(url).not()) {
                Toast.makeText(
                    this@CloudToolImageVerifyActivity,
                    getString(R.string.ipc_cloud_tool_url_not_valid),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // The "raw-" prefix keeps the raw file from overwriting the verified file of the same
            // name in the shared save directory.
            val fileName = "raw-" + DownloadManager.getFileName(url)
            // No key is sent. Success opens the path dialog; failure shows a message dialog with
            // only a close button.
            downloadFile(url, fileName, null, {
                showPathDialog(it)
            }, {
                showMessage(getString(R.string.ipc_cloud_tool_verify_fail) + ": $it")
            })
        }

        // post defers the automatic click until the button's view has been processed on the UI
        // thread, after onCreate has set everything up.
        findViewById<Button>(R.id.btn_verify).post {
            // Auto-verify happens only when both fields are filled. Auto-raw ignores the fields
            // here, but the download click still rejects an invalid URL.
            if (mAutoDownloadRaw.not()) {
                if (findViewById<EditText>(R.id.et_address).text?.isNotEmpty() == true && findViewById<EditText>(
                        R.id.et_key
                    ).text?.isNotEmpty() == true
                ) {
                    findViewById<Button>(R.id.btn_verify).performClick()
                }
            }

            if (mAutoDownloadRaw) {
                findViewById<Button>(R.id.btn_download).performClick()
            }
        }
    }

    /**
     * On verify failure, the negative button reruns the flow as a raw download of whatever URL is
     * currently in the address field.
     */
    private fun showFailDialog(message: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.ipc_cloud_tool_tips))
            .setMessage(message)
            .setNegativeButton(
                getString(R.string.ipc_cloud_tool_raw_image_data),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        findViewById<Button>(R.id.btn_download).performClick()
                    }
                })
            .setPositiveButton(
                getString(R.string.ipc_cloud_tool_close),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * A plain message dialog with a single close button, used for raw download failures.
     */
    private fun showMessage(message: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.ipc_cloud_tool_tips))
            .setMessage(message)
            .setNegativeButton(
                getString(R.string.ipc_cloud_tool_close),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })

        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun showPathDialog(path: String?) {
        // No dialog is shown for a null path.
        if (path == null) return

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.ipc_cloud_tool_file_save_path))
            .setMessage(path)
            .setNegativeButton(
                getString(R.string.ipc_cloud_tool_content),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // Opens CloudToolImageContentActivity and passes the saved file path under
                        // "extra_file_Path".
                        startActivity(
                            Intent(
                                this@CloudToolImageVerifyActivity,
                                CloudToolImageContentActivity::class.java
                            ).apply {
                                putExtra("extra_file_Path", path)
                            })
                        dialog.dismiss()
                    }

                })
            .setPositiveButton(
                getString(R.string.ipc_cloud_tool_view),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // Opens AppFilesActivity on the folder that contains the saved file,
                        // passed as "dir".
                        startActivity(Intent(
                            this@CloudToolImageVerifyActivity,
                            AppFilesActivity::class.java
                        ).apply {
                            putExtra("dir", File(path).parent)
                        })
                        dialog.dismiss()
                    }
                })

        val alertDialog = builder.create()
        alertDialog.show()
    }

    companion object {
        const val TAG = "[ThingCloudTools]"

        /**
         * Extra keys that callers use to pre-fill the address and key fields and to request an
         * automatic raw download.
         */
        const val EXTRA_IMAGE_VERIFY_URL = "extra_image_verify_url"
        const val EXTRA_IMAGE_VERIFY_KEY = "extra_image_verify_key"
        const val EXTRA_IMAGE_DOWNLOAD_RAW = "extra_image_verify_download_raw"
    }
}
