// Stand-in for the cloud tool's first screen (CloudToolHomeActivity, which no file holds): lists
// the user's homes; the home picked is the one whose cameras CloudToolSelectDeviceActivity lists.
package com.calverex.smart.ipc.camera.cloudtool.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
import com.calverex.smart.ipc.camera.cloudtool.R

class CloudToolHomeActivity : CloudToolBaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_tool_home
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThingHomeSdk.getHomeManagerInstance().queryHomeList(object : IThingGetHomeListCallback {
            override fun onSuccess(homeBeans: List<HomeBean>) {
                val list = findViewById<ListView>(R.id.lv_home_list)
                list.adapter = ArrayAdapter(this@CloudToolHomeActivity,
                    android.R.layout.simple_list_item_1, homeBeans.map { it.name })
                list.setOnItemClickListener { _, _, position, _ ->
                    currentHomeId = homeBeans[position].homeId
                    startActivity(Intent(this@CloudToolHomeActivity, CloudToolSelectDeviceActivity::class.java))
                }
            }

            override fun onError(errorCode: String, error: String) {
            }
        })
    }

    companion object {
        /** The home picked, -1 while none is. */
        var currentHomeId = -1L
    }
}
