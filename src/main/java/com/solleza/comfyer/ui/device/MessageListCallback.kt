/*
 * Handles taps on camera alarm messages for the live panel activity. While a recording or voice
 * call is active, every tap only shows a toast. Otherwise the message fields are copied into an
 * IPCMessageBean kept on the activity as the current selection. A row tap then asks the view model
 * for recording time slices on that message's day. An image tap opens MessageImageActivity with
 * the bean. Long clicks do nothing.
 */
package com.solleza.comfyer.ui.device

import android.content.Intent
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.solleza.comfyer.adapter.AlarmDetectionAdapter
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.enums.DeviceFunc
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.IPCMessageBean
import com.solleza.hw.res.R
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean
import java.util.Calendar

internal class MessageListCallback(
    private val activity: DeviceLivePanelActivity,
) : AlarmDetectionAdapter.OnItemListener {
  override fun onLongClick(data: CameraMessageBean) {

  }

  override fun onItemClick(data: CameraMessageBean) {
    if (activity.mCurrentFunc == DeviceFunc.VIDEO_TAPE){
      ToastUtils.showToast(R.string.ipc_recording_on_pip)
      return
    }
    if (activity.mCurrentFunc == DeviceFunc.VOICE_CALL){
      ToastUtils.showToast(R.string.ipc_call_on_pip)
      return
    }
    Logger.e("CameraMessageBean=${Gson().toJson(data)}")
    val bean = IPCMessageBean()
    bean.id = data.id
    bean.attachPics = data.attachPics
    bean.time = data.time
    bean.dateTime = data.dateTime
    bean.actionURL = data.actionURL
    bean.attachVideos = data.attachVideos
    bean.msgContent = data.msgContent
    bean.msgTypeContent = data.msgTypeContent
    bean.msgCode = data.msgCode
    activity.selectIPCMessageBean = bean
    val calendar: Calendar = Calendar.getInstance()
    // The message time is in seconds, so it is scaled to milliseconds. For example, 86400 becomes
    // 86,400,000 ms, which is 2 January 1970 in UTC, though Calendar uses the device's default
    // zone.
    calendar.timeInMillis = data.time * 1000
    val year = calendar.get(Calendar.YEAR)
    // Calendar.MONTH is zero-based, so January reads 0 and becomes 1.
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    // Year, month and day pick the day to query, and the raw seconds value is passed as Int
    // alongside them.
    activity.mViewModel.queryRecordTimeSliceByDay(year, month, day, data.time.toInt())
  }

  override fun onItemImgClick(data: CameraMessageBean) {
    if (activity.mCurrentFunc == DeviceFunc.VIDEO_TAPE){
      ToastUtils.showToast(R.string.ipc_recording_on_pip)
      return
    }
    if (activity.mCurrentFunc == DeviceFunc.VOICE_CALL){
      ToastUtils.showToast(R.string.ipc_call_on_pip)
      return
    }
    val bean = IPCMessageBean()
    bean.id = data.id
    bean.attachPics = data.attachPics
    bean.time = data.time
    bean.dateTime = data.dateTime
    bean.actionURL = data.actionURL
    bean.attachVideos = data.attachVideos
    bean.msgContent = data.msgContent
    bean.msgTypeContent = data.msgTypeContent
    bean.msgCode = data.msgCode
    activity.selectIPCMessageBean = bean
    // The bean is stored on the activity first, then passed as the extra, so both refer to the
    // same selection.
    activity.startActivity(Intent(activity, MessageImageActivity::class.java).putExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE,
      activity.selectIPCMessageBean))
  }
}
