/*
 * Shows one device's cloud-storage recordings, either as motion events or as raw video clips,
 * depending on the intent's "view_video_clips" flag. onCreate resolves the device and builds the
 * adapter and cloud camera, then queries the service status. A status of 10010 or 10011 loads the
 * recorded days into a spinner. Choosing a day fetches that day's timeline pieces and motion
 * ranges in parallel, and these are merged into CloudToolTimeRangeBean rows for the inner adapter.
 * Tapping an event row, or picking two clips, hands the camera and a range bean to
 * CloudToolEventActivity through its companion fields before starting it.
 */
package com.calverex.smart.ipc.camera.cloudtool.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.calverex.drawee.view.DecryptImageView
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.android.camera.sdk.bean.CloudStatusBean
import com.calverex.smart.camera.ipccamerasdk.cloud.IThingCloudCamera
import com.calverex.smart.camera.middleware.cloud.bean.CloudDayBean
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean
import com.calverex.smart.camera.middleware.cloud.bean.TimeRangeBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.ipc.camera.cloudtool.R
import com.calverex.smart.ipc.camera.cloudtool.bean.CloudToolTimeRangeBean
import com.calverex.smart.ipc.camera.cloudtool.bean.videoDuration
import com.calverex.smart.ipc.camera.cloudtool.extension.getStatusString
import com.calverex.smart.ipc.camera.cloudtool.extension.timeFormat
import com.calverex.smart.sdk.bean.DeviceBean

class CloudToolCloudActivity : CloudToolBaseActivity() {

    /**
     * Looked up in onCreate from the "device_id" extra; its devId is passed to every cloud call.
     */
    private var mDeviceBean: DeviceBean? = null
    /**
     * Created in initData and released in onDestroy; also handed to CloudToolEventActivity
     * whenever a row or range is opened.
     */
    private var mCloudCamera: IThingCloudCamera? = null
    /**
     * Last successful status result; its key becomes the encryptKey of every row bean built in
     * handleTimeRangeBeans, or "" if no status has arrived yet.
     */
    private var mCloudStatusBean: CloudStatusBean? = null

    private var mAdapter: CloudEventAdapter? = null

    /**
     * Read once from the intent; it decides both how handleTimeRangeBeans builds rows and which
     * view holder the adapter uses.
     */
    private var mViewVideoClips = false


    /**
     * Asks the service for the device's cloud status. On failure only the status text changes and
     * no day list is loaded. On success the bean is kept, shown through getStatusString, and its
     * key is passed to the adapter for thumbnail decryption; only statuses 10010 and 10011 go on
     * to getCloudStorageDayList.
     */
    @SuppressLint("SetTextI18n")
    private fun getCloudStorageState() {
        mCloudCamera?.queryCloudServiceStatus(mDeviceBean!!.devId, object :
            IThingResultCallback<CloudStatusBean> {
            override fun onError(code: String, error: String) {
                findViewById<TextView>(R.id.tv_cloud_status).text =
                    getString(R.string.ipc_cloud_tool_get_fail)
            }

            override fun onSuccess(result: CloudStatusBean?) {
                mCloudStatusBean = result

                findViewById<TextView>(R.id.tv_cloud_status).text = result?.getStatusString(this@CloudToolCloudActivity)
                mAdapter?.encryptKey = result?.key

                if (result?.status == 10010 || result?.status == 10011) {
                    getCloudStorageDayList()
                }
            }

        })
    }

    /**
     * Fetches the days that have recordings. Errors are ignored and leave the spinner empty. On
     * success the cloud device is first registered with the cache directory path, and then the
     * spinner is filled.
     */
    private fun getCloudStorageDayList() {
        mCloudCamera?.getCloudDays(mDeviceBean?.devId, object :
            IThingResultCallback<List<CloudDayBean?>> {
            override fun onError(code: String, error: String) {
            }

            override fun onSuccess(result: List<CloudDayBean?>?) {
                mCloudCamera?.createCloudDevice(cacheDir.path, mDeviceBean?.devId)
                result?.let {
                    // The spinner shows the days in reverse of the returned order, and the same
                    // reversed list is indexed on selection, so position and day stay aligned;
                    // e.g. a returned [d1, d2, d3] gives spinner [d3, d2, d1], and position 0
                    // selects d3.
                    val dataResult = it.reversed()
                    val spinnerList = dataResult.map { s ->
                        s?.uploadDay
                    }

                    val adapter = ArrayAdapter(
                        this@CloudToolCloudActivity,
                        android.R.layout.simple_spinner_item,
                        spinnerList
                    )

                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    findViewById<Spinner>(R.id.days_spinner).adapter = adapter

                    findViewById<Spinner>(R.id.days_spinner).onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {

                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                val clickedItem = dataResult[position]
                                // Null entries in the day list appear as empty items and do
                                // nothing when chosen.
                                clickedItem?.let { cloudDayBean ->
                                    selectCloudDay(cloudDayBean)
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }
                        }
                }
            }

        })
    }

    /**
     * Loads one day's rows. The timeline and motion requests start together and share the two
     * local lists below, so whichever callback finishes second sees both results. Both callbacks
     * dismiss the same dialog, so it is closed by whichever returns first.
     */
    @SuppressLint("SetTextI18n")
    fun selectCloudDay(cloudDayBean: CloudDayBean) {
        val progress = ProgressDialog(this)
        progress.show()

        var dataList2 : List<TimePieceBean>? = null
        var dataList1 : List<TimeRangeBean>? = null

        // The timeline query ends one unit before currentDayEndTime, while the motion query below
        // uses currentDayEndTime itself.
        mCloudCamera?.getTimeLineInfo(
            mDeviceBean?.devId,
            cloudDayBean.currentStartDayTime,
            cloudDayBean.currentDayEndTime - 1,
            object : IThingResultCallback<List<TimePieceBean>> {

                override fun onSuccess(result: List<TimePieceBean>?) {
                    findViewById<TextView>(R.id.tv_video_count).text =
                        "Video Count:${result?.size}"
                    dataList2 = result
                    // In event mode this may run before the motion list arrives; then list1 is
                    // null, handleTimeRangeBeans yields null and updateData keeps the current
                    // rows. In clip mode this call alone builds the rows.
                    handleTimeRangeBeans(dataList1, result)
                    progress.dismiss()
                }

                override fun onError(errorCode: String, error: String) {
                    findViewById<TextView>(R.id.tv_video_count).text = "Video Count:0"
                    progress.dismiss()
                }
            })

        mCloudCamera?.getMotionDetectionInfo(
            mDeviceBean?.devId,
            cloudDayBean.currentStartDayTime,
            cloudDayBean.currentDayEndTime,
            0,
            -1,
            object : IThingResultCallback<List<TimeRangeBean>> {
                override fun onSuccess(result: List<TimeRangeBean>?) {
                    findViewById<TextView>(R.id.tv_event_count).text =
                        "Event Count:${result?.size}"
                    dataList1 = result
                    if (!mViewVideoClips) {
                        // Both requests run at once, so either callback may finish first; this
                        // call covers the case where the timeline already arrived, passing the
                        // pieces in the order returned. In clip mode the timeline callback alone
                        // fills the list.
                        handleTimeRangeBeans(dataList1, dataList2)
                    }
                    progress.dismiss()
                }

                override fun onError(errorCode: String, error: String) {
                    findViewById<TextView>(R.id.tv_event_count).text = "Event Count:0"
                    progress.dismiss()
                }

            })
    }


    /**
     * Turns the fetched lists into adapter rows. Clip mode makes one row per timeline piece,
     * numbered by position and carrying the piece's own start and end. Event mode makes one row
     * per motion range and stretches it to the video that covers it.
     */
    private fun handleTimeRangeBeans(list1: List<TimeRangeBean>?, list2: List<TimePieceBean>?) {
        val resultList = if (mViewVideoClips) {
            list2?.mapIndexed { i, s ->
                CloudToolTimeRangeBean(null, mDeviceBean?.devId, mCloudStatusBean?.key ?: "").apply {
                    index = i
                    videoStartTime = s.startTime
                    videoEndTime = s.endTime
                }
            }
        } else {
            list1?.map {
                CloudToolTimeRangeBean(it, mDeviceBean?.devId, mCloudStatusBean?.key ?: "")
                    .apply {
                        // videoStartTime is the start of the first piece ending after the event
                        // starts, and videoEndTime is the end of the last piece starting before
                        // the event ends; each is 0 when no piece matches or the timeline is
                        // missing. With pieces 100–200, 250–400 and 450–500 and an event at
                        // 300–460, the row gets 250 to 500.
                        motionDetectionInfo?.let { info ->
                            videoStartTime =
                                list2?.firstOrNull { f -> f.endTime > info.startTime }?.startTime
                                    ?: 0
                            videoEndTime =
                                list2?.lastOrNull { l -> l.startTime < info.endTime }?.endTime ?: 0
                        }
                    }
            }
        }

        // A null result, caused by a missing list, leaves the adapter unchanged.
        mAdapter?.updateData(resultList)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_tool_cloud
    }

    /**
     * initData must run before initView, since initView attaches mAdapter, which initData creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val devId = intent.getStringExtra("device_id")
        mViewVideoClips = intent.getBooleanExtra("view_video_clips", false)
        mDeviceBean = PluginManager.service<IThingDevicePlugin>(IThingDevicePlugin::class.java)?.thingSmartDeviceInstance?.getDev(devId)

        initData()
        initView()
    }

    private fun initData() {
        // The adapter is created before the status request so that the status callback can set its
        // encryptKey.
        mAdapter = CloudEventAdapter()

        mCloudCamera = ThingIPCSdk.getCloud().createCloudCamera()

        getCloudStorageState()
    }

    private fun initView() {
        val listRecyclerView = findViewById<RecyclerView>(R.id.rl_event_list)
        listRecyclerView.adapter = mAdapter

        supportActionBar?.title = mDeviceBean?.name
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with createCloudCamera in initData.
        mCloudCamera?.deinitCloudCamera()
    }

    /**
     * The home button closes the screen with the slide-out animations.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                overridePendingTransition(R.anim.cloud_tool_slide_in_left, R.anim.cloud_tool_slide_out_right)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Holds the rows for the selected day. In clip mode it also keeps the user's pending two-clip
     * selection in selectedList.
     */
    inner class CloudEventAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val dataList = ArrayList<CloudToolTimeRangeBean>()

        /**
         * Set from the status result; rows with v == 2 use it to decrypt their thumbnails.
         */
        var encryptKey: String? = ""
        /**
         * Holds at most two clips in clip mode, sorted by videoStartTime once both are chosen, and
         * emptied after a range is opened.
         */
        var selectedList = ArrayList<CloudToolTimeRangeBean>()

        @SuppressLint("NotifyDataSetChanged")
        fun updateData(bean: List<CloudToolTimeRangeBean>?) {
            bean?.let {
                dataList.clear()
                dataList.addAll(it)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Every row has the same type, 0 for clips and 1 for events, which matches the holder
         * built in onCreateViewHolder and the cast in onBindViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return if (mViewVideoClips) 0 else 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (mViewVideoClips) {
                val videoViewHolder = holder as VideoViewHolder
                videoViewHolder.setData(dataList[position])

            } else {
                val viewHolder = holder as ViewHolder
                viewHolder.setData(dataList[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                val view = LayoutInflater.from(this@CloudToolCloudActivity)
                    .inflate(R.layout.item_cloud_tool_video_time, parent, false)
                VideoViewHolder(view)
            } else {
                val view = LayoutInflater.from(this@CloudToolCloudActivity)
                    .inflate(R.layout.item_cloud_tool_cloud, parent, false)
                ViewHolder(view)
            }
        }

        /**
         * Binds an event row; rows without motionDetectionInfo are left as they were.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            @SuppressLint("SetTextI18n")
            fun setData(item: CloudToolTimeRangeBean) {
                item.motionDetectionInfo?.let {
                    itemView.findViewById<TextView>(R.id.tv_time).text =
                        it.startTime.timeFormat(itemView.context, mDeviceBean?.devId)
                    itemView.findViewById<TextView>(R.id.tv_duration).text =
                        item.videoDuration(itemView.context)
                    itemView.findViewById<TextView>(R.id.tv_description).text = it.describe

                    // Thumbnails with v == 2 are decrypted with the key's bytes when a key is
                    // present; all others load directly.
                    if (it.v == 2 && !TextUtils.isEmpty(encryptKey)) {
                        itemView.findViewById<DecryptImageView>(R.id.iv_thumbnail).setImageURI(
                            it.snapshotUrl,
                            encryptKey?.toByteArray()
                        )
                    } else {
                        itemView.findViewById<DecryptImageView>(R.id.iv_thumbnail)
                            .setImageURI(it.snapshotUrl)
                    }

                    // CloudToolEventActivity receives its camera and range through companion
                    // fields set just before the start, not through intent extras.
                    itemView.setOnClickListener {
                        CloudToolEventActivity.let {
                            it.mCloudCamera = mCloudCamera
                            it.mCloudToolTimeRangeBean = item
                        }
                        itemView.context.startActivity(
                            Intent(
                                itemView.context,
                                CloudToolEventActivity::class.java
                            )
                        )
                    }
                }


            }
        }

        /**
         * Binds a clip row and drives the two-tap range selection; clips already chosen get a
         * tinted background.
         */
        inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            @SuppressLint("SetTextI18n")
            fun setData(item: CloudToolTimeRangeBean) {
                itemView.findViewById<TextView>(R.id.tv_video_duration).text =
                    item.videoDuration(itemView.context)

                val isSelected = selectedList.firstOrNull { s -> s == item }
                if(isSelected != null) {
                    itemView.findViewById<TextView>(R.id.tv_video_duration).setBackgroundColor(Color.parseColor("#10EB5729"))
                } else {
                    itemView.findViewById<TextView>(R.id.tv_video_duration).setBackgroundColor(Color.parseColor("#00EB5729"))
                }

                // Dim clips that fall outside the range allowed by the current selection
                when (selectedList.size) {
                    0 -> {
                        itemView.findViewById<TextView>(R.id.tv_video_duration).alpha = 1f
                    }
                    // With one clip at index k selected, only indexes k through k+4 stay enabled;
                    // e.g. k = 3 enables 3 to 7 and dims the rest, so the second pick is the same
                    // clip or up to four clips later.
                    1 -> {
                        itemView.findViewById<TextView>(R.id.tv_video_duration).alpha =
                            if(selectedList[0].index > item.index || (selectedList[0].index + 5) <= item.index) 0.5f else 1f

                    }
                    else -> {
                        // With two selected, clips whose start lies before the first pick's start
                        // or after the second pick's start are dimmed.
                        itemView.findViewById<TextView>(R.id.tv_video_duration).alpha =
                            if(selectedList[0].videoStartTime > item.videoStartTime || selectedList[1].videoStartTime < item.videoStartTime) 0.5f else 1f
                    }
                }


                itemView.setOnClickListener {
                    // Dimmed clips ignore taps, so the second pick must lie in the enabled window.
                    if (itemView.findViewById<TextView>(R.id.tv_video_duration).alpha < 1f) return@setOnClickListener

                    if (selectedList.size >= 2) {
                        selectedList.clear()
                    }
                    // Tapping the same clip twice adds it twice, giving a range from that clip's
                    // start to its own end.
                    selectedList.add(item)
                    if (selectedList.size > 1) {
                        // Sorting makes selectedList[0] the earlier clip so the merged range runs
                        // forward in time.
                        selectedList.sortBy { s -> s.videoStartTime }
                    }

                    if (selectedList.size == 1) {
                        Toast.makeText(itemView.context, "Choose one more", Toast.LENGTH_SHORT).show()
                    } else {

                        CloudToolEventActivity.let {
                            it.mCloudCamera = mCloudCamera
                            // The merged range is a new bean, from the first clip's start to
                            // the second clip's end, so the adapter's clips stay as they are.
                            it.mCloudToolTimeRangeBean = selectedList[0].let { s ->
                                CloudToolTimeRangeBean(null, s.devId, s.encryptKey, s.videoStartTime, selectedList[1].videoEndTime)
                            }
                        }
                        itemView.context.startActivity(
                            Intent(
                                itemView.context,
                                CloudToolEventActivity::class.java
                            )
                        )

                        // Clearing after the launch resets the selection for the next range.
                        selectedList.clear()
                    }

                    // Redraws every row so that tints and dimming follow the new selection.
                    notifyDataSetChanged()
                }
            }
        }
    }

}
