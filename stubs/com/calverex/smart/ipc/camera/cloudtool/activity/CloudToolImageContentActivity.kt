// Stand-in for the cloud tool's content screen (CloudToolImageContentActivity, which no file
// holds): shows the bytes of the file given as "extra_file_Path" in hex, as the image check saved
// them.
package com.calverex.smart.ipc.camera.cloudtool.activity

import android.os.Bundle
import android.widget.TextView
import com.calverex.smart.ipc.camera.cloudtool.R
import java.io.File

class CloudToolImageContentActivity : CloudToolBaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_tool_image_content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val file = File(intent.getStringExtra("extra_file_Path") ?: "")
        val bytes = if (file.isFile) file.readBytes() else ByteArray(0)
        findViewById<TextView>(R.id.tv_content).text = bytes.joinToString(" ") { "%02X".format(it) }
    }
}
