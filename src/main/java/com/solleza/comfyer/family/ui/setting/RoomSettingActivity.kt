/*
 * Shows one room's devices in two lists, one for devices in the room and one for devices outside
 * it, and lets the user move devices between them, rename the room and save a new device order.
 * onCreate builds both adapters, reads the room from saved state or the intent, and asks the view
 * model for the device lists. The LiveData observers in createObserver fill the adapters and move
 * single items only after a status-200 response. Leaving by back, by the left title button or
 * after a successful sort goes through setDataResultFinish, which returns the room to the caller
 * only after a rename succeeded.
 */
package com.solleza.comfyer.family.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.family.databinding.RoomSettingActivityBinding
import com.solleza.comfyer.family.ui.adapter.DragRoomSettingAdapter
import com.solleza.comfyer.family.ui.adapter.DragRoomSettingSortCallBack
import com.solleza.comfyer.family.ui.dialog.SetFamilyNicknameDialog
import com.solleza.comfyer.family.vm.room.RoomSettingViewModel
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.UserRoomBean
import com.solleza.hw.res.R
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * 房间设置
 */
class RoomSettingActivity : AppActivity<RoomSettingViewModel, RoomSettingActivityBinding>(), View.OnClickListener {

    /**
     * Created on first use and reused, so each opening sets its title, content and callback again.
     */
    private var mSetRoomNameDialog: SetFamilyNicknameDialog? = null
    /**
     * These starting lists seed the adapters; later content arrives through setDataSource from the
     * observers.
     */
    private var mAddDeviceList: ArrayList<DeviceBean>? = ArrayList()
    private var mNoAddDeviceList: ArrayList<DeviceBean>? = ArrayList()
    private var mRoomBean: UserRoomBean? = null
    /**
     * Set only by a successful rename response and kept across recreation; it decides whether
     * setDataResultFinish returns a result.
     */
    private var changeRoomName = false

    private var dragRoomAddAdapter: DragRoomSettingAdapter? = null
    private var dragRoomNoAddAdapter: DragRoomSettingAdapter? = null

    /**
     * Enabled from the start, so system back always routes through setDataResultFinish instead of
     * a plain finish.
     */
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setDataResultFinish()
        }
    }

    private fun initAddDevListView() {
        // The true flag marks the in-room list, whose item clicks report type -1 for removal.
        dragRoomAddAdapter = DragRoomSettingAdapter(this, mAddDeviceList ?: ArrayList(), true)
        dragRoomAddAdapter!!.setCallback(object : AdapterCallback<DeviceBean>() {
            override fun onItemClick(type: Int, t: DeviceBean) {
                super.onItemClick(t)
                //加入房间的设备要从房间中移除
                if (type == -1) {
                    if(mRoomBean!=null){
                        val roomId = mRoomBean!!.roomId
                        mViewModel.removeRoomDevice(roomId, t)
                    }
                }
            }
        })
        mDatabind.deviceView.layoutManager=LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mDatabind.deviceView.adapter =  dragRoomAddAdapter
        // Only the in-room list is drag-sortable; the drag updates changeDrag, which onClick reads
        // before saving the order.
        ItemTouchHelper(DragRoomSettingSortCallBack(dragRoomAddAdapter!!)).attachToRecyclerView(mDatabind.deviceView)
        onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun initNoAddDevListView() {
        dragRoomNoAddAdapter = DragRoomSettingAdapter(this, mNoAddDeviceList ?: ArrayList(), false)
        dragRoomNoAddAdapter!!.setCallback(object : AdapterCallback<DeviceBean>() {
            override fun onItemClick(type: Int, t: DeviceBean) {
                super.onItemClick(t)
                //未加入房间的设备加入到房间
                if (type == 1) {
                    if(mRoomBean!=null){
                        val roomId = mRoomBean!!.roomId
                        mViewModel.addDeviceToRoom(roomId, t)
                    }
                }
            }
        })
        mDatabind.addDeviceView.layoutManager=LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mDatabind.addDeviceView.adapter = dragRoomNoAddAdapter
    }


    private fun setDataResultFinish() {
        // Without a rename no result is set, so the caller gets the activity default result; code
        // 2008 carries the possibly renamed room back.
        if (changeRoomName)
            setResult(2008, Intent().putExtra(IntentAction.DATA_FAMILY_CURRENT_ROOM_INFO, mRoomBean))
        finish()
    }


    private fun showSetRoomNameDialog() {
        if (mSetRoomNameDialog == null) {
            mSetRoomNameDialog = SetFamilyNicknameDialog()
        }
        mSetRoomNameDialog!!.setTitle(resources.getString(R.string.room_name))
        if (mRoomBean?.name != null) {
            mSetRoomNameDialog!!.setContent(mRoomBean?.name!!)
        }

        // Checks run in order: empty text, allowed characters, then length, so a valid
        // 26-character name fails only the size check and the dialog stays open because each
        // failure returns before dismissal.
        mSetRoomNameDialog!!.setCallback { content ->
            if ("" == content) {
                ToastUtils.showToast(R.string.room_name_not_empty)
                return@setCallback
            }
            if (!TxtUtils.getInstance().isNormalStr(content)) {
                ToastUtils.showToast(R.string.input_remark_limit)
                return@setCallback
            }
            if (content.length > 25) {
                ToastUtils.showToast(R.string.room_name_size_limit)
                return@setCallback
            }
            // The visible name is not changed here; it updates only when mUpdateNameLivieData
            // reports success.
            mRoomBean?.let {
                //更新房间名称
                val roomId = it.roomId
                mViewModel.updateRoomName(roomId, content)
            }
            mSetRoomNameDialog!!.dismissAllowingStateLoss()
        }
        mSetRoomNameDialog!!.show(supportFragmentManager, "roomNameDialog")
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mRoomDevListLivieData.observe(this){
            // The emitted collection is copied into a new ArrayList before it reaches the adapter.
            val roomDeviceList = it.toCollection(ArrayList())
            dragRoomAddAdapter?.setDataSource(roomDeviceList)
        }

        mViewModel.mDevListLivieData.observe(this){
            val devList = it.toCollection(ArrayList())
            // The title for the not-in-room list is hidden when every device is already in the
            // room.
            mDatabind.noInRoomTitle.visibility=if (devList.isNotEmpty()){
                View.VISIBLE
            }else{
                View.GONE
            }
            dragRoomNoAddAdapter?.setDataSource(devList)
        }

        mViewModel.mAddDeviceToRoomLivieData.observe(this){
            // On success the device leaves the not-in-room list by devId and is appended to the
            // in-room list, then the title is recomputed from what remains.
            if (it.status == 200){
                val devBean = it.data as DeviceBean?
                    devBean?.let {
                        dragRoomNoAddAdapter?.delData(it.devId)
                        dragRoomAddAdapter?.addData(it)
                    }
                mDatabind.noInRoomTitle.visibility=if (dragRoomNoAddAdapter?.sourceData!=null&&(dragRoomNoAddAdapter?.sourceData?.isNotEmpty()==true)){
                    View.VISIBLE
                }else{
                    View.GONE
                }
            }else{
                ToastUtils.showToast(
                    R.string.fail
                )
            }
        }

        mViewModel.mRemoveDeviceLivieData.observe(this){
            if (it.status == 200){
                val devBean = it.data as DeviceBean?
                devBean?.let {
                    dragRoomAddAdapter?.delData(it.devId)
                    dragRoomNoAddAdapter?.addData(it)
                }
                // After a removal the not-in-room list holds at least the moved device, so the
                // title is always shown.
                mDatabind.noInRoomTitle.visibility=View.VISIBLE
            }else{
                ToastUtils.showToast(
                    R.string.fail
                )
            }
        }

        mViewModel.mUpdateNameLivieData.observe(this){
            if (it.status == 200){
                // Set before the returned name is read, so a result is returned even when the
                // response carries no name.
                changeRoomName = true
                ToastUtils.showToast(
                    R.string.room_update_name_success
                )

                val roomName = it.data as String?

                roomName?.let {
                    mRoomBean?.name=it
                    mDatabind.roomName.text=it
                }
            }else{
                ToastUtils.showToast(
                    R.string.fail
                )
            }
        }


        // Only a status-200 response acts; any other status shows nothing and keeps the screen
        // open.
        mViewModel.mSortDeviceRoomLivieData.observe(this){
            if (it.status == 200){
                ToastUtils.showCenterRoomChangeToast(
                    this
                )
                setDataResultFinish()
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.family.R.layout.room_setting_activity
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                setDataResultFinish()

            }

            R.id.top_control_right_txt -> {
                // No request is sent when no drag happened or the in-room list is empty, and the
                // screen just closes; otherwise the IDs go out in the adapter's current order and
                // the screen closes only on success.
                if ((dragRoomAddAdapter != null && !dragRoomAddAdapter!!.changeDrag) || (dragRoomAddAdapter?.sourceData != null && dragRoomAddAdapter?.sourceData?.size == 0) ){
                    //没有改变设备的排序，直接返回
                    setDataResultFinish()
                }else{
                    //更新设备的顺序
                    mRoomBean?.let { mViewModel.updateSortDeviceRoom(it.roomId, dragRoomAddAdapter?.getIDList() ?: ArrayList()) }
                }
            }

            com.solleza.comfyer.family.R.id.tv_room_setting_name -> {
                showSetRoomNameDialog()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The room and the rename flag are saved together so that recreation restores both and the
        // result logic still works.
        mRoomBean?.let { outState.putParcelable(IntentAction.DATA_FAMILY_CURRENT_ROOM_INFO, it) }
        outState.putBoolean("changeRoomName", changeRoomName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keyboard opened by the rename dialog does not resize or pan this layout.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        initAddDevListView()
        initNoAddDevListView()
        // After recreation, saved state takes priority over the intent, so a renamed room is not
        // replaced by the name it was opened with.
        mRoomBean = if (savedInstanceState == null) {
            intent.getParcelableExtra<UserRoomBean>(IntentAction.DATA_FAMILY_CURRENT_ROOM_INFO)
        } else {
            changeRoomName = savedInstanceState.getBoolean("changeRoomName")
            savedInstanceState.getParcelable<UserRoomBean>(IntentAction.DATA_FAMILY_CURRENT_ROOM_INFO)
        }

        if (this.mRoomBean != null) {
            //查询房间设备
            val roomId = mRoomBean!!.roomId
            // A null homeId is sent as 0L; nothing is queried when no room was supplied.
            mViewModel.queryRoomDeviceList(roomId,mRoomBean?.homeId?:0L)
            mDatabind.roomName.text=mRoomBean?.name?:""
        }

        // Title bar clicks reach onClick, which tells the left image and the right text apart by
        // their ids.
        mDatabind.topTitle.setOnViewClickListener(this)

        mDatabind.roomName.setOnClickListener(this)
    }
}
