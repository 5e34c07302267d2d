/*
 * Shows a home's rooms in a draggable list so the user can reorder or delete them, then returns
 * the list to the caller. onCreate reads the home id and room list from the launching intent or
 * from saved state, builds a DragRoomSortAdapter and attaches an ItemTouchHelper for dragging. The
 * right title button sends the adapter's id order to the view model, and when the sort LiveData
 * reports status 200 the activity finishes with result code 2005 carrying the adapter's source
 * data. Back and the left title button also finish, setting code 2005 with the adapter's current
 * data only when the adapter reports a drag change. Room deletions go through the view model, and
 * a successful reply removes that room from the adapter by its roomId.
 */
package com.solleza.comfyer.family.ui.room

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.solleza.comfyer.family.databinding.RoomSortActivityBinding
import com.solleza.comfyer.family.ui.adapter.DragRoomSortAdapter
import com.solleza.comfyer.family.ui.adapter.DragSortCallback
import com.solleza.comfyer.family.ui.dialog.DialogFamilyTips
import com.solleza.comfyer.family.vm.room.RoomManageViewModel
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.UserRoomBean
import com.solleza.hw.res.R

class RoomSortActivity : AppActivity<RoomManageViewModel, RoomSortActivityBinding>(), View.OnClickListener {

    private var homeID: Long = 0
    private var mUserRoomList: ArrayList<UserRoomBean>? = null
    private var mDialogDelRoomTips: DialogFamilyTips? = null
    private var dragRoomSortAdapter: DragRoomSortAdapter? = null
    override fun getLayout(): Int {
        return com.solleza.comfyer.family.R.layout.room_sort_activity
    }

    /**
     * Created enabled and registered in onCreate, so every system back press goes through
     * setDataResultFinish instead of the default finish.
     */
    val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setDataResultFinish()
        }
    }

    /**
     * When no drag change is reported, no result is set and the caller receives its default
     * result.
     */
    private fun setDataResultFinish() {
        if (dragRoomSortAdapter != null && dragRoomSortAdapter?.getChangeDrag() == true) {
            LogUtils.e("room_sort=>" + dragRoomSortAdapter?.getData().toString())
            val intent = Intent()
            intent.putParcelableArrayListExtra(IntentAction.DATA_FAMILY_CURRENT_ROOMLIST, dragRoomSortAdapter?.getData())
            setResult(2005, intent)
        }
        finish()
    }

    /**
     * Runs only after the server accepted the new order, and it returns getSourceData() instead of
     * getData().
     */
    private fun setDataSortResultFinish() {
        if (dragRoomSortAdapter != null && dragRoomSortAdapter?.getChangeDrag() == true) {
            LogUtils.e("room_sort=>" + dragRoomSortAdapter?.getSourceData().toString())
            val intent = Intent()
            intent.putParcelableArrayListExtra(IntentAction.DATA_FAMILY_CURRENT_ROOMLIST, dragRoomSortAdapter?.getSourceData())
            setResult(2005, intent)
        }
        finish()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.top_control_left_img -> {
                setDataResultFinish()
            }
            R.id.top_control_right_txt -> {
                // If the adapter is null this comparison is false, so control reaches the homeID
                // branch, which also needs the adapter. With changes but a homeID of 0, for
                // example when the extra was missing, nothing happens.
                if (dragRoomSortAdapter?.getChangeDrag() == false) {
                    finish()
                } else if (homeID > 0) {
                    if (dragRoomSortAdapter != null && dragRoomSortAdapter?.getChangeDrag() == true) {
                        mViewModel.submitSortRoom(homeID, dragRoomSortAdapter?.getIDList())
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh start reads the intent; a recreation reads what onSaveInstanceState wrote, which
        // is the adapter's list, so the order and deletions made here survive a restart.
        if (savedInstanceState == null) {
            homeID = intent.getLongExtra(IntentAction.DATA_FAMILY_CURRENT_HOMEID, 0)
            mUserRoomList = intent.getParcelableArrayListExtra<UserRoomBean>(IntentAction.DATA_FAMILY_CURRENT_ROOMLIST)
        } else {
            savedInstanceState?.run {
                homeID = savedInstanceState.getLong(IntentAction.DATA_FAMILY_CURRENT_HOMEID)
                mUserRoomList = savedInstanceState.getParcelableArrayList<UserRoomBean>(IntentAction.DATA_FAMILY_CURRENT_ROOMLIST)
            }
        }
        mDatabind.topTitle.setOnViewClickListener(this)
        // A missing list becomes an empty one, so the following list!! cannot throw.
        var list = if (mUserRoomList == null) ArrayList<UserRoomBean>() else mUserRoomList
        dragRoomSortAdapter = DragRoomSortAdapter(this, list!!, true).apply {
            setCallback(object : AdapterCallback<UserRoomBean>() {
                override fun onItemClick(pos: Int, data: UserRoomBean) {
                    super.onItemClick(pos, data)
                    // -3 is the adapter's request to delete the room
                    if (-3 == pos) {
                        mViewModel.removeRoom(data)
                    }
                }
            })
        }
        mDatabind.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mDatabind.listView.adapter = dragRoomSortAdapter

        // DragSortCallback is given the adapter so that drag gestures on the RecyclerView act on
        // its data.
        val drag = ItemTouchHelper(DragSortCallback(dragRoomSortAdapter!!))
        drag.attachToRecyclerView(mDatabind.listView)
        onBackPressedDispatcher.addCallback(this@RoomSortActivity, callback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The adapter's list, without the rooms deleted here, is saved; the extra is only written
        // when a list exists, so a restore can again yield null, which line 90 handles.
        (dragRoomSortAdapter?.getData() ?: mUserRoomList)?.let {
            outState.putParcelableArrayList(IntentAction.DATA_FAMILY_CURRENT_ROOMLIST, it)
        }
        outState.putLong(IntentAction.DATA_FAMILY_CURRENT_HOMEID, homeID)
    }

    /**
     * The dialog is built once and reused, and each call resets its text and callback for the
     * given room. A positive index deletes the room unless only one row remains; in that case a
     * toast shows and the early return leaves the dialog open.
     */
    private fun showDelRoomDialog(bean: UserRoomBean) {
        if (mDialogDelRoomTips == null) {
            mDialogDelRoomTips = DialogFamilyTips(this, false)
        }
        mDialogDelRoomTips!!.apply {
            setDataSource(getString(R.string.room_del_tips_title,bean.name), getString(R.string.room_del_tips_content))
            setCallback { pos ->
                if (pos > 0) {
                    if (dragRoomSortAdapter?.itemCount?: 0 == 1) {
                        ToastUtils.showToast(getString(R.string.room_min_count_del_tips))
                        return@setCallback
                    }
                    mViewModel.removeRoom(bean)
                }
                mDialogDelRoomTips!!.dismiss()
            }
            showAtLocation(mDatabind.getRoot(), Gravity.CENTER, 0, 0)
            setButtonStyle(0)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Only status 200 closes the screen; any other status shows the server message, if there
        // is one, and keeps the list for another try.
        mViewModel.mSortRoomLivieData.observe(this, Observer { bean ->
            if (bean.status == 200) {
                ToastUtils.showCenterRoomChangeToast(this)
                setDataSortResultFinish()
            } else
                bean.message?.run { ToastUtils.showToast(this) }
        })

        mViewModel.mRemoveRoomLivieData.observe(this, Observer { bean ->
            if (bean.status == 200) {
                // The reply's data is cast to UserRoomBean and its roomId selects the row to drop;
                // null data leaves the list unchanged.
                val userRoomBean = bean.data as UserRoomBean?
                userRoomBean?.run { dragRoomSortAdapter?.delData(roomId) }
            } else
                bean.message?.run { ToastUtils.showToast(this) }
        })
    }
}
