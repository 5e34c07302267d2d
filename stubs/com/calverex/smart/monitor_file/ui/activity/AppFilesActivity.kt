// Stand-in for the SDK's file screen (monitor_file AppFilesActivity, which no file holds): lists
// the files of the folder given as "dir", with their sizes; a file given there is listed alone.
package com.calverex.smart.monitor_file.ui.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import java.io.File

class AppFilesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dir = File(intent.getStringExtra("dir") ?: "")
        val files = if (dir.isDirectory) dir.listFiles()?.sortedBy { it.name }.orEmpty()
        else listOf(dir).filter { it.exists() }
        supportActionBar?.title = dir.name
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(this@AppFilesActivity, android.R.layout.simple_list_item_1,
                files.map { "${it.name} (${it.length()} B)" })
        })
    }
}
