// Stand-in for the cloud tool's base screen (CloudToolBaseActivity, which no file holds): an
// AppCompat screen that shows the layout its subclass names, with the action bar's back arrow.
// The tool saves under the app's own external files, which needs no storage permission, so a
// step that asks for it runs at once.
package com.calverex.smart.ipc.camera.cloudtool.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class CloudToolBaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun requestStoragePermission(granted: () -> Unit) {
        granted()
    }
}
