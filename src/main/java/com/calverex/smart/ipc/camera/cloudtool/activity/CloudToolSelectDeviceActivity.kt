/*
 * Lists the camera devices of the user's home so one can be picked and opened in
 * CloudToolCloudActivity, either for detection events or for video clips. After the adapter is
 * attached, initData finds a home id: the one saved by CloudToolHomeActivity, or else the first
 * home in the account's home list. handleHomeBean(Long) uses the cached home data when it has it
 * and fetches the home detail when it does not. handleHomeBean(HomeBean?) then filters the home's
 * devices and hands the result to the adapter. The adapter keeps its own copy of the list and
 * replaces it whole on each update.
 */
package com.calverex.smart.ipc.camera.cloudtool.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.ipc.camera.cloudtool.R
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * 用户需要选择设备进行相应操作
 */
class CloudToolSelectDeviceActivity : CloudToolBaseActivity(){

    /**
     * Created once, with the activity as context, and reused for every update, so results from the
     * asynchronous home callbacks land in the same adapter that initView attached.
     */
    private val mAdapter = Adapter(this)

    /**
     * Returns true for a device to drop: an infrared sub device whose parent's product does not
     * ask for it to be shown in the list.
     */
    private fun deviceFilter(dev: DeviceBean): Boolean {
        return dev.isInfraredSubDev && !isSubDevAttrSupportShow(dev)
    }
    private fun handleHomeBean(homeBean: HomeBean?) {
        homeBean?.let {
            it.deviceList?.let {
                val dataList = arrayListOf<DeviceBean>()
                for (device in it) {
                    if(deviceFilter(device)) continue
                    // A device is kept only when a camera instance exists and reports the id as an
                    // IPC device, so with no camera instance the resulting list is empty.
                    if(ThingIPCSdk.getCameraInstance() != null && ThingIPCSdk.getCameraInstance().isIPCDevice(device.devId)){
                        dataList.add(device)
                    }
                }
                // Runs even when no device passed, which clears earlier rows. A null home bean or
                // a null device list leaves the adapter as it was.
                mAdapter.updateData(dataList)
            }
        }
    }


    private fun handleHomeBean(homeId: Long) {
        // The cached data is tried first, so a network request is made only when the cache has no
        // bean for this id.
        val homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId)
        if(homeBean != null){
            handleHomeBean(homeBean)
        }else{
            val homeSdk = ThingHomeSdk.newHomeInstance(homeId)
            homeSdk.getHomeDetail(object : IThingHomeResultCallback{
                override fun onSuccess(bean: HomeBean?) {
                    handleHomeBean(bean)
                }

                override fun onError(errorCode: String?, errorMsg: String?) {

                }

            })
        }
    }

    private fun initData() {
        val currentHomeId = CloudToolHomeActivity.currentHomeId
        // -1 stands for no saved home. In that case the first home returned is used, and an empty
        // home list loads nothing.
        if(currentHomeId != -1L){
            handleHomeBean(currentHomeId)
        }else{
            ThingHomeSdk.getHomeManagerInstance().queryHomeList(object : IThingGetHomeListCallback {
                override fun onSuccess(homeBeans: List<HomeBean>) {
                    homeBeans.firstOrNull()?.let { handleHomeBean(it.homeId) }
                }

                override fun onError(errorCode: String, error: String) {

                }
            })
        }
    }

    private fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rl_device_list)
        recyclerView.adapter = mAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_tool_select_device
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun isIPCSubDevice(dev: DeviceBean): Boolean {
        return ThingIPCSdk.getCameraInstance() != null && ThingIPCSdk.getCameraInstance()
            .isIPCDevice(dev.devId) && !TextUtils.isEmpty(dev.parentId)
    }
    /**
     * Resolves the parent through meshId via the device plugin. It returns false when meshId is
     * empty, the plugin or the parent is missing, or the parent has no product bean.
     */
    private fun isSubDevAttrSupportShow(dev: DeviceBean): Boolean {
        val iDevicePlugin = PluginManager.service<IThingDevicePlugin>(IThingDevicePlugin::class.java)
        //如果子设备有父设备
        if(!TextUtils.isEmpty(dev.meshId)) {
            val parentDeviceBean = iDevicePlugin?.dataInstance?.getDeviceBean(dev.meshId)
            return parentDeviceBean?.productBean != null && parentDeviceBean.productBean.isInfraredSubDevDisplayInList
        }
        return false
    }

    class Adapter(val context: Context) : RecyclerView.Adapter<Adapter.ViewHolder>(){
        private val dataList = arrayListOf<DeviceBean>()
        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Copies the items into its own list rather than keeping the caller's reference, then
         * refreshes every row.
         */
        fun updateData(dataList: List<DeviceBean>){
            this.dataList.clear()
            this.dataList.addAll(dataList)
            this.notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
           holder.setData(dataList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cloud_tool_select_device, parent, false))
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun setData(item: DeviceBean) {
                itemView.findViewById<TextView>(R.id.tv_device_name).text =
                    item.displayName(context)
                // The listener is set again on each bind, so a recycled holder opens the dialog
                // for the item it currently shows.
                itemView.findViewById<TextView>(R.id.tv_device_name).setOnClickListener {
                    val ss = arrayOf(
                        context.getString(R.string.ipc_cloud_tool_view_detection_events),
                        context.getString(R.string.ipc_cloud_tool_view_video_clips)
                    )
                    // Index 0 is detection events. Any other index, which here can only be 1,
                    // opens the same screen with view_video_clips set to true.
                    showSelectDialog(ss) {
                        if (it == 0) {
                            context.startActivity(Intent(context, CloudToolCloudActivity::class.java).also {intent ->
                                intent.putExtra("device_id", item.devId)
                            })
                        } else {
                            context.startActivity(Intent(context, CloudToolCloudActivity::class.java).also {intent ->
                                intent.putExtra("device_id", item.devId)
                                intent.putExtra("view_video_clips", true)
                            })
                        }
                    }
                }
            }

            /**
             * Builds a fresh list dialog on each tap. Choosing an item passes its index to
             * onSelected, and the negative button only dismisses.
             */
            fun showSelectDialog(items: Array<String>, onSelected: (Int) -> Unit) {
                AlertDialog.Builder(context).also {
                    it.setItems(items) { _, i ->
                        onSelected(i)
                    }
                    it.setNegativeButton(
                        "Close"
                    ) { dialog, _ -> dialog.dismiss() }
                }.create().show()
            }
        }
    }
}

/**
 * Device name, with the parent device's name for sub devices, followed by the online label.
 */
private fun DeviceBean?.displayName(context: Context): String? {
    val parentId = this?.parentId
    // When parentId is set, the parent is looked up and its name is added in brackets. For
    // example, a device "Cam" under parent "Hub" gives "Cam (Hub)".
    val baseName = if (this != null && parentId != null) {
        val parent = PluginManager.service<IThingDevicePlugin>(IThingDevicePlugin::class.java)
            ?.thingSmartDeviceInstance?.getDev(parentId)
        "$name (${parent?.name})"
    } else {
        this?.name
    }
    // A null receiver gives null. Otherwise the online label is appended in square brackets,
    // giving "Cam (Hub) [label]".
    return baseName?.let { "$it [${context.getString(R.string.ipc_cloud_tool_online)}]" }
}
