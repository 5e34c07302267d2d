/*
 * Shows and manages the rooms of one home. The room list comes from the launching intent or from
 * saved state; when neither holds one, it comes from the view model's home-info request. The list
 * is held by a DragRoomSortAdapter bound to the RecyclerView. The add, room-setting and sort
 * screens are started through result launchers, and each matching result is merged into the
 * adapter while the empty-state add layout is shown only for an empty list. The adapter's list is
 * the working copy: it is what the sort screen receives, what is saved across recreation, and what
 * is returned with result code 2006 when the user leaves by back press or the top-left button.
 */
package com.solleza.comfyer.family.ui.room

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.solleza.comfyer.family.R
import com.solleza.comfyer.family.databinding.RoomManageActivityBinding
import com.solleza.comfyer.family.ui.adapter.DragRoomSortAdapter
import com.solleza.comfyer.family.ui.setting.RoomSettingActivity
import com.solleza.comfyer.family.vm.room.RoomManageViewModel
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.UserRoomBean

class RoomManageActivity : AppActivity<RoomManageViewModel, RoomManageActivityBinding>(),
    View.OnClickListener {

    /**
     * Stays 0L until onCreate reads it, and is also 0L when the intent carries no home ID extra;
     * it is forwarded to the add and sort screens.
     */
    private var homeID: Long = 0L
    /**
     * Null means no list has been received yet, which makes onCreate request it from the view
     * model; a successful load sets it as well.
     */
    private var mUserRoomList: ArrayList<UserRoomBean>? = null
    /**
     * Created in onCreate, so the launcher callbacks use safe calls in case a result arrives
     * before it exists.
     */
    private var dragRoomSortAdapter: DragRoomSortAdapter? = null

    /**
     * 添加房间结果回调
     */
    private val mAddRoomLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (2002 == result.resultCode) {
                // Registering in a field initializer happens before the activity starts, which
                // registerForActivityResult requires. Any result code other than 2002, a missing
                // intent or a missing room parcel leaves the list unchanged.
                val intent = result.data
                if (intent != null) {
                    val RoomBean = intent.getParcelableExtra<UserRoomBean>(IntentAction.DATA_FAMILY_CURRENT_ROOM_INFO)
                    if (RoomBean != null) {
                        mDatabind.addRoomLayout.visibility = View.GONE
                        // The new room is appended through the adapter, so it is included in the
                        // list later sent to the sort screen, saved, or returned.
                        dragRoomSortAdapter?.addData(RoomBean)
                    }
                }
            }
        }

    /**
     * 房间设置回调
     */
    private val mRoomSettingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (2008 == result.resultCode) {
                // Only result code 2008 carrying the edited room is applied; the adapter's upData
                // receives that room to refresh its copy.
                val intent = result.data
                if (intent != null) {
                    val RoomBean = intent.getParcelableExtra<UserRoomBean>(IntentAction.DATA_FAMILY_CURRENT_ROOM_INFO)
                    if (RoomBean != null) {
                        mDatabind.addRoomLayout.visibility = View.GONE
                        dragRoomSortAdapter?.upData(RoomBean)
                    }
                }
            }
        }

    /**
     * 房间排序结果回调
     */
    private val mSortRoomLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (2005 == result.resultCode) {
                val intent = result.data
                if (intent != null) {
                    // A sort result replaces the whole adapter list rather than merging into it.
                    val sortRoomkList =
                        intent.getParcelableArrayListExtra<UserRoomBean>(IntentAction.DATA_FAMILY_CURRENT_ROOMLIST)
                    if (sortRoomkList != null) {
                        // For example, a sorted list of zero rooms shows the add layout, while a
                        // list of three rooms hides it.
                        mDatabind.addRoomLayout.visibility = if (sortRoomkList.isEmpty() ) View.VISIBLE else View.GONE
                        dragRoomSortAdapter?.setDataSource(sortRoomkList)
                    }
                }
            }
        }

    override fun createObserver() {
        super.createObserver()
        // Only status 200 fills the list; any other status shows the response message as a toast,
        // and shows nothing when that message is null.
        mViewModel.mHomeInfoRoomList.observe(this, androidx.lifecycle.Observer {
            when (it.status) {
                200 -> {
                    it.data?.let { roomList ->
                        mDatabind.addRoomLayout.visibility = if (roomList.isEmpty() ) View.VISIBLE else View.GONE
                        // Storing the loaded list makes mUserRoomList non-null, so
                        // onSaveInstanceState keeps saving the adapter's list even after every
                        // room is gone.
                        mUserRoomList = roomList
                        dragRoomSortAdapter?.setDataSource(roomList)
                    }
                }
                else -> {
                    it.message?.let { message ->
                        ToastUtils.showToast(message)
                    }
                }
            }
        })
    }

    /**
     * 处理返回键
     */
    val callback = object : OnBackPressedCallback(true) {
        // System back is intercepted so that the edited list is returned exactly as it is for the
        // top-left button, instead of the activity finishing without a result.
        override fun handleOnBackPressed() {
            setResult(2006, Intent().putParcelableArrayListExtra(
                IntentAction.DATA_FAMILY_CURRENT_ROOMLIST,
                dragRoomSortAdapter?.getSourceData()
            ))
            finish()
        }
    }

    override fun getLayout(): Int {
        return R.layout.room_manage_activity
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Leaving returns the adapter's current list with code 2006, so the caller sees
            // additions, edits and reorders made here.
            com.solleza.hw.res.R.id.top_control_left_img -> {
                // Activity 逻辑：关闭界面后返回上个界面
                setResult(
                    2006, Intent().putParcelableArrayListExtra(
                        IntentAction.DATA_FAMILY_CURRENT_ROOMLIST,
                        dragRoomSortAdapter?.getSourceData()
                    )
                )
                finish()
            }
            // The sort screen receives the adapter's current list, not mUserRoomList, so rooms
            // added or edited since loading are included.
            com.solleza.hw.res.R.id.top_control_right_img1 -> {
                // Activity 逻辑：跳转至房间排序界面（注册回调）
                mSortRoomLauncher.launch(
                    Intent(this, RoomSortActivity::class.java)
                        .putParcelableArrayListExtra(
                            IntentAction.DATA_FAMILY_CURRENT_ROOMLIST,
                            dragRoomSortAdapter?.getSourceData()
                        )
                        .putExtra(
                            IntentAction.DATA_FAMILY_CURRENT_HOMEID,
                            homeID
                        )
                )
            }
            R.id.layout_top_add_room -> {
                // Activity 逻辑：跳转至添加房间界面（注册回调）
                mAddRoomLauncher.launch(
                    Intent(this, AddRoomActivity::class.java)
                        .putExtra(
                            IntentAction.DATA_FAMILY_CURRENT_HOMEID,
                            homeID
                        )
                )
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh start reads the intent extras; a recreation reads the bundle written by
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            intent.let {
                homeID = it.getLongExtra(IntentAction.DATA_FAMILY_CURRENT_HOMEID, 0L)
                mUserRoomList =
                    it.getParcelableArrayListExtra<UserRoomBean>(IntentAction.DATA_FAMILY_CURRENT_ROOMLIST)
            }
        } else {
            // The home ID is always saved, but the list may be absent from the bundle; in that
            // case mUserRoomList becomes null and the rooms are fetched again below.
            homeID = savedInstanceState.getLong(IntentAction.DATA_FAMILY_CURRENT_HOMEID)
            mUserRoomList =
                savedInstanceState.getParcelableArrayList(IntentAction.DATA_FAMILY_CURRENT_ROOMLIST)
        }
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.addRoomLayout.setOnClickListener(this)

        // The adapter starts empty, and its data is set either below or by the observer once the
        // request returns.
        dragRoomSortAdapter =
            DragRoomSortAdapter(this@RoomManageActivity, ArrayList<UserRoomBean>()).apply {
                setCallback(object : AdapterCallback<UserRoomBean>() {
                    override fun onItemClick(position: Int, userRoomBean: UserRoomBean) {
                        super.onItemClick(position, userRoomBean)
                        // Positions -1 and -2 are sentinel values from the adapter callback: -1
                        // opens the add screen and -2 opens settings for the clicked room. Other
                        // positions do nothing here.
                        if (-1 == position) {
                            //添加房间
                            mAddRoomLauncher.launch(
                                Intent(this@RoomManageActivity, AddRoomActivity::class.java)
                                    .putExtra(
                                        IntentAction.DATA_FAMILY_CURRENT_HOMEID,
                                        homeID
                                    )
                            )
                        }else if (-2 == position){
                            //房间设置
                            mRoomSettingLauncher.launch(
                                Intent(this@RoomManageActivity, RoomSettingActivity::class.java)
                                    .putExtra(
                                        IntentAction.DATA_FAMILY_CURRENT_ROOM_INFO,
                                        userRoomBean
                                    )
                            )
                        }
                    }
                })
            }
        mDatabind.roomList.layoutManager = LinearLayoutManager(this)
        mDatabind.roomList.adapter = dragRoomSortAdapter

        // The list is null only when neither the intent nor the saved state supplied one.
        if (null == mUserRoomList){
            mViewModel.getHomeInfo(homeID)
        }else{
            mDatabind.addRoomLayout.visibility = if (mUserRoomList?.isEmpty() == true) View.VISIBLE else View.GONE
            // A received list that is empty, such as zero rooms, is shown as is and is not
            // re-fetched.
            dragRoomSortAdapter?.setDataSource(mUserRoomList)
        }

         // 拦截返回事件
        onBackPressedDispatcher.addCallback(this, callback)
    }


    /**
     * The adapter's current list is saved, so additions, edits and reorders survive recreation;
     * nothing is saved while the first load is still pending and the adapter is empty.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (dragRoomSortAdapter?.getSourceData()?.takeIf { mUserRoomList != null || it.isNotEmpty() }
            ?: mUserRoomList)?.let {
            outState.putParcelableArrayList(
                IntentAction.DATA_FAMILY_CURRENT_ROOMLIST,
                it
            )
        }
        // The home ID is written on every save, so a restored activity keeps the same home even
        // when no list was saved.
        outState.putLong(IntentAction.DATA_FAMILY_CURRENT_HOMEID, homeID)
    }
}
